/*
 * User profile that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel must
 * read them back in exactly that order. Nullable non-string fields are written after an int
 * presence flag, so the reader knows whether a value follows. The plan and document helpers answer
 * yes/no questions from planTypes and documentType.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.enums.DocumentType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class User(
    val id: String?,
    var origin: String?,
    var name: String?,
    var avatar: String?,
    var email: String?,
    @SerializedName("checkedEmail")
    var checkedEmail: Boolean?,
    @SerializedName("documentType")
    var documentType: DocumentType?,
    @SerializedName("documentNumber")
    var documentNumber: String?,
    var phone: String?,
    @SerializedName("documentImage")
    var documentImage: String?,
    @SerializedName("personImage")
    var personImage: String?,
    @SerializedName("motherName")
    var motherName: String?,
    @SerializedName("birthDate")
    var birthDate: String?,
    @SerializedName("planTypes")
    var planTypes: List<UserPlanType>?,
    @JsonAdapter(RawJsonAdapter::class)
    @SerializedName("statusFeatureType")
    var featureToggleList: String?,
  @SerializedName("nickname")
    var nickname: String?
) : Parcelable {
  /**
   * Every field starts as null, so isAmeBasic() is true for such an instance, while the plus and
   * pro checks and both document checks are false.
   */
  constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * A null planTypes counts as basic, unlike the plus and pro checks, which default to false. A
     * non-null list without BSC, such as [PLS], gives false.
     */
    fun isAmeBasic(): Boolean {
        return planTypes?.contains(UserPlanType.BSC) ?: true
    }

    fun isAmePlus(): Boolean {
        return planTypes?.contains(UserPlanType.PLS) ?: false
    }

    fun isAmePro(): Boolean {
        return planTypes?.contains(UserPlanType.PRO) ?: false
    }

    /**
     * Compares the enum's documentType property rather than the constants themselves; a null
     * documentType gives false.
     */
    fun isCNPJ(): Boolean {
        return documentType?.documentType == DocumentType.CNPJ.documentType
    }

    fun isCPF(): Boolean {
        return documentType?.documentType == DocumentType.CPF.documentType
    }

    /**
     * Maps true to byte 1, and both false and null to byte 0.
     */
    private fun getCheckedEmail(bool: Boolean?) =
      when (bool) {
        true -> 0x01.toByte()
        else -> 0x00.toByte()
      }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(origin)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(email)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        checkedEmail.let {
          if (it != null) {
            parcel.writeInt(1)
            // After the flag, the boolean itself is stored as an int: false writes 1 then 0, and
            // null writes only 0.
            parcel.writeInt(if (it) 1 else 0)
          } else {
            parcel.writeInt(0)
          }
        }
        documentType.let {
          if (it != null) {
            parcel.writeInt(1)
            // Written by constant name; the reader resolves it with enumValueOf, which throws if
            // the name matches no constant.
            parcel.writeString(it.name)
          } else {
            parcel.writeInt(0)
          }
        }
        parcel.writeString(documentNumber)
        parcel.writeString(phone)
        parcel.writeString(documentImage)
        parcel.writeString(personImage)
        parcel.writeString(motherName)
        parcel.writeString(birthDate)
        planTypes.let {
          if (it != null) {
            parcel.writeInt(1)
            // Layout is flag, size, then one name per element: [BSC, PLS] writes 1, 2, "BSC",
            // "PLS", and null writes only 0.
            parcel.writeInt(it.size)
            it.forEach { type -> parcel.writeString(type.name) }
          } else {
            parcel.writeInt(0)
          }
        }
        parcel.writeString(featureToggleList)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must mirror writeToParcel position by position. Adding, removing or reordering a field
     * on one side only shifts every later read onto the wrong value.
     */
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // takeIf { it != 0 } turns a zero flag into null and skips reading a value that was
            // never written.
            return User(
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
              parcel.readInt().takeIf { it != 0 }?.let { enumValueOf<DocumentType>(parcel.readString()!!) },
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                // Presized with the written count, then filled by converting each stored name back
                // with enumValueOf.
                ArrayList<UserPlanType>(size).also { list ->
                  repeat(size) { list += enumValueOf<UserPlanType>(parcel.readString()!!) }
                }
              },
              parcel.readString(),
              parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
