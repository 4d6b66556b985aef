/*
 * Holds one string constant that callers share through the Empty object.
 */
package com.norvavik.amedigital.dialog

object Empty {
    /**
     * As a const val it is inlined into callers at compile time, so callers must be rebuilt to see
     * a change.
     */
    const val EMPTY_STRING = ""
}
