/*
 * Writes values from several view model streams into AutomationListViewModel state, with the case
 * index choosing the cast and the target. The target is one of these: error content, screen
 * content, the pending trigger, the page state nested in loaded automations, or automation
 * updates. A value of the wrong type for the index throws ClassCastException.
 */
package app.automations.userinput

import app.common.util.valueOrNull
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.Limiter
import app.messaging.NoContent
import kotlinx.coroutines.flow.update
import app.norsania.ContentProducer

/**
 * Flow handler of [AutomationListViewModel]; [caseIndex] selects which stream it serves.
 */
class StateLambda(private val store: AutomationListViewModel, private val caseIndex: Int) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
       when(caseIndex) {
           0,1 -> {
               AutomationListViewModel.applyContent(store, Error(value as Throwable))
           }
           2 -> {
               val automation = value as AutomationBo
               // ContentProducer builds new screen content from the automation, and it replaces
               // contentVs whatever state that was in.
               store.contentState.update { it.copy(contentVs = ContentProducer(11, automation, null).invoke() as ContentBase<Automations>) }
           }
           3,4 -> {
               store.pendingTrigger.value = value as ContentBase<Limiter>
           }
           5 -> {
               // Unlike cases 3 and 4, the value here is a bare Limiter, which is wrapped as
               // loaded content. The else branch does the same.
               store.pendingTrigger.value = AcceptInviteEvent(value as Limiter)
           }
           6 -> {
               val content = value as ContentBase<Limiter>
               // Any state other than loaded, an error included, marks the store as having no
               // content.
               store.hasNoContent = content !is AcceptInviteEvent
               // Page state kept inside the loaded automations; loaded content is reduced to Unit
               val newPageState: ContentBase<Unit> = when (content) {
                   NoContent -> NoContent
                   is Error -> content
                   is AcceptInviteEvent -> AcceptInviteEvent(Unit)
                   else -> throw NoWhenBranchMatchedException()
               }
               store.contentState.update { state ->
                   val contentVs = state.contentVs
                   val automations = contentVs.valueOrNull() as Automations?
                   if (automations != null) {
                       state.copy(
                           contentVs = when (contentVs) {
                               // Only loaded content gets copied automations carrying the new page
                               // state.
                               NoContent -> NoContent
                               is Error -> contentVs
                               is AcceptInviteEvent -> AcceptInviteEvent(
                                   Automations(automations.basicAutomations, automations.folders, automations.automations, newPageState)
                               )
                               else -> throw NoWhenBranchMatchedException()
                           }
                       )
                   } else {
                       state
                   }
               }
           }
           7 -> {
               store.automationUpdates.value = value as AutomationBo
           }
           else -> {
               store.pendingTrigger.value = AcceptInviteEvent(value as Limiter)
           }
       }
    }
}
