package com.norvavik.amedigital.ui.cabify.payvoucher;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class RulesObserver<T> implements Observer {
    final PayCabifyVoucherActivity activity;

    RulesObserver(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public void onChanged(Object o) {
        // Bridge for the raw Observer type. A value that is not a Resource throws
        // ClassCastException.
        onChanged((Resource) o);
    }

    /**
     * The emitted value is ignored. The activity reads the current rules straight from the view
     * model's cabifyRules.
     */
    public final void onChanged(Resource<List<TransactionRule>> resource) {
        PayCabifyVoucherActivity.updateCabifyRules(this.activity, this.activity.getViewModel().getCabifyRules());
    }
}
