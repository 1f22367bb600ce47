/*
 * Compose content object whose constructor picks the variant. The first constructor stores
 * conversation actions and state for the row variant; the second stores a modifier and file
 * actions for the bare bubble. invoke casts target and handler back according to variant, so each
 * of these fields holds a different type depending on which constructor was used. The row variant
 * emits a layout node by hand, keeps its interaction source, click callbacks and avatar callback
 * in the composer's remembered slots, and then places the bubble, a spacer and the avatar inside
 * that node.
 */
package ui.filemessage

import avatar.AvatarViews
import bubble.RuleSetFactory
import app.livechat.conversation.ConversationActions
import files.FileActions
import interaction.InteractionSource
import layout.Arrangements
import layout.RowPolicies
import layout.Spacers
import material.ComposeHelpers
import material.Ripples
import messageactions.MessageAction
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import node.NodeSetters
import app.callbacks.Composer
import app.callbacks.MutableState
import runtime.RuntimeHelpers
import stateactions.StateAction
import util.SharedHelpers

/**
 * Composable content of an outgoing file message.
 * Variant 0 draws only the bubble, variant 1 draws the clickable bubble row
 * followed by a spacer and the sender avatar.
 */
internal class OutFileMessageContent : Function2<Composer, Int, Unit> {

    /**
     * 0 or 1, fixed by the constructor used; invoke treats any value other than 0 as the row
     * variant.
     */
    private val variant: Int
    private val message: OutFileMessageVs
    /**
     * Holds a UiModifier in variant 0 and ConversationActions in variant 1. handler holds
     * FileActions or MutableState to match.
     */
    private val target: Any
    private val backgroundColor: Long
    private val textColor: Long
    private val secondaryTextColor: Long
    private val tintColor: Long
    private val iconColor: Long
    private val borderColor: Long
    private val accentColor: Long
    private val handler: Any

    constructor(
        message: OutFileMessageVs,
        actions: ConversationActions,
        backgroundColor: Long,
        textColor: Long,
        secondaryTextColor: Long,
        tintColor: Long,
        iconColor: Long,
        borderColor: Long,
        accentColor: Long,
        state: MutableState,
    ) {
        variant = 1
        this.message = message
        target = actions
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.secondaryTextColor = secondaryTextColor
        this.tintColor = tintColor
        this.iconColor = iconColor
        this.borderColor = borderColor
        this.accentColor = accentColor
        handler = state
    }

    constructor(
        modifier: UiModifier,
        message: OutFileMessageVs,
        fileActions: FileActions,
        backgroundColor: Long,
        textColor: Long,
        secondaryTextColor: Long,
        tintColor: Long,
        iconColor: Long,
        borderColor: Long,
        accentColor: Long,
        flags: Int,
    ) {
        variant = 0
        target = modifier
        this.message = message
        handler = fileActions
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.secondaryTextColor = secondaryTextColor
        this.tintColor = tintColor
        this.iconColor = iconColor
        this.borderColor = borderColor
        this.accentColor = accentColor
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val modifier = target as UiModifier
                val fileActions = handler as FileActions
                val updatedFlags = RuntimeHelpers.updateChangedFlags(1)
                RuleSetFactory.render(
                    modifier,
                    message,
                    fileActions,
                    backgroundColor,
                    textColor,
                    secondaryTextColor,
                    tintColor,
                    iconColor,
                    borderColor,
                    accentColor,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                val actions = target as ConversationActions
                val state = handler as MutableState
                // The low bits of changed decide whether this group has to run. When it does not,
                // the composer skips to the end of the group and none of the code below executes.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return
                }
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                // This hash is compared with a remembered value below, so it is applied again only
                // when the node is being inserted or the stored value differs.
                val key = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val modifier = EmptyModifier.INSTANCE
                val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.constructor
                // The node must be started before the setNodeValue calls below, which act on it;
                // composer.end(true) at the bottom is the matching close.
                composer.startReusableNode()
                // On first composition a new node is built from the factory. On later passes the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != key) {
                    ComposeHelpers.applyCompositeKeyHash(key, composer, key, keyHashSetter)
                }
                RuntimeHelpers.setNodeValue(composer, materializedModifier, NodeSetters.setModifier)
                val width = androidx.compose.foundation.layout.d_2.r(modifier, 0.0f, 260, 1)
                val ripple = Ripples.ripple(0.0f, 6, 0L, true)
                // Each rememberedValue() call reads the next slot, so the order of these reads and
                // updates must stay the same on every recomposition, or values end up in the wrong
                // slots.
                val holder = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                val interactionSource =
                    (if (holder == empty) SharedHelpers.createInteractionSource(composer) else holder) as InteractionSource
                var clickAction = composer.rememberedValue()
                if (clickAction == empty) {
                    // The click action is built only while its slot is empty, and later passes
                    // reuse the stored instance.
                    clickAction = StateAction(state, 8)
                    composer.updateRememberedValue(clickAction)
                }
                var callback = composer.rememberedValue()
                if (callback == empty) {
                    // The shared no-op instance is stored so that this slot is filled the same way
                    // as the others.
                    callback = DoNothingFunction.DO_NOTHING
                    composer.updateRememberedValue(callback)
                }
                val clickableModifier = androidx.compose.foundation.d_2.d(
                    width,
                    interactionSource,
                    ripple,
                    false,
                    clickAction as Function0<Unit>,
                    callback as Function0<Unit>,
                    444
                )
                RuleSetFactory.render(
                    clickableModifier,
                    message,
                    actions,
                    backgroundColor,
                    textColor,
                    secondaryTextColor,
                    tintColor,
                    iconColor,
                    borderColor,
                    accentColor,
                    composer,
                    0
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(modifier, 8))
                val avatarModifier = androidx.compose.foundation.layout.d_2.t(modifier, null, 3)
                val avatar = message.avatar
                // The avatar callback is rebuilt whenever actions or message change, as well as
                // when its slot is empty, so it holds the current pair.
                val inputsChanged = composer.changedInstance(actions) or composer.changed(message)
                var avatarClick = composer.rememberedValue()
                if (inputsChanged || avatarClick == empty) {
                    avatarClick = MessageAction(5, actions, message)
                    composer.updateRememberedValue(avatarClick)
                }
                AvatarViews.show(avatarModifier, avatar, avatarClick as Function0<Unit>, composer, 6, 0)
                // Closes the node started by startReusableNode above.
                composer.end(true)
            }
        }
    }
}
