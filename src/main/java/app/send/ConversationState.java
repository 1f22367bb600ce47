package app.send;

/**
 * Declares an abstract base with no members, used only as a common type.
 */
public abstract class ConversationState {

}
