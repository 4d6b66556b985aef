/*
 * Fills a received text-only chat row from one ChatListItem. It sets the sender name, the message
 * text converted to HTML and applied through the HTML text helper, the formatted time, and the
 * avatar's visibility.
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

public final class InputTextViewHolder extends ChatViewHolder {
    @Override
    public void bind(ChatListItem chatObject) {
        View itemView = this.itemView;
        TextView tvInputName = (TextView) itemView.findViewById(ResourceIds.tvInputName);
        Message message = chatObject.getMessage();
        tvInputName.setText(message != null ? message.getName() : null);
        TextView tvInputMessage = (TextView) itemView.findViewById(ResourceIds.tvInputMessage);
        Message message2 = chatObject.getMessage();
        String text = message2 != null ? message2.getText() : null;
        // A null message or null text throws NullPointerException here. The name is then already
        // set, while the date and the avatar keep whatever the row showed before.
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        TextViewUtilsKt.setHtmlText(tvInputMessage, StringUtilsKt.formatToHtml(text));
        TextView tvInputDate = (TextView) itemView.findViewById(ResourceIds.tvInputDate);
        Message message3 = chatObject.getMessage();
        tvInputDate.setText(message3 != null ? message3.formatTimeUser() : null);
        Message message4 = chatObject.getMessage();
        // Only a Boolean true hides the avatar as INVISIBLE (4), keeping its space. A null or
        // false value falls through to VISIBLE (0). The early return keeps the visible branch from
        // undoing the hide.
        if (Intrinsics.areEqual(message4 != null ? message4.getHideImage() : null, Boolean.valueOf(true))) {
            ImageView ivInput = (ImageView) itemView.findViewById(ResourceIds.ivInput);
            ivInput.setVisibility(4);
            return;
        }
        ImageView ivInput2 = (ImageView) itemView.findViewById(ResourceIds.ivInput);
        ivInput2.setVisibility(0);
    }

    public InputTextViewHolder(View itemView) {
        super(itemView);
    }
}
