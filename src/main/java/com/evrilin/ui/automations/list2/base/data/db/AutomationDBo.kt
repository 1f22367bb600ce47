/*
 * Immutable record of one automation for a page: path and naming metadata, update timestamp,
 * channel list, an optional status reused from the domain type, run and click counters, an
 * optional post preview and the builder kind.
 */
package com.evrilin.ui.automations.list2.base.data.db

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.base.domain.AutomationBo

data class AutomationDBo(
    val pageId: Page.Id,
    val alias: String,
    val path: String,
    val name: String,
    val namespace: String,
    val lastUpdate: Long,
    val channels: List<ChannelId>,
    val status: AutomationBo.Status?,
    val stats: Statistics,
    val post: Post?,
    val builder: Builder,
    val isProcessingLocally: Boolean = false,
) {

    /**
     * Both counters are nullable, so an absent count stays distinct from a real zero.
     */
    data class Statistics(
        val runs: Long?,
        val clicks: Long?,
    )

    data class Post(
        val image: String,
        val type: AutomationBo.Post.MediaType,
    )

    /**
     * Pairs the builder kind with an optional campaign string, which may be null.
     */
    data class Builder(
        val type: Type,
        val syvoTroCampaign: String?,
    ) {

        enum class Type {
            BasicBuilder,
            SyvoTro,
            WebSyvoTro,
        }
    }
}
