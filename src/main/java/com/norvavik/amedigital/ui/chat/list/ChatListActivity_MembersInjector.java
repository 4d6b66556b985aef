/*
 * Dagger members injector that fills three fields of ChatListActivity from providers: the Picasso
 * instance, the CustomAlertDialog and the BlackFridayAlert. injectMembers asks each provider for a
 * value on every call, so what a provider hands out at that moment is what the activity gets. The
 * static setters each write one field and can also be called on their own.
 */
package com.norvavik.amedigital.ui.chat.list;

import javax.inject.Provider;

import com.norvavik.amedigital.dialog.BlackFridayAlert;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.squareup.picasso.Picasso;

public final class ChatListActivity_MembersInjector implements dagger.MembersInjector<ChatListActivity> {
    private final Provider<Picasso> picassoProvider;
    private final Provider<CustomAlertDialog> alertProvider;
    private final Provider<BlackFridayAlert> blackFridayAlertProvider;

    public ChatListActivity_MembersInjector(Provider<Picasso> picassoProvider, Provider<CustomAlertDialog> alertProvider, Provider<BlackFridayAlert> blackFridayAlertProvider) {
        this.picassoProvider = picassoProvider;
        this.alertProvider = alertProvider;
        this.blackFridayAlertProvider = blackFridayAlertProvider;
    }

    @Override
    public void injectMembers(ChatListActivity chatListActivity) {
        // The providers are read in this order on each injection. The direct field writes below
        // compile only because those fields are not private and this class shares their package.
        injectPicasso(chatListActivity, picassoProvider.get());
        injectNavigator(chatListActivity, alertProvider.get());
        injectDialogs(chatListActivity, blackFridayAlertProvider.get());
    }

    public static void injectPicasso(ChatListActivity chatListActivity, Picasso picasso) {
        // Writes the field directly with no null check, so a null from the provider is stored as
        // is.
        chatListActivity.picasso = picasso;
    }

    /**
     * Despite the method name, this stores the CustomAlertDialog in messageAlert.
     */
    public static void injectNavigator(ChatListActivity chatListActivity, CustomAlertDialog customAlertDialog) {
        chatListActivity.messageAlert = customAlertDialog;
    }

    /**
     * Stores the BlackFridayAlert in the messageAlertBlackFriday field.
     */
    public static void injectDialogs(ChatListActivity chatListActivity, BlackFridayAlert blackFridayAlert) {
        chatListActivity.messageAlertBlackFriday = blackFridayAlert;
    }
}
