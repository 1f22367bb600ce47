/*
 * Composable content that shows an icon-and-title indicator, with the icon from a vector resource
 * and the title from a string resource, tinted with the theme's content color.
 */
package app.profile.ui;

import app.callbacks.Composer;
import app.connection.ComposeSupport;
import app.draw.Painter;
import app.network.model.StringResources;
import app.ui.IndicatorKt;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IconTitleContent implements Function3 {
    public final int iconRes;
    public final int titleRes;

    public IconTitleContent(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier2 modifier = (Modifier2) p1;
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        modifier.getClass();
        // When the caller has not stated whether the modifier changed, it is compared now and
        // recorded as 4 (changed) or 2 (same).
        if ((flags & 6) == 0) {
            flags |= composer.changed(modifier) ? 4 : 2;
        }
        // The body runs unless the flags record the modifier as unchanged; the low bit is passed
        // to shouldExecute as well, and skipped calls end the group instead.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Modifier2 iconModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.a_2.q(modifier,
                    0.0f, 0.0f, 16, 0.0f, 11), 32), 4);
            Painter painterResource = ComposeSupport.loadVectorPainter(this.iconRes, 0, composer);
            long tint = ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).contentColor();
            IndicatorKt.Indicator(painterResource, StringResources.getString(this.titleRes, composer), iconModifier, tint, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
