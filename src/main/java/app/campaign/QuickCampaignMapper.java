/*
 * Builds a QuickCampaignBo from a QuickCampaignDto. Id, title, description and image URL are
 * copied. The background color is validated the same way PromoInfoMapper does it. Each channel
 * string is resolved through ChannelIdResolver.findChannelId, and the promo info is converted by
 * PromoInfoMapper.
 */
package app.campaign;

import android.graphics.Color;

import text.StringUtils2;

import com.evrilin.data.api.dto.automation.QuickCampaignDto;
import com.evrilin.design.value.ColorValue;
import com.evrilin.domain.entity.ChannelIdResolver;
import com.evrilin.ui.automations.templates.domain.models.PromoInfoBo;
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo;

import collections.CollectionUtils;

import java.util.ArrayList;

public abstract class QuickCampaignMapper {
    public static QuickCampaignBo toQuickCampaign(QuickCampaignDto quickCampaignDto) {
        quickCampaignDto.getClass();
        long l = quickCampaignDto.getId();
        String string = quickCampaignDto.getTitle();
        String string2 = quickCampaignDto.getDescription();
        String string3 = quickCampaignDto.getImageUrl();
        String backgroundColor = quickCampaignDto.getBackgroundColor();
        // hex stays null unless Color.parseColor accepts the non-blank string. An unparsable color
        // is dropped silently, and the rest of the campaign is still mapped.
        ColorValue.Hex hex = null;
        // A color that Android cannot parse is dropped.
        block14: {
            if (backgroundColor != null && !StringUtils2.isBlank(backgroundColor)) {
                try {
                    Color.parseColor(backgroundColor);
                } catch (Throwable throwable) {
                    break block14;
                }
                hex = new ColorValue.Hex(backgroundColor);
            }
        }
        Iterable<String> channels = (Iterable) quickCampaignDto.getChannels();
        // The capacity is only a sizing hint, since ArrayList grows past it. Resolved ids keep the
        // order of the channel strings, and duplicates are kept.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(channels, 10));
        for (String string4 : channels) {
            list.add(ChannelIdResolver.findChannelId(string4));
        }
        boolean bl2 = quickCampaignDto.isPro();
        // PromoInfoMapper calls getClass on its argument. A DTO without promo info therefore makes
        // the whole mapping fail with NullPointerException.
        PromoInfoBo promoInfoBo = PromoInfoMapper.toPromoInfo(quickCampaignDto.getPromoInfo());
        return new QuickCampaignBo(l, string, string2, string3, hex, list, bl2, promoInfoBo);
    }
}
