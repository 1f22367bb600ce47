/*
 * Stateless singleton DismissAction for the case with no push message.
 */
package app.conversation5;

public final class NoPushMessage extends DismissAction {
    public static final NoPushMessage INSTANCE = new NoPushMessage();
}
