package app.automation.buttons

/**
 * Body of the edit-scheduled-message screen ([EditScheduledMessageScreenVs.content]): the editable [Form],
 * or a [Blocked] notice when the message can't be edited.
 */
sealed interface EditScreenContent
