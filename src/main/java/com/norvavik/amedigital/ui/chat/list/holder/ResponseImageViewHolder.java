/*
 * Shows a response chat message with an image. bind fills the response name, the HTML-formatted
 * text and the time, sets the avatar's visibility, then starts a Picasso load and wires the taps.
 * The image goes into the ivInputAttach view, and the progress bar and reload icon use the same
 * ids as the received-image layout. ResponseImageLoadCallback receives the result and either binds
 * the listeners again or installs a retry tap. Reload and retry both call loadImage again.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.chat.Message;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseImageViewHolder extends ChatViewHolder {
    private final Function1<String, Unit> openImageListener;
    private final Picasso picasso;

    // Static entry points used by the click listeners and the image load callback.
    public static final Function1 getOpenImageListener(ResponseImageViewHolder holder) {
        return holder.openImageListener;
    }

    public static final void bindClickListenersFor(ResponseImageViewHolder holder, View itemView, ChatListItem chatObject) {
        holder.bindClickListeners(itemView, chatObject);
    }

    public static final void loadImageFor(ResponseImageViewHolder holder, View itemView, ChatListItem chatObject) {
        holder.loadImage(itemView, chatObject);
    }

    @Override
    public void bind(ChatListItem chatObject) {
        View itemView = this.itemView;
        TextView tvResponseName = (TextView) itemView.findViewById(ResourceIds.tvResponseName);
        Message message = chatObject.getMessage();
        tvResponseName.setText(message != null ? message.getName() : null);
        TextView tvResponseMessage = (TextView) itemView.findViewById(ResourceIds.tvResponseMessage);
        Message message2 = chatObject.getMessage();
        String text = message2 != null ? message2.getText() : null;
        // When there is no message or no text, bind throws NullPointerException here. Only the
        // name has been written at that point, and the date, the avatar and the image load are
        // skipped.
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        TextViewUtilsKt.setHtmlText(tvResponseMessage, StringUtilsKt.formatToHtml(text));
        TextView tvResponseDate = (TextView) itemView.findViewById(ResourceIds.tvResponseDate);
        Message message3 = chatObject.getMessage();
        tvResponseDate.setText(message3 != null ? message3.formatTimeUser() : null);
        Message message4 = chatObject.getMessage();
        // Intrinsics.areEqual handles null, so only a Boolean true makes the avatar INVISIBLE (4).
        // For example, a null hideImage gives false and the avatar is VISIBLE (0).
        if (Intrinsics.areEqual(message4 != null ? message4.getHideImage() : null, Boolean.valueOf(true))) {
            ImageView ivResponse = (ImageView) itemView.findViewById(ResourceIds.ivResponse);
            ivResponse.setVisibility(4);
        } else {
            ImageView ivResponse2 = (ImageView) itemView.findViewById(ResourceIds.ivResponse);
            ivResponse2.setVisibility(0);
        }
        // Because listeners are bound after the load starts, a failure reported later overwrites
        // the attachment's open-image listener with the retry listener.
        loadImage(itemView, chatObject);
        bindClickListeners(itemView, chatObject);
    }

    /**
     * The incoming function accepts any supertype of String. An unchecked cast stores it under the
     * plain String type, which it can always take.
     */
    @SuppressWarnings("unchecked")
    public ResponseImageViewHolder(View itemView, Picasso picasso, Function1<? super String, Unit> openImageListener) {
        super(itemView);
        this.picasso = picasso;
        this.openImageListener = (Function1<String, Unit>) openImageListener;
    }

    /**
     * Sets the loading state first (reload icon GONE, progress bar VISIBLE), then requests the
     * message's image, or null without a message. It scales with fit and centerCrop into the
     * attachment view.
     */
    private final void loadImage(View itemView, ChatListItem chatObject) {
        ImageView imageView = (ImageView) itemView.findViewById(ResourceIds.ivReloadImage);
        imageView.setVisibility(8);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(ResourceIds.pbImageChat);
        progressBar.setVisibility(0);
        Message message = chatObject.getMessage();
        RequestCreator requestCreator = this.picasso.load(message != null ? message.getImage() : null);
        requestCreator.centerCrop();
        requestCreator.fit();
        requestCreator.into((ImageView) itemView.findViewById(ResourceIds.ivInputAttach), new ResponseImageLoadCallback(this, itemView, chatObject));
    }

    /**
     * The attachment tap opens the bound item's image, and the reload-icon tap restarts the load
     * on the same row view.
     */
    private final void bindClickListeners(View itemView, ChatListItem chatObject) {
        ((ImageView) itemView.findViewById(ResourceIds.ivInputAttach)).setOnClickListener(new ResponseOpenImageClickListener(this, chatObject));
        ((ImageView) itemView.findViewById(ResourceIds.ivReloadImage)).setOnClickListener(new ResponseReloadClickListener(this, itemView, chatObject));
    }
}
