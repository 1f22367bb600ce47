/*
 * Builds one shared info banner value when the class loads, pairing a warning icon and the
 * sequences re-engage message string with the branded yellow colour resource; every reader of
 * defaultBanner gets this same instance.
 */
package app.ui.misc;

import com.evrilin.R;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;

import app.ui.banner.InfoBannerVs;

public abstract class BannerDefaults {
    public static final InfoBannerVs defaultBanner;

    static {
        TextValue.Resource resource = new TextValue.Resource(R.string.edit_sequences_info_banner_reengage_message, new TextValue[0], null, false, 12, null);
        ImageValue.Resource resource2 = ImageValues.fromResource(R.drawable.ic_warning, null, 3);
        defaultBanner = new InfoBannerVs(null, resource2, null, resource, null, null, R.color.branded_yellow_100);
    }

}
