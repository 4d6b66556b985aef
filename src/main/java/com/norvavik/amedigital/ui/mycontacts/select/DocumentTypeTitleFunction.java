/*
 * Kotlin one-argument function object that sets the select-contact title according to a mask type.
 * invoke delegates to updateTitle and returns Unit, so the object fits anywhere a (MaskType) ->
 * Unit callback is expected.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.enums.MaskType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DocumentTypeTitleFunction extends Lambda<Unit> implements Function1<MaskType, Unit> {
    final SelectContactActivity activity;

    DocumentTypeTitleFunction(SelectContactActivity activity) {
        // Arity 1 matches the Function1 interface.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaskType obj) {
        updateTitle(obj);
        return Unit.INSTANCE;
    }

    public final void updateTitle(MaskType maskType) {
        TextView textView = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvSelectContactTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvSelectContactTitle");
        String title;
        // The null check is needed because a switch on a null enum throws NullPointerException.
        if (maskType != null) {
            // Only CNPJ gets its own string; CPF, null and every other constant fall back to the
            // combined CPF/CNPJ text.
            switch (maskType) {
                case CPF:
                    title = this.activity.getString(R.string.select_contact_search_doc_cpf_cnpj);
                    break;
                case CNPJ:
                    title = this.activity.getString(R.string.select_contact_search_doc_cnpj);
                    break;
                default:
                    title = this.activity.getString(R.string.select_contact_search_doc_cpf_cnpj);
                    break;
            }
        } else {
            title = this.activity.getString(R.string.select_contact_search_doc_cpf_cnpj);
        }
        textView.setText(title);
    }
}
