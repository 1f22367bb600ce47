/*
 * Declares SessionKey, an interface with no members, required by ConversationDependencies.
 */
package app.conversation3;

public interface SessionKey {
}
