/*
 * Suspending block that moves the bottom sheet to the position toBottomSheetState derives from the
 * screen state. It holds one state snapshot, so applying a later state needs a new instance.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs
import io.morfly.compose.bottomsheet.material3.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class SheetStateSync(
    private val screenState: CgtAutomationResultsVs,
    private val sheetState: BottomSheetState<BottomSheetValue>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // Animate the sheet only when the screen state asks for a different position.
        val newSheetValue = screenState.toBottomSheetState()
        if (newSheetValue != sheetState.currentValue) {
            sheetState.animateTo(newSheetValue)
        }
    }
}
