/*
 * Marker interface with no members, taken as the route by RouteScreen and ConversationScreen.
 */
package app.conversation.thread;

public interface ChatRoute {
}
