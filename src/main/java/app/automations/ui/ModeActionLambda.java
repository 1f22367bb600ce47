/*
 * Callback that, when invoked with a composer and a change value, renders one of two views for a
 * stored list item and action; mode 0 picks the action banner and any other mode picks the story
 * thumbnail content.
 */
package app.automations.ui;

import app.callbacks.c_2;
import app.callbacks.s_2;
import app.list.item.ListItemVs;
import app.ui.actions.EditStoryReplyContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeActionLambda implements Function2 {
    public final Function0 onAction;
    public final int mode;
    public final ListItemVs target;

    public ModeActionLambda(ListItemVs target, Function0 onAction, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = ((s_2) composerArg);
        ((Integer) changedArg).getClass();
        // The Integer cast above only checks the argument's type, throwing on null or another
        // type; the value forwarded is c_2.l(9), whatever changedArg holds.
        int changed = c_2.l(9);
        switch (this.mode) {
            case 0:
                app.ui.attachments.ComposeUtils.ActionBanner(this.target, this.onAction, composer, changed);
                break;
            default:
                EditStoryReplyContent.StoryThumbnailContent(this.target, this.onAction, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
