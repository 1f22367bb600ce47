/*
 * Decides whether to prompt the user to rate the app, based on timestamps kept in UserPrefs, and
 * publishes the decision as a flow. Each time the foreground checker reports true, a timestamp is
 * appended to the stored list. Each user response (dismiss, decline, remind later, accept) writes
 * its timestamps and then emits Unit into checkActionIntent. That emission reruns
 * checkAskToRateAction, and any changed result is pushed into _action. One check also runs at
 * construction, so observers get a real value after start-up.
 */
package com.evrilin.ui.asktorate.data

import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.app.AppScope
import com.evrilin.domain.toDays
import com.evrilin.domain.toSeconds
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.asktorate.domain.AskToRateAction
import com.evrilin.ui.asktorate.domain.AskToRateRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AppScope
class AskToRateRepositoryImpl @Inject constructor(
        fgChecker: ForegroundChecker,
        scope: CoroutineScope,
        private val prefs: UserPrefs
): AskToRateRepository {

    /**
     * Holds NO until the first check finishes. As a StateFlow, it also drops a value equal to the
     * current one.
     */
    private val _action = MutableStateFlow(AskToRateAction.NO)
    /**
     * Each Unit emitted here requests one recomputation of the action.
     */
    private val checkActionIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()

    init {
        // Only true states are recorded, and each one appends one timestamp.
        fgChecker.state()
                .filter { it }
                .onEach { saveAppForeground() }
                .flowOn(Dispatchers.Default)
                .launchIn(scope)

        // flatMapConcat runs the checks one at a time in emission order. This matters because a
        // check can write ratingLastAskTs. flowOn puts the checks on Dispatchers.Default, while
        // the emit into _action runs in the scope's context.
        checkActionIntent
                .flatMapConcat { checkAskToRate() }
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .onEach { _action.tryEmit(it) }
                .launchIn(scope)

        checkActionIntent.tryEmit(Unit)
    }

    override fun observeAction(): Flow<AskToRateAction> {
        return _action
    }

    override fun onDismiss() {
        // The two writes are grouped in one bulk. On an exception, the bulk is cancelled and the
        // exception rethrown, so neither write is committed and no re-check happens.
        prefs.beginBulk()
        try {
            prefs.ratingRemindLaterTs = 0
            prefs.ratingDismissedTs = System.currentTimeMillis()
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        prefs.endBulk(true)
        checkActionIntent.tryEmit(Unit)
    }

    override fun onDecline() {
        prefs.beginBulk()
        try {
            prefs.ratingRemindLaterTs = 0
            prefs.ratingNoThanksTs = System.currentTimeMillis()
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        prefs.endBulk(true)
        checkActionIntent.tryEmit(Unit)
    }

    override fun onRemindLater() {
        // While this value is nonzero, the check applies only the seven-day remind rule.
        prefs.ratingRemindLaterTs = System.currentTimeMillis()
        checkActionIntent.tryEmit(Unit)
    }

    override fun onAccept() {
        prefs.beginBulk()
        try {
            prefs.ratingRemindLaterTs = 0
            prefs.rateSuccessfullyTs = System.currentTimeMillis()
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        prefs.endBulk(true)
        checkActionIntent.tryEmit(Unit)
    }

    private fun checkAskToRate() = flow {
        emit(checkAskToRateAction())
    }

    private fun checkAskToRateAction(): AskToRateAction {
        var action: AskToRateAction
        val now = System.currentTimeMillis()

        // The rules run in order and the first one that matches wins. For example, a remind set 8
        // days ago gives 8 > 7, so the result is REMIND, while one set 7 days ago gives NO.
        if (prefs.ratingRemindLaterTs > 0) {
            val hold = 7L
            action = if (toDays(now - prefs.ratingRemindLaterTs) > hold) {
                AskToRateAction.REMIND
            } else {
                AskToRateAction.NO
            }
            return action
        }

        // A crash within the last 7 days blocks the prompt.
        if (prefs.crashTs > 0) {
            val hold = 7L
            if (toDays(now - prefs.crashTs) <= hold) {
                return AskToRateAction.NO
            }
        }

        // A dismissal blocks the prompt for 30 days.
        if (prefs.ratingDismissedTs > 0) {
            val hold = 30L
            if (toDays(now - prefs.ratingDismissedTs) <= hold) {
                return AskToRateAction.NO
            }
        }

        // After a successful rating, the prompt never returns.
        if (prefs.rateSuccessfullyTs > 0) {
            return AskToRateAction.NO
        }

        // Choosing no thanks blocks the prompt for 90 days.
        if (prefs.ratingNoThanksTs > 0) {
            val hold = 90L
            if (toDays(now - prefs.ratingNoThanksTs) <= hold) {
                return AskToRateAction.NO
            }
        }

        action = AskToRateAction.NO
        val ts = prefs.appForegroundTimestamps
        // At least 10 foreground timestamps are needed, with first and last no more than 3 days
        // apart. For example, 12 entries spanning 2 days give ASK, unless the last ask was within
        // 1 day.
        if (ts.size >= 10) {
            val minimumUsageDays = 3
            if (toDays(ts.last() - ts.first()) <= minimumUsageDays) {
                action = AskToRateAction.ASK
                if (prefs.ratingLastAskTs > 0) {
                    val skip = 1L
                    if (toDays(now - prefs.ratingLastAskTs) <= skip) {
                        action = AskToRateAction.NO
                    }
                }
                if (action == AskToRateAction.ASK) {
                    // Returning ASK records the time of the ask, so a check rerun within a day
                    // returns NO.
                    prefs.ratingLastAskTs = System.currentTimeMillis()
                }
            }
        }

        return action
    }

    private fun saveAppForeground() {
        val ts = System.currentTimeMillis()
        // Appends the new timestamp and writes the list back to prefs. The first and last entries
        // are then the earliest and latest recorded.
        prefs.appForegroundTimestamps += ts
    }
}

/** Function form of com.evrilin.domain's Long.toSeconds()/toDays() (milliseconds in), as the rules above call them. */
private fun toSeconds(millis: Long): Long = millis.toSeconds()

/**
 * Every hold period above compares this result with whole-number day limits such as 7, 30 and 90.
 */
private fun toDays(millis: Long): Long = millis.toDays()
