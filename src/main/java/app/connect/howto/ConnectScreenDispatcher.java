/*
 * Composable lambda that forwards a page id and four callbacks to one of two full screens: variant
 * 0 draws TelegramScreen, and every other variant draws ConnectChannelBlockScreen. Both screens
 * receive identical arguments, so the variant alone decides which screen appears.
 */
package app.connect.howto;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectScreenDispatcher implements Function2 {
    public final int variant;
    public final Page.Id pageId;
    public final Function1 onAction;
    public final Function0 onBack;
    /**
     * onPrimaryClick and onSecondaryClick are only passed on to the screen; this class never
     * invokes them.
     */
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;

    public ConnectScreenDispatcher(Page.Id pageId, Function1 onAction, Function0 onBack, Function0 onPrimaryClick,
            Function0 onSecondaryClick, int flags, int variant) {
        this.variant = variant;
        this.pageId = pageId;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    // The int given to the screen comes from a1.c_2.l(1); the second invoke
                    // argument is ignored in both branches.
                    int changed = a1.c_2.l(1);
                    TelegramScreenKt.TelegramScreen(pageId, onAction, onBack, onPrimaryClick, onSecondaryClick, composer, changed);
                    break;
                }
            default:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    int changed = a1.c_2.l(1);
                    ConnectChannelBlockKt.ConnectChannelBlockScreen(pageId, onAction, onBack, onPrimaryClick, onSecondaryClick, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
