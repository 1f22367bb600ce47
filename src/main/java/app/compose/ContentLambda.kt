/*
 * Renders one of two composable bodies, chosen by kind, by driving a ComposerState directly. Both
 * bodies follow the same sequence: read the packed flags to decide whether to run or skip, start a
 * layout node and create or reuse it, push measure policy, locals, key hash and modifier into it,
 * emit children, then close groups in reverse order. Callbacks handed to children are cached in
 * the composer's remembered slot and rebuilt only when their input changes or the slot still holds
 * the empty sentinel. Kind 0 wires FensaLiaListener methods through FunctionReferenceAction; other
 * kinds show a clickable avatar image.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import datasource.AvatarModel
import app.ui.loading.ContextIconFactory
import avatars.AvatarCallbacks
import avatars.AvatarSlots
import avatars.AvatarState
import com.evrilin.R
import graphics.Palette
import icons.IconViews
import imaging.ClickableImage
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Spacers
import node.NodeSetters
import resources.ResourcePainters
import runtime.ComposerState
import runtime.NodeUpdater
import runtime.SlotDefaults
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import ui.UiModifier
import widgets.CompositeKeys

// kind 0: the connect column; any other kind: an avatar with an optional selection mark
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val model: Any?,
    @JvmField val host: Any?,
    @JvmField val flag: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * In both branches p2 must be a ComposerState and p3 an Int of flag bits; only the avatar
     * branch reads p1, as its modifier. model and host are cast per kind, so a mismatched pair
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // rememberedValue returns this sentinel when nothing is stored yet, and an identity check
        // against it triggers first-time creation of the cached callbacks.
        val empty = SlotDefaults.EMPTY
        when (kind) {
            0 -> {
                val status = model as FensaLiaStatus?
                val listener = host as FensaLiaListener
                val composer = p2 as ComposerState
                val flags = p3 as Int
                // Worked flags: with 16 the low bit is 0 and 16 and 0x11 equals 16, so
                // shouldExecute gets false as its second argument; with 17 the low bit is 1 and 17
                // and 0x11 is 17, so it gets true.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val root = EmptyModifier.INSTANCE
                    val materialized = Modifiers.materialize(composer, root)
                    val factory = NodeSetters.factory
                    // Emit the layout node, reusing the existing one when not inserting
                    composer.startNode()
                    // On first composition a new node is built from factory; otherwise the node
                    // already at this position is reused and only updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is pushed only when inserting or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeys.update(hashCode, composer, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    // The error section appears only when a status exists and flag is false;
                    // otherwise an empty group with a different key is opened, so the
                    // endGroup(false) below always has one group to close.
                    if (status != null && !flag) {
                        composer.startReplaceGroup(394407070)
                        val changed = composer.changedInstance(listener)
                        var action = composer.rememberedValue()
                        // The help-click action is rebuilt only when the listener instance changed
                        // or nothing was remembered; kind 3 makes FunctionReferenceAction call
                        // onMetaErrorHelpClick on that listener.
                        if (changed || action === empty) {
                            action = FunctionReferenceAction(
                                0,
                                listener,
                                FensaLiaListener::class.java,
                                "onMetaErrorHelpClick",
                                "onMetaErrorHelpClick()V",
                                0,
                                3,
                            )
                            composer.updateRememberedValue(action)
                        }
                        // The cast holds because FunctionReferenceAction implements
                        // Function0<Unit>.
                        ConnectErrorSection(status, action as () -> Unit, composer, 0)
                    } else {
                        composer.startReplaceGroup(389462818)
                    }
                    // Closes whichever of the two replace groups was started above, so each branch
                    // must open exactly one.
                    composer.endGroup(false)
                    WhatHappensNextSection(0, composer)
                    // flag and status are passed on, so this section sees the same state that
                    // decided whether the error section showed.
                    ContinueWithMetaSection(listener, flag, status, composer, 0)
                    Spacers.spacer(composer, SizeKt.d(root, 16f))
                    OfficialPartnerSection(0, composer)
                    // Ends the node group; the sections and the spacer emitted since startNode are
                    // its children.
                    composer.endGroup(true)
                } else {
                    // When not executing, the previously emitted column is left as it is.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val avatar = model as AvatarState
                val context = host as Context
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerState
                var flags = p3 as Int
                // When neither bit 2 nor bit 4 is set, the modifier's change state is folded in: a
                // changed modifier sets 4, an unchanged one sets 2; starting from 16 with an
                // unchanged modifier this yields 18.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(modifier)) 4 else 2
                }
                // Continuing that example, 18 and 0x13 is 18, so the second argument is false;
                // with a changed modifier, 20 and 0x13 is 16, so it is true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val sized = SizeKt.l(PaddingKt.q(modifier, 0f, 0f, 8f, 0f, 11), 32f)
                    // The box holds the image and the optional selection icon, aligned top-start.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Modifiers.materialize(composer, sized)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeys.update(hashCode, composer, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    val fill: FillElement = SizeKt.c
                    // avatar.picture is the only avatar property fed into the image model.
                    val avatarModel = AvatarModel(avatar.picture, null, 125)
                    val placeholder = ResourcePainters.painter(R.drawable.ic_avatar_placeholder, 0, composer)
                    // The click callback is cached per avatar: a changed avatar or an empty slot
                    // creates a new AvatarCallbacks, otherwise the remembered one is reused across
                    // recompositions.
                    val changed = composer.changed(avatar)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = AvatarCallbacks(avatar, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The image receives avatarModel, the placeholder painter and the same fill
                    // modifier that the selection icon gets below.
                    ClickableImage.show(
                        onClick as () -> Unit,
                        fill,
                        null,
                        null,
                        ContextIconFactory(context, 6),
                        null,
                        avatarModel,
                        null,
                        placeholder,
                        AvatarSlots.primary,
                        AvatarSlots.secondary,
                        composer,
                        48,
                        3120,
                        4972,
                    )
                    // The selection mark is drawn only when flag is true, tinted with
                    // Palette.iconTint; the else branch opens an empty group under another key so
                    // endGroup(false) always has a match.
                    if (flag) {
                        composer.startReplaceGroup(-1781126452)
                        IconViews.icon(
                            ResourcePainters.painter(R.drawable.ic_selection, 0, composer),
                            null,
                            fill,
                            Palette.iconTint,
                            composer,
                            3504,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(-1784748802)
                    }
                    composer.endGroup(false)
                    // Ends the box node group that was started before the image.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
