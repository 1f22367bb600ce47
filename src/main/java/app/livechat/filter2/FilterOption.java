/*
 * Empty base type returned by FilterCategory.resolveAction and extended by
 * ConversationFilterOptionDefaults.
 */
package app.livechat.filter2;

public abstract class FilterOption {
}
