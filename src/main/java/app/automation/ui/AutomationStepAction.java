/*
 * Adapts a ten-value capture to a two-argument callback: the constructor stores preview content, a
 * tracked action list, four callbacks, a route, menu state, an analytics sink and label actions.
 * Each invoke passes all of them, plus the received ToolbarIconType and a flags value, to
 * AutomationStepRunner.run. The only result is Unit, so any effect comes from that runner.
 */
package app.automation.ui;

import app.callbacks.ComposeUtils;
import app.callbacks.ToolbarIconType;

import app.conversation.thread.AnalyticsSink;
import app.conversation.thread.ChatRoute;

import app.labels.menu.ConversationLabelsActions;

import app.livechat.conversation.LabelsMenuState;

import app.util.TrackedArrayList;

import app.util3.AutomationStepRunner;

import com.evrilin.common.presentation.preview.ContextMenuPreviewContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutomationStepAction implements Function2 {
    public final ContextMenuPreviewContent content;
    public final TrackedArrayList actions;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final ChatRoute navigator;
    public final LabelsMenuState tracker;
    public final AnalyticsSink resources;
    public final ConversationLabelsActions analytics;
    public final Function0 onStart;
    public final Function0 onEnd;

    public AutomationStepAction(ContextMenuPreviewContent contentPreviewContent, TrackedArrayList trackedArrayList, Function0 function0, Function1 function1, ChatRoute chatRoute, LabelsMenuState labelsMenuState, AnalyticsSink analyticsSink, ConversationLabelsActions conversationLabelsActions, Function0 function02, Function0 function03, int i) {
        this.content = contentPreviewContent;
        this.actions = trackedArrayList;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.navigator = chatRoute;
        this.tracker = labelsMenuState;
        this.resources = analyticsSink;
        this.analytics = conversationLabelsActions;
        this.onStart = function02;
        this.onEnd = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ToolbarIconType toolbarIconType = (ToolbarIconType) obj;
        ((Integer) obj2).getClass();
        int iCreateFlags = ComposeUtils.createFlags(1);
        // Arguments follow the constructor's order, with the icon type and flags last; reordering
        // the fields here would pass values into the wrong runner parameters.
        AutomationStepRunner.run(this.content, this.actions, this.onDismiss, this.onSelect, this.navigator, this.tracker, this.resources, this.analytics, this.onStart, this.onEnd, toolbarIconType, iCreateFlags);
        return Unit.INSTANCE;
    }
}
