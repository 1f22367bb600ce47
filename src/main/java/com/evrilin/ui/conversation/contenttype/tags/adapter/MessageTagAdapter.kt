/*
 * Builds the message tag list adapter from four delegates, one for each row kind: info banner,
 * info text, warning and message tag. Each callback from the constructor goes to the delegate
 * whose rows raise it.
 */
package com.evrilin.ui.conversation.contenttype.tags.adapter

import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner.InfoBannerDelegate
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.domain.entity.MessageTag
import com.evrilin.widget.adapter.DelegationAdapter

internal class MessageTagAdapter(
    proFeatureItemCallbacks: InfoBannerCallbacks,
    warningItemCloseClick: () -> Unit,
    specItemClick: (MessageTag) -> Unit,
) : DelegationAdapter<Any>(
    InfoBannerDelegate(proFeatureItemCallbacks),
    InfoDelegate(),
    WarningDelegate(warningItemCloseClick),
    MessageTagDelegate(specItemClick),
)
