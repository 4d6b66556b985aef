/*
 * Dagger Android injector for NicknameSellerActivity; its nested Builder creates an injector bound
 * to a specific activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.nickname.NicknameSellerActivity;

public interface NicknameSellerActivitySubcomponent extends dagger.android.AndroidInjector<NicknameSellerActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<NicknameSellerActivity> {}
}
