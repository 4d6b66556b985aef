/*
 * Declares the Dagger Android injector for AlterPasswordActivity, plus a Builder interface whose
 * create method produces one for each activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordActivity;

public interface AlterPasswordActivitySubcomponent extends dagger.android.AndroidInjector<AlterPasswordActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<AlterPasswordActivity> {}
}
