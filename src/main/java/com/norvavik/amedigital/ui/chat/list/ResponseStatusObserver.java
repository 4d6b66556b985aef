/*
 * LiveData observer that reacts to the result of a chat request. A null or successful status
 * clears the message field. A failure instead shows an error dialog whose body is the status
 * message, or the generic chat error string when that message is null or empty.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ResponseStatus;
import kotlin.jvm.internal.Intrinsics;

final class ResponseStatusObserver<T> implements Observer<ResponseStatus> {
    final ChatListActivity activity;

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        String str;
        // Null counts as success, so the field is cleared and no error is shown.
        if (responseStatus == null || responseStatus.getSuccess()) {
            ((EditText) this.activity.findViewById(ResourceIds.etMessage)).setText("");
            return;
        }
        // Example: a null message and an empty message both give R.string.chat_error, while a
        // message "Timeout" is shown as it is.
        if (responseStatus.getMessage() != null) {
            String message = responseStatus.getMessage();
            if (message != null) {
                CharSequence charSequence = message;
                boolean isEmpty = true;
                if (!(charSequence.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    str = responseStatus.getMessage();
                    if (str == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    str = this.activity.getString(R.string.chat_error);
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            str = this.activity.getString(R.string.chat_error);
        }
        ChatListActivity chatListActivity = this.activity;
        // Shown through the activity's shared message alert, the same one ClearChatClickListener
        // dismisses, with the activity's error dialog listener attached.
        chatListActivity.getMessageAlert().showDualAlert(this.activity, chatListActivity.getString(R.string.generic_title_message_error), str, this.activity.getString(R.string.ok_label), null, ChatListActivity.getErrorDialogListener(this.activity), null, false);
    }

    ResponseStatusObserver(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }
}
