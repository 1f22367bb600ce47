/*
 * One Function1 does two separate jobs, and variant picks which. Variant 0 turns an Integer into
 * the blocking free-pricing InfoBannerVs. Any other variant reports whether a StateChange's state
 * is a ShutdownState.
 */
package app.segments2;

import app.ui.banner.InfoBannerVs;
import app.websocket.ShutdownState;
import app.websocket.StateChange;

import com.evrilin.R;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextViewBinder;

import kotlin.jvm.functions.Function1;

public final class PricingBlockFactory implements Function1 {
    /**
     * Fixed at construction; SmartSegmentsBanner creates the variant 0 instance.
     */
    public final int variant;

    public PricingBlockFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                // The Integer argument becomes the title's only format argument, so a non-Integer
                // argument throws ClassCastException.
                TextValue[] titleArgs = { TextViewBinder.charsFromInt((Integer) arg) };
                TextValue.Resource title =
                        new TextValue.Resource(R.string.pricing_free_block_title, titleArgs, null, false, 12, null);
                TextValue.Resource description = TextViewBinder.formatResource(R.string.pricing_free_block_subtitle, new
                        Object[0], null, 6);
                TextValue.Resource buttonText = TextViewBinder.formatResource(R.string.btn_upgrade_now, new Object[0],
                        null, 6);
                ImageValue.Resource icon =
                        ImageValues.tinted(R.color.branded_red_300, R.drawable.ic_attention);
                // Unlike the how-to-use banner, this one has an upgrade button and no close icon,
                // and it sits on the red background.
                return new InfoBannerVs(PricingBannerType.BLOCK_FREE_PRICING, icon, title, description, buttonText, null,
                        R.color.branded_red_100, 541);
            default:
                StateChange viewState = (StateChange)arg;
                // A null argument throws NullPointerException before state is read; otherwise the
                // result is a boxed Boolean.
                viewState.getClass();
                return viewState.state instanceof ShutdownState;
        }
    }
}
