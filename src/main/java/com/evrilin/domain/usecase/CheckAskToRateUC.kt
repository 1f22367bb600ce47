package com.evrilin.domain.usecase

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.toDays
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckAskToRateUC @Inject constructor(
        private val prefs: UserPrefs,
) {

    /**
     * Infinite flow: emits a check immediately, then again every delayMs. It never completes, so
     * the collector must cancel it.
     */
    operator fun invoke(delayMs: Long): Flow<AskToRateTrigger> = flow {
        while (true) {
            emit(triggerAskToRateIfNeed())
            delay(delayMs)
        }
    }

    private fun triggerAskToRateIfNeed(): AskToRateTrigger {
        val now = System.currentTimeMillis()
        val ratingRemindLaterTs = prefs.ratingRemindLaterTs
        // Remind-later overrides every other rule: once set, this never reaches YES. It returns
        // REMIND after more than 7 days and NO before that.
        if (ratingRemindLaterTs > 0) {
            // do not ask during a week if we asked, but were client hit [REMIND LATER] button
            if ((now - ratingRemindLaterTs).toDays() > 7) return AskToRateTrigger.REMIND
            return AskToRateTrigger.NO
        }
        val crashTs = prefs.crashTs
        if (crashTs > 0 && (now - crashTs).toDays() <= 7) {
            // do not ask during a week if we got crash in app
            return AskToRateTrigger.NO
        }
        if (prefs.ratingDismissedTs > 0 && (now - prefs.ratingDismissedTs).toDays() <= 30) {
            // do not ask during a month if we asked, but were client dismissed popup
            return AskToRateTrigger.NO
        }
        val rateSuccessfullyTs = prefs.rateSuccessfullyTs
        if (rateSuccessfullyTs > 0 && (now - rateSuccessfullyTs).toDays() <= 90) {
            // do not ask during a quarter if we asked, and is client rated us
            return AskToRateTrigger.NO
        }
        val ratingNoThanksTs = prefs.ratingNoThanksTs
        if (ratingNoThanksTs > 0 && (now - ratingNoThanksTs).toDays() <= 90) {
            // do not ask during a quarter if we asked, but were client hit [NO THANKS] button
            return AskToRateTrigger.NO
        }

        val foregroundTs = prefs.appForegroundTimestamps

        // Needs at least 10 foreground timestamps, with the first and last no more than 3 days
        // apart. For example, 10 opens between day 0 and day 3 give YES.
        return if (
            foregroundTs.size >= 10 &&
            (foregroundTs.last() - foregroundTs.first()).toDays() <= 3 // during 3 days
        ) AskToRateTrigger.YES else AskToRateTrigger.NO
    }
}
