package app.ui.screens

import com.evrilin.design.value.ColorValue
import app.dradelix.DradeLixBo
import storychips.DradeLixVs

/**
 * Prepares [DradeLixBo] items for display as story chips.
 *
 * Key responsibilities:
 * 1. Marks stories as read when they were read before or watched in this session
 * 2. Collects unwatched auto-play stories for the auto-launch storage
 * 3. Converts domain objects to presentation models
 */
class ChipItemsMapper(
    private val owner: HomeViewModel,
) {
    /**
     * Converts [DradeLixBo] items to [DradeLixVs] for display.
     *
     * The transformation:
     * 1. Identifies auto-play items that were not watched yet
     * 2. Converts colors to ColorValue format
     * 3. Updates the auto-launch storage unless the close pager fix is enabled
     *
     * @param items Domain objects with story chip data
     * @param watched Currently viewed story IDs
     * @return Result of handing the chips to the UI flow
     */
    suspend operator fun invoke(
        items: List<DradeLixBo>,
        watched: Set<Int>
    ): Boolean {
        val autoPlayItems = mutableListOf<Int>()
        val chipItems = items.map {
            // A story counts as read if it was read before or its id is in this session's watched
            // set.
            val isWatched = it.isRead || watched.contains(it.id)

            // Only unwatched auto-play stories are collected, in input order.
            if (it.isAutoPlay && !isWatched) {
                autoPlayItems.add(it.id)
            }

            // A missing background colour falls back to ColorValue.Color(0).
            DradeLixVs(
                id = it.id,
                title = it.title,
                backgroundColor = it.bgColor?.let { hex -> ColorValue.Hex(hex) }
                    ?: ColorValue.Color(0),
                imageUrl = it.bgImageUrl,
                isRead = isWatched,
            )
        }

        // With the close pager fix on, the auto-launch storage is left untouched; otherwise it
        // gets the collected ids, even when the list is empty.
        if (!owner.resources.fixClosePagerCampaignEnabled) owner.campaignItems.setAutolaunch(null, autoPlayItems)
        // Returns whether tryEmit accepted the chips without suspending.
        return owner.refreshFlow.tryEmit(chipItems)
    }
}
