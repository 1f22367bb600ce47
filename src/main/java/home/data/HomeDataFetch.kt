/*
 * Fetches a page's home data through the repository's api and maps the response DTO into the
 * HomeData domain model. A failed call's value goes back in a new Result without any mapping.
 */
package home.data

import app.plans.HomeAbout
import app.plans.HomeData
import app.plans.TemplatesFlags
import com.evrilin.domain.entity.ChannelIdResolver
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import flow.publish.WaAutomationType
import mapping.toIgPost

suspend fun HomeRepository.fetchHomeData(pageId: Page.Id): Result<HomeData?> {
    val result = api.getHomeData(pageId = pageId.asStringId())
    if (!result.isSuccess) return Result(result.value)
    return with(result.value.data) {
        Result(
            value = HomeData(
                about = about?.let { aboutDto ->
                    HomeAbout(
                        activeFlowsCount = aboutDto.activeFlowsCount,
                        userName = aboutDto.userName,
                        channels = aboutDto.channels.map { ChannelIdResolver.findChannelId(it) }
                    )
                },
                flags = TemplatesFlags(
                    isTemplatesEntryPointEnabled = flags.isTemplatesEntryPointEnabled
                ),
                instagramCampaigns = instagramCampaigns?.posts?.map { it.toIgPost() },
                instagramDefaultReplyConfigured = instagramDefaultReplyConfigured,
                instagramFollowToDmConfigured = instagramFollowToDmConfigured,
                waAutomations = whatsAppAutomations
                    ?.mapNotNull { t ->
                        when (t) {
                            "keywords" -> WaAutomationType.WHATSAPP_KEYWORDS
                            else -> null
                        }
                    }
            )
        )
    }
}
