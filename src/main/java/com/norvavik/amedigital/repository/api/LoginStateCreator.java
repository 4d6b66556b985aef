/*
 * Rebuilds a LoginState from a Parcel by reading the int written by LoginState.writeToParcel and
 * indexing values(). An int outside 0 to 2 throws ArrayIndexOutOfBoundsException. The constructor
 * is package-private, so this package builds the instance held by LoginState.CREATOR.
 */
package com.norvavik.amedigital.repository.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoginStateCreator implements Parcelable.Creator<LoginState> {
    LoginStateCreator() {
    }

    @Override
    public LoginState createFromParcel(Parcel in) {
        return LoginState.values()[in.readInt()];
    }

    @Override
    public LoginState[] newArray(int size) {
        return new LoginState[size];
    }
}
