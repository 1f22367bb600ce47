/*
 * Screen state that pairs the post list, wrapped in ContentBo, with a nullable selection.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo

data class SelectPostScreenVs(
    val posts: ContentBo<ImmutableList<InstagramPostItemVs>>,
    val selection: PostSelectionVs?,
)
