/*
 * Carries no data; only its type identifies the event.
 */
package com.norvavik.amedigital.model.eventbus;

public final class GoWalletEvent {
}
