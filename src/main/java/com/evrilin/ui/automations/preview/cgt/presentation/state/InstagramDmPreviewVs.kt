/*
 * Holds a preview's username, optional avatar URL and an immutable list of ItemVs2 items such as
 * InMessageItemVs.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.state

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class InstagramDmPreviewVs(
    val username: TextValue2,
    val userAvatarUrl: String?,
    val messages: ImmutableList<ItemVs2>,
)
