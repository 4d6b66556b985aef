/*
 * Has no fields; receivers tell this event apart by type alone.
 */
package com.norvavik.amedigital.model.eventbus;

public final class GoHomeEvent {
}
