/*
 * Defines the three info banners for the audience screen, and each one carries its
 * AudienceInfoType as payload. The smart segments banner is one fixed value. The two free pricing
 * banners are lambdas that take user counts and build a new InfoBannerVs on each call, passing the
 * counts as text arguments into string resources.
 */
package com.evrilin.ui.audience.base.presentation.vs

import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.design.R as DesignR

/**
 * A single shared tip banner with purple styling, a close icon and no action text.
 */
val SMART_SEGMENTS_INFO = InfoBannerVs(
        payload = AudienceInfoType.HOW_TO_USE_SMART_SEGMENTS,
        title = R.string.how_to_use_smart_segments_part1_title.toTextValueResource(),
        subtitle = R.string.how_to_use_smart_segments_info_description.toTextValueResource(),
        icon = DesignR.drawable.ic_orphan_ad_statistics.toImageValue(tint = DesignR.color.branded_purple_300),
        backgroundColor = DesignR.color.branded_purple_100,
        actionIcon = DesignR.drawable.ic_close.toImageValue(),
)

/**
 * Takes usersExceed, then allowedUsers. The title gets allowedUsers, and the subtitle gets both in
 * that order, so (5, 100) passes 5 and then 100.
 */
val FREE_PRICING_WARNING_INFO = { usersExceed: Int, allowedUsers: Int ->
    InfoBannerVs(
        payload = AudienceInfoType.WARNING_FREE_PRICING,
        title = TextValue.Resource(R.string.pricing_free_warning_title, allowedUsers.toTextValueChars()),
        subtitle = TextValue.Resource(
            R.string.pricing_free_warning_subtitle,
            usersExceed.toTextValueChars(),
            allowedUsers.toTextValueChars()
        ),
        action = R.string.btn_upgrade.toTextValueResource(),
        icon = DesignR.drawable.ic_warning.toImageValue(tint = DesignR.color.branded_yellow_400),
        backgroundColor = DesignR.color.branded_yellow_100,
        actionIcon = DesignR.drawable.ic_close.toImageValue(),
    )
}

/**
 * Unlike the warning, this passes no actionIcon, and only allowedUsers is passed in as an
 * argument, to the title.
 */
val FREE_PRICING_BLOCK_INFO = { allowedUsers: Int ->
    InfoBannerVs(
        payload = AudienceInfoType.BLOCK_FREE_PRICING,
        title = TextValue.Resource(R.string.pricing_free_block_title, allowedUsers.toTextValueChars()),
        subtitle = R.string.pricing_free_block_subtitle.toTextValueResource(),
        action = R.string.btn_upgrade_now.toTextValueResource(),
        icon = DesignR.drawable.ic_attention.toImageValue(tint = DesignR.color.branded_red_300),
        backgroundColor = DesignR.color.branded_red_100,
    )
}
