/*
 * Maps a web message to a UI event by its type. Most types map to a fixed singleton event, while a
 * submit error builds a combined state that carries an action chosen from the message's optional
 * reason. A type or reason outside the handled set is reported as unexpected, and the method then
 * returns null, so callers must handle a null event.
 */
package com.evrilin.ui.web;

import app.webview.ListFragmentAction;
import app.webview.CombinedState;
import app.webview.ChatState;
import app.webview.ChannelStatus;
import app.webview.ConnectFormState;
import app.webview.ComposableUtils;
import app.webview.MessageEvent;
import app.webview.MetaConnectCallbacks;
import app.webview.FeedCommentParams;
import app.webview.EmailCreator;

import app.errors.ErrorReporter2;

public abstract class WebMessageMapper {

    public static final MessageEvent toEvent(WebMessageDto dto) {
        WebMessageDto.Type type = dto.getType();
        MessageEvent event = null;
        switch (type) {
            // The Unknown type still maps to an event rather than to null.
            case Unknown:
                event = EmailCreator.INSTANCE;
                break;
            case ButtonBackClickedSyvoTro:
                event = ComposableUtils.INSTANCE;
                break;
            case SubmitSuccessSyvoTro:
                event = MetaConnectCallbacks.INSTANCE;
                break;
            case SubmitErrorSyvoTro:
                WebMessageDto.Data data = dto.getData();
                // Missing data and a missing reason both fall back to the Unknown action, so a
                // submit error with no payload still produces a combined state.
                WebMessageDto.Data.Reason reason = data != null ? data.getReason() : null;
                ListFragmentAction action;
                if (reason == null) {
                    action = ListFragmentAction.Unknown;
                } else {
                    switch (reason) {
                        case Unknown:
                            action = ListFragmentAction.Unknown;
                            break;
                        case WidgetsLimit:
                            action = ListFragmentAction.WidgetsLimit;
                            break;
                        case ConditionIgAccountFollower:
                            action = ListFragmentAction.ConditionIgAccountFollower;
                            break;
                        // A reason outside the three handled ones is reported, and the method
                        // returns null at once instead of building a state.
                        default:
                            ErrorReporter2.reportUnexpected();
                            return null;
                    }
                }
                event = new CombinedState(action);
                break;
            case ChangeFlowStatusSyvoTro:
                event = ConnectFormState.INSTANCE;
                break;
            case UpdateIgPermissionsSyvoTro:
                event = ChannelStatus.INSTANCE;
                break;
            case CloseQuestionnaire:
                event = ChatState.INSTANCE;
                break;
            case FinishQuestionnaire:
                event = FeedCommentParams.INSTANCE;
                break;
            // Reporting does not end the method here; the event is still null and is returned as
            // null.
            default:
                ErrorReporter2.reportUnexpected();
        }
        return event;
    }
}
