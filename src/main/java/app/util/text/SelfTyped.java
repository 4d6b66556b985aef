package app.util.text;

/**
 * Implemented by a class with itself as T, so that members can name the implementing type.
 */
public interface SelfTyped<T extends SelfTyped<T>> {
}
