/*
 * Holds backend status strings that screens compare a card's status against.
 */
package com.norvavik.amedigital.model.enums;

/**
 * Values of a credit card's status that the screens test for. The card keeps its status as the
 * string the backend sends.
 */
public final class CardStatus {
    /**
     * A card not yet authenticated (verified by Ame), which can't pay until it is.
     */
    public static final String NOT_AUTH = "NOT_AUTH";

    /**
     * No instance can be created outside this class.
     */
    private CardStatus() {
    }
}
