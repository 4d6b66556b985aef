/*
 * Base fragment that, like the activity, renews the session on creation through
 * SessionBaseActivityViewModel, but does not observe session state or listen for unauthorized
 * broadcasts. The view model is obtained lazily with this fragment as its scope, and the view
 * cache is emptied when the view is destroyed.
 */
package com.norvavik.amedigital.ui.sessionbase.fragment;

import android.os.Bundle;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivityViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public class SessionBaseFragment extends BaseFragment {
    // Property metadata for the lazily created session view model
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SessionBaseFragment.class), "sessionBaseViewModel", "getSessionBaseViewModel()Lcom/norvavik/amedigital/ui/sessionbase/activity/SessionBaseActivityViewModel;"))};
    /**
     * Scoped to the fragment rather than its host activity, so the fragment gets its own instance
     * and its own loading flag.
     */
    private final Lazy sessionBaseViewModelLazy = LazyKt.lazy(new SessionViewModelLazy(this));
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each fragment creation calls clearSession on the fragment's own instance, in addition to
        // any renewal already started by a SessionBaseActivity host.
        getSessionBaseViewModel().clearSession();
    }

    public final SessionBaseActivityViewModel getSessionBaseViewModel() {
        Lazy lazy = this.sessionBaseViewModelLazy;
        KProperty kProperty = delegatedProperties[0];
        return (SessionBaseActivityViewModel) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        // The cache may never have been created; null simply means there is nothing to clear.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
