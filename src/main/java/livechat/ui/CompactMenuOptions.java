/*
 * Captures three option flags with their edit, delete and reply callbacks, then on invoke hands
 * them with the composer to AttachmentOptionList. The flags argument is always
 * updateChangedFlags(7), whatever value the constructor or invoke receives.
 */
package livechat.ui;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompactMenuOptions implements Function2 {
    public final boolean $showEdit;
    public final boolean $showDelete;
    public final boolean $showReply;
    public final Function0 $onEdit;
    public final Function0 $onDelete;
    public final Function0 $onReply;

    public CompactMenuOptions(boolean showEdit, boolean showDelete, boolean showReply, Function0 onEdit, Function0 onDelete, Function0 onReply, int changed) {
        this.$showEdit = showEdit;
        this.$showDelete = showDelete;
        this.$showReply = showReply;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onReply = onReply;
    }

    /**
     * Flags and callbacks are passed in matching order, edit, delete, reply, so reordering either
     * group would pair an option with the wrong handler.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        app.ui.attachments.ComposeUtils.AttachmentOptionList(this.$showEdit, this.$showDelete, this.$showReply, this.$onEdit, this.$onDelete, this.$onReply, composer, ComposeUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
