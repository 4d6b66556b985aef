package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.dialog.BlackFridayAlert;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.squareup.picasso.Picasso;

/**
 * Static setters that write the activity's fields directly, so those fields cannot be private.
 */
public final class ChatListActivity_MembersInjector implements dagger.MembersInjector<ChatListActivity> {
    public static void injectPicasso(ChatListActivity chatListActivity, Picasso picasso) {
        chatListActivity.picasso = picasso;
    }

    /**
     * Despite the method name, this stores the CustomAlertDialog in customAlertDialog.
     */
    public static void injectNavigator(ChatListActivity chatListActivity, CustomAlertDialog customAlertDialog) {
        chatListActivity.customAlertDialog = customAlertDialog;
    }

    /**
     * Stores the BlackFridayAlert in the blackFridayAlert field.
     */
    public static void injectDialogs(ChatListActivity chatListActivity, BlackFridayAlert blackFridayAlert) {
        chatListActivity.blackFridayAlert = blackFridayAlert;
    }
}
