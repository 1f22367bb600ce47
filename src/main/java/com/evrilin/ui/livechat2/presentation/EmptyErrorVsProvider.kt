/*
 * Supplies the empty state shown when no messages are found. It uses the ic_messages icon and the
 * no-messages title and subtitle resources, and each call builds a new EmptyVs.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

internal object EmptyErrorVsProvider : () -> EmptyVs {
    override fun invoke(): EmptyVs = EmptyVs(
        payload = EmptyVsReason.NothingFound,
        icon = R.drawable.ic_messages.toImageValue(),
        title = R.string.title_empty_no_messages.toTextValueResource(),
        subtitle = R.string.subtitle_empty_no_messages.toTextValueResource(),
    )
}
