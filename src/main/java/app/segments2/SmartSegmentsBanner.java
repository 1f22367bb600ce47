/*
 * Builds shared UI values for the smart segments screen once, when the class initializes: the
 * how-to-use banner, a spacer, and the variant 0 PricingBlockFactory that builds the blocking
 * pricing banner.
 */
package app.segments2;

import app.ui.banner.InfoBannerVs;

import com.evrilin.R;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextViewBinder;

import app.ui.components.ScreenLambda;

public abstract class SmartSegmentsBanner {
    public static final InfoBannerVs howToUseBanner;
    public static final ScreenLambda spacer;

    static {
        TextValue.Resource title =
                TextViewBinder.formatResource(R.string.how_to_use_smart_segments_part1_title, new Object[0], null, 6);
        TextValue.Resource description = TextViewBinder.formatResource(R.string.how_to_use_smart_segments_info_description, new Object[0], null, 6);
        ImageValue.Resource icon = ImageValues.tinted(R.color.branded_purple_300, R.drawable.ic_orphan_ad_statistics);
        ImageValue.Resource closeIcon = ImageValues.drawableDefault(R.drawable.ic_close, null, 3);
        // This purple banner has a close icon and no button text, the reverse of the blocking
        // banner from PricingBlockFactory.
        howToUseBanner =
                new InfoBannerVs(PricingBannerType.HOW_TO_USE_SMART_SEGMENTS, icon, title, description,
                        null, closeIcon, R.color.branded_purple_100, 285);
        spacer = new ScreenLambda(12);
        // blockPricingFactory is declared below with no initializer, so as a static final field it
        // must get its value here in the static block.
        blockPricingFactory = new PricingBlockFactory(0);
    }

    public static final PricingBlockFactory blockPricingFactory;
}
