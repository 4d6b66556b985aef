/*
 * Kotlin function reference, bound to a ChatListActivity, that forwards a ReopenRequest to the
 * activity's reopenListener method; ChatListSetupRunnable hands one to the adapter. The name,
 * owner and JVM signature strings describe that target for Kotlin reflection, and invoke casts its
 * argument and returns Unit.
 */
package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.model.chat.ReopenRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ReopenListenerFunction extends FunctionReference implements Function1 {
    ReopenListenerFunction(ChatListActivity chatListActivity) {
        super(1, chatListActivity);
    }

    @Override
    public final String getName() {
        return "reopenListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ChatListActivity.class);
    }

    @Override
    public final String getSignature() {
        return "reopenListener(Lcom/norvavik/amedigital/model/chat/ReopenRequest;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of any other type fails here with ClassCastException.
        reopen((ReopenRequest) obj);
        return Unit.INSTANCE;
    }

    public final void reopen(ReopenRequest reopenRequest) {
        // Unlike the image reference, a null request is rejected here before it reaches the
        // activity.
        Intrinsics.checkParameterIsNotNull(reopenRequest, "p1");
        ChatListActivity.reopenListener((ChatListActivity) this.receiver, reopenRequest);
    }
}
