/*
 * Maps a list position to data about the message there in MessageListDataState: kind 0 returns the
 * item's HasId id, and any other kind returns the item's runtime class.
 */
package app.livechat.conversation;

import app.ui.model.HasId;

import kotlin.jvm.functions.Function1;

public final class ListItemIdMapper implements Function1 {
    public final MessageListDataState state;
    public final int kind;
    // Constructor

    public ListItemIdMapper(
            final MessageListDataState state,
            int kind

    ) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 : {
                // The argument must be an Integer inside the bounds of messages; an out-of-range
                // position throws from get.
                return ((HasId) this.state.messages.get(((Integer) obj).intValue())).getId();
            }
            default : {
                return this.state.messages.get(((Integer) obj).intValue()).getClass();
            }
        }
    }

}
