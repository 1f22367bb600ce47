/*
 * Packs up to three captured values and a case number into one two-argument function object, so
 * many composable call sites can share a single class. Each call casts p1 to the composer and
 * picks a body by case number. Some cases forward the three values straight to another composable
 * with a fixed flag value. Others run an inline body guarded by a skip check on the Int in p2.
 * Inline bodies cache callbacks in the composer's remembered slots, emit row layout nodes by hand,
 * or open replace groups whose keys tell branches apart, and every call returns Unit.
 */
package app.livechat.compose

import actionbutton.ActionButtons
import actions.BoundAction
import android.content.Context
import attachments.AttachmentModel
import avatar.Avatars
import avatarpicker.AvatarSingletons
import avatarpicker.AvatarState
import badge.BadgeComposables
import banner.BannerState
import bannerui.BannerComposables
import border.Borders
import button.ButtonState
import button.ButtonStyle
import callbacks.StateAction
import channel.ChannelInfo
import chat.ChatItem
import chat.ChatSingletons
import app.livechat.conversation.ConversationViewModel
import chat.FragmentAction
import chat.MessageCallbacks
import chat.SheetContent
import color.ColorOps
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import components.AttachmentComposables
import components.BackHandlers
import composition.ComposableLambdas
import detail.DetailModel
import details.DetailsModel
import effects.SheetEffect
import entity.EntityInfo
import entityui.EntityComposables
import errorstate.ErrorState
import filters.FilterCallbacks
import filters.FilterComposables
import filters.FilterState
import handler.InputHandler
import header.HeaderComposables
import header.HeaderStyle
import image.ImageComposables
import info.InfoModel
import infoactions.InfoActions
import infoui.InfoComposables
import inputbar.InputBarComposables
import inputbar.InputBarState
import interaction.InteractionTracker
import kotlin.reflect.KFunction
import listing.ListModel
import loadstate.LoadScreenState
import loadstate.LoadingState
import loadui.LoadComposables
import material.BottomSheetController
import material.BottomSheets
import material.Indications
import material.KeyHelpers
import message.MessageModel
import messages.ContextAction
import meta.MetaComposables
import option.OptionController
import option.OptionGroup
import option.OptionItem
import app.ui.theme3.AppColors
import picker.PickerComposables
import picker.PickerState
import placeholder.PlaceholderState
import profile.ProfileComposables
import profile.ProfileModel
import profileactions.ProfileActions
import prompt.PromptModel
import references.ViewModelReference
import row.Arrangements
import row.RowPolicies
import row.Spacers
import runtime.AppComposer
import runtime.CapturingAction
import runtime.ComposeHelpers
import runtime.ComposerMarkers
import runtime.Effects
import runtime.ObservedState
import shape.Shapes
import sheets.SheetCallbacks
import sheets.SheetComposables
import sheetui.FragmentStateLambda
import button.ButtonSize
import summary.SummaryModel
import tags.TagComposables
import tags.TagModel
import theme.ThemeLocals
import toolbar.ToolbarComposables
import toolbar.ToolbarState
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import ui.UiModifier
import uinode.UiNodeSetters
import uistate.UiState
import util.Snippets
import widgets.Widgets

// caseIndex selects which composable body this shared lambda class runs.
class ComposeContentLambda(
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Stores the modifier in value1 and the filter state and callbacks in value2 and value3, which
     * is the layout case 20 expects. The case number is fixed at 20, and flags is neither stored
     * nor read.
     */
    constructor(filterState: FilterState, callbacks: FilterCallbacks, modifier: UiModifier, flags: Int) : this(modifier, filterState, callbacks, 20)
    /**
     * Takes the case number before the captured values and hands them to the primary constructor
     * in value order. The flags argument is dropped.
     */
    constructor(flags: Int, caseIndex: Int, value1: Any?, value2: Any?, value3: Any?) : this(value1, value2, value3, caseIndex)

    /**
     * p1 must be an AppComposer in every case. p2 must be an Int only for the inline cases 7, 8,
     * 9, 12, 13, 15, 19, 24, 26 and 27; the forwarding cases ignore it and pass their own flag
     * value. A value of the wrong type in any slot throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cases 9 and 13 materialize this empty modifier on their row node, and case 13 also
        // builds its spacer and badge modifiers from it.
        val modifier = EmptyModifier.instance
        // This marker is what rememberedValue returns for a slot that has never been written.
        // Comparing against it with === forces each callback to be built on first composition,
        // even when no input reports a change.
        val empty = ComposerMarkers.empty
        // Any caseIndex outside 0 to 28, including negative values, falls through to the
        // attachment branch at the end.
        when (caseIndex) {
            // The forwarding cases, except case 20, pass the three values in stored order with
            // updateFlags(1). Cases 18, 21 and 28 pass updateFlags(7) instead.
            0 -> e_2.g(value1 as UiModifier, value2 as InFileMessageVs, value3 as MessageCallbacks, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            // Cases 1 and 2 follow the same modifier-first layout as case 0, with a channel id or
            // a chat item followed by a no-argument callback.
            1 -> x3_2.n(value1 as UiModifier, value2 as ChannelId, value3 as Function0<Unit>, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            2 -> x3_2.m(value1 as UiModifier, value2 as ChatItem, value3 as Function0<Unit>, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            3 -> PickerComposables.picker(value1 as PickerState, value2 as Function0<Unit>, value3 as Function1<Any?, Unit>, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            4 -> UiState.messageRow(value1 as UiModifier, value2 as MessageModel, value3 as MessageCallbacks, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            5 -> EntityComposables.entityRow(value1 as UiModifier, value2 as EntityInfo, value3 as Function1<Any?, Unit>, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            6 -> BannerComposables.banner(value1 as BannerState, value2 as Function0<Unit>, value3 as Function0<Unit>, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            7 -> {
                // The placeholder's action is read before the skip check, so value1 is cast and
                // dereferenced even on runs where the body is skipped.
                val action = (value1 as PlaceholderState).action
                val context = value2 as Context
                val onClick = value3 as Function0<Unit>
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                // shouldExecute receives bit 0 of p2 and whether p2's two low bits equal 2. For
                // example, p2 = 2 passes 0 and false, p2 = 3 passes 1 and true, and p2 = 0 passes
                // 0 and true. When it returns false, skipToGroupEnd skips the group and keeps its
                // earlier output.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The button label is resolved with the captured Context. The enabled and
                    // loading flags come straight from the placeholder action.
                    ActionButtons.actionButton(action.text.getString(context), action.enabled, action.loading, onClick, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val state = value1 as ErrorState
                val context = value2 as Context
                val onClick = value3 as Function0<Unit>
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val action = state.action
                    // Each branch opens a replace group with its own key, and both share the
                    // end(false) below. Switching between having an action and lacking one
                    // therefore swaps the whole group instead of misreading the slots recorded for
                    // the button.
                    if (action == null) {
                        composer.startReplaceGroup(-1328081227)
                    } else {
                        composer.startReplaceGroup(-1328081226)
                        ActionButtons.actionButton(action.text.getString(context), action.enabled, action.loading, onClick, composer, 0, 0)
                    }
                    // Closes whichever replace group the branch opened. Without this call the
                    // group would stay unbalanced.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val resource = value1 as ImageValue.Resource
                val style = value2 as ButtonStyle
                val text = value3 as String
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Emits a row layout node holding the image and the button
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(8), Alignments.centerVertically, composer, 54)
                    // The compound key hash is captured before the node starts. It is then written
                    // to the node and compared with the value held in the next remembered slot.
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // Three steps must come before the setters below, which write to the current
                    // node: startReusableNode, then createNode while inserting or useNode on
                    // recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is reapplied only during insertion or when it differs from the
                    // remembered value. Both hash arguments carry the same number.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        KeyHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    // The modifier is set last, after the measure policy, locals and key hash. The
                    // children composed next become part of this node.
                    ComposeHelpers.setNodeValue(composer, materialized, UiNodeSetters.setModifier)
                    ImageComposables.image(null, resource, composer, ImageValue.Resource.`$stable` shl 3, 1)
                    h5_2.l(null, ButtonSize.MEDIUM, style, ButtonState.Enabled, text, 0, composer, 3120, 33)
                    // end(true) closes the node opened by startReusableNode. The image and the
                    // call after it are its children, in that order.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> Widgets.details(value1 as UiModifier, value2 as DetailsModel, value3 as MessageCallbacks, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            11 -> InfoComposables.info(value1 as UiModifier, value2 as InfoModel, value3 as InfoActions, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            12 -> {
                val controller = value1 as OptionController
                val item = value2 as OptionItem
                val group = value3 as OptionGroup
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // A new BoundAction is built only when the controller instance or the item
                    // changed, or on first composition. Otherwise the remembered callback is
                    // reused, so the callee receives the same object across runs.
                    val changed = composer.changedInstance(controller) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = BoundAction(13, controller, item)
                        composer.updateRememberedValue(onClick)
                    }
                    // The label and description come from the group's selected option. They are
                    // read fresh on each run, not remembered.
                    val selected = group.selected
                    e_2.c(controller, onClick as Function0<Unit>, selected.label, selected.description, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                val summary = value1 as SummaryModel
                val style = value2 as HeaderStyle
                val callbacks = value3 as MessageCallbacks
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Emits a row layout node holding the header, a spacer and the badge
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composer, 48)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    ComposeHelpers.setNodeValue(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        KeyHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(composer, materialized, UiNodeSetters.setModifier)
                    // Inside the row node the header comes first, then a spacer built from the
                    // empty modifier with 8f, then the badge.
                    HeaderComposables.header(null, summary.title, summary.subtitle, style, composer, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(modifier, 8f))
                    val badgeModifier = androidx.compose.foundation.layout.d_2.t(modifier, null, 3)
                    val badge = summary.badge
                    // The badge callback uses changedInstance for the callbacks and changed for
                    // the summary. It is rebuilt when either check fires or the slot is still
                    // empty.
                    val changed = composer.changedInstance(callbacks) or composer.changed(summary)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = BoundAction(16, callbacks, summary)
                        composer.updateRememberedValue(onClick)
                    }
                    BadgeComposables.badge(badgeModifier, badge, onClick as Function0<Unit>, composer, 6, 0)
                    // Closes the row node, with the badge as its last child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> Widgets.summary(value1 as UiModifier, value2 as SummaryModel, value3 as MessageCallbacks, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            15 -> {
                val screenState = value1 as LoadScreenState
                val onAction = value2 as Function1<Any?, Unit>
                val onRetry = value3 as Function0<Unit>
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The state is read once, so the loading flag and the content come from the
                    // same value. Any state other than LoadingState is passed as not loading.
                    val state = screenState.state
                    LoadComposables.content(state is LoadingState, state.content(), onAction, onRetry, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> ProfileComposables.profileTitle(value1 as UiModifier, value2 as String, value3 as String, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            17 -> ProfileComposables.profileCard(value1 as UiModifier, value2 as ProfileModel, value3 as ProfileActions, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            // The third value may be null and is passed on unchanged.
            18 -> MetaComposables.metaRow(value1 as String, value2 as EntityInfo, value3 as Long?, p1 as AppComposer, ComposeHelpers.updateFlags(7))

            19 -> {
                val onClick = value1 as Function0<Unit>
                val avatarState = value2 as AvatarState
                val context = value3 as Context
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The avatar modifier is built outward from the empty modifier. Two layout
                    // calls take 8f and 32f, then a call takes the circle shape, then a 0.5f
                    // border is added in the theme outline colour at half alpha, and click
                    // handling wraps it all.
                    val sized = androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.a_2.q(EmptyModifier.instance, 8f, 0f, 0f, 0f, 14), 32f
                    )
                    val shape = Shapes.circle
                    val bordered = Borders.border(
                        h5_2.r(sized, shape), 0.5f,
                        ColorOps.withAlpha(0.5f, (composer.consume(ThemeLocals.colors) as AppColors).outline()), shape
                    )
                    // A stored interaction tracker is reused. While the slot is still empty, the
                    // tracker comes from Snippets.rememberInteractions instead.
                    val interactions = composer.rememberedValue()
                    val clickable = androidx.compose.foundation.d_2.b(
                        bordered,
                        (if (interactions === empty) Snippets.rememberInteractions(composer) else interactions) as InteractionTracker,
                        Indications.create(0f, 6, 0L, true), false, null, onClick, 28
                    )
                    val painter = Widgets.painter(R.drawable.ic_avatar_round_40dp, 0, composer)
                    // The avatar's own callback is rebuilt only when avatarState changed or on
                    // first composition. It is separate from the captured onClick wired into the
                    // clickable modifier.
                    val changed = composer.changed(avatarState)
                    var onAvatarClick = composer.rememberedValue()
                    if (changed || onAvatarClick === empty) {
                        onAvatarClick = StateAction(avatarState, 10)
                        composer.updateRememberedValue(onAvatarClick)
                    }
                    // ContextAction is created on every run, unlike the remembered callbacks
                    // around it.
                    Avatars.avatar(
                        onAvatarClick as Function0<Unit>, clickable, null, null, ContextAction(context, 3), null, null, null,
                        painter, AvatarSingletons.placeholder, null, composer, 0, 48, 13292
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Reads value2 and value3 before value1 because the filter constructor stores the
            // modifier in value1.
            20 -> FilterComposables.filterBar(value2 as FilterState, value3 as FilterCallbacks, value1 as UiModifier, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            21 -> g4_2.c(value1 as UiModifier, value2 as Throwable, value3 as Function0<Unit>, p1 as AppComposer, ComposeHelpers.updateFlags(7))

            // Cases 22 and 23 both take a bottom sheet controller and sheet callbacks, and differ
            // only in the model they pass.
            22 -> SheetComposables.listSheet(value1 as BottomSheetController, value2 as ListModel, value3 as SheetCallbacks, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            23 -> SheetComposables.detailSheet(value1 as BottomSheetController, value2 as DetailModel, value3 as SheetCallbacks, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            24 -> {
                val fragment = value1 as ConversationFragment
                val sheetState = value2 as ObservedState<*>
                val toolbarState = value3 as ObservedState<*>
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The toolbar state is read from its observed holder on each run. A value that
                    // is not a ToolbarState throws at the cast.
                    val value = toolbarState.value as ToolbarState
                    // The back and title callbacks depend only on the fragment instance. The
                    // remember blocks here must keep their order, because each rememberedValue
                    // call reads the next slot in sequence.
                    val backChanged = composer.changedInstance(fragment)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = FragmentAction(fragment, 7)
                        composer.updateRememberedValue(onBack)
                    }
                    val function = onBack as Function0<Unit>
                    val titleChanged = composer.changedInstance(fragment)
                    var onTitle = composer.rememberedValue()
                    if (titleChanged || onTitle === empty) {
                        onTitle = FragmentAction(fragment, 0)
                        composer.updateRememberedValue(onTitle)
                    }
                    val function1 = onTitle as Function0<Unit>
                    // The status-toggle and labels callbacks are bound references to the
                    // fragment's view model. Each is rebuilt when that view model instance
                    // changes.
                    val statusViewModel = fragment.viewModel
                    val statusChanged = composer.changedInstance(statusViewModel)
                    var onToggle = composer.rememberedValue()
                    if (statusChanged || onToggle === empty) {
                        onToggle = ViewModelReference(0, statusViewModel, ConversationViewModel::class.java, "onToggleStatusClick", "onToggleStatusClick()V", 0, 2)
                        composer.updateRememberedValue(onToggle)
                    }
                    val function2 = (onToggle as KFunction<*>) as Function0<Unit>
                    val labelsViewModel = fragment.viewModel
                    val labelsChanged = composer.changedInstance(labelsViewModel)
                    var onLabels = composer.rememberedValue()
                    if (labelsChanged || onLabels === empty) {
                        onLabels = ViewModelReference(0, labelsViewModel, ConversationViewModel::class.java, "onLabelsButtonClick", "onLabelsButtonClick()V", 0, 3)
                        composer.updateRememberedValue(onLabels)
                    }
                    ToolbarComposables.toolbar(null, value, function, function1, function2, (onLabels as KFunction<*>) as Function0<Unit>, composer, 0)
                    val bottomSheet = BottomSheets.rememberState(6, 2, composer)
                    // hasSheet is passed to the effect below as its key. A change between sheet
                    // content being present and being absent is therefore what the effect tracks.
                    val hasSheet: Boolean = (sheetState.value as SheetContent?) != null
                    // The effect object is rebuilt when the sheet content holder or the bottom
                    // sheet state changes.
                    val sheetChanged = composer.changed(sheetState) or composer.changed(bottomSheet)
                    var effect = composer.rememberedValue()
                    if (sheetChanged || effect === empty) {
                        effect = SheetEffect(9, bottomSheet, sheetState, null)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.launched(composer, hasSheet, effect as Function2<Any?, Any?, Any?>)
                    // Sheet content is read again here rather than reusing hasSheet. Each branch
                    // opens its own keyed replace group, and both close at end(false) below.
                    if ((sheetState.value as SheetContent?) != null) {
                        composer.startReplaceGroup(-967439841)
                        // The back-press dismiss callback depends on both the bottom sheet state
                        // and the fragment instance.
                        val dismissChanged = composer.changed(bottomSheet) or composer.changedInstance(fragment)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = BoundAction(25, bottomSheet, fragment)
                            composer.updateRememberedValue(onDismiss)
                        }
                        BackHandlers.backHandler(false, onDismiss as Function0<Unit>, composer, 0, 1)
                        val scrim = (composer.consume(ThemeLocals.colors) as AppColors).scrim()
                        val hideChanged = composer.changedInstance(fragment)
                        var onHide = composer.rememberedValue()
                        if (hideChanged || onHide === empty) {
                            onHide = FragmentAction(fragment, 1)
                            composer.updateRememberedValue(onHide)
                        }
                        // The sheet body lambda is remembered under a fixed key. It captures the
                        // fragment and the sheet content holder, so it reads the current content
                        // itself.
                        BottomSheets.bottomSheet(
                            onHide as Function0<Unit>, null, bottomSheet, 0f, false, null, scrim, 0L, 0f, 0L,
                            ChatSingletons.handle, null, null,
                            ComposableLambdas.remember(-651895710, FragmentStateLambda(25, fragment, sheetState), composer),
                            composer, 0, 3078, 7098
                        )
                    } else {
                        composer.startReplaceGroup(-973247257)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            25 -> ToolbarComposables.channelChip(value1 as UiModifier, value2 as ChannelInfo, value3 as Function0<Unit>, p1 as AppComposer, ComposeHelpers.updateFlags(1))

            26 -> {
                val tag = value1 as TagModel
                val action = value2 as Function1<Any?, Unit>
                val secondAction = value3 as Function1<Any?, Unit>
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The tag callback is rebuilt when either function or the tag instance
                    // changed. All three are captured in the CapturingAction.
                    val changed = composer.changed(action) or composer.changedInstance(tag) or composer.changed(secondAction)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = CapturingAction(action, tag, secondAction, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    TagComposables.tag(tag, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            27 -> {
                val prompt = value1 as PromptModel
                val context = value2 as Context
                val onClick = value3 as Function0<Unit>
                val composer = p1 as AppComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike cases 7 and 8, this button is always enabled and never shows loading.
                    // Its label comes from the prompt.
                    ActionButtons.actionButton(prompt.buttonText.getString(context), true, false, onClick, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            28 -> InputBarComposables.inputBar(value1 as UiModifier, value2 as InputBarState, value3 as InputHandler, p1 as AppComposer, ComposeHelpers.updateFlags(7))

            else -> AttachmentComposables.attachment(value1 as UiModifier, value2 as AttachmentModel, value3 as MessageCallbacks, p1 as AppComposer, ComposeHelpers.updateFlags(1))
        }

        // Every case returns Unit, and any result of the called composable is discarded.
        return Unit
    }
}
