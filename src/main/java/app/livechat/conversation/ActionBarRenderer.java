/*
 * Adapts a two-argument call into a call to ComposeScreens.PageSelectorContent, passing the stored
 * i0.z_2 and Function0 with the incoming a1.s_2 argument, and returns Unit.
 */
package app.livechat.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarRenderer implements Function2 {
    public final i0.z_2 state;
    public final Function0 callback;
    public final int kind;
    // Constructor

    public ActionBarRenderer(
            final i0.z_2 state,
            final Function0 callback,
            final int unused,
            int kind

    ) {
        this.state = state;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The 0 branch and the default branch run identical code, so the value of kind does not
        // change the outcome.
        switch (kind) {
            case 0 : {
                a1.s_2 composer = (a1.s_2) obj;
                ((Integer) obj2).getClass();
                int l = a1.c_2.l(1);
                ComposeScreens.PageSelectorContent(this.state, this.callback, composer, l);
                return Unit.INSTANCE;
            }
            default : {
                a1.s_2 composer = (a1.s_2) obj;
                ((Integer) obj2).getClass();
                int l = a1.c_2.l(1);
                ComposeScreens.PageSelectorContent(this.state, this.callback, composer, l);
                return Unit.INSTANCE;
            }
        }
    }

}
