/*
 * LiveData observer that shows a loading flag in the chat input area. While loading is true, it
 * disables the send icon, shows the chat progress bar and hides the keyboard. Otherwise, it hides
 * the progress bar and enables sending again only if the message field holds text.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

final class LoadingStateObserver<T> implements Observer<Boolean> {
    final ChatListActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        // Intrinsics.areEqual treats a null value as not loading, so null takes the idle branch.
        if (Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
            ImageView imageView = (ImageView) this.activity.findViewById(ResourceIds.ivSend);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivSend");
            imageView.setEnabled(false);
            ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ResourceIds.pbChat);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbChat");
            // 0 is View.VISIBLE.
            progressBar.setVisibility(0);
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            return;
        }
        EditText editText = (EditText) this.activity.findViewById(ResourceIds.etMessage);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etMessage");
        CharSequence text = editText.getText();
        boolean isEmpty = true;
        // Null or zero-length text counts as empty; an empty field leaves the send icon as it was,
        // so it stays disabled if the loading branch disabled it.
        if (!(text == null || text.length() == 0)) {
            isEmpty = false;
        }
        if (!isEmpty) {
            ImageView imageView2 = (ImageView) this.activity.findViewById(ResourceIds.ivSend);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivSend");
            imageView2.setEnabled(true);
        }
        ProgressBar progressBar2 = (ProgressBar) this.activity.findViewById(ResourceIds.pbChat);
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "pbChat");
        // 8 is View.GONE; MessageTextListener updates the send icon only while the bar is in this
        // state.
        progressBar2.setVisibility(8);
    }

    LoadingStateObserver(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }
}
