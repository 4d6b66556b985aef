/*
 * Declares the Dagger Android injector for UpdateEmailActivity, with a Builder factory that
 * creates it for each activity.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.updateemail.UpdateEmailActivity;

public interface UpdateEmailActivitySubcomponent extends dagger.android.AndroidInjector<UpdateEmailActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<UpdateEmailActivity> {}
}
