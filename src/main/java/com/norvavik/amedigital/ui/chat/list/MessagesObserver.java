/*
 * Reacts to each new message list by choosing between an error alert, a locked-chat alert and
 * showing the items. A null in the view model's messages value brings up a retry-or-close alert.
 * When the chat config is locked, the list is shown only if hasChatItems accepts it; otherwise the
 * Black Friday alert or the general locked alert appears. With no lock, the items are stored on
 * the activity and pushed to the adapter.
 */
package com.norvavik.amedigital.ui.chat.list;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.remoteconfig.ChatConfig;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class MessagesObserver<T> implements Observer<ArrayList<ChatListItem>> {
    final ChatListActivity activity;

    @Override
    public final void onChanged(ArrayList<ChatListItem> chatObjects) {
        // Reads the view model's current messages value rather than the argument.
        // ChatResponseCallback sets that value to null when a fetch fails.
        if (ChatListActivity.getViewModel(this.activity).getMessagesLiveData().getValue() == null) {
            CustomAlertDialog customAlertDialog = this.activity.getMessageAlert();
            ChatListActivity chatListActivity = this.activity;
            customAlertDialog.showDualAlert(chatListActivity, chatListActivity.getString(R.string.generic_title_message_error), "Ocorreu um erro ao recuperar as mensagens, por favor tente novamente", "Tentar novamente", "Fechar", ChatListActivity.createRetryListener(this.activity), ChatListActivity.createFinishListener(this.activity), false);
            return;
        }
        ChatConfig chatConfig = ChatListActivity.getChatConfig(this.activity);
        if (chatConfig != null && chatConfig.getLocked()) {
            ChatListActivity chatListActivity = this.activity;
            Intrinsics.checkExpressionValueIsNotNull(chatObjects, "chatObjects");
            if (ChatListActivity.hasChatItems(chatListActivity, chatObjects)) {
                ChatListActivity.setChatItems(this.activity, chatObjects);
                ChatListActivity.updateAdapter(this.activity, chatObjects);
                return;
            }
            // The config is read again here, and a null config at this point leads to the general
            // locked alert.
            chatConfig = ChatListActivity.getChatConfig(this.activity);
            if (chatConfig != null && chatConfig.isBlackFridayLocked()) {
                ChatListActivity.showBlackFridayAlert(this.activity);
                return;
            } else {
                ChatListActivity.showLockedAlert(this.activity);
                return;
            }
        }
        // An unlocked or missing config reaches this point. A null list is first stored on the
        // activity and then throws a NullPointerException before the adapter is touched.
        ChatListActivity.setChatItems(this.activity, chatObjects);
        ChatListActivity chatListActivity = this.activity;
        if (chatObjects != null) {
            ChatListActivity.updateAdapter(chatListActivity, chatObjects);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    MessagesObserver(ChatListActivity activity) {
        this.activity = activity;
    }
}
