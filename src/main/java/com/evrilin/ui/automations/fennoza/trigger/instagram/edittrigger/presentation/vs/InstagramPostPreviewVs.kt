/*
 * Holds the id, media type, media URL and timestamp that a post preview shows.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.vs

import com.evrilin.ui.automations.base.domain.IgPostBo

data class InstagramPostPreviewVs(
    val id: String,
    val mediaType: IgPostBo.MediaType,
    val mediaUrl: String,
    val timestamp: Long,
)
