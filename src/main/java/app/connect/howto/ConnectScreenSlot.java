/*
 * Three-argument composable slot that renders one screen body inside a layout scope. The variant
 * picks the body: 0 PageConnectContent, 1 PageSetupContent, 2 TelegramContent, any other
 * ConnectChannelBlock. ConnectScreenContent creates these as the content of its ThemedSurface, and
 * each body receives a modifier built from n1.m_2.b and the scope.
 */
package app.connect.howto;

import com.evrilin.domain.entity.Page;

import g0.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConnectScreenSlot implements Function3 {
    public final int variant;
    public final Page.Id pageId;
    public final Function1 onAction;

    public ConnectScreenSlot(Page.Id pageId, Function1 onAction, int variant) {
        this.variant = variant;
        this.pageId = pageId;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        p1_2 scope = (p1_2) o;
        a1.s_2 composer = (a1.s_2) o1;
        int changed = (Integer) o2;
        switch (variant) {
            case 0:
                {
                    // When bits 2 and 4 of changed are both clear, one of them is set from
                    // composer.g(scope): 4 if it returns true, 2 otherwise. For example, changed =
                    // 0 becomes 2 or 4, while changed = 18 keeps its value because 18 & 6 = 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    // The second test is false only when the bits under mask 0x13 equal exactly
                    // 0x12. For example, changed = 18 gives false and reaches composer.Q, while
                    // changed = 2 or 4 gives true.
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        // The body always receives the literal 0 as its int argument, whatever
                        // changed holds.
                        PageConnectScreenKt.PageConnectContent(androidx.compose.foundation.layout.a_2.l(n1.m_2.b, scope), pageId, onAction, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        PageSetupScreenKt.PageSetupContent(androidx.compose.foundation.layout.a_2.l(n1.m_2.b, scope), pageId, onAction, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        TelegramScreenKt.TelegramContent(androidx.compose.foundation.layout.a_2.l(n1.m_2.b, scope), pageId, onAction, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if ((changed & 6) == 0) {
                        changed |= composer.g(scope) ? 4 : 2;
                    }
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        ConnectChannelBlockKt.ConnectChannelBlock(androidx.compose.foundation.layout.a_2.l(n1.m_2.b, scope), pageId, onAction, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
