/*
 * IOException for missing connectivity, with a second constructor that can swap in a fixed default
 * message.
 */
package com.norvavik.amedigital.support.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class NoInternetException extends IOException {

    public  NoInternetException(String message) {
        super(message);
        // The check runs after super, so passing null here makes construction itself throw.
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    // Usa a mensagem padrão quando o bit 1 da máscara está ativo.
    public NoInternetException(String message, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, ConnectivityInterceptor passes mask 1 with a null message, so the default
        // text reaches the other constructor and passes its non-null check.
        this((mask & 1) != 0 ? "Sem conexão com a internet" : message);
    }
}
