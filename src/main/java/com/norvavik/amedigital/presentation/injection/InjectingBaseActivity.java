/*
 * Base activity that hands a Dagger fragment injector to its fragments and treats the toolbar up
 * action as a back press. The injector field must be filled by ActivityInjector before any
 * fragment asks for it.
 */
package com.norvavik.amedigital.presentation.injection;

import androidx.fragment.app.Fragment;

import com.norvavik.amedigital.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import kotlin.jvm.internal.Intrinsics;

public abstract class InjectingBaseActivity extends BaseActivity implements HasSupportFragmentInjector {
    public DispatchingAndroidInjector<Fragment> fragmentAndroidInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = this.fragmentAndroidInjector;
        if (injector != null) {
            return injector;
        } else {
            // Reading the field before injection throws Kotlin's
            // UninitializedPropertyAccessException; the throw null after it is never reached and
            // only closes the branch.
            Intrinsics.throwUninitializedPropertyAccessException("fragmentAndroidInjector");
            throw null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
