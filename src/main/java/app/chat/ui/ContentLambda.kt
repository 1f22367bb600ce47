/*
 * Packs four composable bodies into one two-argument function object, and the constructor picks
 * which one it is: a card row with an avatar, the scheduled-message editor, a themed selector or a
 * label. Each constructor stores its values in first and second, and invoke casts them back by
 * kind, so a constructor and its invoke branch must agree on types. invoke takes the composer and
 * a changed-flags Int, emits its UI and returns Unit.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.d_2
import app.actions.ContextClickLambda
import app.automation.buttons.EditScheduledMessageComponents
import app.automation.buttons.ScheduledMessageActions
import app.automation.buttons.ScheduledMessageState
import app.callbacks.ClickHandlerLambda
import app.callbacks.ComposeUtils
import app.callbacks.Composer
import app.common.util.AppHelpers
import app.compose.lambda.CompositionLocals
import app.database.ComposeNodeSetters
import app.labels.LabelComponents
import app.layout.Arrangements
import app.layout.LayoutPolicies
import app.layout.Spacers
import app.livechat.conversation.ConversationActions
import app.ui.controls.ControlColors
import app.ui.lambdas.HashUtils
import app.ui.selection.SelectionControls
import app.ui.theme3.AppColors
import app.util7.ProtoUtils
import filter.combinators.Alignments
import filter.combinators.Modifier
import filter.combinators.ModifierCompanion
import filter.combinators.ModifierMaterializer

// Several composable bodies share this class; kind selects which one runs.
public class ContentLambda : (Any?, Any?) -> Any? {
    /**
     * Set only by a constructor: 0 for the card row, 1 for the scheduled editor, 2 for the
     * selector and 3 for the label, which invoke reaches through its else branch.
     */
    public val kind: Int

    /**
     * Holds the message, scheduled state, context or modifier, depending on kind; invoke casts it
     * without checking, and second is cast the same way.
     */
    public val first: Any

    public val flag: Boolean

    public val second: Any

    public constructor(message: OutCardMessage, flag: Boolean, actions: ConversationActions) {
        kind = 0
        first = message
        this.flag = flag
        second = actions
    }

    public constructor(state: ScheduledMessageState, flag: Boolean, actions: ScheduledMessageActions, flags: Int) {
        kind = 1
        first = state
        this.flag = flag
        second = actions
    }

    public constructor(modifier: Modifier, text: String, flag: Boolean, flags: Int) {
        kind = 3
        first = modifier
        second = text
        this.flag = flag
    }

    public constructor(flag: Boolean, context: Context, onClick: () -> Unit) {
        kind = 2
        this.flag = flag
        first = context
        second = onClick
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val message = first as OutCardMessage
                val actions = second as ConversationActions
                val composer = p0 as Composer
                val changed = p1 as Int
                // The second argument is false only when the low two bits of changed are exactly
                // 2, as for changed = 6 (6 and 3 = 2); when shouldExecute returns false, the whole
                // row is skipped through skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = LayoutPolicies.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierCompanion.instance
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeNodeSetters.factory
                    // The node is started, then created when inserting or reused otherwise, before
                    // the setters below write into it; end(true) closes it after the card, spacer
                    // and avatar children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs,
                    // so recomposing with an unchanged key makes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    AppHelpers.card(
                        null,
                        message.obraVio,
                        flag,
                        actions,
                        composer,
                        0,
                        1
                    )
                    Spacers.spacer(composer, d_2.l(modifier, 8))
                    val avatarModifier = d_2.t(modifier, null, 3)
                    val avatar = message.avatar
                    // Using or rather than || makes both changed checks run every time. The click
                    // handler is rebuilt when actions or message changed, or on first composition
                    // when the slot is Empty, so the avatar's handler stays bound to the current
                    // pair.
                    val invalid = composer.changed(actions) or composer.changed(message)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = ClickHandlerLambda(1, actions, message)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ProtoUtils.avatarView(avatarModifier, avatar, rememberedValue as () -> Unit, composer, 6, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val state = first as ScheduledMessageState
                val actions = second as ScheduledMessageActions
                val composer = p0 as Composer
                // This branch ignores p1 and passes flags freshly computed by
                // updateChangedFlags(1) to the editor.
                val flags = ComposeUtils.updateChangedFlags(1)
                EditScheduledMessageComponents.content(state, flag, actions, composer, flags)
            }
            2 -> {
                val context = first as Context
                @Suppress("UNCHECKED_CAST")
                val onClick = second as () -> Unit
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The colors are built from the accent of the theme read from the composition
                    // local, so they follow the current theme.
                    val colors = ControlColors.colors((composer.consume(CompositionLocals.localTheme) as AppColors).accent(), composer, 0, 6)
                    // onClick is compared with changedInstance and context with changed; the
                    // ContextClickLambda is recreated when either one changes or the slot is still
                    // Empty.
                    val invalid = composer.changed(context) or composer.changedInstance(onClick)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = ContextClickLambda(12, context, onClick)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = rememberedValue as () -> Unit
                    SelectionControls.selector(flag, function, null, false, colors, composer, 0, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val modifier = first as Modifier
                val text = second as String
                val composer = p0 as Composer
                // As in kind 1, p1 is unused here, and the label receives updateChangedFlags(7).
                val flags = ComposeUtils.updateChangedFlags(7)
                LabelComponents.label(modifier, text, flag, composer, flags)
            }
        }
        // Every branch falls through to here, so the result is always Unit.
        return Unit
    }
}
