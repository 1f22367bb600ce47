/*
 * Callback for the AI assistant fragment whose behavior is chosen by type. Type 0 reacts to a
 * discard-changes choice by asking the fragment's view model to navigate. Any other type stores
 * the given dialog state on the countdown controller taken from the fragment's lazy params.
 */
package app.livechat.aiassistant;

import com.evrilin.ui.action.DiscardChangesAction;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment;
import components.DialogState;
import countdown.CountdownController;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import app.channels.events.NavigationAction;
import viewmodel.BaseViewModel;

public final class AiAssistantFragmentHandler implements Function1 {
    public final int type;
    public final LivechatAiAssistantFragment fragment;

    public AiAssistantFragmentHandler(LivechatAiAssistantFragment $receiver, int i) {
        type = i;
        fragment = $receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (type) {
            case 0: {
                DiscardChangesAction action = (DiscardChangesAction) p1;
                KProperty[] kPropertyArr = LivechatAiAssistantFragment.$$delegatedProperties;
                action.getClass();
                BaseViewModel viewModel = fragment.getViewModel();
                // Only Accept posts the navigation event, so any other discard choice leaves the
                // screen open.
                if (action.equals(DiscardChangesAction.Accept.INSTANCE)) {
                    viewModel.eventSink.post(NavigationAction.DEFAULT);
                }
                return Unit.INSTANCE;
            }
            default: {
                DialogState state = (DialogState) p1;
                KProperty[] kPropertyArr2 = LivechatAiAssistantFragment.$$delegatedProperties;
                // getClass throws NullPointerException on a null state before anything is stored.
                // Reading the lazy value creates the controller on first use, and the new state
                // replaces the one it held.
                state.getClass();
                ((CountdownController) ((Lazy) fragment.paramsLazy).getValue()).dialogState = state;
                return Unit.INSTANCE;
            }
        }
    }
}
