/*
 * Fixed-message error that extends Throwable directly, so catch (Exception) blocks do not catch
 * it.
 */
package com.norvavik.amedigital.support.error;

public final class NoFlightsFoundException extends Throwable {
    public NoFlightsFoundException() {
        super("Poxa, na\u0303o temos passagens disponi\u0301veis para essa pesquisa.");
    }
}
