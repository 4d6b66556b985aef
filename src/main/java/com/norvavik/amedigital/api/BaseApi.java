/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.norvavik.amedigital.api;

public interface BaseApi {}
