package app.livechat.conversation

/** A conversation-screen menu state combined from several sources (LabelsMenu: labels and saving flag). */
interface CombinedState
