/*
 * Lets a Kotlin (String) -> Unit act as a TextWatcher, ignoring the before and during callbacks.
 */
package com.norvavik.amedigital.ext;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the whole text to the listener after every change.
 */
final class TextChangeWatcher implements TextWatcher {
   final Function1<? super String, Unit> listener;

   TextChangeWatcher(Function1<? super String, Unit> listener) {
      this.listener = listener;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // String.valueOf turns a null Editable into "null", so the listener always receives a
      // non-null String.
      this.listener.invoke(String.valueOf(s));
   }
}
