/*
 * Records an input-bar file-send failure analytics event tagged with the view model's page ID
 * passed through toAccountIdParam. The thrown error is neither inspected nor rethrown.
 */
package app.livechat.conversation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.mobile.analytics.generated.Dialog

internal class ConversationErrorLambda2(
    private val currentScreen: ConversationViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(
        error: Throwable,
    ) {
        val analytics = currentScreen.analytics
        val pageId = currentScreen.pageId
        analytics.track(Dialog.InputBar.FileSend.FailureEvent(pageId.toAccountIdParam()))
    }
}
