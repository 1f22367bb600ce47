/*
 * Declares one abstract test, matches, that decides whether a string passes.
 */
package app.send;

public abstract class ConversationMatcher {

    public abstract boolean matches(String string);
}
