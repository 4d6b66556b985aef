/*
 * Watches a Boolean value and, only when it is true, shows a one-button alert telling the user the
 * conversation is concluded, with a button that leads home. False and null do nothing.
 */
package com.norvavik.amedigital.ui.chat.list;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import kotlin.jvm.internal.Intrinsics;

final class ChatClosedObserver<T> implements Observer<Boolean> {
    final ChatListActivity activity;

    @Override
    public final void onChanged(Boolean closed) {
        // areEqual treats null as not equal to true, so a null value is ignored instead of failing
        // on unboxing.
        if (Intrinsics.areEqual(closed, Boolean.valueOf(true))) {
            CustomAlertDialog customAlertDialog = this.activity.getMessageAlert();
            ChatListActivity chatListActivity = this.activity;
            // No second button label or listener is given, and the last flag is false. The single
            // button uses the activity's go-home listener.
            customAlertDialog.showDualAlert(chatListActivity, "Atendimento concluído", "Caso tenha outra dúvida, entre em contato novamente.", "Ir para o início", null, ChatListActivity.createGoHomeListener(chatListActivity), null, false);
        }
    }

    ChatClosedObserver(ChatListActivity activity) {
        this.activity = activity;
    }
}
