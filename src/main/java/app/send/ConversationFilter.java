package app.send;

/**
 * Declares an interface with no members, so implementing it adds only a type.
 */
public interface ConversationFilter {

}
