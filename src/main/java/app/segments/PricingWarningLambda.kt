/*
 * Picks the FreeStatus to show for a page. A page on a valid free policy with the settings flag
 * off gets a Warning while its active users sit between the warning and block thresholds, unless
 * that warning was already seen. Above the block threshold it gets a Block. Any other case falls
 * back to whether the segments info was seen.
 */
package app.segments

import app.limits.FreeStatus
import com.evrilin.domain.entity.Page

private class PricingWarningLambda(
    private val source: ScreenDependencies,
) : suspend (String, String, Page) -> FreeStatus {

    override suspend fun invoke(first: String, second: String, page: Page): FreeStatus {
        val prefs = source.pageRepository
        val policy = page.pricingPolicy
        if (policy is Page.PricingPolicy.Free) {
            if (policy.isValid && !source.settings.current().value) {
                val activeUsers = page.activeUsers
                // The range includes both ends: with thresholds 80 and 100, 100 users still warns
                // and 101 blocks.
                if (activeUsers in policy.warningThreshold..policy.blockThreshold) {
                    val seenKey = freePricingWarningSeenKey(page.id)
                    val seen = prefs.storage.readPageFlag(seenKey) != 0L
                    // Once this page's warning is seen, control falls through to the segments-info
                    // check below instead of returning.
                    if (!seen) return FreeStatus.Warning(
                        activeUsers = activeUsers,
                        blockAtUsers = policy.blockThreshold
                    )
                } else if (activeUsers > policy.blockThreshold) {
                    return FreeStatus.Block(blockAtUsers = policy.blockThreshold)
                }
            }
        }
        // A stored flag counts as seen for any nonzero value.
        val segmentsSeen = prefs.storage.readFlag("smart_segments_info_seen") != 0L
        return if (segmentsSeen) FreeStatus.Seen else FreeStatus.NotSeen
    }
}
