/*
 * Enum of three login states that Android passes through Parcels by ordinal. Each constant carries
 * a URL string, and all three carry the same one. writeToParcel stores the ordinal and
 * LoginStateCreator reads it back by indexing values(). Reordering or inserting constants would
 * therefore change what an already written parcel decodes to.
 */
package com.norvavik.amedigital.repository.api;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LoginState implements Parcelable {
   USER_LOGGED("https://www.wallet.example/mb/faq/duvidas"),
   USER_NOT_LOGGED("https://www.wallet.example/mb/faq/duvidas"),
   USER_PARTIAL_LOGGED("https://www.wallet.example/mb/faq/duvidas");

   /**
    * Companion has no members, and this field only holds its single instance.
    */
   public static final LoginState.Companion companion = new LoginState.Companion((DefaultConstructorMarker)null);
   public static final Parcelable.Creator<LoginState> CREATOR = new LoginStateCreator();

   private final String url;

   public final String getUrl() {
      return this.url;
   }

   private LoginState(String url) {
      this.url = url;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Only the ordinal is written; the url is not, because each constant already fixes its own.
      dest.writeInt(this.ordinal());
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
