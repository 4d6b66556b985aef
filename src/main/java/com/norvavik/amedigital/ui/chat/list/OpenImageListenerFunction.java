/*
 * Kotlin function reference that binds a ChatListActivity as receiver and forwards one String
 * argument to its openImageListener method; ChatListSetupRunnable hands one to the adapter.
 * getName, getOwner and getSignature describe that target for Kotlin reflection, and invoke casts
 * the argument and returns Unit.
 */
package com.norvavik.amedigital.ui.chat.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class OpenImageListenerFunction extends FunctionReference implements Function1 {
    OpenImageListenerFunction(ChatListActivity chatListActivity) {
        // The activity passed here becomes the receiver that openImage casts back.
        super(1, chatListActivity);
    }

    @Override
    public final String getName() {
        return "openImageListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ChatListActivity.class);
    }

    @Override
    public final String getSignature() {
        return "openImageListener(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a String fails here with ClassCastException.
        openImage((String) obj);
        return Unit.INSTANCE;
    }

    public final void openImage(String str) {
        ChatListActivity.openImageListener((ChatListActivity) this.receiver, str);
    }
}
