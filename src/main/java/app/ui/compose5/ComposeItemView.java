/*
 * View holder on a ComposeView that draws an InfoBannerVs in a themed surface and keeps the
 * callbacks that ActionCallback reads. bind casts the data to InfoBannerVs and calls renderItem
 * with changed 0.
 */
package app.ui.compose5;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import androidx.compose.ui.platform.ComposeView;

import app.player.ComposeLambda;

import app.compose3.ComposeUtils;

import app.ui.theme2.ThemeSwitcher;

import app.ui.banner.InfoBannerCallbacks;
import app.ui.banner.InfoBannerVs;

import app.contextmenu2.ComposableLambdaBody;

import app.ui.adapter.BaseViewHolder;

public final class ComposeItemView extends BaseViewHolder {

    public final InfoBannerCallbacks state;

    public ComposeItemView(ComposeView view, InfoBannerCallbacks callbacks) {
        super(view);
        this.state = callbacks;
    }

    @Override
    public final void bind(Object data, s_2 composer) {
        renderItem((InfoBannerVs) data, composer, 0);
    }

    public final void renderItem(final InfoBannerVs state, s_2 composer, int $changed) {
        state.getClass();
        composer.Y(-920216947);
        int $dirty = $changed;
        // Dirty bits come from the two composer checks: state adds 4 or 2, and this adds 32 or 16.
        // With both checks false, 0 | 2 | 16 = 18, and 18 & 19 == 18, so N gets false.
        if (composer.i(state)) {
            $dirty |= 4;
        } else {
            $dirty |= 2;
        }
        if (composer.g(this)) {
            $dirty |= 32;
        } else {
            $dirty |= 16;
        }
        if (!composer.N($dirty & 1, ($dirty & 19) != 18)) {
            composer.Q();
        } else {
            ThemeSwitcher.themedSurface(false, i1.c_2.e(833214195, new ComposeLambda(state, this, ComposeUtils.getColorLong(state.backgroundColor, composer)), composer), composer, 48, 1);
        }
        b2_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // Stores a ComposableLambdaBody built with the original $changed, not $dirty, on the
            // s() result when that result is non-null.
            endRestartGroup.d = new ComposableLambdaBody(this, state, $changed, 8);
        }
    }

}
