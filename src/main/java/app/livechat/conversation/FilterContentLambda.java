/*
 * Compose content lambda that keeps the values captured at creation and, when invoked with a
 * Composer, forwards them together with adjusted flags to LiveChatComposables.collectStates,
 * returning Unit.
 */
package app.livechat.conversation;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import compose.lazy.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paging.PageCallbacks;

public final class FilterContentLambda implements Function2 {
    public final PageCallbacks actions;
    public final int count;

    public final int flags;
    public final int groupId;

    public final Analytics state;

    /**
     * The captured values are stored unchanged and read again on every invocation.
     */
    public FilterContentLambda(Analytics analytics, int groupId, int count, PageCallbacks pageActions, int flags) {
        this.state = analytics;
        this.groupId = groupId;
        this.count = count;
        this.actions = pageActions;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Analytics analytics = this.state;
        int groupId = this.groupId;
        int count = this.count;
        PageCallbacks actions = this.actions;
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // The lowest bit is forced on before the flags are passed along
        int updateChangedFlags$default = ComposeUtils.isDarkTheme(this.flags | 1);
        // Forwards the captured values and the current Composer.
        LiveChatComposables.collectStates(analytics, groupId, count, actions, composer, updateChangedFlags$default);
        return Unit.INSTANCE;
    }
}
