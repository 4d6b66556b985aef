/*
 * Fills a response text-only chat row from one ChatListItem. It sets the name, the message text
 * run through the HTML formatter and the HTML text helper, the user-formatted time, and whether
 * the avatar is visible.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.chat.Message;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseTextViewHolder extends ChatViewHolder {
    @Override
    public void bind(ChatListItem chatObject) {
        View itemView = this.itemView;
        TextView tvResponseName = (TextView) itemView.findViewById(ResourceIds.tvResponseName);
        Message message = chatObject.getMessage();
        tvResponseName.setText(message != null ? message.getName() : null);
        TextView tvResponseMessage = (TextView) itemView.findViewById(ResourceIds.tvResponseMessage);
        Message message2 = chatObject.getMessage();
        String text = message2 != null ? message2.getText() : null;
        // A null message or null text makes bind throw NullPointerException here. The name is
        // already updated, but the date and avatar keep their earlier state.
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        TextViewUtilsKt.setHtmlText(tvResponseMessage, StringUtilsKt.formatToHtml(text));
        TextView tvResponseDate = (TextView) itemView.findViewById(ResourceIds.tvResponseDate);
        Message message3 = chatObject.getMessage();
        tvResponseDate.setText(message3 != null ? message3.formatTimeUser() : null);
        Message message4 = chatObject.getMessage();
        // Only a Boolean true hides the avatar, as INVISIBLE (4), which keeps its layout space.
        // The return then skips the VISIBLE branch. A null or false value leaves the avatar
        // VISIBLE (0).
        if (Intrinsics.areEqual(message4 != null ? message4.getHideImage() : null, Boolean.valueOf(true))) {
            ImageView ivResponse = (ImageView) itemView.findViewById(ResourceIds.ivResponse);
            ivResponse.setVisibility(4);
            return;
        }
        ImageView ivResponse2 = (ImageView) itemView.findViewById(ResourceIds.ivResponse);
        ivResponse2.setVisibility(0);
    }

    public ResponseTextViewHolder(View itemView) {
        super(itemView);
    }
}
