/*
 * Turns the ask-to-rate check into UI state for the rate prompt and logs the times the app comes
 * to the foreground. On init it starts two collections in viewModelScope. One appends the current
 * time to prefs whenever the foreground checker reports true. The other merges the check's trigger
 * stream with close requests and writes each value to state. closeAskToRate pushes a close request
 * that maps to NO, so the prompt can be hidden whatever the trigger last said.
 */
package com.evrilin.ui.page.rate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.usecase.AskToRateTrigger
import com.evrilin.domain.usecase.CheckAskToRateUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit

/**
 * Maps each of the three trigger values to the UI state of the same meaning.
 */
private fun AskToRateTrigger.toUiState(): AskToRateUiState = when(this){
    AskToRateTrigger.YES -> AskToRateUiState.ASK
    AskToRateTrigger.REMIND -> AskToRateUiState.REMIND
    AskToRateTrigger.NO -> AskToRateUiState.NO
}

class RateViewModel @Inject constructor(
    fgChecker: ForegroundChecker,
    checkAskToRateUC: CheckAskToRateUC,
    private val prefs: UserPrefs
) : BaseViewModel() {

    private val closeAskToRateChannel: MutableSharedFlow<Unit> = ConflatedSharedFlow()

    private val _state = MutableLiveData<AskToRateUiState>()
    val state: LiveData<AskToRateUiState> = _state

    init {

        // Record a timestamp each time the app comes to the foreground
        fgChecker
            .state()
            .filter { it }
            .onEach { prefs.appForegroundTimestamps += System.currentTimeMillis() }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        // The check gets a one-day window (86,400,000 ms), and distinctUntilChanged drops repeated
        // triggers. A REMIND value is held back one minute before it is mapped, and because onEach
        // suspends, later values wait behind it. flowOn moves only the steps above it to Default.
        val uiFromTrigger = checkAskToRateUC(TimeUnit.DAYS.toMillis(1))
            .distinctUntilChanged()
            .onEach { if (it == AskToRateTrigger.REMIND) delay(TimeUnit.MINUTES.toMillis(1)) }
            .flowOn(Dispatchers.Default)
            .map { it.toUiState() }
        // After a close, state stays NO until the trigger stream emits a value different from its
        // last one.
        val closeFlow = closeAskToRateChannel.map { AskToRateUiState.NO }
        merge(uiFromTrigger, closeFlow)
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
    }

    fun closeAskToRate() {
        closeAskToRateChannel.tryEmit(Unit)
    }
}
