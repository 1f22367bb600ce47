/*
 * Composable content lambdas for the connect, setup, Telegram and channel-block screens, chosen by
 * variant. Variants 0, 2, 4 and the default wrap a body in ComposeComponentsKt.ThemedSurface,
 * which receives a SnippetScreenLambda built from onBack and a ConnectScreenSlot whose variant
 * picks the body. Variants 1 and 3 instead call PageConnectScreen and PageSetupScreen directly.
 * Both constructors fill the same page id, callbacks and variant.
 */
package app.connect.howto;

import app.compose5.ComposeComponentsKt;
import app.dispatch4.SnippetScreenLambda;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectScreenContent implements Function2 {
    public final int variant;
    public final Page.Id pageId;
    public final Function1 onAction;
    public final Function0 onBack;

    public ConnectScreenContent(Page.Id pageId, Function1 onAction, Function0 onBack, int flags, int variant) {
        this.variant = variant;
        this.pageId = pageId;
        this.onAction = onAction;
        this.onBack = onBack;
    }

    public ConnectScreenContent(Function0 onBack, Page.Id pageId, Function1 onAction, int variant) {
        this.variant = variant;
        this.onBack = onBack;
        this.pageId = pageId;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    int changed = (Integer) o1;
                    // The surface is emitted only when composer.N returns true for changed & 1 and
                    // the test (changed & 3) != 2. For example, changed = 2 makes that test false,
                    // while changed = 0 or 3 makes it true.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // Slot variant 0 renders PageConnectContent inside the surface, next to
                        // SnippetScreenLambda variant 3 built from onBack.
                        ComposeComponentsKt.ThemedSurface(null, null, i1.c_2.e(116637152, new SnippetScreenLambda(3, onBack), composer), null,
                                i1.c_2.e(-1920253367, new ConnectScreenSlot(pageId, onAction, 0), composer), composer, 384, 32763);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    // The incoming int o1 is not read here. The int passed on comes from
                    // a1.c_2.l(1), and control breaks to the shared Unit return after the switch.
                    int updatedFlags = a1.c_2.l(1);
                    PageConnectScreenKt.PageConnectScreen(pageId, onAction, onBack, composer, updatedFlags);
                    break;
                }
            case 2:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // Same layout as variant 0, but slot variant 1 renders PageSetupContent
                        // and SnippetScreenLambda uses variant 4.
                        ComposeComponentsKt.ThemedSurface(null, null, i1.c_2.e(1226796006, new SnippetScreenLambda(4, onBack), composer), null,
                                i1.c_2.e(-1980527409, new ConnectScreenSlot(pageId, onAction, 1), composer), composer, 384, 32763);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    int updatedFlags = a1.c_2.l(1);
                    // Mirrors variant 1 for the setup screen, passing the same page id and
                    // callbacks to PageSetupScreen.
                    PageSetupScreenKt.PageSetupScreen(pageId, onAction, onBack, composer, updatedFlags);
                    break;
                }
            case 4:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // Slot variant 2 renders TelegramContent, paired with SnippetScreenLambda
                        // variant 5.
                        ComposeComponentsKt.ThemedSurface(null, null, i1.c_2.e(569798698, new SnippetScreenLambda(5, onBack), composer), null,
                                i1.c_2.e(1487983443, new ConnectScreenSlot(pageId, onAction, 2), composer), composer, 384, 32763);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    a1.s_2 composer = (a1.s_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // Any other variant renders ConnectChannelBlock through slot variant 3,
                        // paired with SnippetScreenLambda variant 6.
                        ComposeComponentsKt.ThemedSurface(null, null, i1.c_2.e(-73779830, new SnippetScreenLambda(6, onBack), composer), null,
                                i1.c_2.e(844404915, new ConnectScreenSlot(pageId, onAction, 3), composer), composer, 384, 32763);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached only by variants 1 and 3, which break out of the switch instead of returning
        // inside it.
        return Unit.INSTANCE;
    }
}
