/*
 * Runs two loads for one page at the same time: basic automations and templates, each on its own
 * repository's dispatcher. It then merges them into one CombinedTemplatesBo result. Next to the
 * loads it builds an ordered list of image transforms: up to three optional entries, chosen by a
 * flag, the Instagram follow-to-DM state and which channels are present, followed by three fixed
 * ones. A failed automations load is returned before the templates result is looked at, and the
 * combined value is built only when both loads succeed.
 */
package ixtavo

import app.factory.GetBasicAutomationsBlock

import com.braze.j2_2

import com.evrilin.domain.entity.ChannelId
import com.evrilin.util.Result

import app.automations.BasicAutomationsBo

import app.compose.support.Failure

import app.util3.AppUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import oz.GetTemplatesBlock

import com.evrilin.ui.automations.templates.domain.models.CombinedTemplatesBo
import app.campaign.ImageTransforms

import w2.Preconditions

import app.automation.channel.ChannelAutomationData

class ChannelResultsLambda(
    private val repository: PageSource,
    private val channelIds: List<ChannelId>,
    private val params: PageIdParams
) {
    /**
     * As an extension on CoroutineScope, both async blocks become children of the caller's scope
     * and run concurrently.
     */
    suspend operator fun CoroutineScope.invoke(): Result<CombinedTemplatesBo>? {
        val deferred = async {
            val automationsRepository = repository.automationsRepository
            withContext(
                automationsRepository.dispatcher,
                GetBasicAutomationsBlock(automationsRepository, params.pageId, null)
            )
        }
        val deferred2 = async {
            val templatesRepository = repository.templatesRepository
            withContext(
                templatesRepository.dispatcher,
                GetTemplatesBlock(templatesRepository, params.pageId, null)
            )
        }
        // Both results are awaited before either is checked, so the templates load always finishes
        // even when the automations load failed.
        val awaitableResult = deferred.await() as Result<*>
        val awaitableResult2 = deferred2.await() as Result<*>
        val z = repository.basicAutomations1BFlag.get().value as Boolean
        // The Instagram entry needs all of these: the flag is true, Instagram is in channelIds,
        // the automations load succeeded, and instagramFollowToDm is not a ChannelAutomationData
        // (null counts as not).
        val showInstagram = if (z && channelIds.contains(ChannelId.Instagram) && awaitableResult.isSuccess()) {
            val result = if (awaitableResult.isFailure()) null else awaitableResult.value as BasicAutomationsBo?
            result?.instagramFollowToDm !is ChannelAutomationData
        } else {
            false
        }
        val transform = if (showInstagram) ImageTransforms.centerCrop else null
        val transform2 = if (channelIds.contains(ChannelId.TikTok)) ImageTransforms.dontAnimate else null
        val transform3 = if (channelIds.contains(ChannelId.Whatsapp)) ImageTransforms.skipMemoryCache else null
        // listOfNotNull drops the optional entries that are absent and keeps the order. For
        // example, with the flag on, channels [Instagram, TikTok] and no follow-to-DM data, the
        // list is centerCrop, dontAnimate, circleCrop, fitCenter, noTransform.
        val listOf = listOfNotNull(transform, transform2, transform3, ImageTransforms.circleCrop, ImageTransforms.fitCenter, ImageTransforms.noTransform)

        // A failure is returned as Result(Failure(exception)). If no exception is attached,
        // Preconditions.fail is called and null is returned.
        if (awaitableResult.isFailure()) {
            if (!awaitableResult.isSuccess()) {
                val exceptionOrNull = awaitableResult.exceptionOrNull()
                if (exceptionOrNull != null) {
                    return Result(Failure(exceptionOrNull))
                }
                Preconditions.fail("Required value was null.")
                return null
            }
            j2_2.b("Result is success")
            return null
        } else if (awaitableResult2.isFailure()) {
            if (!awaitableResult2.isSuccess()) {
                val exceptionOrNull2 = awaitableResult2.exceptionOrNull()
                if (exceptionOrNull2 != null) {
                    return Result(Failure(exceptionOrNull2))
                }
                Preconditions.fail("Required value was null.")
                return null
            }
            j2_2.b("Result is success")
            return null
        }
        AppUtils.throwIfFailed(awaitableResult)
        val value = awaitableResult.value
        AppUtils.throwIfFailed(awaitableResult2)
        // The casts assume that automations carry a BasicAutomationsBo and templates carry a List.
        return Result(
            CombinedTemplatesBo(
                value as BasicAutomationsBo,
                awaitableResult2.value as List<*>,
                listOf
            )
        )
    }
}
