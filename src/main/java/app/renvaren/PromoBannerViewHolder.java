/*
 * Adapter view holder over a ComposeView that renders a StartingStepHintVs banner. bind forwards
 * to renderBanner with no change flags. renderBanner opens a restart group and derives change bits
 * for the item and the holder. It then either draws a PromoBannerContent body inside
 * ThemeSwitcher.themedSurface or skips. After the group closes, it registers a restart
 * PromoBannerContent as the recompose block.
 */
package app.renvaren;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;

import androidx.compose.ui.platform.ComposeView;

import holders.BaseViewHolder;

import app.compose.lambda.ComposableLambdaKt;

import app.ui.theme2.ThemeSwitcher;

public final class PromoBannerViewHolder extends BaseViewHolder {

    public PromoBannerViewHolder(ComposeView composeView) {
        super(composeView);
    }

    @Override
    public final void bind(Object object, Composer composer) {
        renderBanner((StartingStepHintVs) object, composer, 0);
    }

    public final void renderBanner(StartingStepHintVs startingStepHintVs, Composer composer, int n) {
        int n2;
        startingStepHintVs.getClass();
        composer.startRestartGroup(-1262426048);
        // Low bits track changes of the item, bits 4 and 5 changes of this holder.
        n2 = (composer.changed(startingStepHintVs) ? 4 : 2) | n | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(n2 & 1, (n2 & 0x13) != 18)) {
            ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(2041769510,
                    new PromoBannerContent(startingStepHintVs, this), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope composer3 = composer.endRestartGroup();
        // A restart block is attached only when endRestartGroup returns a scope. It captures this
        // item, so invalidation re-renders the same banner.
        if (composer3 != null) {
            composer3.block = new PromoBannerContent(this, startingStepHintVs, n);
        }
    }
}
