package app.data.model

/**
 * A contact's subscription status as the conversation tables store it (by name), in the order of the
 * API's UserStatusDto that ConversationMapper maps from.
 */
enum class UserStatus {
    Active,
    Unsubscribed,
    NoOptIn,
    Deleted,
    Inactive,
    Guest,
    Unknown,
}
