package app.util.data.core;

/**
 * Marks values that can be written as text.
 */
public interface Formattable {
}
