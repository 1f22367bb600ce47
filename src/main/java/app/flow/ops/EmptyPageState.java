/*
 * Single shared EmptyBase instance standing for an empty page state.
 */
package app.flow.ops;

public final class EmptyPageState extends EmptyBase {
    public static final EmptyPageState empty = new EmptyPageState();
}
