/*
 * Runs one of 29 bodies of two-argument code, chosen by caseIndex, on a single captured value, so
 * one class can stand in for many small lambdas. Most branches treat the first argument as a
 * SlotComposer and the second as an Int of change flags, and emit Compose UI: text, icons, rows,
 * columns, boxes, themed screens and constraint layouts. Five branches do other work instead: they
 * check a flow emission's coroutine context, merge snapshot change sets, forward a click with a
 * sound, read a parcelable from a result bundle, and toggle a tag. Each branch casts captured to
 * its own type, so caseIndex and the captured value must be chosen together when an instance is
 * built. Branches that call shouldRun skip their body with skipToGroupEnd, and every group or node
 * they open is closed again before they return.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.automations.list

import aichat.AiBubbleVs
import aichat.AiChatAuthors
import aichat.AiChatComposables
import aichat.AiMessageTitleVs
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import appbar.AppBarActionVs
import appbar.MainActionContent
import badges.Badges
import callbacks.CallbackLambda
import checks.LayoutChecks
import choosecampaign.ChooseCampaignContent
import clicksound.ClickSoundBinding
import collectionops.CollectionOps
import collectionutil.ListBuilders
import app.ui.theme3.AppColors
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.common.presentation.preview.ContextMenuPreviewContent
import com.evrilin.common.presentation.preview.ContextMenuPreviewDialogFragment
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValueFactory
import com.evrilin.design.value.TextValue
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment
import composition.ComposableLambdas
import app.ui.lambdas.HashUtils
import constraintcontent.ConstraintContentLambda
import constraintpolicy.ConstraintPolicies
import constraintrow.ConstraintRowVs
import constraints.ConstraintMeasurer
import constraints.ConstraintScope
import app.conversation.thread.ConversationViewModel
import app.coroutine.cancel.CoroutineJob
import app.coroutine.cancel.CoroutineScopeHolder
import coroutines.JobKey
import coroutines.JobParentHandle
import coroutinesinternal.ScopedCoroutine
import designkit.DesignColors
import designkit.FeatureIcons
import designkit.ProgressIndicators
import discard.DiscardChangesListener
import emptystate.EmptyStates
import emptystates.EmptyStateHolder
import errors.Unreachable
import failures.Failures
import flowbuilder.FlowBuilderLinkVs
import flowinternal.SafeFlowCollector
import graphics.BlendColorFilter
import graphics.ColorBox
import graphics.ColorConversions
import handlers.HandlerLambda
import headers.HeaderVs
import helpers.SharedHelpers
import app.ui.screens.ContentLambda2
import app.ui.screens.HomeEvents
import htmltext.HtmlText
import iconui.IconImage
import imageloading.ImageOptions
import imagenode.ImageError
import imagenode.ImageLoaded
import imagenode.ImageLoading
import imagenode.ImageNodeVs
import items.SectionItemVs
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import labels.IconLabelVs
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import listitems.TextWithIconVs
import material.AppTypography
import material.ContentAlphaLocal
import material.ContentColorLocal
import material.IconComposables
import material.TextComposables
import material.TypographyLocals
import measure.ContentScales
import measure.LayoutComposables
import measure.LayoutPolicy
import measurerlambdas.MeasurerLambda
import painter.ImagePainter
import quickactions.QuickActionVs
import resources.ResourceComposables
import app.automation.results.AutomationResultsViewModel
import results.BuyProButtonVs
import resutil.MediaHelpers
import app.callbacks.ComposeUtils
import runtime.ComposerDefaults
import runtime.RuntimeChecks
import runtime.SlotComposer
import runtime.StateContentLambda
import runtime.StateHolder
import screens.ScreenContentLambda
import screens.ScreenSingletons
import screens.ScreenVs
import sectioncontent.SectionContentLambda
import semantics.SemanticsModifiers
import shapes.ShapeSpec
import sheets.SheetVs
import snapshots.SnapshotObserver
import statecore.StateSupport
import stories.StoryContentLambda
import app.network.model.StringResources
import tags.TagItemVs
import textstyle.TextAlignment
import theme.AppTheme
import thread.ThreadViewModel
import app.title.TitleVs
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import uinode.NodeSetters
import voice.VoiceButtonVs
import wrappers.WrapperLambda

/**
 * Runs one of several two-argument lambdas, chosen by [caseIndex], on its [captured] value.
 */
class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {

    /**
     * Picks the branch in invoke. Values 0 to 28 have their own branches, and any other value,
     * negative ones included, runs the sheet branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The one value every branch reads. Its expected type differs by branch, so a captured value
     * that doesn't match caseIndex fails with a ClassCastException only when invoke runs, not at
     * construction.
     */
    @JvmField
    val captured: Any?

    constructor(ignored: Int, caseIndex: Int, captured: Any?) {
        // The first constructor argument is never stored; only caseIndex and captured reach the
        // fields.
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Sets the same two fields as the three-argument constructor, with the argument order swapped
     * and no ignored value.
     */
    constructor(captured: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Emits a padded horizontal row holding a 24-wide icon, an 8-wide spacer, the upper-cased
     * label and another 8-wide spacer. The row node is built inline: measure policy, composition
     * locals, key hash and modifier are set on the node before its children are emitted.
     */
    private fun renderIconLabelRow(p1: Any?, p2: Any?): Any? {
        val labelVs = captured as IconLabelVs
        val handler = p1 as SlotComposer
        val flags = p2 as Int
        // The body runs only when shouldRun allows it, given bit 0 of flags and whether the low
        // two bits differ from 2. For example, flags 2 passes (0, false), and flags 3 passes (1,
        // true). When the body is skipped, skipToGroupEnd keeps the composer's position in step
        // with the slots recorded earlier.
        if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
            val modifierRoot = EmptyModifier.instance
            val modifier = androidx.compose.foundation.layout.a_2.m(modifierRoot, 16f)
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, handler, 48)
            // The key hash is read before the node starts, so it matches the group that encloses
            // the row.
            val hashCode = handler.compoundKeyHash.hashCode()
            val localMap = handler.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(handler, modifier)
            val factory = NodeSetters.factory
            // Opens the reusable node that end(true) closes below. It creates the node only while
            // inserting and otherwise reuses the existing one, so repeated compositions keep the
            // same row node.
            handler.startReusableNode()
            if (handler.inserting) {
                handler.createNode(factory)
            } else {
                handler.useNode()
            }
            // Measure policy and local map are set on every pass; setNodeProperty decides whether
            // the node actually needs the new value.
            ComposeUtils.setNodeProperty(handler, rowPolicy, NodeSetters.setMeasurePolicy)
            ComposeUtils.setNodeProperty(handler, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written when the node is new or when the remembered hash
            // differs from the current one, so a row that moved to another key position gets its
            // hash updated.
            if (handler.inserting || handler.rememberedValue() != hashCode) {
                HashUtils.applyCompositeKeyHash(hashCode, handler, hashCode, setKeyHash)
            }
            // The modifier is set last, after the policy, locals and hash are in place.
            ComposeUtils.setNodeProperty(handler, materialized, NodeSetters.setModifier)
            // Loads the painter from the label's icon id. The tint comes from the design colors,
            // not from the label.
            val painter = ResourceComposables.painterResource(labelVs.icon.id, 0, handler)
            val tint = DesignColors.iconTint(handler)
            IconComposables.icon(
                painter,
                null,
                androidx.compose.foundation.layout.d_2.l(modifierRoot, 24f),
                tint,
                handler,
                432,
                0
            )
            val label = labelVs.label
            // This replace group wraps the label text and both spacers; it is closed by end(false)
            // before end(true) closes the row node, and that order must stay.
            handler.startReplaceGroup(1824101238)
            // The Context from LocalContext resolves the TextValue into a plain string.
            val context = handler.consume(LocalContext) as Context
            val spacing = 8f
            Spacers.spacer(handler, androidx.compose.foundation.layout.d_2.p(modifierRoot, spacing))
            // Upper-cases with Locale.ROOT, so the result doesn't depend on the device language.
            // For example, "save" becomes "SAVE" even under a Turkish locale, where the default
            // locale would turn the i of "edit" into a dotted capital.
            val text = label.getString(context).uppercase(Locale.ROOT)
            // Uses the button style from the current typography; every other text parameter is
            // left at its default value.
            TextComposables.text(
                text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (handler.consume(TypographyLocals.localTypography) as AppTypography).button,
                handler, 0, 0, 65534
            )
            Spacers.spacer(handler, androidx.compose.foundation.layout.d_2.p(modifierRoot, spacing))
            handler.end(false)
            handler.end(true)
        } else {
            handler.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits a constraint-based layout for the captured ConstraintRowVs. It keeps a measurer, a
     * scope and a state across recompositions in remembered slots, and hands all three to the
     * measure policy and the content lambda.
     */
    private fun renderConstraintRow(p1: Any?, p2: Any?): Any? {
        val rowVs = captured as ConstraintRowVs
        val handler = p1 as SlotComposer
        val flags = p2 as Int
        if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
            val modifier = androidx.compose.foundation.layout.a_2.q(EmptyModifier.instance, 0.0f, 0.0f, 16f, 0.0f, 11)
            // The outer replaceable group is closed by the end(false) after layout; the three
            // inner groups each hold exactly one remembered value.
            handler.startReplaceableGroup(-270267587)
            handler.startReplaceableGroup(-3687241)
            // The first remembered slot holds the ConstraintMeasurer. It is created only when the
            // slot still holds the composer's empty marker, so the same measurer serves every
            // later recomposition.
            var measurerValue = handler.rememberedValue()
            val empty = ComposerDefaults.empty
            if (measurerValue === empty) {
                measurerValue = ConstraintMeasurer()
                handler.updateRememberedValue(measurerValue)
            }
            handler.end(false)
            val measurer = measurerValue as ConstraintMeasurer
            // Remembered slots are positional, so these three groups must keep this order.
            // Swapping them would hand the measurer's slot to the scope cast and fail at the cast.
            handler.startReplaceableGroup(-3687241)
            // The ConstraintScope is remembered in the same way, created once and then reused.
            var scopeValue = handler.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = ConstraintScope()
                handler.updateRememberedValue(scopeValue)
            }
            handler.end(false)
            val scope = scopeValue as ConstraintScope
            handler.startReplaceableGroup(-3687241)
            // The third slot is built once from false and cast to StateHolder when it is handed to
            // the measure policy.
            var stateValue = handler.rememberedValue()
            if (stateValue === empty) {
                stateValue = androidx.compose.runtime.d_2.j(false)
                handler.updateRememberedValue(stateValue)
            }
            handler.end(false)
            // The policy call returns a pair: the layout policy used to measure, and a callback
            // that the content lambda receives along with the scope and the row data.
            val pair = ConstraintPolicies.measurePolicy(scope, stateValue as StateHolder, measurer, handler)
            val policy = pair.first as LayoutPolicy
            val constraintsCallback = pair.second as Function0<Unit>
            // The semantics modifier carries a MeasurerLambda over the same measurer the policy
            // uses, and the content lambda is cached by the composer under its own key.
            LayoutComposables.layout(
                SemanticsModifiers.semantics(modifier, false, MeasurerLambda(measurer, 5)),
                ComposableLambdas.lambdaInstance(
                    handler,
                    -819894182,
                    ConstraintContentLambda(scope, constraintsCallback, rowVs, 5)
                ),
                policy,
                handler,
                48
            )
            handler.end(false)
        } else {
            handler.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex. UI branches return Unit, the context-check branch returns an Int
     * count, and branches that reach an impossible enum value return null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val iconRes = captured as Int
                val handler = p1 as SlotComposer
                val flags = p2 as Int

                // Case 0: an icon from the captured drawable resource id, tinted with the theme's
                // primary content color and with no content description.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    IconComposables.icon(
                        ResourceComposables.painterResource(iconRes, 0, handler),
                        null,
                        null,
                        (handler.consume(AppTheme.localColors) as AppColors).contentPrimary(),
                        handler,
                        48,
                        4
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Checks that the emission comes from the coroutine that collects the flow.
                val t = captured as SafeFlowCollector
                // Case 1 is a fold step over the emitting coroutine's context elements. p1 is the
                // running count, p2 the next element, and the captured collector supplies
                // collectContext to compare against.
                var prevIndex = p1 as Int
                val context = p2 as CoroutineContext.Element
                val key = context.key
                // Looks up the collector's own element under the same key; it is null when the
                // collector's context has no element of that kind.
                val contextOfCollector = t.collectContext[key]
                // Job elements get a parent walk instead of an identity check, because an emission
                // from a nested scoped coroutine is still allowed if it sits under the collector's
                // job.
                if (key === JobKey.instance) {
                    val parentCollector = contextOfCollector as CoroutineJob?
                    var entity: CoroutineJob? = context as CoroutineJob?
                    var entityParent: CoroutineJob? = null
                    // Climbs from the emitting job through ScopedCoroutine ancestors only. It
                    // stops at the collector's job or at the first job that isn't a
                    // ScopedCoroutine, and ends with null when a scoped job has no parent handle.
                    while (entity != null) {
                        if (entity === parentCollector || entity !is ScopedCoroutine) {
                            entityParent = entity
                            break
                        }

                        // The parent is read through an atomic field updater, so the walk sees the
                        // current parent handle. A null handle ends the walk with entityParent
                        // still null.
                        val parent = CoroutineScopeHolder.parentHandleUpdater.get(entity) as JobParentHandle?
                        entity = if (parent != null) parent.parent else null
                    }

                    // The emitting chain must end at exactly the collector's job. For example, a
                    // job launched elsewhere stops the walk at itself, differs from the
                    // collector's job, and throws.
                    if (entityParent !== parentCollector) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                entityParent +
                                ", expected child of " +
                                parentCollector +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job element adds to the count only when the collector also has a job;
                    // two absent jobs pass the check without counting.
                    if (parentCollector != null) {
                        prevIndex++
                    }
                } else if (context !== contextOfCollector) {
                    // A non-job element that isn't the very same instance as the collector's
                    // resets the count to Int.MIN_VALUE. Later increments keep the total negative
                    // for any realistic number of elements, so the mismatch stays visible in the
                    // result.
                    prevIndex = Int.MIN_VALUE
                } else {
                    // An identical element adds one, so a fully matching context yields a count
                    // equal to the number of matching elements.
                    prevIndex++
                }
                return prevIndex
            }
            2 -> {
                val titleVs = captured as TitleVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 2: the title resolved through the Context, in subtitle1 style with the
                // secondary content color.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val context = handler.consume(LocalContext) as Context
                    val str = titleVs.title.getString(context)
                    val fs = (handler.consume(TypographyLocals.localTypography) as AppTypography).subtitle1
                    TextComposables.text(
                        str,
                        androidx.compose.foundation.layout.a_2.n(EmptyModifier.instance, 16f, 12f),
                        (handler.consume(AppTheme.localColors) as AppColors).contentSecondary(),
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        fs,
                        handler,
                        48,
                        0,
                        65528
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val instagramStoryReplyChooseCampaignFragment =
                    captured as InstagramStoryReplyChooseCampaignFragment
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // Case 3: both callbacks are recreated only when the captured fragment
                    // instance changes or the slot is still empty, so recompositions reuse the
                    // same lambda objects.
                    val invalid = handler.changedInstance(instagramStoryReplyChooseCampaignFragment)
                    var rememberedValue = handler.rememberedValue()
                    if (invalid || rememberedValue === ComposerDefaults.empty) {
                        rememberedValue = CallbackLambda(instagramStoryReplyChooseCampaignFragment, 10)
                        handler.updateRememberedValue(rememberedValue)
                    }
                    val onBackClick = rememberedValue as Function0<Unit>
                    // The second remembered slot follows the first in a fixed order. The back
                    // callback and the item handler each keep their own slot and are checked
                    // separately against the fragment.
                    val invalid2 = handler.changedInstance(instagramStoryReplyChooseCampaignFragment)
                    var rememberedValue2 = handler.rememberedValue()
                    if (invalid2 || rememberedValue2 === ComposerDefaults.empty) {
                        rememberedValue2 = HandlerLambda(instagramStoryReplyChooseCampaignFragment, 16)
                        handler.updateRememberedValue(rememberedValue2)
                    }
                    // The back callback and the one-argument handler are handed to the campaign
                    // chooser content together.
                    ChooseCampaignContent.render(
                        onBackClick,
                        rememberedValue2 as Function1<Any?, Unit>,
                        handler,
                        0
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val homeEvents = captured as HomeEvents
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 4: an app bar whose main action comes from MainActionContent and whose
                // click callback is remembered per HomeEvents instance.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val modifier =
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.c(
                                EmptyModifier.instance,
                                1f
                            ), 16f, 0f, 2)
                    // The title is read through the composer from the home templates action
                    // string.
                    val stringResource =
                        StringResources.stringResource(
                            com.evrilin.R.string.home_tab_templates_action,
                            handler
                        )
                    // The main action is wrapped twice: first in a WrapperLambda, then in an
                    // AppBarActionVs.
                    val mainActionVs = WrapperLambda(MainActionContent(0, handler), 13)
                    val appBarActionVs = AppBarActionVs(mainActionVs, 0)
                    // Recreates the click callback only when homeEvents is a different instance or
                    // the slot is empty.
                    val invalid = handler.changedInstance(homeEvents)
                    var rememberedValue = handler.rememberedValue()
                    if (invalid || rememberedValue === ComposerDefaults.empty) {
                        rememberedValue = CallbackLambda(homeEvents, 11)
                        handler.updateRememberedValue(rememberedValue)
                    }
                    h5_2.k(
                        modifier,
                        stringResource,
                        null,
                        appBarActionVs,
                        null,
                        null,
                        null,
                        0,
                        rememberedValue as Function0<Unit>,
                        handler,
                        6,
                        244
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val fragment = captured as LivechatAiAssistantFragment
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 5: collects the view model's uiState as composition state and renders the
                // themed assistant screen from it, so each new state recomposes the content.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val viewState = StateSupport.collectState(fragment.viewModel.uiState, handler)
                    // The content lambda is remembered under its own key and captures both the
                    // collected state and the fragment.
                    AppTheme.appTheme(
                        false,
                        ComposableLambdas.rememberLambda(
                            1929409505,
                            StateContentLambda(24, viewState, fragment),
                            handler
                        ),
                        handler,
                        48,
                        1
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val ui = captured as AiMessageTitleVs
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                // Case 6: builds the AI message title by formatting one string with another string
                // that depends on the quick action.
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val idx = ui.quickAction.ordinal
                    // Maps the quick action's ordinal to an action string: 0 improve writing, 1
                    // fix spelling and grammar, 2 make shorter, 3 make longer.
                    val titleRes = when (idx) {
                        0 -> com.evrilin.R.string.livechat_ai_action_improve_writing
                        1 -> com.evrilin.R.string.livechat_ai_action_fix_spelling_grammar
                        2 -> com.evrilin.R.string.livechat_ai_action_make_shorter
                        3 -> com.evrilin.R.string.livechat_ai_action_make_longer
                        else -> {
                            // Any other ordinal calls noWhenBranchMatched, and the branch returns
                            // null without emitting anything.
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                    }
                    // For example, ordinal 2 puts the make-shorter string into the message-title
                    // format as its only argument.
                    val composed = StringResources.formattedStringResource(
                        com.evrilin.R.string.livechat_ai_ai_message_title,
                        arrayOf<Any?>(StringResources.stringResource(titleRes, composer)),
                        composer
                    )
                    AiChatComposables.messageTitle(null, composed, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val data = captured as AiBubbleVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 7: a message bubble where the second argument is true for every author
                // except the assistant, with the bubble's profile URL passed along.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    AiChatComposables.messageBubble(
                        null,
                        !data.author.equals(AiChatAuthors.assistant),
                        data.profileUrl,
                        null,
                        handler,
                        0,
                        9
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val updateIgPermissionsFragment = captured as UpdateIgPermissionsFragment
                val handler = p1 as SlotComposer
                // Case 8 ignores p2 and skips no work itself. The fragment's content always runs
                // with updateChangedFlags(1), and any skipping is left to that content.
                updateIgPermissionsFragment.content(ComposeUtils.updateChangedFlags(1), handler)
                return Unit
            }

            9 -> {
                val screenVs = captured as ScreenVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 9: the section content lambda is remembered under its own key and passed
                // with the shared screen content object.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    com.bumptech.glide.e_2.b(
                        null,
                        false,
                        ComposableLambdas.rememberLambda(
                            1307834360,
                            SectionContentLambda(screenVs, 13),
                            handler
                        ),
                        ScreenSingletons.content,
                        null,
                        handler,
                        28032,
                        3
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val flowBuilderLink = captured as FlowBuilderLinkVs
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                // Case 10: a full-width column holding one HTML text, whose link opens the flow
                // builder through a remembered handler.
                if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.c(EmptyModifier.instance, 1f),
                        0f,
                        8f, 1
                    )
                    // The column node follows the same inline build as the icon-label row: create
                    // or reuse, then policy, locals, key hash and modifier.
                    val columnPolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.setNodeProperty(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        HashUtils.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposeUtils.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                    val resId = com.evrilin.R.string.automation_host_open_flow_builder_title
                    val actionResId = com.evrilin.R.string.automation_host_open_flow_builder_action
                    // Wraps the localized action text in an anchor. For example, an action string
                    // "Open" becomes <a href="flow_builder">Open</a>, and that whole markup
                    // becomes the only argument of the title format.
                    val htmlTagStart = "<a href=\"flow_builder\">"
                    val htmlTagEnd = "</a>"
                    val actionHtml = StringBuilder()
                    actionHtml.append(htmlTagStart)
                    actionHtml.append(StringResources.stringResource(actionResId, composer))
                    actionHtml.append(htmlTagEnd)
                    val title = StringResources.formattedStringResource(
                        resId,
                        arrayOf<Any?>(actionHtml.toString()),
                        composer
                    )
                    // The text is centered horizontally within the column through the alignment
                    // element.
                    val bubbleGravity = HorizontalAlignElement(Alignments.centerHorizontally)
                    val colorsLocal = AppTheme.localColors
                    // Both colors come from the same theme local: primary content for the message,
                    // accent for the link.
                    val messageColor = (composer.consume(colorsLocal) as AppColors).contentPrimary()
                    val actionColor = (composer.consume(colorsLocal) as AppColors).accent()
                    val fontStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).body2
                    // The link handler is recreated only when the captured link object changes
                    // instance or the slot is empty.
                    val invalid = composer.changedInstance(flowBuilderLink)
                    var value = composer.rememberedValue()
                    if (invalid || value === ComposerDefaults.empty) {
                        value = HandlerLambda(flowBuilderLink, 19)
                        composer.updateRememberedValue(value)
                    }
                    // The title, both colors, body2 style and the remembered one-argument handler
                    // go to the HTML text renderer.
                    HtmlText.render(
                        bubbleGravity,
                        title,
                        messageColor,
                        actionColor,
                        false,
                        fontStyle,
                        false,
                        0,
                        0,
                        value as Function1<Any?, Unit>,
                        null,
                        composer,
                        24576,
                        1472
                    )
                    // Closes the column node opened above; without it, the node and group
                    // structure would no longer line up.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val itemVs = captured as SectionItemVs
                val handler = p1 as SlotComposer
                // Case 11 ignores p2, does no skip check itself, and renders the section item with
                // updateChangedFlags(1).
                ResourceComposables.itemContent(itemVs, handler, ComposeUtils.updateChangedFlags(1))
                return Unit
            }

            12 -> {
                val clickBinding = captured as ClickSoundBinding
                // Case 12: p1 is the view to click and p2 says whether to act; false does nothing
                // at all.
                val anchor = p1 as View
                val isAttached = p2 as Boolean
                if (isAttached) {
                    // The click goes to the anchor view passed in, but the sound plays on the
                    // binding's targetView, which is a separate view.
                    anchor.performClick()
                    clickBinding.targetView.playSoundEffect(0)
                }
                return Unit
            }

            13 -> {
                val itemVs = captured as TextWithIconVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 13: a padded row with text that takes the remaining width, followed by a
                // right icon.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(EmptyModifier.instance, 16f, 8f)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, handler, 48)
                    val hashCode = handler.compoundKeyHash.hashCode()
                    val localMap = handler.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(handler, modifier)
                    val factory = NodeSetters.factory
                    handler.startReusableNode()
                    if (handler.inserting) {
                        handler.createNode(factory)
                    } else {
                        handler.useNode()
                    }
                    ComposeUtils.setNodeProperty(handler, rowPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.setNodeProperty(handler, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (handler.inserting || handler.rememberedValue() != hashCode) {
                        HashUtils.applyCompositeKeyHash(hashCode, handler, hashCode, setKeyHash)
                    }
                    ComposeUtils.setNodeProperty(handler, materialized, NodeSetters.setModifier)
                    // The Context resolves the TextValue into a string before it is measured.
                    val context = handler.consume(LocalContext) as Context
                    val textValue = itemVs.text
                    val rightIcon = itemVs.rightIcon
                    val text = textValue.getString(context)
                    val textStyle = (handler.consume(TypographyLocals.localTypography) as AppTypography).subtitle2
                    val textColor = (handler.consume(AppTheme.localColors) as AppColors).contentSecondary()
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weight element with weight 1 and fill true makes the text take every
                    // width the row has left after the icon, so the icon sits at the row's end.
                    TextComposables.text(
                        text,
                        LayoutWeightElement(1.0f, true),
                        textColor,
                        0L,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        2,
                        false, 1, 0, null,
                        textStyle,
                        handler, 0, 3120, 54776
                    )
                    // The painter is always loaded from rightIcon.id; only the tint depends on
                    // whether rightIcon has a tint of its own.
                    val painter = ResourceComposables.painterResource(rightIcon.id, 0, handler)
                    val iconTint = rightIcon.tint
                    var colorValue: ColorBox? = null
                    // A present tint is resolved to an ARGB int through the Context and converted
                    // to a color, which is then boxed.
                    if (iconTint != null) {
                        val color = ColorConversions.fromArgb(iconTint.getColor(context))
                        colorValue = ColorBox(color)
                    }
                    val tintColor: Long
                    // Without a tint, the color is the current content color with the current
                    // content alpha applied. For example, an alpha of 0.6 keeps the hue but lowers
                    // the opacity.
                    if (colorValue == null) {
                        // Each tint path opens its own replace group, even the empty one, so
                        // switching between tinted and untinted icons replaces that group instead
                        // of reading the other path's slots.
                        handler.startReplaceGroup(1529211154)
                        val color = (handler.consume(ContentColorLocal.local) as ColorBox).value
                        val alpha = (handler.consume(ContentAlphaLocal.local) as Number).toFloat()
                        tintColor = ColorBox.withAlpha(alpha, color)
                        handler.end(false)
                    } else {
                        handler.startReplaceGroup(1529207620)
                        handler.end(false)
                        tintColor = colorValue.value
                    }
                    // end(true) after the icon closes the row node opened above.
                    IconComposables.icon(painter, null, null, tintColor, handler, 48, 4)
                    handler.end(true)
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val fragment = captured as SelectStoryFragment
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 14: collects both the screen state and the selection state, and passes both
                // with the fragment to the themed story content.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val viewState = StateSupport.collectState(fragment.viewModel.uiState, handler)
                    val flowRowState = StateSupport.collectState(fragment.viewModel.selectionState, handler)
                    AppTheme.appTheme(
                        false,
                        ComposableLambdas.rememberLambda(
                            -1265394438,
                            StoryContentLambda(viewState, flowRowState, fragment, 28),
                            handler
                        ),
                        handler,
                        48,
                        1
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                // Merges the changed set into the pending notifications and schedules a drain.
                val snapshotObserver = captured as SnapshotObserver
                val changed = p1 as Set<*>
                // Case 15: merges a changed set into the observer's pending changes without a
                // lock, then triggers draining.
                val pendingChanges = snapshotObserver.pendingChanges
                outer@ while (true) {
                    val currentList = pendingChanges.get()
                    // A null pending value takes the set as is. A pending set becomes a list of
                    // both sets, and a pending list gets the new set added to it.
                    val newList: Collection<*> = when (currentList) {
                        null -> changed
                        is Set<*> ->
                            ListBuilders.listOfAll(arrayOf<Set<*>>(currentList, changed)) as Collection<*>
                        // This check runs after the Set check, so any pending value that is
                        // neither a set nor a list fails as an unexpected notification.
                        !is List<*> -> {
                            RuntimeChecks.throwIllegalState("Unexpected notification")
                            Failures.throwNothingValue()
                            return null
                        }
                        else ->
                            CollectionOps.concat(
                                ListBuilders.listOfSingle(changed) as Iterable<*>,
                                currentList as Collection<*>
                            )
                    }
                    // Retries compareAndSet while the reference still holds currentList. Once
                    // another thread replaces it, the outer loop recomputes newList from the fresh
                    // value, so no change set is lost.
                    while (!pendingChanges.compareAndSet(currentList, newList)) {
                        if (pendingChanges.get() !== currentList) {
                            continue@outer
                        }
                    }
                    // The executor runs only when drainChanges returns true, and it receives a
                    // CallbackLambda over the observer.
                    if (snapshotObserver.drainChanges()) {
                        (snapshotObserver.onChangedExecutor as Function1<Any?, Any?>)
                            .invoke(CallbackLambda(snapshotObserver, 19))
                    }
                    return Unit
                }
            }

            16 -> {
                // Case 16: p1 is the result key and p2 the result bundle; a DiscardChangesAction
                // stored under that key goes to the listener's onAction.
                val discardListener = captured as DiscardChangesListener
                val key = p1 as String
                val bundle = p2 as Bundle
                // The key and bundle are each passed twice, together with the DiscardChangesAction
                // class.
                val action = SharedHelpers.getParcelableCompat(
                    key,
                    bundle,
                    bundle,
                    key,
                    DiscardChangesAction::class.java
                ) as DiscardChangesAction?
                if (action != null) {
                    discardListener.onAction.invoke(action)
                }
                return Unit
            }

            17 -> {
                val fragment = captured as ContextMenuPreviewDialogFragment
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 17: collects the conversation and thread states only when the lazy view
                // models and their flows exist, and passes nulls otherwise.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val conversationModel =
                        (fragment.conversationViewModel as Lazy<*>).value as ConversationViewModel?
                    val messagesFlow = conversationModel?.messagesState
                    val commentVs = if (messagesFlow == null) {
                        // Each branch opens its own replace group, even the empty null branch, so
                        // a later appearance or loss of the flow swaps the group instead of
                        // reusing stale slots.
                        handler.startReplaceGroup(239358906)
                        handler.end(false)
                        null
                    } else {
                        handler.startReplaceGroup(7721255)
                        val state = StateSupport.collectState(messagesFlow, handler)
                        handler.end(false)
                        state
                    }
                    // The thread state follows the same null-or-collect pattern as the
                    // conversation state, with its own pair of group keys.
                    val threadModel = (fragment.threadViewModel as Lazy<*>).value as ThreadViewModel?
                    val threadFlow = threadModel?.threadState
                    val threadVs = if (threadFlow == null) {
                        handler.startReplaceGroup(239463066)
                        handler.end(false)
                        null
                    } else {
                        handler.startReplaceGroup(7724615)
                        val state = StateSupport.collectState(threadFlow, handler)
                        handler.end(false)
                        state
                    }
                    val contentType = fragment.previewArgs.contentType
                    // The preview content type reaches the screen only when it is a Conversation;
                    // any other type is passed as null.
                    val conversation = contentType as? ContextMenuPreviewContent.Conversation
                    // All four inputs, fragment, both states and the conversation, go to the
                    // themed content lambda remembered under its own key.
                    AppTheme.appTheme(
                        false,
                        ComposableLambdas.rememberLambda(
                            1319079535,
                            ContentLambda2(fragment, commentVs, threadVs, conversation, 14),
                            handler
                        ),
                        handler,
                        48,
                        1
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val data = captured as ImageNodeVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 18: draws an image node in one of three states: loading, error or loaded.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val modifierRoot = EmptyModifier.instance
                    val mediaContent = data.content
                    // Loading shows a centered circular progress indicator in the tertiary content
                    // color inside a box.
                    if (mediaContent is ImageLoading) {
                        handler.startReplaceGroup(1240019316)
                        val boxModifier = androidx.compose.foundation.layout.d_2.d(modifierRoot, 184f)
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                        val hashCode = handler.compoundKeyHash.hashCode()
                        val localMap = handler.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(handler, boxModifier)
                        val factory = NodeSetters.factory
                        handler.startReusableNode()
                        if (handler.inserting) {
                            handler.createNode(factory)
                        } else {
                            handler.useNode()
                        }
                        ComposeUtils.setNodeProperty(handler, boxPolicy, NodeSetters.setMeasurePolicy)
                        ComposeUtils.setNodeProperty(handler, localMap, NodeSetters.setLocalMap)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        if (handler.inserting || handler.rememberedValue() != hashCode) {
                            HashUtils.applyCompositeKeyHash(hashCode, handler, hashCode, setKeyHash)
                        }
                        ComposeUtils.setNodeProperty(handler, materialized, NodeSetters.setModifier)
                        val textSecondary = (handler.consume(AppTheme.localColors) as AppColors).contentTertiary()
                        ProgressIndicators.circular(0, 1, textSecondary, handler, null)
                        // end(true) closes the box node, then end(false) closes the loading
                        // replace group; the error branch closes in the same order.
                        handler.end(true)
                        handler.end(false)
                    } else if (mediaContent is ImageError) {
                        // Error shows a centered column with the cloud-error drawable, a 12-high
                        // spacer and the error message.
                        handler.startReplaceGroup(-213754086)
                        val context = handler.consume(LocalContext) as Context
                        val columnModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.d(modifierRoot, 184f),
                            32f,
                            0.0f,
                            2
                        )
                        val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                            Arrangements.center,
                            Alignments.centerHorizontally,
                            handler,
                            54
                        )
                        val hashCode = handler.compoundKeyHash.hashCode()
                        val localMap = handler.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(handler, columnModifier)
                        val factory = NodeSetters.factory
                        handler.startReusableNode()
                        if (handler.inserting) {
                            handler.createNode(factory)
                        } else {
                            handler.useNode()
                        }
                        ComposeUtils.setNodeProperty(handler, columnPolicy, NodeSetters.setMeasurePolicy)
                        ComposeUtils.setNodeProperty(handler, localMap, NodeSetters.setLocalMap)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        if (handler.inserting || handler.rememberedValue() != hashCode) {
                            HashUtils.applyCompositeKeyHash(hashCode, handler, hashCode, setKeyHash)
                        }
                        ComposeUtils.setNodeProperty(handler, materialized, NodeSetters.setModifier)
                        val unsupportedDrawable = ResourceComposables.painterResource(
                            com.evrilin.R.drawable.ic_cloud_error,
                            0,
                            handler
                        )
                        val colorsLocal = AppTheme.localColors
                        val errorColor = (handler.consume(colorsLocal) as AppColors).contentTertiary()
                        // The error drawable is tinted through a BlendColorFilter with the
                        // tertiary content color.
                        com.bumptech.glide.e_2.f(
                            unsupportedDrawable,
                            null,
                            null,
                            null,
                            null,
                            0.0f,
                            BlendColorFilter(5, errorColor),
                            handler,
                            48, 60
                        )
                        Spacers.spacer(handler, androidx.compose.foundation.layout.d_2.l(modifierRoot, 12f))
                        // The message is read directly through the Context rather than through a
                        // composable string lookup.
                        val errorText = MediaHelpers.getString(
                            context,
                            com.evrilin.R.string.automation_host_image_node_error
                        )
                        val errorFont =
                            (handler.consume(TypographyLocals.localTypography) as AppTypography).body2
                        TextComposables.text(
                            errorText,
                            null,
                            (handler.consume(colorsLocal) as AppColors).contentPrimary(),
                            0L,
                            null,
                            0L,
                            TextAlignment(3), 0L, 0,
                            false, 0, 0, null,
                            errorFont,
                            handler, 0, 0, 65018
                        )
                        handler.end(true)
                        handler.end(false)
                    } else if (mediaContent is ImageLoaded) {
                        handler.startReplaceGroup(-212595771)

                        // Loaded clamps the image's width-to-height ratio into 0.65 to 1.9. For
                        // example, 1920 by 1080 gives about 1.78 and is kept, 4000 by 1000 gives
                        // 4.0 and becomes 1.9, and 500 by 1000 gives 0.5 and becomes 0.65.
                        val size = mediaContent.size
                        val widthToHeightRatio =
                            size.width.toFloat() / size.height.toFloat()
                        val aspectRatio = if (widthToHeightRatio > 1.9f) {
                            1.9f
                        } else if (widthToHeightRatio < 0.65f) {
                            0.65f
                        } else {
                            widthToHeightRatio
                        }
                        val modifier = androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f),
                            aspectRatio
                        )
                        val styles =
                            ImageOptions(null, ContentScales.defaultScale, 123)
                        // The image callback is recreated only when the node's view state changes
                        // instance or the slot is empty.
                        val invalid19 = handler.changedInstance(data)
                        var value = handler.rememberedValue()
                        if (invalid19
                            || value === ComposerDefaults.empty
                        ) {
                            value = CallbackLambda(data, 24)
                            handler.updateRememberedValue(value)
                        }
                        // The image gets the clamped aspect-ratio modifier, a ShapeSpec, the
                        // options built above and the remembered callback.
                        MediaHelpers.image(
                            value as Function0<Unit>,
                            modifier,
                            null,
                            null,
                            ShapeSpec(7),
                            null,
                            styles,
                            null,
                            null,
                            null,
                            null,
                            handler,
                            12582912,
                            0,
                            16236
                        )
                        handler.end(false)
                    } else {
                        // Any other content type throws the error returned by unexpectedGroupError
                        // instead of drawing anything.
                        throw SharedHelpers.unexpectedGroupError(handler, 1240018316, false)
                    }
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val viewState = captured as VoiceButtonVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 19: a voice button icon chosen from the type's ordinal.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.d_2.t(EmptyModifier.instance, null, 3)
                    val type = viewState.type
                    val neutral400: Int? = com.evrilin.R.color.neutral_400
                    // Ordinal 0 shows the filled play icon and 1 the filled pause icon, both
                    // tinted neutral_400. Ordinal 2 shows the outline play icon tinted
                    // neutral_300.
                    val image = when (type.ordinal) {
                        0 -> ImageValueFactory.tinted(
                            neutral400,
                            com.evrilin.R.drawable.ic_play_filled
                        )

                        1 -> ImageValueFactory.tinted(
                            neutral400,
                            com.evrilin.R.drawable.ic_pause_filled
                        )

                        2 -> ImageValueFactory.tinted(
                            com.evrilin.R.color.neutral_300,
                            com.evrilin.R.drawable.ic_play
                        )

                        else -> {
                            // Any other ordinal calls noWhenBranchMatched and returns null, and no
                            // icon is emitted.
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                    }
                    // The flags argument shifts the resource's stability value left by 3 and ORs
                    // in 6.
                    IconImage.render(
                        modifier,
                        image,
                        handler,
                        (ImageValue.Resource.`$stable` shl 3) or 6,
                        0
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val headerViewState = captured as HeaderVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 20: the header's badge state drawn in a padded box and aligned to the
                // bottom end.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        EmptyModifier.instance,
                        8f
                    )
                    val bottomEnd = Alignments.bottomEnd
                    val aligned = androidx.compose.foundation.layout.b_2.a.b(modifier, bottomEnd)
                    Badges.badge(
                        headerViewState.badgeState,
                        aligned,
                        0L,
                        0L,
                        0L,
                        handler,
                        0, 28
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val emptyStateHolder = captured as EmptyStateHolder
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 21: an empty state built from the holder's title, description and action.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val vs = emptyStateHolder.state
                    val title = vs.title
                    val description = vs.description
                    val action = vs.action
                    // The TextValue stability value is shifted into two positions of the flags
                    // argument.
                    val stable = TextValue.`$stable`

                    EmptyStates.emptyState(
                        null,
                        null,
                        title,
                        description,
                        action,
                        null,
                        0,
                        null,
                        null,
                        handler,
                        (stable shl 9) or (stable shl 6) or 0x8000, 483
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val viewModelLazy = (captured as AutomationResultsFragment).viewModelLazy
                val handler = p1 as SlotComposer
                val flags = p2 as Int

                // Case 22: reads the lazy view model twice. Both reads yield one instance once it
                // has been created, and the buy-pro value is taken from the holder returned by
                // androidx.compose.runtime.d_2.a.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    x3_2.c(
                        androidx.compose.runtime.d_2.a(
                            (viewModelLazy.value as AutomationResultsViewModel).buyProButton,
                            handler
                        ).value as BuyProButtonVs,
                        viewModelLazy.value as AutomationResultsViewModel,
                        handler,
                        0
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val fragment = captured as SelectTemplateFragment
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 23: collects the template screen state and renders it in the app theme with
                // the fragment.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val viewState = StateSupport.collectState(fragment.viewModel.uiState, handler)
                    AppTheme.appTheme(
                        false,
                        ComposableLambdas.rememberLambda(
                            -548243032,
                            ScreenContentLambda(12, viewState, fragment),
                            handler
                        ),
                        handler,
                        48,
                        1
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                // Case 24: p1 is the tag item and p2 its checked flag; no composer is involved.
                val fragment = captured as EditTagsFragment
                val item = p1 as TagItemVs
                val isChecked = p2 as Boolean
                // The update takes the negated checked flag. For example, a checked tag sends
                // false and an unchecked tag sends true, along with the profile id, the page id
                // and a dto of the tag's id and name.
                fragment.viewModel.updateTag(
                    fragment.profileId,
                    fragment.pageId,
                    UserTagDto(item.tag.id, item.tag.name),
                    !isChecked
                )
                return Unit
            }

            25 -> {
                val quickActionVs = captured as QuickActionVs
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 25: a 68 by 68 tile with padding, holding the feature icon, an 8-high
                // spacer and the upper-cased title.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val modifierRoot = EmptyModifier.instance
                    val sizeDp = 68f
                    val modifier = androidx.compose.foundation.layout.d_2.a(modifierRoot, sizeDp, sizeDp)
                    val spacing = 8f
                    val contentModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.a_2.n(modifier, 12f, spacing)
                    )
                    // The column node is built inline, in the same order as the other nodes.
                    val columnPolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, handler, 0)
                    val hashCode = handler.compoundKeyHash.hashCode()
                    val localMap = handler.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(handler, contentModifier)
                    val factory = NodeSetters.factory
                    handler.startReusableNode()
                    if (handler.inserting) {
                        handler.createNode(factory)
                    } else {
                        handler.useNode()
                    }
                    ComposeUtils.setNodeProperty(handler, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.setNodeProperty(handler, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (handler.inserting || handler.rememberedValue() != hashCode) {
                        HashUtils.applyCompositeKeyHash(hashCode, handler, hashCode, setKeyHash)
                    }
                    ComposeUtils.setNodeProperty(handler, materialized, NodeSetters.setModifier)
                    val feature = quickActionVs.icon
                    FeatureIcons.icon(feature, handler, 0)
                    Spacers.spacer(handler, androidx.compose.foundation.layout.d_2.d(modifierRoot, spacing))
                    val context = handler.consume(LocalContext) as Context
                    // The title is upper-cased with Locale.ROOT, so the casing doesn't depend on
                    // the device language.
                    val text = quickActionVs.title.getString(context).uppercase(Locale.ROOT)
                    val textStyle = (handler.consume(TypographyLocals.localTypography) as AppTypography).button
                    // The style is the typography's button style; the other arguments set 2, false
                    // and 1 in place of several defaults.
                    TextComposables.text(
                        text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                        textStyle, handler, 0, 3120, 55294
                    )
                    // end(true) closes the tile's column node.
                    handler.end(true)
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            // Case 26 lives in renderIconLabelRow, which reads captured as an IconLabelVs.
            26 -> return renderIconLabelRow(p1, p2)

            27 -> {
                val painter = captured as ImagePainter
                val handler = p1 as SlotComposer
                val flags = p2 as Int
                // Case 27: the captured painter is drawn as an icon with the primary content
                // color, without loading a resource.
                if (handler.shouldRun(flags and 1, (flags and 3) != 2)) {
                    IconComposables.icon(
                        painter,
                        null,
                        null,
                        (handler.consume(AppTheme.localColors) as AppColors).contentPrimary(),
                        handler,
                        48,
                        4
                    )
                } else {
                    handler.skipToGroupEnd()
                }
                return Unit
            }

            // Case 28 lives in renderConstraintRow, which reads captured as a ConstraintRowVs.
            28 -> return renderConstraintRow(p1, p2)

            else -> {
                // Any caseIndex outside 0 to 28 lands here and casts captured to SheetVs.
                val sheetVs = captured as SheetVs
                val composer = p1 as SlotComposer
                // Ignores p2 and always passes updateChangedFlags(1), just as cases 8 and 11 do.
                com.bumptech.glide.c_2.b(sheetVs, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
