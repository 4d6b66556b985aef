/*
 * Names the actions passed to Forter through AnalyticsTracker.trackForterEvent, each holding the
 * string sent; STORE_PAYMENT sends GENERATE_QR_CODE, while every other constant sends its own
 * name.
 */
package com.norvavik.amedigital.analytics;

public enum ForterEvent {
	STORE_PAYMENT("GENERATE_QR_CODE"),
	ADD_BILLING_ADDRESS("ADD_BILLING_ADDRESS"),
	ADD_PAYMENT_METHOD("ADD_PAYMENT_METHOD"),
	ADD_CARD_BY_CAPTURE("ADD_CARD_BY_CAPTURE"),
	ADD_CARD_BY_MANUALLY("ADD_CARD_BY_MANUALLY"),
	VALIDATION_ATTEMPT_MADE("VALIDATION_ATTEMPT_MADE"),
	TRANSFER_FUNDS("TRANSFER_FUNDS");


	ForterEvent(final String eventName) {
		this.eventName = eventName;
	}

	public final String getEventName() {
		return eventName;
	}

	final private String eventName;
}
