/*
 * Captures four option flags with their edit, delete, reply and pin callbacks, which invoke
 * replays with the composer into MediaOptions. The flags argument is always updateChangedFlags(7),
 * regardless of the changed value given to the constructor or to invoke.
 */
package livechat.ui;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuOptionsSheet implements Function2 {
    public final boolean $showEdit;
    public final boolean $showDelete;
    public final boolean $showReply;
    public final boolean $showPin;
    public final Function0 $onEdit;
    public final Function0 $onDelete;
    public final Function0 $onReply;
    public final Function0 $onPin;

    public MenuOptionsSheet(boolean showEdit, boolean showDelete, boolean showReply, boolean showPin, Function0 onEdit, Function0 onDelete, Function0 onReply, Function0 onPin, int changed) {
        this.$showEdit = showEdit;
        this.$showDelete = showDelete;
        this.$showReply = showReply;
        this.$showPin = showPin;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onReply = onReply;
        this.$onPin = onPin;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Argument order matches the fields: the four booleans first, then the four callbacks in
        // the same option order. This keeps each flag lined up with its handler.
        app.ui.attachments.ComposeUtils.MediaOptions(this.$showEdit, this.$showDelete, this.$showReply, this.$showPin, this.$onEdit, this.$onDelete, this.$onReply, this.$onPin, composer, ComposeUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
