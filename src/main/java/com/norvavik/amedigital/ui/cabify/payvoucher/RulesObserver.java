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
     * The emitted rules are never read. Each emission calls loadCabifyRules again.
     */
    public final void onChanged(Resource<List<TransactionRule>> resource) {
        this.activity.getViewModel().loadCabifyRules();
    }
}
