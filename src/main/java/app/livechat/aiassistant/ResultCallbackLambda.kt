package app.livechat.aiassistant

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Effect block that hands the scaffold's snackbar host to [onResult]. */
internal fun resultCallbackLambda(
    onResult: (SnackbarHostState) -> Unit,
    state: ScaffoldState,
): suspend CoroutineScope.() -> Unit = {
    onResult(state.snackbarHostState)
}
