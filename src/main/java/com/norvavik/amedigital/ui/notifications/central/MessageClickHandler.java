/*
 * Kotlin function-reference object that lets the notification list pass a tapped inbox message to
 * the activity as a one-argument function. invoke casts its argument and forwards it, with the
 * bound activity, to the activity's static click handler, then returns Unit. getName, getOwner and
 * getSignature describe the referenced member for Kotlin reflection.
 */
package com.norvavik.amedigital.ui.notifications.central;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to NotificationsCentralActivity.onNotificationClick
final class MessageClickHandler extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object o) {
        onMessageClick((InboxMessage) o);
        return Unit.INSTANCE;
    }

    public final void onMessageClick(InboxMessage p1) {
        NotificationsCentralActivity.handleNotificationClick((NotificationsCentralActivity) this.receiver, p1);
    }

    MessageClickHandler(NotificationsCentralActivity notificationsCentralActivity) {
        // Arity 1 and the activity, which becomes the bound receiver that onMessageClick casts
        // back.
        super(1, notificationsCentralActivity);
    }

    @Override
    public final String getName() {
        return "onNotificationClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NotificationsCentralActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onNotificationClick(Lcom/salesforce/marketingcloud/messages/inbox/InboxMessage;)V";
    }
}
