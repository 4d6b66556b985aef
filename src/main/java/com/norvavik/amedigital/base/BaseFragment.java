/*
 * Injects this fragment's dependencies in onCreate, then reports a screen view to the shared
 * AnalyticsTracker on each resume, using getScreenName, which asks ScreenNames.resolver unless a
 * subclass overrides it. The injected ViewModelProvider.Factory is read through
 * getViewModelFactory, and onDestroyView calls the overridable clearFindViewByIdCache.
 */
package com.norvavik.amedigital.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.ScreenNames;

import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment {

    /**
     * Sends a chosen name through the same shared tracker that onResume uses.
     */
    public final void trackScreen(@NotNull Activity act, @NotNull String screenName) {
        AnalyticsTracker.instance.trackScreen(act, screenName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an added fragment is tracked. Its activity is then expected to be present; a null
        // activity throws NullPointerException instead of being tracked.
        if (this.isAdded()) {
             AnalyticsTracker tracker = AnalyticsTracker.instance;
             FragmentActivity activity = this.getActivity();
             if (activity == null) {
                 Intrinsics.throwNpe();
             }

             Intrinsics.checkExpressionValueIsNotNull(activity, "this.activity!!");
             tracker.trackScreen(activity, getScreenName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so viewModelFactory is set before onCreateView and the later
        // lifecycle methods can read it.
        AndroidSupportInjection.inject(this);
    }

    /**
     * Subclasses may override this to report a fixed name instead of the resolver's result.
     */
    public String getScreenName() {
        return ScreenNames.resolver.getFragmentScreenName(this);
    }

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Throws UninitializedPropertyAccessException when called before injection has set the field,
     * which means before onCreate.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            return null;  // unreachable statement
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    private HashMap cachedViews;

    /**
     * Subclasses with their own view map override this. Here it clears only this class's map and
     * skips a map that was never created.
     */
    public void clearFindViewByIdCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

}
