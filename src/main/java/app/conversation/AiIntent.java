/*
 * Lists the AI intents a conversation label row may carry in ai_intent.
 */
package app.conversation;

public enum AiIntent {
    HotLeads,
    Partnerships
}
