/*
 * Holds fixed view-state values for the conversations list: a rate-the-app banner, two empty
 * states, and the paging loader and retry rows. Each is a top-level value built once, so every
 * place that uses one gets the same instance.
 */
package com.evrilin.ui.page.conversations.list.presentation

import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.common.presentation.paging.action.PagingActionVs
import com.evrilin.common.presentation.paging.loader.PagingLoaderVs
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValueResource2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

/**
 * Serves as both the id and the type of the banner below.
 */
const val ASK_TO_RATE_BANNER_ID = "ask_to_rate"

internal val ASK_TO_RATE_BANNER = InfoBannerVs(
    id = ASK_TO_RATE_BANNER_ID,
    type = ASK_TO_RATE_BANNER_ID,
    icon = R.drawable.ic_heart_24.toImageValue(R.color.red_06),
    description = R.string.ask_to_rate_do_you_love_evrilin.toTextValueResource(),
    buttonText = R.string.ask_to_rate_we_are_happy_evrilin.toTextValueResource(),
    cancelButtonText = R.string.ask_to_rate_i_love_it.toTextValueResource(),
    closeIcon = com.evrilin.R.drawable.ic_close_16_dark.toImageValue(),
    backgroundColor = com.evrilin.design.R.color.branded_blue_100,
)

val NO_CONVERSATIONS_EMPTY_VS = EmptyVs(
    reason = EmptyVsReason.NoConversations,
    primaryIcon = com.evrilin.design.R.drawable.img_no_conversations.toImageValue(),
    primaryText = R.string.title_empty_no_conversations.toTextValueResource(),
    secondaryText = R.string.subtitle_empty_no_conversations.toTextValueResource()
)

/**
 * Shares its icon and title with NO_CONVERSATIONS_EMPTY_VS; only the reason and the subtitle
 * differ.
 */
val NO_CONVERSATIONS_FILTER_EMPTY_VS = EmptyVs(
    reason = EmptyVsReason.NoConversationsFilter,
    primaryIcon = com.evrilin.design.R.drawable.img_no_conversations.toImageValue(),
    primaryText = R.string.title_empty_no_conversations.toTextValueResource(),
    secondaryText = R.string.empty_view_subtitle_filter.toTextValueResource()
)

/**
 * randomId runs once, when these top-level values are first initialized, so every use of
 * LOADER_ITEM carries the same id.
 */
internal val LOADER_ITEM = PagingLoaderVs(
    id = randomId(),
)

/**
 * The button text comes from the compose v2 toTextValueResource, imported under the alias
 * toTextValueResource2, unlike the other values here.
 */
internal val ERROR_ITEM = PagingActionVs(
    id = "",
    actionButtonText = R.string.btn_try_again.toTextValueResource2(),
)
