/*
 * Composes one outgoing audio message row: a constraint layout places an avatar, a message bubble
 * and, when present, a reactions label, then passes the shape state and a content block built from
 * item, theme and shape to z3_2.c. Each constraint lambda and callback is cached in a remembered
 * slot and rebuilt only when its key (a ref, theme or item) changes or the slot still holds
 * ComposerMarkers.empty. The modifier's revision is read before reset and compared after both
 * groups end, so onAction fires only when composing changed it.
 */
package app.audio.ui

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.a_2
import app.avatar.AvatarViews
import app.chat.invideomessage.ComposeLambdaAdapter
import app.chat.invideomessage.ConstraintBlock
import app.chat.invideomessage.StateSetter
import app.compose.lambda.ComposableBlocks
import app.drawing.Palette
import app.helpers.ComposeHelpers
import app.interaction.InteractionTracker
import app.lambdas.ConstraintState
import app.livechat.conversation.ConversationActions
import app.runtime.ComposerMarkers
import app.runtime.ObservableState
import app.runtime.UiComposer
import app.ui.ripple.RippleFactory
import app.ui.util.AppUtils
import com.google.android.gms.internal.measurement.z3_2
import filter.combinators.ModifierCompanion

internal class AudioMessageContent(
    private val modifier: ConstraintState,
    private val onAction: () -> Unit,
    private val item: OutAudioMessageVs,
    private val theme: ConversationActions,
    private val contentColor: Long,
    private val backgroundColor: Long,
    private val shape: ObservableState,
    private val borderColor: Long,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, flags: Int) {
        // Nothing changed and the composer allows skipping this group.
        if (((flags and 11) xor 2) == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val layoutScope = modifier
            val previousRevision = layoutScope.revision
            layoutScope.reset()
            composer.startReplaceGroup(-348317243)
            val scope = layoutScope.createRefs()
            val childScope = scope.childScope as ConstraintState
            // declaredRefs holds the avatar, contentRef the bubble and optionsRef the reactions
            // label; the avatar is constrained against contentRef and the bubble against
            // declaredRefs, so each depends on the other's ref.
            val declaredRefs = childScope.createRef()
            val contentRef = childScope.createRef()
            val optionsRef = childScope.createRef()
            val contentRefChanged = composer.changed(contentRef)
            var markerOrNull = composer.rememberedValue()
            val paramMarker = ComposerMarkers.empty
            // A cached value is reused unless its key ref changed or the slot holds the empty
            // marker, meaning nothing was stored yet; the same pattern guards each ConstraintBlock
            // and callback below.
            if (contentRefChanged || markerOrNull == paramMarker) {
                markerOrNull = ConstraintBlock(contentRef, 6)
                composer.updateRememberedValue(markerOrNull)
            }
            val avatarConstraints = markerOrNull as Function1<Any?, Unit>
            val companion = ModifierCompanion
            val formatted2 = ConstraintState.constrain(companion, declaredRefs, avatarConstraints)
            // The non-short-circuit or makes both changedInstance calls run on every pass, and the
            // click action is rebuilt when either theme or item is a different instance.
            val avatarClickChanged = composer.changedInstance(theme) or composer.changedInstance(item)
            var avatarClick = composer.rememberedValue()
            if (avatarClickChanged || avatarClick == paramMarker) {
                avatarClick = AudioMessageAction(theme, item, 0)
                composer.updateRememberedValue(avatarClick)
            }
            AvatarViews.avatar(
                formatted2,
                item.avatar,
                avatarClick as Function0<Unit>,
                composer,
                0,
                0
            )
            val indication = RippleFactory.create(0.0f, 6, 0L, true)
            val rememberedSource = composer.rememberedValue()
            // Taken from ComposeHelpers only while the slot holds the empty marker; otherwise the
            // value already in the slot is reused.
            val interactionSource = (
                if (rememberedSource == paramMarker) ComposeHelpers.rememberInteractionSource(composer)
                else rememberedSource
                ) as InteractionTracker
            var currentValue = composer.rememberedValue()
            // No key is checked, so StateSetter(shape, 2) is created on the first pass only and
            // later shape values do not replace it.
            if (currentValue == paramMarker) {
                currentValue = StateSetter(shape, 2)
                composer.updateRememberedValue(currentValue)
            }
            val onLongClick = currentValue as Function0<Unit>
            var onDoubleClick = composer.rememberedValue()
            if (onDoubleClick == paramMarker) {
                onDoubleClick = DoNothingAction
                composer.updateRememberedValue(onDoubleClick)
            }
            // The remembered StateSetter and DoNothingAction are passed with the interaction
            // source and ripple, and the result is the base that the bubble constraint extends.
            val formatted3 = d_2.d(
                companion,
                interactionSource,
                indication,
                false,
                onLongClick,
                onDoubleClick as Function0<Unit>,
                444
            )
            val declaredRefsChanged = composer.changed(declaredRefs)
            var bubbleConstraints = composer.rememberedValue()
            if (declaredRefsChanged || bubbleConstraints == paramMarker) {
                bubbleConstraints = ConstraintBlock(declaredRefs, 7)
                composer.updateRememberedValue(bubbleConstraints)
            }
            val formatted4 = ConstraintState.constrain(
                formatted3,
                contentRef,
                bubbleConstraints as Function1<Any?, Unit>
            )
            val statusLabel = AppUtils.statusLabel(item.status, composer)
            val content = item.meta
            val bubbleColor = Palette.defaultColor
            // The bubble's inner content is a composable block with a fixed group id, wrapping
            // ShortcutHandler built from theme, borderColor and item.
            val textContent = ComposableBlocks.composableBlock(
                -39107965,
                ShortcutHandler(theme, borderColor, item, 0),
                composer
            )
            AppUtils.messageBubble(
                formatted4,
                contentColor,
                statusLabel,
                backgroundColor,
                content,
                bubbleColor,
                textContent,
                composer,
                1769472
            )
            val reactions = item.reactions
            // Separate group keys for the null and non-null branches keep their slots apart when
            // reactions appear or disappear; either group is closed by the end call after the
            // branch.
            if (reactions == null) {
                composer.startReplaceGroup(-346465677)
            } else {
                composer.startReplaceGroup(-346465676)
                val contentRefChangedAgain = composer.changed(contentRef)
                var editor = composer.rememberedValue()
                if (contentRefChangedAgain || editor == paramMarker) {
                    editor = ConstraintBlock(contentRef, 8)
                    composer.updateRememberedValue(editor)
                }
                // The reactions label is pinned to optionsRef through ConstraintBlock(contentRef,
                // 8), so it is laid out relative to the bubble's ref.
                val formatted5 = ConstraintState.constrain(
                    companion,
                    optionsRef,
                    editor as Function1<Any?, Unit>
                )
                AppUtils.reactionsLabel(
                    a_2.k(formatted5, 0.0f, -8.0f, 1),
                    0L,
                    reactions,
                    composer,
                    0,
                    2
                )
            }
            composer.end(false)
            z3_2.c(
                shape,
                null,
                0L,
                null,
                ComposableBlocks.composableBlock(
                    -1282041497,
                    ComposeLambdaAdapter(item, theme, shape, 1),
                    composer
                ),
                composer,
                24582
            )
            // Closes the replace group opened before the refs were created.
            composer.end(false)
            // The layout helpers changed while composing, so notify the owner.
            if (layoutScope.revision != previousRevision) {
                onAction.invoke()
            }
        }
    }
}
