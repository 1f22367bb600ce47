/*
 * Runs one of several suspend actions, chosen by the variant fixed at construction, on the owner
 * and captured values. Variant 0 and the fallback branch share a pattern: emit Loading into the
 * FlowCollector passed as argument, run safeApiCall, then emit Content on success and Error when
 * an exception is present. Variant 0 also stores the mapped automations and two Instagram flags in
 * its repository before emitting Content. Variants 1 to 5 cast captured, so they need a
 * constructor that sets it.
 */
package app.automations.remote

import app.coroutine.q1_2
import app.callbacks.y1_2
import app.automation.channel.AutomationSet
import app.automation.channel.BasicAutomations
import app.messaging.ApiCallBlock
import app.messaging.Content
import app.messaging.Error
import app.messaging.Loading
import app.network.safeApiCall
import app.usefulresources.UsefulResourcesRepository
import app.profile.UsefulResources
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsDto
import com.evrilin.ui.automations.list2.basicautomations.data.mapBasicAutomation
import com.evrilin.ui.settings.base2.data.UsefulResourcesDto
import com.evrilin.util.Result
import factory.a_2
import app.coroutine.cancel.b0_2
import app.coroutine.cancel.f0_2
import app.flow.ops.m1_2
import app.flow8.a2_2
import app.flow8.g1_2
import kotlinx.coroutines.flow.FlowCollector
import app.flow8.z1_2
import app.automation.e1_2
import je0.n_2
import m8.g_2
import app.ui.lambdas.j7_2
import draggable.h0_2
import app.cuf.edit.y_2
import y.o_2
import app.image.sources.q_2
import animation.l1_2

/**
 * Several suspend blocks sharing one class; [variant] selects the block that runs,
 * [owner] and [captured] hold the values the selected block works on.
 */
class BasicAutomationsCollector : suspend (Any?) -> Any? {
    /**
     * Values 0 to 5 each have a branch in invoke, and any other value runs the useful-resources
     * branch.
     */
    val variant: Int
    /**
     * This stays null when the two-argument constructor is used, which suits only variant 0 and
     * the fallback branch, since neither reads it.
     */
    val captured: Any?
    val owner: Any?

    constructor(flag: g1_2, sheetState: j7_2) {
        // This constructor always selects branch 3.
        variant = 3
        captured = flag
        owner = sheetState
    }

    constructor(variant: Int, owner: Any?) {
        this.variant = variant
        this.captured = null
        this.owner = owner
    }

    constructor(variant: Int, captured: Any?, owner: Any?) {
        this.variant = variant
        this.captured = captured
        this.owner = owner
    }

    /**
     * Each branch casts owner, captured and argument to the types it expects, so passing values
     * that don't match the variant fails with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                val repository = owner as BasicAutomationsRepository
                val collector = argument as FlowCollector
                // Loading is emitted before the request, so collectors see it ahead of any Content
                // or Error.
                collector.emit(Loading)
                val result = safeApiCall(block = BasicAutomationsLoader(repository)) as Result<BasicAutomationsDto>
                if (result.isSuccess) {
                    val value = result.value
                    // Missing channel replies are dropped by listOfNotNull, which keeps the order
                    // WhatsApp, TikTok, Instagram; for example, with only WhatsApp and Instagram
                    // present the list has two items, with WhatsApp first.
                    val whatsAppDefaultReply =
                        value.whatsAppDefaultReply?.let { mapBasicAutomation(it, ChannelId.Whatsapp) }
                    val tikTokDefaultReply =
                        value.tikTokDefaultReply?.let { mapBasicAutomation(it, ChannelId.TikTok) }
                    val defaultReplies = listOfNotNull(
                        whatsAppDefaultReply,
                        tikTokDefaultReply,
                        value.instagramDefaultReply?.let { mapBasicAutomation(it, ChannelId.Instagram) }
                    )
                    val lanviNia = value.lanviNia
                    val instagramFollowToDm =
                        value.instagramFollowToDm?.let { mapBasicAutomation(it, ChannelId.Instagram) }
                    val automations = BasicAutomations(defaultReplies, lanviNia, instagramFollowToDm)
                    // The repository and both flags are updated before Content is emitted, so a
                    // collector reacting to Content already sees the new state.
                    repository.automations = automations
                    // This is true only when an Instagram reply exists and was mapped to an
                    // AutomationSet.
                    repository.instagramDefaultReplyStorage.flag.set(
                        defaultReplies.any { it.channelId == ChannelId.Instagram && it is AutomationSet }
                    )
                    // A null instagramFollowToDm is not an AutomationSet, so a missing value also
                    // sets false.
                    repository.instagramFollowToDmStorage.flag.set(automations.instagramFollowToDm is AutomationSet)
                    collector.emit(Content(automations))
                }
                // The exception is checked separately from isSuccess.
                val error = result.exceptionOrNull()
                if (error != null) {
                    collector.emit(Error(error))
                }
                return Unit
            }

            1 -> {
                val block = captured as suspend (x0.i_2, h0_2) -> Any?
                block((owner as e1_2).n as x0.i_2, argument as h0_2)
                return Unit
            }

            2 -> {
                // The first element of the pair is cast to h0_2, and the second is passed on
                // without a cast.
                val pair = argument as Pair<*, *>
                val block = captured as suspend (x0.i_2, h0_2, Any?) -> Any?
                block((owner as e1_2).n as x0.i_2, pair.first as h0_2, pair.second)
                return Unit
            }

            3 -> {
                val flag = captured as g1_2
                val sheetState = owner as j7_2
                // The finally block runs the check even when the calls in try throw or the
                // coroutine is cancelled.
                try {
                    (flag as z1_2).k(null, true)
                    sheetState.c(q1_2.PreventUserInput)
                } finally {
                    if (sheetState.b()) {
                        a2_2.h(flag, a_2(7, sheetState, null))
                    }
                }
                return Unit
            }

            4 -> {
                val state = captured as l1_2
                val scope = argument as y1_2
                // invoke returns only after collection of this flow ends.
                val flow = androidx.compose.runtime.d_2.l(o_2(state, 0))
                flow.collect(m1_2(scope, state, owner as a1.l1_2, 6))
                return Unit
            }

            5 -> {
                val request = captured as g_2
                val scope = argument as b0_2
                val deferred = f0_2.e(scope, n_2.a.e, y_2(2, owner as q_2, request, null), 2)
                // Unlike the other branches, this one returns the value of n() instead of Unit.
                return deferred.n()
            }

            else -> {
                val collector = argument as FlowCollector
                collector.emit(Loading)
                val repository = owner as UsefulResourcesRepository
                val result = safeApiCall(block = ApiCallBlock(7, repository, null)) as Result<UsefulResourcesDto>
                if (result.isSuccess) {
                    val value = result.value
                    // When names are duplicated, the link that comes last wins; a missing key
                    // later reads as null, so absent resources become null fields.
                    val links = LinkedHashMap<String?, String?>()
                    for (resource in value.resources) {
                        links[resource.name] = resource.link
                    }
                    val resources = UsefulResources(
                        links["help_center"],
                        links["community"],
                        links["messenger_marketing_experts"]
                    )
                    collector.emit(Content(resources))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    collector.emit(Error(error))
                }
                return Unit
            }
        }
    }
}
