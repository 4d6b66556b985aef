/*
 * Lets the form validation library read a TextInputLayout's value as the text of its inner
 * EditText.
 */
package com.norvavik.amedigital.ui.components.adapter;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputLayoutAdapter implements ViewDataAdapter<TextInputLayout, String> {
    @Override
    public String getData(TextInputLayout view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        EditText it = view.getEditText();
        // A layout with no inner EditText throws a NullPointerException instead of returning an
        // empty value.
        if (it == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(it, "view.editText!!");
        return it.getText().toString();
    }
}
