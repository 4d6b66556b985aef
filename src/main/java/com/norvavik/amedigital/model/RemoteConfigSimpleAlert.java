/*
 * Immutable alert content read from remote config: a title, a message and a button label.
 */
package com.norvavik.amedigital.model;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigSimpleAlert {
    private final String buttonText;
    private final String message;
    private final String title;

    /**
     * All three strings are checked for null here, and the fields are final, so the getters never
     * return null.
     */
    public RemoteConfigSimpleAlert(String title, String message, String buttonText) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(buttonText, "buttonText");
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }
}
