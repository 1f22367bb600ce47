/*
 * Composable lambda that draws a screen body with a modifier supplied by the caller rather than
 * one built from a scope. The variant picks the body: 0 PageConnectContent, 1 PageSetupContent, 2
 * TelegramContent, any other ConnectChannelBlock. It covers the same four bodies as
 * ConnectScreenSlot.
 */
package app.connect.howto;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectScreenWrapper implements Function2 {
    public final int variant;
    /**
     * Passed unchanged to whichever body the variant selects.
     */
    public final n1.p_2 modifier;
    public final Page.Id pageId;
    public final Function1 onAction;

    public ConnectScreenWrapper(n1.p_2 modifier, Page.Id pageId, Function1 onAction, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.pageId = pageId;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a1.s_2 composer = (a1.s_2) o;
        switch (variant) {
            case 0:
                {
                    // Each branch passes a1.c_2.l(1) as the int argument and ignores the second
                    // invoke argument; every path ends by returning Unit.
                    int changed = a1.c_2.l(1);
                    PageConnectScreenKt.PageConnectContent(modifier, pageId, onAction, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = a1.c_2.l(1);
                    PageSetupScreenKt.PageSetupContent(modifier, pageId, onAction, composer, changed);
                    break;
                }
            case 2:
                {
                    int changed = a1.c_2.l(1);
                    TelegramScreenKt.TelegramContent(modifier, pageId, onAction, composer, changed);
                    break;
                }
            default:
                {
                    int changed = a1.c_2.l(1);
                    ConnectChannelBlockKt.ConnectChannelBlock(modifier, pageId, onAction, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
