/*
 * Implements one function object whose behaviour is fixed by an integer opcode. invoke casts the
 * stored target, and usually the argument, to the types that branch expects, then runs one small
 * handler. The handlers fall into three groups: UI callbacks for navigation, analytics clicks and
 * permission flags; reducers that fold tag or sequence selection events into list state; and
 * writers that emit message fields onto a Moshi JsonWriter. Every branch uses unchecked casts, so
 * the target type and opcode must match at construction or a ClassCastException is thrown.
 * Branches return Unit for side effects, a new state object for reducers, or null after reporting
 * an unexpected case.
 */
package app.dispatch4

import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import app.automation.AutomationHostCallback
import app.automation.ui2.FlowTextBlockRenderer
import app.channels.events.BackWithResultAction
import app.channels.events.NavigationAction
import app.compose.support.ConsumableEvent
import app.errors.ErrorReporter2
import app.flow.ops.EventBase
import app.flow.ops.SequenceSendSuccess
import app.flow.ops.TagErrorState
import app.flow.ops.TagInProgressState
import app.flow.ops.UserTagSuccess
import app.json3.CardAdapter
import app.json3.DocumentHeaderAdapter
import app.json3.HdrVideoAdapter
import app.json3.ImageHeaderAdapter
import app.json3.ImgAdapter
import app.json3.TextHeaderAdapter
import app.livedata.LiveDataMerger
import app.livedata.sendEvent
import app.mapping.ChannelInfo
import app.messaging.CardMessage
import app.messaging.CardsMessage
import app.messaging.Document
import app.messaging.Gif
import app.messaging.Image2
import app.messaging.Image3
import app.messaging.ImageMessage
import app.messaging.Location
import app.messaging.Text
import app.messaging.TextMessage2
import app.messaging.Video
import app.messaging.WhatsappList
import app.messaging.WhatsappTemplate
import app.navigation.handleNavEvent
import app.permission.AudioPermissionState
import app.permission.NotificationPermissionState
import app.profile2.EmptyListFlow
import app.profile2.EmptyListHolder
import app.profile2.ListFlowSource
import app.profile2.ListHolderSource
import app.profile2.ProfileData
import app.profile2.SequenceSelectState
import app.profile2.SequenceWithState
import app.profile2.SequencesData
import app.profile2.ShopifyFieldsData
import app.profile2.TagSelectionState
import app.profile2.TagSpecWithState
import app.profile2.TagsData
import app.profile2.UserTagWithState
import app.signin.apple.DeepLinkHandler
import ui.transform.CropCircleWithBorderTransformation
import app.ui.util2.UiUtils
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment
import com.evrilin.ui.profile.channels.confirmation.ConfirmChannelEditFragment
import com.evrilin.ui.signin.base.presentation.FbPermissionsNotGrantedFragment
import com.mobile.analytics.generated.ConfirmEditChannel
import com.mobile.analytics.generated.PermissionNotGranted
import com.mobile.analytics.generated.ProfileChannel
import com.mobile.analytics.generated.ScreenNameParam
import com.squareup.moshi.JsonWriter
import datasource.AvatarModel
import signin.DispatchLambda
import signin.Failure
import signin.GoogleAuthLauncher

/**
 * Pairs a captured target with an opcode chosen at construction. Both are read-only, so one
 * instance always runs the same branch. Opcodes 0 through 28 select explicit branches; any other
 * value falls into the final else branch, which expects an AvatarModel target and a t2.u_2 input.
 */
class ActionDispatcher(val target: Any, val opcode: Int) : (Any?) -> Any? {
    /**
     * Fixes the opcode at 10, the branch that casts target back to oe0.c_2 and calls h(null). The
     * owner argument is not stored.
     */
    constructor(target: oe0.c_2, owner: oe0.b_2) : this(target, 10)

    /**
     * The input is typed Any? so one class fits every callback shape. Each branch casts it itself,
     * and branches 2, 3, 5, 10, 12, 17 and 28 ignore it.
     */
    override fun invoke(input: Any?): Any? {
        return when (opcode) {
            0 -> {
                val t = target as EditSnippetFragment
                val input = input as DiscardChangesAction
                val viewModel = t.getViewModel()
                when (input) {
                    // Accept leaves the editor by sending the default action on the view model's
                    // navigation channel. Decline keeps the editor open with no side effect.
                    DiscardChangesAction.Accept -> {
                        viewModel.navigation.send(NavigationAction.DEFAULT)
                    }
                    DiscardChangesAction.Decline -> {
                        // no operation
                    }
                    else -> {
                        // Any other action value is reported, and the method returns null instead
                        // of Unit.
                        ErrorReporter2.unexpectedBranch()
                        return null
                    }
                }
                Unit
            }
            1 -> {
                // Folds a tag add or remove result into the list state. The target carries the tag
                // and whether it was selected.
                val t = target as UserTagSuccess
                val input = input as ListFlowSource
                val empty = EmptyListFlow.EMPTY
                // INITIAL and EMPTY both mean no tags. Selecting yields a one-item TagsData, while
                // deselecting returns the input unchanged, so INITIAL is not turned into EMPTY.
                if (input == EmptyListFlow.INITIAL || input == empty) {
                    return if (t.selected) {
                        TagsData(tags = listOf(UserTagWithState(t.tag)))
                    } else {
                        input
                    }
                }
                when (input) {
                    is TagsData -> {
                        if (t.selected) {
                            // Appends the new tag at the end without searching the existing list
                            // for the same id.
                            val newTag = listOf(UserTagWithState(t.tag))
                            return TagsData(tags = input.tags + newTag)
                        } else {
                            // Removes every entry whose tag id equals the event's. For example,
                            // ids [1, 2] with an event for 2 leave [1], and an event for 1 on [1]
                            // leaves nothing, which yields EMPTY rather than a TagsData with no
                            // items.
                            val remaining = input.tags.filter { item -> item.tag.id != t.tag.id }
                            return if (remaining.isEmpty()) {
                                empty
                            } else {
                                TagsData(tags = remaining)
                            }
                        }
                    }
                    else -> {
                        // Any other list source is reported and null is returned.
                        ErrorReporter2.unexpectedBranch()
                        null
                    }
                }
            }
            2 -> {
                val t = target as ChannelInfo
                // Wraps the target as profile data for the profile list; the input is not read.
                ProfileData(profile = t)
            }
            3 -> {
                val t = target as ShopifyFieldsDto
                // Wraps the fields DTO for the profile list in the same way.
                ShopifyFieldsData(data = t)
            }
            4 -> {
                // Same reducer shape as branch 1, but for sequences. A selected sequence is stored
                // with state SELECTED.
                val t = target as SequenceSendSuccess
                val input = input as ListHolderSource
                val empty = EmptyListHolder.EMPTY
                // INITIAL and EMPTY both mean no sequences; deselecting from either returns the
                // input as is.
                if (input == EmptyListHolder.INITIAL || input == empty) {
                    return if (t.selected) {
                        SequencesData(seqs = listOf(SequenceWithState(spec = t.spec, state = SequenceSelectState.SELECTED)))
                    } else {
                        input
                    }
                }
                when (input) {
                    is SequencesData -> {
                        if (t.selected) {
                            val newSeq = listOf(SequenceWithState(spec = t.spec, state = SequenceSelectState.SELECTED))
                            return SequencesData(seqs = input.seqs + newSeq)
                        } else {
                            // An empty filter result is mapped to null so the elvis yields EMPTY.
                            // For example, removing the only sequence returns EMPTY, not a
                            // SequencesData with no items.
                            return input.seqs.filter { item -> item.spec.id != t.spec.id }.let { remaining ->
                                if (remaining.isEmpty()) null else SequencesData(seqs = remaining)
                            } ?: empty
                        }
                    }
                    else -> {
                        // Any other holder type is reported and null is returned.
                        ErrorReporter2.unexpectedBranch()
                        null
                    }
                }
            }
            5 -> {
                val t = target as FbPermissionsNotGrantedFragment
                // Navigates back with the retry-login result set to true before the retry click is
                // tracked.
                t.handleNavEvent(BackWithResultAction("fb_retry_login", true))
                // The screen name sent with the event is the name of the screen enum taken from
                // the fragment arguments.
                val screenNameParam = ScreenNameParam(value = t.args.screen.name)
                t.analytics.track(PermissionNotGranted.Retry.ClickedEvent(screenNameParam = screenNameParam))
                Unit
            }
            6 -> {
                val t = target as GoogleAuthLauncher
                // Handles the authorization result in two ways. When the user must resolve
                // something, the pending intent is launched through the stored launcher. Otherwise
                // the server auth code is delivered at once.
                val input = input as AuthorizationResult
                // The first log line records whether resolution is needed, before either path is
                // taken.
                GoogleAuthLauncher.getLogger().info("Authorization successful", Pair("hasResolution", input.hasResolution()))
                if (input.hasResolution()) {
                    GoogleAuthLauncher.getLogger().info("Google auth requires resolution")
                    val pendingIntent = input.pendingIntent
                    // A resolution without a pending intent cannot be launched, so the owner
                    // receives a Failure wrapping an exception instead.
                    if (pendingIntent == null) {
                        GoogleAuthLauncher.getLogger().error("Pending intent is null")
                        t.onResult(Failure(error = Exception("Pending intent is null")))
                    } else {
                        // Wraps the pending intent's IntentSender in a request that the
                        // activity-result launcher can start.
                        val intentSenderRequest = IntentSenderRequest.Builder(intentSender = pendingIntent.getIntentSender()).build()
                        t.launcher.launch(intentSenderRequest)
                    }
                } else {
                    // already granted
                    GoogleAuthLauncher.getLogger().info("Google auth successful, no resolution required")
                    // The server auth code comes straight from the result and is passed without a
                    // null check.
                    t.deliverAuthCode(serverAuthCode = input.serverAuthCode)
                }
                Unit
            }
            7 -> {
                val t = target as DeepLinkHandler
                val input = input as Bundle
                // Reads the web view result string. A missing key yields null, and then no URL is
                // handled.
                val stringExtra = input.getString("web_view_result")
                if (stringExtra != null) {
                    t.handleUrl(stringExtra)
                }
                Unit
            }
            8 -> {
                val t = target as FlowTextBlockRenderer
                val input = input as AutomationBlockButtonPayloadAction
                (t.config.onAction as AutomationHostCallback).invoke(input)
                Unit
            }
            9 -> {
                val t = target as View
                val input = input as com.bumptech.glide.m_2
                // Builds a circular-crop transformation whose border colour is the view's
                // control-highlight colour.
                val borderTransformation = CropCircleWithBorderTransformation(UiUtils.getColor(t, R.color.color_control_highlight))
                // Passes the same placeholder drawable to two chained calls and the transformation
                // with true. This branch returns the chained result rather than Unit.
                input.m(R.drawable.bg_invite_account_ava_placeholder).g(R.drawable.bg_invite_account_ava_placeholder).w(borderTransformation, true)
            }
            10 -> {
                val t = target as oe0.c_2
                t.h(null)
                Unit
            }
            11 -> {
                val t = target as LiveDataMerger
                val input = input as ConsumableEvent
                // Passes the consumable event straight to the merger's mediator.
                t.mediator.k(input)
                Unit
            }
            12 -> {
                // Works on the fragment view model's delegate, which supplies both the analytics
                // tracker and the page id.
                val viewModel = (target as ChannelsFragment).getViewModel().delegate
                val analyticsTracker = viewModel.analytics
                val accountIdParam = toAccountIdParam(accountId = viewModel.pageId)
                // Tracks the opt-in source click, with the account id derived from pageId, before
                // the navigation event is sent.
                analyticsTracker.track(ProfileChannel.OptInSource.ClickedEvent(accountIdParam = accountIdParam))
                viewModel.sendEvent(b6.a_2(R.id.navigate_to_opt_in_info))
                Unit
            }
            13 -> {
                // Maps an event onto per-tag selection states. Only items whose tagId matches the
                // event's tag change; all others are kept as they are.
                val t = target as EventBase
                val input = input as List<TagSpecWithState>
                when (t) {
                    is TagInProgressState -> {
                        // In progress marks SELECTING or CLEARING. For example, tags [a, b] with
                        // an in-progress select of b give [a, b as SELECTING].
                        input.map { item ->
                            if (item.tagId == t.tag.id) {
                                TagSpecWithState.withState(item, if (t.selected) TagSelectionState.SELECTING else TagSelectionState.CLEARING)
                            } else item
                        }
                    }
                    is UserTagSuccess -> {
                        // Success settles the tag as SELECTED or CLEAR, according to the event's
                        // selected flag.
                        input.map { item ->
                            if (item.tagId == t.tag.id) {
                                TagSpecWithState.withState(item, if (t.selected) TagSelectionState.SELECTED else TagSelectionState.CLEAR)
                            } else item
                        }
                    }
                    is TagErrorState -> {
                        // An error restores the state held before the attempt: a failed select
                        // becomes CLEAR and a failed clear becomes SELECTED.
                        input.map { item ->
                            if (item.tagId == t.tag.id) {
                                TagSpecWithState.withState(item, if (t.selected) TagSelectionState.CLEAR else TagSelectionState.SELECTED)
                            } else item
                        }
                    }
                    else -> {
                        // Other event types are reported and produce null instead of a list.
                        ErrorReporter2.unexpectedBranch()
                        null
                    }
                }
            }
            14 -> {
                val t = target as ImageMessage
                // Writes name and value pairs into an object the caller has already opened. This
                // branch never begins or ends the object itself.
                val jsonWriter = input as JsonWriter
                jsonWriter.name("url").value(t.url)
                jsonWriter.name("mm").value(t.mime)
                jsonWriter.name("w").value(t.width)
                jsonWriter.name("h").value(t.height)
                jsonWriter.name("stkr").value(t.isSticker)
                jsonWriter.name("mid").value(t.messageId)
                Unit
            }
            15 -> {
                val t = target as s1.r_2
                val input = input as t2.u_2
                // Three helper calls run in order on the same input. The last one receives a
                // DispatchLambda built from this target and 4.
                t2.s_2.g(input, "search")
                t2.q_2.b.a(input, "suggestions")
                t2.s_2.d(input, DispatchLambda(t, 4))
                Unit
            }
            16 -> {
                val t = target as o0.f_2
                val input = input as u1.g0_2
                input.l(t)
                input.c(true)
                Unit
            }
            17 -> {
                val t = target as s1.k_2
                (t as s1.m_2).b(8, false, true)
                Unit
            }
            18 -> {
                val t = target as NotificationPermissionState
                val input = input as Boolean
                // Stores the input as given under the notification key, so false overwrites an
                // earlier true.
                t.permissionHelper.prefs.putBoolean("notification_permission_permanently_denied", input)
                Unit
            }
            19 -> {
                val t = target as AudioPermissionState
                val input = input as Boolean
                // Same as the notification branch, but under the audio recording key.
                t.permissionHelper.prefs.putBoolean("record_audio_permission_permanently_denied", input)
                Unit
            }
            20 -> {
                val t = target as CardMessage
                val jsonWriter = input as JsonWriter
                // Title and subtitle are written first, so they come before the image and keyboard
                // entries in the output.
                jsonWriter.name("tt").value(t.title)
                jsonWriter.name("st").value(t.subtitle)
                val img = t.image
                // The img entry is written only when an image exists, so the key is absent rather
                // than null.
                if (img != null) {
                    jsonWriter.name("img")
                    ImgAdapter.writeValue(jsonWriter = jsonWriter, value = img, false)
                }
                val transient = t.keyboard
                // The kbrd array is always written, and a null keyboard yields an empty array.
                // Each element is cast to String, so a non-string element throws.
                jsonWriter.name("kbrd")
                jsonWriter.beginArray()
                if (transient != null) {
                    val iterator2 = transient.iterator()
                    while (iterator2.hasNext()) {
                        val peekNumber = iterator2.next() as String
                        jsonWriter.value(peekNumber)
                    }
                }
                jsonWriter.endArray()
                Unit
            }
            21 -> {
                val t = target as CardsMessage
                val jsonWriter = input as JsonWriter
                // Writes version 2 first, then the cards array through CardAdapter, then the
                // aspect ratio's JSON value.
                jsonWriter.name("ver").value(2)
                // name returns the same writer, so beginArray here is jsonWriter itself.
                val beginArray = jsonWriter.name("elmnts")
                beginArray.beginArray()
                val iterator4 = t.cards.iterator()
                while (iterator4.hasNext()) {
                    val card = iterator4.next()
                    CardAdapter.write2(jsonWriter = beginArray, value = card)
                }
                beginArray.endArray()
                jsonWriter.name("ar").value(t.aspectRatio.jsonValue())
                Unit
            }
            22 -> {
                val t = target as Gif
                val jsonWriter = input as JsonWriter
                // Uses the same url, size and mid keys as the image branch below, plus the gif key
                // for the animated source.
                jsonWriter.name("b_url").value(t.bigUrl)
                jsonWriter.name("sm_url").value(t.smallUrl)
                jsonWriter.name("or_url").value(t.originalUrl)
                jsonWriter.name("gif").value(t.gifUrl)
                jsonWriter.name("w").value(t.width)
                jsonWriter.name("h").value(t.height)
                jsonWriter.name("mid").value(t.messageId)
                Unit
            }
            23 -> {
                val t = target as Image2
                val jsonWriter = input as JsonWriter
                jsonWriter.name("b_url").value(t.bigUrl)
                jsonWriter.name("sm_url").value(t.smallUrl)
                jsonWriter.name("or_url").value(t.originalUrl)
                jsonWriter.name("w").value(t.width)
                jsonWriter.name("h").value(t.height)
                jsonWriter.name("mid").value(t.messageId)
                // The keyboard array follows the rule in the card branch: it is always present,
                // and empty when the keyboard is null.
                val transient = t.keyboard
                jsonWriter.name("kbrd")
                jsonWriter.beginArray()
                if (transient != null) {
                    val iterator8 = transient.iterator()
                    while (iterator8.hasNext()) {
                        val peekString = iterator8.next() as String
                        jsonWriter.value(peekString)
                    }
                }
                jsonWriter.endArray()
                Unit
            }
            24 -> {
                val t = target as Location
                val jsonWriter = input as JsonWriter
                // The message id is written first, then coordinates, name and address.
                jsonWriter.name("mid").value(t.messageId)
                jsonWriter.name("lat").value(t.latitude)
                jsonWriter.name("lng").value(t.longitude)
                jsonWriter.name("name").value(t.name)
                jsonWriter.name("addr").value(t.address)
                Unit
            }
            25 -> {
                val t = target as TextMessage2
                val jsonWriter = input as JsonWriter
                // The text value and message id come before the keyboard array, which is always
                // present.
                jsonWriter.name("v").value(t.value)
                jsonWriter.name("mid").value(t.messageId)
                val transient = t.keyboard
                jsonWriter.name("kbrd")
                jsonWriter.beginArray()
                if (transient != null) {
                    val iterator11 = transient.iterator()
                    while (iterator11.hasNext()) {
                        val peekString2 = iterator11.next() as String
                        jsonWriter.value(peekString2)
                    }
                }
                jsonWriter.endArray()
                Unit
            }
            26 -> {
                val t = target as WhatsappList
                val jsonWriter = input as JsonWriter
                // The message id leads; the optional header comes next.
                jsonWriter.name("mid").value(t.messageId)
                val header = t.header
                // The hdr name is written only for a non-null header, and the adapter is chosen by
                // the header's runtime subtype.
                if (header != null) {
                    jsonWriter.name("hdr")
                    when (header) {
                        is Text -> TextHeaderAdapter.write2(jsonWriter = jsonWriter, value = header)
                        is Image3 -> ImageHeaderAdapter.write2(jsonWriter = jsonWriter, value = header)
                        is Video -> HdrVideoAdapter.write2(jsonWriter = jsonWriter, value = header)
                        is Document -> DocumentHeaderAdapter.write2(jsonWriter = jsonWriter, value = header)
                        else -> {
                            // An unrecognised header subtype is reported and the method returns
                            // null. Body, footer and button are then not written.
                            ErrorReporter2.unexpectedBranch()
                            return null
                        }
                    }
                }
                // Body, footer and button are written after the header, in this order.
                jsonWriter.name("bdy").value(t.body)
                jsonWriter.name("ftr").value(t.footer)
                jsonWriter.name("btn").value(t.button)
                Unit
            }
            27 -> {
                val t = target as WhatsappTemplate
                val jsonWriter = input as JsonWriter
                // The key order follows the statements: mid, n, nh, optional header, bdy, ftr,
                // kbrd, then lng.
                jsonWriter.name("mid").value(t.messageId)
                jsonWriter.name("n").value(t.name)
                jsonWriter.name("nh").value(t.nameHash)
                val header = t.header
                // Header handling matches the list branch, including the early null return for an
                // unknown subtype.
                if (header != null) {
                    jsonWriter.name("hdr")
                    when (header) {
                        is Text -> TextHeaderAdapter.write2(jsonWriter = jsonWriter, value = header)
                        is Image3 -> ImageHeaderAdapter.write2(jsonWriter = jsonWriter, value = header)
                        is Video -> HdrVideoAdapter.write2(jsonWriter = jsonWriter, value = header)
                        is Document -> DocumentHeaderAdapter.write2(jsonWriter = jsonWriter, value = header)
                        else -> {
                            ErrorReporter2.unexpectedBranch()
                            return null
                        }
                    }
                }
                jsonWriter.name("bdy").value(t.body)
                jsonWriter.name("ftr").value(t.footer)
                val transient2 = t.keyboard
                jsonWriter.name("kbrd")
                // The keyboard array is always written, even when it is empty, before the language
                // entry.
                jsonWriter.beginArray()
                if (transient2 != null) {
                    val iterator13 = transient2.iterator()
                    while (iterator13.hasNext()) {
                        val peekString3 = iterator13.next() as String
                        jsonWriter.value(peekString3)
                    }
                }
                jsonWriter.endArray()
                jsonWriter.name("lng").value(t.language)
                Unit
            }
            28 -> {
                val t = target as ConfirmChannelEditFragment
                val externalAnalyticsTracker = t.analytics
                // The account id comes from the fragment arguments' pageId.
                val toAccountIdParam2 = toAccountIdParam(accountId = t.args.pageId)
                // Only the terms-of-service click is tracked; this branch neither navigates nor
                // changes state.
                externalAnalyticsTracker.track(ConfirmEditChannel.TermOfService.ClickedEvent(accountId = toAccountIdParam2))
                Unit
            }
            else -> {
                // Default branch for any opcode outside 0 to 28. It passes the avatar's
                // description, then the value 5, to two helpers on the input.
                val t = target as AvatarModel
                val input = input as t2.u_2
                t2.s_2.g(input, t.description)
                t2.s_2.j(input, 5)
                Unit
            }
        }
    }
}
