/*
 * Function1 that writes into a stored LastMessageState: kind 0 takes a Boolean and sets only
 * visible, and any other kind copies id, index and visible from a LastMessageState argument into
 * the target.
 */
package app.livechat.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateCopier implements Function1 {
    public final LastMessageState target;
    public final int kind;
    // Constructor

    public StateCopier(
            final LastMessageState target,
            int kind

    ) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 : {
                // A null argument throws NullPointerException on unboxing, before visible is set.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                this.target.visible = zBooleanValue;
                return Unit.INSTANCE;
            }
            default : {
                // The argument, the target and the source id are all null-checked before anything
                // is written, so a null id leaves the target untouched.
                LastMessageState lastMessageState = (LastMessageState) obj;
                lastMessageState.getClass();
                LastMessageState lastMessageState2 = (LastMessageState) obj;
                String str = lastMessageState2.id;
                LastMessageState lastMessageState3 = this.target;
                lastMessageState3.getClass();
                str.getClass();
                lastMessageState3.id = str;
                lastMessageState3.index = lastMessageState2.index;
                lastMessageState3.visible = lastMessageState2.visible;
                return Unit.INSTANCE;
            }
        }
    }

}
