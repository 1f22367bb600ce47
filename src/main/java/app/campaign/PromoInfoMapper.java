/*
 * Converts a PromoInfoDto into a PromoInfoBo. Title, description, how-it-works text, business
 * value and image URL are copied unchanged. The background color is kept only when it is non-null,
 * non-blank and accepted by Color.parseColor. QuickCampaignMapper calls this for its nested promo
 * info.
 */
package app.campaign;

import android.graphics.Color;

import text.StringUtils2;

import com.evrilin.data.api.dto.automation.PromoInfoDto;
import com.evrilin.design.value.ColorValue;
import com.evrilin.ui.automations.templates.domain.models.PromoInfoBo;

public abstract class PromoInfoMapper {
    public static PromoInfoBo toPromoInfo(PromoInfoDto promoInfoDto) {
        // Calling getClass on the DTO makes a null argument fail with NullPointerException.
        promoInfoDto.getClass();
        String string = promoInfoDto.getTitle();
        String string2 = promoInfoDto.getDescription();
        String string3 = promoInfoDto.getHowItWorks();
        String string4 = promoInfoDto.getBusinessValue();
        String string5 = promoInfoDto.getImageUrl();
        String backgroundColor = promoInfoDto.getBackgroundColor();
        // hex stays null for a null, blank or unparsable color. For example, "#FF8800" becomes
        // Hex("#FF8800"), while "not-a-color" makes parseColor throw and leaves hex null.
        ColorValue.Hex hex = null;
        // A color that Android cannot parse is dropped.
        loop0: {
            if (backgroundColor != null && !StringUtils2.isBlank(backgroundColor)) {
                try {
                    // The parsed int is discarded because this call only validates. Hex receives
                    // the original string, not a normalized form.
                    Color.parseColor(backgroundColor);
                } catch (Throwable throwable) {
                    break loop0;
                }
                hex = new ColorValue.Hex(backgroundColor);
            }
        }
        return new PromoInfoBo(string, string2, string3, string4, string5, hex);
    }
}
