/*
 * Holds one constant info banner built entirely from resource references: a warning icon, a title,
 * a description, an upgrade button label and a yellow background color.
 */
package com.evrilin.ui.conversation.contenttype

import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

val CONTENT_TYPE_PRO_FEATURE_INFO_ITEM = InfoBannerVs(
    icon = R.drawable.ic_warning.toImageValue(),
    title = R.string.content_type_pro_feature_title.toTextValueResource(),
    text = TextValue.Resource(R.string.content_type_pro_feature_description),
    buttonText = R.string.btn_upgrade_to_pro.toTextValueResource(),
    bgColorRes = R.color.branded_yellow_100,
)
