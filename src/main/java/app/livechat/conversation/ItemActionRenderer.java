/*
 * Two-argument function that passes the stored i0.z_2, LastMessageState and Function1, with the
 * incoming a1.s_2 argument, to ComposeScreens.SyncBooleanState and returns Unit; kind 0 and every
 * other value take identical paths.
 */
package app.livechat.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemActionRenderer implements Function2 {
    public final i0.z_2 state;
    public final Function1 onChange;
    public final LastMessageState target;
    public final int kind;
    // Constructor

    public ItemActionRenderer(
            final i0.z_2 state,
            final LastMessageState target,
            final Function1 onChange,
            final int unused,
            int kind

    ) {
        // The constructor order is state, target, onChange, which differs from the field order,
        // and the int before kind is not stored.
        this.state = state;
        this.target = target;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 : {
                a1.s_2 composer = (a1.s_2) obj;
                ((Integer) obj2).getClass();
                int l = a1.c_2.l(1);
                ComposeScreens.SyncBooleanState(this.state, this.target, this.onChange, composer, l);
                return Unit.INSTANCE;
            }
            default : {
                a1.s_2 composer = (a1.s_2) obj;
                ((Integer) obj2).getClass();
                int l = a1.c_2.l(1);
                ComposeScreens.SyncBooleanState(this.state, this.target, this.onChange, composer, l);
                return Unit.INSTANCE;
            }
        }
    }

}
