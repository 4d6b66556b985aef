/*
 * An empty event class whose type is its whole meaning.
 */
package com.norvavik.amedigital.model.eventbus;

public final class GoWalletHideMenuEvent {
}
