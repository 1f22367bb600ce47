package app.compose.layout;

/**
 * Single accessor for a stored value, implemented by ValueHolder for parent data.
 */
public interface ValueProvider {
    Object getValue();
}
