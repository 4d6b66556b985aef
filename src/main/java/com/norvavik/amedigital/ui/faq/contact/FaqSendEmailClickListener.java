/*
 * Checks the FAQ contact form when the send button is clicked, and asks the fragment to send the
 * email only if every check passes. Each check looks up its field in the fragment's current view.
 * A failing check marks the field with the required-field message or an invalid message and sets a
 * shared flag. It does not return early, so every failing field is flagged in one click. The name,
 * email and CPF checks run only when the fragment has no logged-in user. The message field is
 * checked in every case.
 */
package com.norvavik.amedigital.ui.faq.contact;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class FaqSendEmailClickListener implements View.OnClickListener {
    final FaqSendEmailFragment fragment;

    @Override
    public final void onClick(View it) {
        // Holds the result of all checks together; any failing check sets it, and that blocks the
        // send at the end.
        boolean error = false;
        EditText etFaqSendEmail = (EditText) fragment.requireView().findViewById(ResourceIds.etFaqSendEmail);
        Intrinsics.checkExpressionValueIsNotNull(etFaqSendEmail, "etFaqSendEmail");
        Editable text = etFaqSendEmail.getText();
        // An empty message body gets the required-field error; text made only of spaces has a
        // length above zero and passes.
        if (text.toString().length() == 0) {
            EditText etFaqSendEmail2 = (EditText) fragment.requireView().findViewById(ResourceIds.etFaqSendEmail);
            Intrinsics.checkExpressionValueIsNotNull(etFaqSendEmail2, "etFaqSendEmail");
            etFaqSendEmail2.setError(fragment.getString(R.string.required_field_label));
            error = true;
        }
        // A null user means nobody is logged in, so the identity fields on screen must be filled
        // in by hand.
        User user = FaqSendEmailFragment.getUser(fragment);
        if (user == null) {
            TextInputLayout etFaqInputNome = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputNome);
            Intrinsics.checkExpressionValueIsNotNull(etFaqInputNome, "etFaqInputNome");
            EditText editText = etFaqInputNome.getEditText();
            CharSequence text2 = String.valueOf(editText != null ? editText.getText() : null);
            if (text2 == null || text2.length() == 0) {
                TextInputLayout etFaqInputNome2 = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputNome);
                Intrinsics.checkExpressionValueIsNotNull(etFaqInputNome2, "etFaqInputNome");
                etFaqInputNome2.setError(fragment.getString(R.string.required_field_label));
                error = true;
            }
        }
        // Same pattern as the name check, applied to the email layout; the error goes on the
        // TextInputLayout, not on its inner EditText.
        if (FaqSendEmailFragment.getUser(fragment) == null) {
            TextInputLayout etFaqInputEmail = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputEmail);
            Intrinsics.checkExpressionValueIsNotNull(etFaqInputEmail, "etFaqInputEmail");
            EditText editText2 = etFaqInputEmail.getEditText();
            CharSequence text3 = String.valueOf(editText2 != null ? editText2.getText() : null);
            if (text3 == null || text3.length() == 0) {
                TextInputLayout etFaqInputEmail2 = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputEmail);
                Intrinsics.checkExpressionValueIsNotNull(etFaqInputEmail2, "etFaqInputEmail");
                etFaqInputEmail2.setError(fragment.getString(R.string.required_field_label));
                error = true;
            }
        }
        if (FaqSendEmailFragment.getUser(fragment) == null) {
            TextInputLayout etFaqInputCPF = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputCPF);
            Intrinsics.checkExpressionValueIsNotNull(etFaqInputCPF, "etFaqInputCPF");
            EditText editText3 = etFaqInputCPF.getEditText();
            CharSequence text4 = String.valueOf(editText3 != null ? editText3.getText() : null);
            if (text4 == null || text4.length() == 0) {
                TextInputLayout etFaqInputCPF2 = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputCPF);
                Intrinsics.checkExpressionValueIsNotNull(etFaqInputCPF2, "etFaqInputCPF");
                etFaqInputCPF2.setError(fragment.getString(R.string.required_field_label));
                error = true;
            }
        }
        // Besides being non-empty, the CPF text is passed to the fragment's validateEmail check. A
        // false result sets an error built from the field's hint plus " inválido", so a hint of
        // "CPF" gives "CPF inválido".
        if (FaqSendEmailFragment.getUser(fragment) == null) {
            FaqSendEmailFragment faqSendEmailFragment = fragment;
            TextInputLayout etFaqInputCPF3 = (TextInputLayout) faqSendEmailFragment.requireView().findViewById(ResourceIds.etFaqInputCPF);
            Intrinsics.checkExpressionValueIsNotNull(etFaqInputCPF3, "etFaqInputCPF");
            EditText editText4 = etFaqInputCPF3.getEditText();
            if (!FaqSendEmailFragment.validateEmail(faqSendEmailFragment, String.valueOf(editText4 != null ? editText4.getText() : null))) {
                TextInputLayout etFaqInputCPF4 = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputCPF);
                Intrinsics.checkExpressionValueIsNotNull(etFaqInputCPF4, "etFaqInputCPF");
                StringBuilder sb = new StringBuilder();
                TextInputLayout etFaqInputCPF5 = (TextInputLayout) fragment.requireView().findViewById(ResourceIds.etFaqInputCPF);
                Intrinsics.checkExpressionValueIsNotNull(etFaqInputCPF5, "etFaqInputCPF");
                etFaqInputCPF4.setError(sb.append(etFaqInputCPF5.getHint()).append(" inválido").toString());
                error = true;
            }
        }
        // invokeSendEmail is reached only when no check set the flag, so a form with any flagged
        // field sends nothing.
        if (!error) {
            FaqSendEmailFragment.invokeSendEmail(fragment);
        }
    }

    /**
     * Keeps the fragment, so each click reads the views it shows at that moment.
     */
    FaqSendEmailClickListener(FaqSendEmailFragment faqSendEmailFragment) {
        this.fragment = faqSendEmailFragment;
    }
}
