/*
 * Renders two kinds of constraint-layout content, chosen by kind: a video message bubble for kind
 * 0 and a channel list row for any other kind. Each pass checks the changed flags for a skip,
 * resets the shared ConstraintState, creates constraint refs, and then emits composables whose
 * modifiers are bound to those refs through remembered constraint lambdas. Remembered values are
 * read from the composer in a fixed order. The empty sentinel marks a slot not yet written, and
 * cached lambdas are rebuilt only when the inputs they capture change. After emitting, the scope's
 * helpers hash is compared with its value from before the pass, and onUpdate is called only if it
 * moved.
 */
package app.chat.invideomessage

import android.content.Context
import app.chat.compose.MultiLambda
import channellist.BetweenRefsConstraints
import channellist.ButtonIcon
import channellist.ChannelRow
import channellist.TitleConstraints
import colors.ColorValues
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.z3_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ChannelIdResources
import components.Ripples
import composable.ComposableLambdas
import constraints.ChainStyle
import constraints.ConstraintRef
import app.lambdas.ConstraintState
import app.livechat.conversation.ConversationActions
import dates.Dates
import design.IconButtons
import design.IconView
import design.TextViews
import design.Typography
import design.TypographyLocals
import graphics.BorderModifier
import helpers.Helpers
import iconrow.IconRow
import icons.IconList
import imagerequests.ImageRequestLambda
import images.ImageOptions
import imageview.RemoteImage
import interaction.InteractionSource
import iterables.CollectionUtils
import kotlin.jvm.internal.Lambda
import layout.ContentScales
import app.ui.theme3.AppColors
import reactions.ReactionsView
import resources.Painters
import app.callbacks.Composer
import runtime.ComposerDefaults
import app.callbacks.MutableState
import shape.Shapes
import styling.Borders
import textstyle.TextAlignment
import themes.AppTheme
import timeformat.TimeFormatter
import ui.EmptyModifier
import widgets.ChainTask

/**
 * Two-argument composable body, called with a Composer and an Int changed value; what value, extra
 * and payload hold depends on kind. For kind 0, value is an InVideoMessageVs, extra the
 * ConversationActions and payload the MutableState shared by the long-click handler and the menu.
 * For any other kind, value is a ChannelRow, extra a Context used to format the time, and payload
 * the row click callback. Mismatched pairings fail at the casts with ClassCastException.
 */
class InVideoMessageContentLambda(
    val scope: ConstraintState,
    val onUpdate: () -> Any?,
    val value: Any?,
    val extra: Any?,
    val payload: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reads ComposerDefaults.empty once as the sentinel that rememberedValue returns for an
     * unwritten slot, then dispatches on kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val empty = ComposerDefaults.empty
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val actions = extra as ConversationActions
                val message = value as InVideoMessageVs

                // When the masked changed flags equal the tested value and the composer is
                // skipping, the whole group is skipped and neither the scope nor onUpdate is
                // touched; otherwise everything below recomposes.
                if ((changed and 0x0000000B xor 0x00000002) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The helpers hash is captured before reset, so the end of the pass can tell
                    // whether the registered helpers differ from what was there before.
                    val positionBefore = scope.helpersHashCode
                    scope.reset()

                    // This group stays open until the end call after the menu, and every nested
                    // group below is balanced inside it.
                    composer.startReplaceGroup(-642568140)
                    // The refs are created in the same order on every pass; reordering them would
                    // change which ref each composable below is bound to.
                    val refs = scope.createRefs().owner as ConstraintState
                    val playIconRef = refs.createRef()
                    val metaRef = refs.createRef()
                    val videoRef = refs.createRef()
                    val reactionsRef = refs.createRef()

                    // These constraints capture nothing, so the shared instance is stored on first
                    // composition and never replaced.
                    var videoConstraints = composer.rememberedValue()
                    if (videoConstraints === empty) {
                        videoConstraints = VideoConstraints.instance
                        composer.updateRememberedValue(videoConstraints)
                    }
                    val modifier = EmptyModifier.instance
                    val videoModifier = ConstraintState.constrainAs(modifier, videoRef, videoConstraints as (Any?) -> Any?)
                    // The same radius goes into both Shapes.rounded calls, once with the video
                    // modifier and once for the border, so the two shapes match.
                    val cornerRadius = 12f
                    val sizedModifier = androidx.compose.foundation.layout.d_2.m(
                        h5_2.r(videoModifier, Shapes.rounded(cornerRadius)),
                        200f,
                        160f,
                    )
                    // Slot reads are positional: this read must stay between the constraints read
                    // and the long-click read, or each later rememberedValue would receive another
                    // call's value.
                    val storedSource = composer.rememberedValue()
                    val interactionSource =
                        (if (storedSource === empty) Helpers.rememberInteractionSource(composer) else storedSource) as InteractionSource
                    val ripple = Ripples.create(0.0f, 6, 0L, false)
                    // enabled is passed to the clickable modifier builder and uses the same test
                    // as the play icon below: both depend only on url being non-null.
                    val enabled = message.url != null
                    // The long-click handler is built from the payload state on first composition
                    // and reused on later passes.
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick === empty) {
                        onLongClick = StateToggleLambda(payload as MutableState, 1)
                        composer.updateRememberedValue(onLongClick)
                    }
                    // The click handler captures both actions and message, so it is rebuilt when
                    // either changes; the non-short-circuit or makes both changed calls run, so
                    // each one consumes its own slot on every pass.
                    val clickChanged = composer.changedInstance(actions) or composer.changed(message)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = MultiLambda(6, actions, message)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = androidx.compose.foundation.d_2.d(
                        sizedModifier,
                        interactionSource,
                        ripple,
                        enabled,
                        onLongClick as () -> Any?,
                        onClick as () -> Any?,
                        440,
                    )
                    val stroke = Borders.stroke(1f, (composer.consume(AppTheme.localColors) as AppColors).border())
                    val shape = Shapes.rounded(cornerRadius)
                    val borderedModifier = BorderModifier.border(clickableModifier, stroke.width, stroke.brush, shape)
                    val imageOptions = ImageOptions(null, ContentScales.crop, 123)
                    // The image request captures the message and is rebuilt when it changes, while
                    // the image options are created anew on each pass without caching.
                    val messageChanged = composer.changed(message)
                    var imageRequest = composer.rememberedValue()
                    if (messageChanged || imageRequest === empty) {
                        imageRequest = ImageRequestLambda(message, 22)
                        composer.updateRememberedValue(imageRequest)
                    }
                    RemoteImage.image(
                        imageRequest as () -> Any?,
                        borderedModifier,
                        null,
                        null,
                        VideoPreviewSlot.instance,
                        null,
                        imageOptions,
                        null,
                        null,
                        null,
                        VideoPreviewFallback.instance,
                        composer,
                        12582912,
                        3072,
                        8044,
                    )

                    // The play icon is only shown when the video can be played.
                    if (message.url != null) {
                        // Each branch opens a group under its own key, so the composer can tell
                        // the shown and hidden states apart; the shared end call below closes
                        // whichever group was opened.
                        composer.startReplaceGroup(-640878765)
                        val videoRefChanged = composer.changed(videoRef)
                        var playIconConstraints = composer.rememberedValue()
                        if (videoRefChanged || playIconConstraints === empty) {
                            // The constraint lambda captures videoRef and is rebuilt when that ref
                            // changes. Its Int argument differs per use: 0 here, 1 for the meta
                            // overlay and 2 for the reactions.
                            playIconConstraints = AlignToRefLambda(videoRef, 0)
                            composer.updateRememberedValue(playIconConstraints)
                        }
                        val playIconModifier =
                            ConstraintState.constrainAs(modifier, playIconRef, playIconConstraints as (Any?) -> Any?)
                        IconView.draw(
                            Painters.resource(com.evrilin.R.drawable.ic_video_message_play, 0, composer),
                            null,
                            playIconModifier,
                            ColorValues.iconTint,
                            composer,
                            3120,
                            0,
                        )
                    } else {
                        // The hidden branch opens an empty group, so the end call below stays
                        // balanced.
                        composer.startReplaceGroup(-644910811)
                    }
                    composer.end(false)

                    // The meta overlay is emitted through AppTheme.provide as a remembered
                    // InVideoMessageSectionLambda of kind 0, which binds metaRef relative to
                    // videoRef on its own.
                    if (message.meta != null) {
                        composer.startReplaceGroup(-640558845)
                        AppTheme.provide(
                            false,
                            ComposableLambdas.remember(
                                1102381749,
                                InVideoMessageSectionLambda(scope, metaRef, videoRef, message),
                                composer,
                            ),
                            composer,
                            54,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(-644910811)
                    }
                    composer.end(false)

                    val reactions = message.reactions
                    // Unlike the two blocks above, each branch here opens and closes its own
                    // group.
                    if (reactions == null) {
                        composer.startReplaceGroup(-640030730)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-640030729)
                        val videoRefChanged = composer.changed(videoRef)
                        var reactionsConstraints = composer.rememberedValue()
                        if (videoRefChanged || reactionsConstraints === empty) {
                            reactionsConstraints = AlignToRefLambda(videoRef, 2)
                            composer.updateRememberedValue(reactionsConstraints)
                        }
                        ReactionsView.show(
                            androidx.compose.foundation.layout.a_2.k(
                                ConstraintState.constrainAs(modifier, reactionsRef, reactionsConstraints as (Any?) -> Any?),
                                0.0f,
                                -8f,
                                1,
                            ),
                            0L,
                            reactions,
                            composer,
                            0,
                            2,
                        )
                        composer.end(false)
                    }

                    // The same payload state the long-click handler was built from goes to the
                    // menu, together with a remembered VideoMenuContent that also receives the
                    // message and the actions.
                    val menuState = payload as MutableState
                    z3_2.c(
                        menuState,
                        null,
                        0L,
                        null,
                        ComposableLambdas.remember(-960440379, VideoMenuContent(message, actions, menuState, 0), composer),
                        composer,
                        24582,
                    )
                    // Closes the group opened right after reset.
                    composer.end(false)

                    // onUpdate is invoked only if creating refs during this pass moved the helpers
                    // hash; a pass that leaves the hash equal calls nothing.
                    if (scope.helpersHashCode != positionBefore) {
                        onUpdate()
                    }
                }
            }

            else -> {
                // In the channel row, the icons and the divider are placed relative to the title
                // ref, the time sits between the divider and button refs, and the button is placed
                // relative to the divider ref.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onItemClick = payload as (Any?) -> Any?
                val row = value as ChannelRow

                if ((changed and 0x0000000B xor 0x00000002) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val positionBefore = scope.helpersHashCode
                    scope.reset()

                    composer.startReplaceGroup(944557651)
                    // chainRefs collects the title and icons refs as they are created, so both
                    // entries are filled before the chain task reads the array.
                    val chainRefs = arrayOfNulls<ConstraintRef>(2)
                    val refs = scope.createRefs().owner as ConstraintState
                    val titleRef = refs.createRef()
                    chainRefs[0] = titleRef
                    val iconsRef = refs.createRef()
                    chainRefs[1] = iconsRef
                    val dividerRef = refs.createRef()
                    val timeRef = refs.createRef()
                    val buttonRef = refs.createRef()
                    refs.createRef()

                    // Registers a horizontal chain of the title and the channel icons.
                    val chainStyle = ChainStyle.spread
                    // Each chain takes the next helper id from the scope, so chains registered in
                    // one pass get distinct ids. The hash is then fed the constant 16, each chain
                    // ref's hash and the style hash, so a chain with other refs or another style
                    // gives a different helpers hash at the final check.
                    val helperId = scope.helperId
                    scope.helperId = helperId + 1
                    scope.tasks.add(ChainTask(helperId, chainRefs, chainStyle))
                    scope.updateHelpersHashCode(16)
                    for (index in 0 until 2) {
                        scope.updateHelpersHashCode(chainRefs[index].hashCode())
                    }
                    scope.updateHelpersHashCode(chainStyle.hashCode())

                    // The same padding value is reused in the title modifier, the icons modifier
                    // and the divider call.
                    val padding = 16f
                    val modifier = EmptyModifier.instance
                    val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 2)
                    var titleConstraints = composer.rememberedValue()
                    // The title constraints capture nothing, so they are stored once and never
                    // rebuilt.
                    if (titleConstraints === empty) {
                        titleConstraints = TitleConstraints.instance
                        composer.updateRememberedValue(titleConstraints)
                    }
                    val titleModifier =
                        ConstraintState.constrainAs(paddedModifier, titleRef, titleConstraints as (Any?) -> Any?)
                    val titleStyle = (composer.consume(TypographyLocals.localTypography) as Typography).bodyStyle
                    val titleColor = (composer.consume(AppTheme.localColors) as AppColors).primaryText()
                    TextViews.text(
                        row.title,
                        titleModifier,
                        titleColor,
                        0L,
                        null,
                        0L,
                        TextAlignment(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        0,
                        65016,
                    )

                    val iconsPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, padding, 0.0f, 11)
                    // changed(titleRef) is called separately here and again for the divider
                    // because each call reads and writes its own slot; reusing one result would
                    // shift every later slot.
                    val titleChanged = composer.changed(titleRef)
                    var iconsConstraints = composer.rememberedValue()
                    if (titleChanged || iconsConstraints === empty) {
                        iconsConstraints = AlignToRefLambda(titleRef, 3)
                        composer.updateRememberedValue(iconsConstraints)
                    }
                    val iconsModifier =
                        ConstraintState.constrainAs(iconsPadding, iconsRef, iconsConstraints as (Any?) -> Any?)
                    // One icon resource is produced per channel id, in list order; an empty id
                    // list gives an empty IconList.
                    val channelIds = row.channelIds
                    val icons = ArrayList<Any?>(CollectionUtils.sizeOrDefault(channelIds, 10))
                    for (id in channelIds as ArrayList<ChannelId>) {
                        icons.add(ChannelIdResources.of(id, null))
                    }
                    IconRow.show(iconsModifier, IconList(icons), 0.0f, composer, 0)

                    val titleChangedForDivider = composer.changed(titleRef)
                    var dividerConstraints = composer.rememberedValue()
                    if (titleChangedForDivider || dividerConstraints === empty) {
                        dividerConstraints = AlignToRefLambda(titleRef, 4)
                        composer.updateRememberedValue(dividerConstraints)
                    }
                    val dividerModifier =
                        ConstraintState.constrainAs(modifier, dividerRef, dividerConstraints as (Any?) -> Any?)
                    val localColors = AppTheme.localColors
                    com.bumptech.glide.f_2.b(
                        dividerModifier,
                        (composer.consume(localColors) as AppColors).divider(),
                        1f,
                        padding,
                        composer,
                        3456,
                        0,
                    )

                    // The time constraints capture both the divider and button refs, so a change
                    // in either rebuilds them; or makes both changed calls run on every pass.
                    val timeRefsChanged = composer.changed(dividerRef) or composer.changed(buttonRef)
                    var timeConstraints = composer.rememberedValue()
                    if (timeRefsChanged || timeConstraints === empty) {
                        timeConstraints = BetweenRefsConstraints(dividerRef, buttonRef, 0)
                        composer.updateRememberedValue(timeConstraints)
                    }
                    val timeModifier = ConstraintState.constrainAs(modifier, timeRef, timeConstraints as (Any?) -> Any?)
                    val timeStyle = (composer.consume(TypographyLocals.localTypography) as Typography).labelStyle
                    val timeColor = (composer.consume(localColors) as AppColors).secondaryText()
                    // The timestamp is converted to a date-time in TimeFormatter.zone() before it
                    // is formatted with the context taken from extra.
                    val timestamp = row.timestamp
                    val context = extra as Context
                    TextViews.text(
                        TimeFormatter.format(Dates.toDateTime(timestamp, TimeFormatter.zone()), context),
                        timeModifier,
                        timeColor,
                        0L,
                        null,
                        0L,
                        TextAlignment(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        timeStyle,
                        composer,
                        0,
                        0,
                        65016,
                    )

                    val dividerChanged = composer.changed(dividerRef)
                    var buttonConstraints = composer.rememberedValue()
                    // The button constraints capture only the divider ref and are rebuilt when it
                    // changes.
                    if (dividerChanged || buttonConstraints === empty) {
                        buttonConstraints = AlignToRefLambda(dividerRef, 5)
                        composer.updateRememberedValue(buttonConstraints)
                    }
                    val buttonModifier =
                        ConstraintState.constrainAs(modifier, buttonRef, buttonConstraints as (Any?) -> Any?)
                    // The click handler captures the callback and the row, and a change in either
                    // rebuilds it.
                    val clickChanged = composer.changed(onItemClick) or composer.changedInstance(row)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = MultiLambda(11, onItemClick, row)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButtons.button(onClick as () -> Any?, buttonModifier, false, ButtonIcon.instance, composer, 24576, 12)
                    // An empty group under its own key is opened and closed here; the next end
                    // then closes the group opened at the start of this branch.
                    composer.startReplaceGroup(941289165)
                    composer.end(false)
                    composer.end(false)

                    // Same end-of-pass check as the video branch: onUpdate runs only when the
                    // helpers hash differs from its value before reset.
                    if (scope.helpersHashCode != positionBefore) {
                        onUpdate()
                    }
                }
            }
        }
        // Both branches fall through to here, so the lambda yields Unit for every kind.
        return Unit
    }
}
