package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import java.util.HashMap;

/**
 * Base fragment for the bank screens that holds the injected view dialog.
 */
public abstract class BankBaseFragment extends BaseFragment {
    public CustomAlertDialog viewDialog;
    private HashMap viewCache;
    public final CustomAlertDialog getViewDialog() {
        return this.viewDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached view lookups are dropped once super.onDestroyView() has run.
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        // viewCache is never assigned in this class, so it can be null here.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
