/*
 * Declares no fields, constructors or methods; it only provides the type name.
 */
package app.automations.storyreplies;

public final class StoryRepliesNavigationHolder {
}
