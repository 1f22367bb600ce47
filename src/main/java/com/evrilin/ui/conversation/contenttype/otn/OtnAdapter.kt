/*
 * Builds a list adapter from two delegates: an info banner delegate wired to the banner callbacks,
 * and an OtnDelegate that reports item clicks with their OtnBo.
 */
package com.evrilin.ui.conversation.contenttype.otn

import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner.InfoBannerDelegate
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.domain.entity.OtnBo
import com.evrilin.widget.adapter.DelegationAdapter

class OtnAdapter(
    proFeatureItemCallbacks: InfoBannerCallbacks,
    itemClick: (OtnBo) -> Unit,
) : DelegationAdapter<Any>(
    InfoBannerDelegate(proFeatureItemCallbacks),
    OtnDelegate(itemClick),
)
