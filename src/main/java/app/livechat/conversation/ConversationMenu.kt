package app.livechat.conversation

/** A menu the conversation screen shows (QuickActionsMenu). */
interface ConversationMenu
