/*
 * Immutable pair of an EmptyResult and a ConversationStarterCreator, both set once in the
 * constructor.
 */
package app.network.okhttp;

public final class ResultPair {
    public final EmptyResult left;
    public final ConversationStarterCreator right;

    public ResultPair(EmptyResult first, ConversationStarterCreator second) {
        this.left = first;
        this.right = second;
    }
}
