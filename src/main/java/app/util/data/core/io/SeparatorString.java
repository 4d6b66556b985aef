/*
 * Wraps one separator string so that it can be serialised and written back out unchanged by
 * toString.
 */
package app.util.data.core.io;

import java.io.Serializable;

/**
 * A separator written between words, such as a single space.
 */
public class SeparatorString implements Serializable {
    private final String value;

    public SeparatorString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the wrapped text exactly as given, including null.
        return value;
    }
}
