package com.evrilin.ui.audience.base.presentation.vs

import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.design.R as DesignR

/**
 * One shared banner with a close icon and no primary action.
 */
val SMART_SEGMENTS_INFO = InfoBannerVs(
        id = AudienceInfoType.HOW_TO_USE_SMART_SEGMENTS,
        title = R.string.how_to_use_smart_segments_part1_title.toTextValueResource(),
        subTitle = R.string.how_to_use_smart_segments_info_description.toTextValueResource(),
        image = DesignR.drawable.ic_orphan_ad_statistics.toImageValue(colorRes = DesignR.color.branded_purple_300),
        backgroundColor = DesignR.color.branded_purple_100,
        actionImage = DesignR.drawable.ic_close.toImageValue(),
)

/**
 * Called as FREE_PRICING_WARNING_INFO(usersExceed, allowedUsers); the subtitle gets usersExceed
 * first, then allowedUsers, e.g. (5, 1000) formats 5 then 1000.
 */
val FREE_PRICING_WARNING_INFO = { usersExceed: Int, allowedUsers: Int ->
    InfoBannerVs(
        id = AudienceInfoType.WARNING_FREE_PRICING,
        title = TextValue.Resource(R.string.pricing_free_warning_title, allowedUsers.toTextValueChars()),
        subTitle = TextValue.Resource(
            R.string.pricing_free_warning_subtitle,
            usersExceed.toTextValueChars(),
            allowedUsers.toTextValueChars()
        ),
        primaryAction = R.string.btn_upgrade.toTextValueResource(),
        image = DesignR.drawable.ic_warning.toImageValue(colorRes = DesignR.color.branded_yellow_400),
        backgroundColor = DesignR.color.branded_yellow_100,
        actionImage = DesignR.drawable.ic_close.toImageValue(),
    )
}

/**
 * Unlike the warning, this banner sets no actionImage, so it shows no close icon; only
 * allowedUsers goes into the title.
 */
val FREE_PRICING_BLOCK_INFO = { allowedUsers: Int ->
    InfoBannerVs(
        id = AudienceInfoType.BLOCK_FREE_PRICING,
        title = TextValue.Resource(R.string.pricing_free_block_title, allowedUsers.toTextValueChars()),
        subTitle = R.string.pricing_free_block_subtitle.toTextValueResource(),
        primaryAction = R.string.btn_upgrade_now.toTextValueResource(),
        image = DesignR.drawable.ic_attention.toImageValue(colorRes = DesignR.color.branded_red_300),
        backgroundColor = DesignR.color.branded_red_100,
    )
}
