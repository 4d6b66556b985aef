/*
 * Dagger members injector for QuantityFragment: each injectMembers call asks the provider for a
 * CustomAlertDialog and writes it into the fragment's public presenter field.
 */
package com.norvavik.amedigital.ui.transportcard.quantity;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class QuantityFragmentMembersInjector implements MembersInjector<QuantityFragment> {
    private final Provider<CustomAlertDialog> presenterProvider;

    public QuantityFragmentMembersInjector(Provider<CustomAlertDialog> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(QuantityFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a presenter can be assigned directly without a provider; this works only because
     * the field is public.
     */
    public static void injectPresenter(@NotNull QuantityFragment instance, CustomAlertDialog presenter) {
        instance.presenter = presenter;
    }
}
