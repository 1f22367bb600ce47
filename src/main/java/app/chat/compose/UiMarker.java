/*
 * Declares an empty marker interface that adds no methods to types implementing it.
 */
package app.chat.compose;

public interface UiMarker {
}
