/*
 * Two-argument Compose lambda that PromoBannerViewHolder.renderBanner creates in both of its
 * forms. The body form draws the item's TextValue, resolved against the holder view's Context,
 * with a padded modifier. The restart form re-enters renderBanner with the same item and holder
 * when the group is invalidated. Both forms take a Composer and an Integer change mask and return
 * Unit.
 */
package app.renvaren;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

import android.content.Context;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.platform.ComposeView;

import com.evrilin.design.value.TextValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import widgets.LimiterMapper;

public final class PromoBannerContent implements Function2 {
    // 0 draws the banner text, 1 restarts the holder's composition.
    public final int mode;
    public final PromoBannerViewHolder viewHolder;
    public final StartingStepHintVs item;

    /**
     * Restart form. It keeps the holder and item so that a later invalidation can call
     * renderBanner again.
     */
    public PromoBannerContent(PromoBannerViewHolder promoBannerViewHolder, StartingStepHintVs startingStepHintVs, int n) {
        this.mode = 1;
        this.viewHolder = promoBannerViewHolder;
        this.item = startingStepHintVs;
    }

    /**
     * Body form. It is wrapped by rememberComposableFunction inside the themed surface.
     */
    public PromoBannerContent(StartingStepHintVs startingStepHintVs, PromoBannerViewHolder promoBannerViewHolder) {
        this.mode = 0;
        this.item = startingStepHintVs;
        this.viewHolder = promoBannerViewHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        Composer composer = (Composer) object;
        Integer changed = (Integer) object2;
        switch (mode) {
            case 0: {
                int intValue = changed;
                // shouldExecute gets bit 0 of the mask and whether the low two bits differ from 2.
                // When it declines, skipToGroupEnd keeps the text that was emitted before.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier2 modifier2 = d_2.c(ModifierCompanion.INSTANCE, 1.0f);
                    float n3 = 16;
                    Modifier2 paddedModifier = a_2.q(modifier2, n3, 0.0f, n3, n3, 2);
                    TextValue text = this.item.text;
                    // TextValue needs a Context to produce a String. The Context is taken from the
                    // holder's ComposeView, so view must be a ComposeView.
                    Context context = ((ComposeView) this.viewHolder.view).getContext();
                    context.getClass();
                    LimiterMapper.Text(paddedModifier, text.getString(context), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                // The restart calls renderBanner with flags computed from 1 and with the stored
                // item, so the whole group is evaluated again.
                int flags = ComposeUtils.updateChangedFlags(1);
                this.viewHolder.renderBanner(this.item, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
