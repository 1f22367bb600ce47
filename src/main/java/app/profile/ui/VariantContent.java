/*
 * One composable lambda class whose variant picks what to draw from a single integer resourceId: 0
 * body text from a string resource, 1 and 2 hand the id to ContentBox and DrawBadge in a box
 * scope, 3 an image from a drawable resource, and any other value the number itself as caption
 * text. Branches taking a modifier do their own change tracking and skipping; the box-scope
 * branches pass the call straight through.
 */
package app.profile.ui;

import app.callbacks.Composer;
import app.compose.image.ResourceImageKt;
import app.network.model.StringResources;
import app.ui.ComposeHelpersKt;
import app.ui.TextStyleDefaults;
import app.ui.ThemeTypography;
import app.ui.attachments.ComposableUtils;
import app.ui.compose4.PageComposables;
import app.ui.lambdas.BoxScope;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import text.TextStyle2;

import ui.compose.ComposeScreens;

public final class VariantContent implements Function3 {
    public final int variant;
    /**
     * Read as a string, drawable or plain id depending on the variant; the default branch prints
     * it as digits.
     */
    public final int resourceId;

    public VariantContent(int resourceId, int variant) {
        this.variant = variant;
        this.resourceId = resourceId;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                Modifier2 modifier = (Modifier2) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                modifier.getClass();
                // If the caller left the modifier's change bits empty, the modifier is compared
                // now and recorded as 4 (changed) or 2 (same).
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    String text = StringResources.getString(this.resourceId, composer);
                    TextStyle2 textStyle = ((ThemeTypography) composer.consume(TextStyleDefaults.defaultProvider)).bodyStyle;
                    // flags << 3 & 0x70 moves the modifier's change bits into the slot of
                    // StyledText's second parameter, where the modifier is passed.
                    ComposeHelpersKt.StyledText(text, modifier, ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).textColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
                            composer, flags << 3 & 0x70, 0, 65528);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BoxScope boxScope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                boxScope.getClass();
                // Only the scope's change bits (flags & 14) are forwarded; no skip check is made
                // here, and the branch exits through the shared return below.
                ComposeScreens.ContentBox(boxScope, this.resourceId, composer, flags & 14);
                break;
            }
            case 2: {
                BoxScope boxScope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                boxScope.getClass();
                PageComposables.DrawBadge(boxScope, this.resourceId, composer, flags & 14);
                break;
            }
            case 3: {
                Modifier2 modifier = (Modifier2) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                modifier.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // ImageValue.Resource.$stable shifted by 3 fills the change slot of the image
                    // argument.
                    ResourceImageKt.ResourceImage(androidx.compose.foundation.layout.d_2.l(modifier, 24),
                            ImageValues.fromResource(this.resourceId, null, 3), composer, ImageValue.Resource.$stable << 3, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier2 modifier = (Modifier2) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                modifier.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // The id is turned into its decimal text, wrapped as an annotated string, and
                    // passed with the content color and caption style; flags & 14 forwards the
                    // modifier's change bits.
                    com.bumptech.glide.f_2.f(modifier, ComposableUtils.toAnnotatedString(String.valueOf(this.resourceId)), ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).contentColor(), 0L,
                            null, 0L, 0L, 0, false, 0, null, ((ThemeTypography) composer.consume(TextStyleDefaults.defaultProvider)).captionStyle, composer, flags & 14, 0, 32760);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only by variants 1 and 2 after their break.
        return Unit.INSTANCE;
    }
}
