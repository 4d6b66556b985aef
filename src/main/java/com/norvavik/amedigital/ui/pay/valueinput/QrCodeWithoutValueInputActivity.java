/*
 * Screen where the user enters an amount for a QR code that carries none; the amount goes back to
 * the caller as an activity result. onCreate sets the layout and then wires the listeners. The
 * confirm button and the keyboard's done action both parse the field with CurrencyFormatter and
 * pass the number to submitValue. returnValue accepts only amounts above zero: it stores the
 * parsed amount under KEY_EXTRA_QRCODE_INPUT_VALUE, sets the result and finishes; for any other
 * amount it shows the injected alert. Views are found by id and kept in viewCache.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavik.amedigital.currency.CurrencyTextWatcher;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class QrCodeWithoutValueInputActivity extends com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity {
    /**
     * Set by MessageAlertInjector. Until then it is null, and showMinValueAlert and
     * getMessageAlert throw UninitializedPropertyAccessException.
     */
    public com.norvavik.amedigital.dialog.CustomAlertDialog messageAlert;
    /**
     * Created on first use by findCachedView; maps Integer view ids to views.
     */
    private HashMap viewCache;

    /**
     * Must run after setContentView, because each view is looked up and dereferenced right away.
     */
    private final void setUpListeners() {
        ((EditText)this.findCachedView(com.norvavik.amedigital.ResourceIds.etValue)).addTextChangedListener((android.text.TextWatcher)(new CurrencyTextWatcher((EditText)this.findCachedView(com.norvavik.amedigital.ResourceIds.etValue))));
        ((EditText)this.findCachedView(com.norvavik.amedigital.ResourceIds.etValue)).setOnEditorActionListener((android.widget.TextView.OnEditorActionListener)(android.widget.TextView.OnEditorActionListener)(new ValueEditorActionListener(this)));
        final EditText etValue = (EditText)this.findCachedView(com.norvavik.amedigital.ResourceIds.etValue);
        // Anko's coroutine helper runs the focus-change handler ValueFieldListener on the main
        // dispatcher.
        org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt.onFocusChange(etValue, kotlinx.coroutines.Dispatchers.getMain(), new ValueFieldListener(this, null));
        ((TextView)this.findCachedView(com.norvavik.amedigital.ResourceIds.btValueEdit)).setOnClickListener((android.view.View.OnClickListener)(android.view.View.OnClickListener)(new FocusEditTextClickListener(this)));
        ((ImageView)this.findCachedView(com.norvavik.amedigital.ResourceIds.ivBack)).setOnClickListener((android.view.View.OnClickListener)(android.view.View.OnClickListener)(new NavigateBackClickListener(this)));
        ((Button)this.findCachedView(com.norvavik.amedigital.ResourceIds.btOkFollow)).setOnClickListener((android.view.View.OnClickListener)(android.view.View.OnClickListener)(new SubmitValueClickListener(this)));
    }

    /**
     * Shows an error alert with the minimum value message; its OK button, through
     * MinValueAlertOkListener, only closes the dialog.
     */
    private final void showMinValueAlert() {
        com.norvavik.amedigital.dialog.CustomAlertDialog alert = this.messageAlert;
        // Kotlin lateinit guard: it throws if injection has not run yet.
        if(alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"messageAlert");
        }

        alert.showAlert((android.app.Activity)this, this.getString(com.norvavik.amedigital.R.string.generic_title_message_error), this.getString(com.norvavik.amedigital.R.string.min_value_qr_code_without_value), this.getString(com.norvavik.amedigital.R.string.ok_label), (android.view.View.OnClickListener)(android.view.View.OnClickListener)(new MinValueAlertOkListener(this)), true);
    }

    /**
     * Static bridge that lets the listener classes reach the private returnValue.
     */
    public static final void submitValue(QrCodeWithoutValueInputActivity activity, long value) {
        activity.returnValue(value);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before setUpListeners, which finds its views in it.
        this.setContentView(com.norvavik.amedigital.R.layout.activity_qr_code_without_value_input);
        this.setUpListeners();
    }

    /**
     * A value of 0 or less shows the minimum value alert and keeps the screen open; a value of 1
     * or more returns the amount and closes the screen.
     */
    private final void returnValue(long value) {
        if(value > 0L) {
            android.content.Intent returnIntent = new android.content.Intent();
            CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
            EditText etValue = (EditText)this.findCachedView(com.norvavik.amedigital.ResourceIds.etValue);
            Intrinsics.checkExpressionValueIsNotNull((Object)etValue, "etValue");
            // The extra is parsed again from the field's current text rather than taken from the
            // value argument.
            returnIntent.putExtra("KEY_EXTRA_QRCODE_INPUT_VALUE", currencyFormatter.parseCurrency(EditTextExtensionsKt.getValue(etValue)));
            // -1 is Activity.RESULT_OK.
            this.setResult(-1, returnIntent);
            this.finish();
        } else {
            this.showMinValueAlert();
        }
    }

    /**
     * Throws the same uninitialized property exception as showMinValueAlert if injection has not
     * run.
     */
    public final com.norvavik.amedigital.dialog.CustomAlertDialog getMessageAlert() {
        com.norvavik.amedigital.dialog.CustomAlertDialog alert = this.messageAlert;
        if(alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"messageAlert");
        }

        return alert;
    }

    // Looks views up by id once and caches them
    public View findCachedView(int id) {
        // The map is created on the first lookup.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View)this.viewCache.get(Integer.valueOf(id));
        // A null entry, whether the id was never seen or was not found before, leads to a new
        // findViewById call. An id missing from the layout is therefore looked up again on every
        // call.
        if(v == null) {
            v = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), v);
        }

        return v;
    }

}
