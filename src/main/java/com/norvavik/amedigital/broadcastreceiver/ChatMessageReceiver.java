/*
 * Relays every broadcast it gets to one listener fixed at construction, ignoring the context and
 * intent contents, so whatever registers the receiver decides which broadcasts count as chat
 * messages.
 */
package com.norvavik.amedigital.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageReceiver extends BroadcastReceiver {
    /**
     * The Companion object has no fields or methods beyond its constructors.
     */
    public static final ChatMessageReceiver.Companion Companion = new ChatMessageReceiver.Companion((DefaultConstructorMarker)null);
    private ChatMessageReceiver.ChatMessageListener listener;

    public ChatMessageReceiver(ChatMessageReceiver.ChatMessageListener chatMessageListener) {
        super();
        // A null listener is rejected here, so onReceive can call it without checking.
        Intrinsics.checkParameterIsNotNull(chatMessageListener, "chatMessageListener");
        this.listener = chatMessageListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.listener.onChatMessage();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface ChatMessageListener {
        void onChatMessage();
    }
}
