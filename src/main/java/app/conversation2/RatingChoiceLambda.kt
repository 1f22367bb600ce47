/*
 * Maps a reminder choice onto two state fields: ASK sets the ask flag and REMIND selects the
 * remind-to-rate dialog, while every other choice resets each field to false or null.
 */
package app.conversation2

import app.automations.prompt.ReminderChoice

internal class RatingChoiceLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        action: ReminderChoice,
    ) {
        presenter.state.apply {
            askFlag.value = action == ReminderChoice.ASK
            rateDialog.value =
                if (action == ReminderChoice.REMIND) RateDialogType.REMIND_TO_RATE else null
        }
    }
}
