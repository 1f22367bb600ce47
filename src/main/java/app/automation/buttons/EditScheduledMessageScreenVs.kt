/*
 * View state for ScreenContent: title, optional top-bar action and the content to show.
 */
package app.automation.buttons

import textvalue.FormattedText

internal data class EditScheduledMessageScreenVs(
    val title: FormattedText,
    val action: ActionUiModel?,
    val content: EditScreenContent,
)
