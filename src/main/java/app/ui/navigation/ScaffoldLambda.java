/*
 * A three-argument function used in two nested stages, selected by kind. Kind 0 takes a g0.p1_2
 * scope, builds a modifier from it and passes g0.b_2.a a content lambda that is a new
 * ScaffoldLambda with the same four fields and kind 1. Kind 1 takes the inner layout scope and
 * branches on the type of content. Error shows ImageTextContent with its data and the theme
 * callbacks, DefaultItemHolder shows a divider, and Data shows PromoSection with the
 * AutomationPromoScreenVs it wraps; any other type throws.
 */
package app.ui.navigation;

import app.ui.theme3.AppColors;

import app.compose5.ComposeComponentsKt;
import app.compose5.ImageTextSection;

import app.emptystate2.ClickCallbacks;

import glide.util.GlideNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.ui.result.AutomationListResult;
import app.ui.result.Data;
import app.ui.result.DefaultItemHolder;
import app.ui.result.Error;

import app.ui.theme2.ThemeSwitcher;

import video.VideoCache;

public final class ScaffoldLambda implements Function3 {
    public final int kind;
    public final AutomationListResult content;
    public final ClickCallbacks theme;
    public final VideoCache state;
    public final Function1 onNavigate;

    public ScaffoldLambda(final AutomationListResult content, final ClickCallbacks theme, final VideoCache state, final Function1 onNavigate, int kind) {
        this.kind = kind;
        this.content = content;
        this.theme = theme;
        this.state = state;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p4) {
        switch (kind) {
            case 0: {
                g0.p1_2 scope = (g0.p1_2) p1;
                a1.s_2 composer = (a1.s_2) p2;
                int intValue = ((Integer) p4).intValue();
                // When neither bit 2 nor bit 4 (mask 6) is set by the caller, one is added: 4 if
                // composer.g(scope) returns true, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(scope) ? 4 : 2;
                }

                // runs the content only when the composer cannot skip it
                if (composer.N(intValue & 1, (intValue & 19) != 18)) {
                    // The kind 1 lambda gets the same content, theme, state and onNavigate
                    // references, so both stages render from one set of inputs.
                    g0.b_2.a(androidx.compose.foundation.layout.a_2.l(n1.m_2.b, scope).j(androidx.compose.foundation.layout.d_2.c), null, false, i1.c_2.e(-914246822, new ScaffoldLambda(this.content, this.theme, this.state, this.onNavigate, 1), composer), composer, 3072, 6);
                } else {
                    composer.Q();
                }
                break;
            }
            default: {
                androidx.compose.foundation.layout.c_2 contentScope = (androidx.compose.foundation.layout.c_2) p1;
                a1.s_2 composer2 = (a1.s_2) p2;
                int intValue2 = ((Integer) p4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.g(contentScope) ? 4 : 2;
                }

                // Mask 19 keeps bits 1, 2 and 16: flags 18 or 22 reduce to 18 and make the test
                // false, while 20 reduces to 16 and makes it true.
                if (composer2.N(intValue2 & 1, (intValue2 & 19) != 18)) {
                    AutomationListResult content = this.content;
                    if (content instanceof Error) {
                        // Each branch brackets its call between composer2.W with its own int and
                        // composer2.q(false).
                        composer2.W(1877102132);
                        ImageTextSection.ImageTextContent(null, ((Error) content).data, this.theme, composer2, 64, 9);
                        composer2.q(false);
                    } else if (content instanceof DefaultItemHolder) {
                        composer2.W(1877105475);
                        ComposeComponentsKt.DividerLine(0, 1, ((AppColors) composer2.k(ThemeSwitcher.defaultShapes)).getDividerColor(), composer2, null);
                        composer2.q(false);
                    } else {
                        if (!(content instanceof Data)) {
                            // Any AutomationListResult other than Error, DefaultItemHolder or Data
                            // ends here, throwing what GlideNames.throwUnhandledState returns.
                            throw GlideNames.throwUnhandledState(composer2, 1877100656, false);
                        }

                        composer2.W(1877109163);
                        // Data's value is cast to AutomationPromoScreenVs, so a Data holding
                        // another type fails here with ClassCastException.
                        AutomationPromoScreenVs automationpromoscreenvs = (AutomationPromoScreenVs) ((Data) content).value;
                        VideoCache videocache = this.state;
                        Function1 mobileaccesspromo = this.onNavigate;
                        // intValue2 & 14 forwards only bits 2, 4 and 8 of the flags.
                        PromoScreensKt.PromoSection(contentScope, automationpromoscreenvs, videocache, mobileaccesspromo, composer2, intValue2 & 14);
                        composer2.q(false);
                    }
                } else {
                    composer2.Q();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
