/*
 * Turns user actions on the LanviNia list and the conversation-starter editing screens into
 * generated event objects, and passes each one to trackEvent. Every function converts the Page.Id
 * with toAccountIdParam, so the page identifier travels in the account-id slot of each event. The
 * Question and Flow functions also convert a Boolean with toIsEditParam. The functions hold no
 * state and expect no call order, so pairing each Opened call with its Closed call is up to the
 * callers.
 */
package com.evrilin.ui.automations.starters

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.LanviNiaList
import com.mobile.analytics.event.EditConversationStarter

/**
 * Each call sends one OpenedEvent, and this function does nothing to stop repeat calls, so calling
 * it again on a re-entry records a second open.
 */
fun Analytics.trackLanviNiaListOpened(pageId: Page.Id) {
    trackEvent(LanviNiaList.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackLanviNiaListClosed(pageId: Page.Id) {
    trackEvent(LanviNiaList.ClosedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackLanviNiaListStarterClicked(pageId: Page.Id) {
    trackEvent(LanviNiaList.Starter.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackLanviNiaListNewClicked(pageId: Page.Id) {
    trackEvent(LanviNiaList.New.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * Despite the name lacking "Clicked", this sends the ClickedEvent nested under EmptyView.New. That
 * event class differs from the one trackLanviNiaListNewClicked sends, so the two New entry points
 * stay apart.
 */
fun Analytics.trackLanviNiaListEmptyViewNew(pageId: Page.Id) {
    trackEvent(LanviNiaList.EmptyView.New.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackLanviNiaListRefreshSwiped(pageId: Page.Id) {
    trackEvent(LanviNiaList.Refresh.SwipedEvent(pageId.toAccountIdParam()))
}

/**
 * Delete is split into SwipeStarted, Swiped and UnknownError events. A caller that reports a swipe
 * that begins but is abandoned would send only this first one.
 */
fun Analytics.trackLanviNiaListDeleteSwipeStarted(pageId: Page.Id) {
    trackEvent(LanviNiaList.Delete.SwipeStartedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackLanviNiaListDeleteSwiped(pageId: Page.Id) {
    trackEvent(LanviNiaList.Delete.SwipedEvent(pageId.toAccountIdParam()))
}

/**
 * Carries no error detail, only the converted page id, so the cause of the failure is not recorded
 * by this event.
 */
fun Analytics.trackLanviNiaListDeleteUnknownError(pageId: Page.Id) {
    trackEvent(LanviNiaList.Delete.UnknownErrorEvent(pageId.toAccountIdParam()))
}

/**
 * The isEdit flag goes in as a second parameter. For example, calls with true and with false give
 * two OpenedEvents that differ only in that converted flag, so both cases of the same screen can
 * be told apart.
 */
fun Analytics.trackEditConversationStarterQuestionOpened(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditConversationStarter.Question.OpenedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}

fun Analytics.trackEditConversationStarterQuestionClosed(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditConversationStarter.Question.ClosedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}

fun Analytics.trackEditConversationStarterQuestionNextClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditConversationStarter.Question.Next.ClickedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}

fun Analytics.trackEditConversationStarterFlowOpened(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditConversationStarter.Flow.OpenedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}

fun Analytics.trackEditConversationStarterFlowClosed(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditConversationStarter.Flow.ClosedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}

/**
 * Publish.ClickedEvent also carries the isEdit flag, which lets it be matched with the Flow opened
 * and closed events sent with the same flag.
 */
fun Analytics.trackEditConversationStarterFlowPublishClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        EditConversationStarter.Flow.Publish.ClickedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}

/**
 * This and the UnsupportedContent and UnpublishedChanges functions below take no isEdit flag and
 * send only the converted page id.
 */
fun Analytics.trackEditConversationStarterUnsupportedContentOpened(pageId: Page.Id) {
    trackEvent(EditConversationStarter.UnsupportedContent.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackEditConversationStarterUnsupportedContentClosed(pageId: Page.Id) {
    trackEvent(EditConversationStarter.UnsupportedContent.ClosedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackEditConversationStarterUnsupportedContentCreateNewMessageClicked(pageId: Page.Id) {
    trackEvent(
        EditConversationStarter.UnsupportedContent.CreateNewMessage.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * Confirm and Cancel are separate event classes under CreateNewMessage, so a CreateNewMessage
 * click followed by one of them records which way the choice went.
 */
fun Analytics.trackEditConversationStarterUnsupportedContentCreateNewMessageConfirmClicked(pageId: Page.Id) {
    trackEvent(
        EditConversationStarter.UnsupportedContent.CreateNewMessage.Confirm.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackEditConversationStarterUnsupportedContentCreateNewMessageCancelClicked(pageId: Page.Id) {
    trackEvent(
        EditConversationStarter.UnsupportedContent.CreateNewMessage.Cancel.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackEditConversationStarterUnsupportedContentEditLaterClicked(pageId: Page.Id) {
    trackEvent(EditConversationStarter.UnsupportedContent.EditLater.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackEditConversationStarterUnpublishedChangesOpened(pageId: Page.Id) {
    trackEvent(EditConversationStarter.UnpublishedChanges.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackEditConversationStarterUnpublishedChangesClosed(pageId: Page.Id) {
    trackEvent(EditConversationStarter.UnpublishedChanges.ClosedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackEditConversationStarterUnpublishedChangesContinueEditingClicked(pageId: Page.Id) {
    trackEvent(
        EditConversationStarter.UnpublishedChanges.ContinueEditing.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * ContinueEditing follows the same shape as CreateNewMessage, with Confirm and Cancel children
 * sent by this function and the next.
 */
fun Analytics.trackEditConversationStarterUnpublishedChangesContinueEditingConfirmClicked(pageId: Page.Id) {
    trackEvent(
        EditConversationStarter.UnpublishedChanges.ContinueEditing.Confirm.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackEditConversationStarterUnpublishedChangesContinueEditingCancelClicked(pageId: Page.Id) {
    trackEvent(
        EditConversationStarter.UnpublishedChanges.ContinueEditing.Cancel.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * This EditLater event class is nested under UnpublishedChanges, so it is distinct from the one
 * under UnsupportedContent and the two prompts are counted separately, even though the two
 * function bodies look alike.
 */
fun Analytics.trackEditConversationStarterUnpublishedChangesEditLaterClicked(pageId: Page.Id) {
    trackEvent(EditConversationStarter.UnpublishedChanges.EditLater.ClickedEvent(pageId.toAccountIdParam()))
}
