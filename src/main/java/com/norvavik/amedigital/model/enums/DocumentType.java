/*
 * Lists two document kinds, each carrying a string label, and carries a value across Android
 * Parcels as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DocumentType implements Parcelable {
    CPF("CPF"),
    CNPJ("CNPJ");

    /**
     * Each label equals its constant's name, and getDocumentType returns it. Parcels do not use
     * the label.
     */
    private final String documentType;

    DocumentType(String documentType) {
        this.documentType = documentType;
    }

    public final String getDocumentType() {
        return documentType;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * createFromParcel turns the stored ordinal back through values(), so CPF travels as 0 and
     * CNPJ as 1. Reordering the constants swaps them in old parcels, and any other int throws.
     */
    public static final Creator<DocumentType> CREATOR = new Creator<DocumentType>() {

        @Override
        public DocumentType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return DocumentType.values()[in.readInt()];
        }

        @Override
        public DocumentType[] newArray(int size) {
            return new DocumentType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(ordinal());
    }

    /**
     * Has no members. The marker constructor just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
