/*
 * Keyboard action handler that sends the message when the done action fires on a non-empty field.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class SendEditorActionListener implements TextView.OnEditorActionListener {
    final ChatListActivity activity;

    SendEditorActionListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            // Returning false for other actions lets the system apply its default handling.
            return false;
        }
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv");
        if (TextUtils.isEmpty(textView.getText())) {
            // Empty text is not consumed, so pressing done on a blank field sends nothing.
            return false;
        }
        ChatListActivity.sendMessage(this.activity);
        // True marks the action as handled.
        return true;
    }
}
