/*
 * Collects account sign-up data, sent as JSON through Gson and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor share one fixed field order, so adding
 * or moving a field means changing both the same way. The nullable touchId and the optional
 * CompanyData each have an int presence flag in front of them. The no-argument constructor gives
 * an empty form with a CPF document type.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.enums.DocumentType
import com.google.gson.annotations.SerializedName

data class NewUser(

        var origin: String = "APP",
        var name: String,

        var email: String,

        @SerializedName("checkedEmail")
        var checkedEmail: String,

        @SerializedName("documentType")
        var documentType: DocumentType,
        @SerializedName("documentNumber")
        var documentNumber: String,
        var phone: String,

        var password: String,

        @SerializedName("motherName")
        var motherName: String,
        @SerializedName("birthDate")
        var birthDate: String,
        @SerializedName("verificationCode")
        var verificationCode: String,
        @SerializedName("documentImage")
        var documentImage: String?,
        @SerializedName("personImage")
        var personImage: String?,
        @SerializedName("touchId")
        var touchId: Boolean?,
        @SerializedName("optInMkt")
        var optInMkt: Boolean = true,
        @SerializedName("companyData")
        var companyData: CompanyData?

): Parcelable {
    /**
     * Empty starting form: origin "APP", CPF, opt-in true, touchId false rather than null, and no
     * CompanyData.
     */
    constructor() : this("APP", "", "", "", DocumentType.CPF, "", "", "", "", "", "", "", "", false, true, null)

    /**
     * For touchId the flag is read first, so 1 followed by 0 gives false and a lone 0 gives null.
     * valueOf throws if the stored document type name matches no constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            DocumentType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) CompanyData.CREATOR.createFromParcel(parcel) as CompanyData else null

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(checkedEmail)
        // Stored by constant name so that the reader can rebuild it with DocumentType.valueOf.
        parcel.writeString(documentType.name)
        parcel.writeString(documentNumber)
        parcel.writeString(phone)
        parcel.writeString(password)
        parcel.writeString(motherName)
        parcel.writeString(birthDate)
        parcel.writeString(verificationCode)
        parcel.writeString(documentImage)
        parcel.writeString(personImage)
        // Writes 1 and then the value when present, otherwise a single 0. For example, null writes
        // only 0, and true writes 1 then 1.
        touchId?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (optInMkt) 1 else 0)
        // CompanyData is written only after a 1 flag, with its fields inline, so the reader takes
        // the same slots.
        companyData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewUser> {
        override fun createFromParcel(parcel: Parcel): NewUser {
            return NewUser(parcel)
        }

        override fun newArray(size: Int): Array<NewUser?> {
            return arrayOfNulls(size)
        }
    }

}
