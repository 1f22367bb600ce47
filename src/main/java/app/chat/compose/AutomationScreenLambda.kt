/*
 * Holds a set of small Compose content bodies and click adapters behind one Function3, and picks
 * the body by the integer given at construction. Composable bodies receive (parameter, Composer,
 * changed-flags Int). Each one casts these arguments and, when the caller left it undecided,
 * records whether the parameter changed. It then asks the composer whether to run, and either
 * emits UI or skips to the end of its group. The UI ranges from toolbar titles, spacers, dialog
 * labels and text to layout nodes for a box, a column and a row that are emitted directly. Three
 * bodies instead forward a String or Long to a MenuCallbacks method and use no composer.
 */
package app.chat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import com.evrilin.R
import waveform.Dimens
import dividers.LazyItemsList3
import graphics.ColorConstants
import info.InfoText
import layouts.BoxLayouts
import layouts.ColumnLayouts
import layouts.RowLayouts
import layouts.Spacers
import locals.AppsKt
import material.AppVersion2
import material.HtmlChip
import material.MaterialDesignPro
import message.menu.MenuCallbacks
import nodes.UiNodes
import painters.PainterResources
import app.network.model.StringResources
import runtime.NodeUpdaters
import app.ui.compose3.ToolbarComposables
import app.ui.lambdas.AlertDialogButton
import uikit.NodeHelpers
import widgets.AutomationComponents
import java.util.TimeZone

/**
 * Composable lambdas of the automation screens; [kind] selects which one runs.
 */
@OptIn(InternalComposeApi::class)
class AutomationScreenLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on kind. The casts assume the caller passes exactly the types each body expects,
     * so a value of another type, or null where a non-null type is cast, makes a cast throw before
     * anything is emitted. The changed Int follows the Compose convention: bit 0 forces execution,
     * and bits 1–3 describe the first parameter.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1–2 both clear mean the caller did not say whether the modifier changed, so
                // the composer compares it with its stored value. 4 marks it different and 2 marks
                // it the same; for example, changed = 0 with an unchanged modifier becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                // shouldExecute gets false only when the masked bits equal 18, meaning bit 1 is
                // set (parameter same), bit 4 is set and bit 0 is clear. With changed = 2 from
                // above, 2 and 19 is 2, so the body runs. With an incoming 16 and an unchanged
                // modifier, changed becomes 18 and the composer may skip.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Mask 14 keeps only bits 1–3, the first-parameter flags, so the header
                    // receives the modifier's state without this lambda's force bit.
                    ToolbarComposables.instance.header(modifier, composer, changed and 14)
                } else {
                    // Skipping leaves the previously emitted content of this group in place
                    // instead of rebuilding it.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Flag handling is the same as kind 0. The title text is read from a string
                    // resource through the composer, and the first-parameter flags are passed
                    // first in this callee's argument order.
                    ToolbarComposables.alt.title(changed and 14, 4, composer, StringResources.stringResource(R.string.title_live_chat, composer), null, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Emits nothing, but still reports to the composer so the group can be skipped.
                // Mask 17 checks only bit 0 and bit 4, because there is no parameter whose flags
                // need checking.
                if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Another empty body, handled exactly like kind 2.
                if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Settings title, with the same flag handling as kind 1; only the string
                    // resource differs.
                    ToolbarComposables.alt.title(changed and 14, 4, composer, StringResources.stringResource(R.string.settings, composer), null, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Empty body, same as kind 2.
                if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Same undecided-bits test as the modifier cases, with the condition negated:
                    // an unchanged padding value gives 2 and a changed one gives 4.
                    changed = changed or if (!composer.changed(paddingValues)) 2 else 4
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val scrollModifier = com.bumptech.glide.f_2.A(androidx.compose.foundation.layout.d_2.c,
                        com.bumptech.glide.f_2.z(composer), true)
                    val padding = 16f
                    val boxModifier = androidx.compose.foundation.layout.a_2.p(scrollModifier, padding, padding, padding, 38f)
                    // The box measures its children with TopStart alignment and false as the
                    // second argument; its node is created or reused below.
                    val boxPolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false)
                    // Hash, composition locals and the materialized modifier are read before
                    // startReusableNode, and the steps below then write them into the node in this
                    // order.
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val factory = UiNodes.factory
                    // Emits the box layout node
                    composer.startReusableNode()
                    // A node is created only while the composer is inserting new content. On
                    // recomposition the existing node at this position is reused, and the setters
                    // that follow update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodes.setMeasurePolicy
                    // Measure policy and composition locals are set first, then the key hash, and
                    // the modifier last.
                    NodeUpdaters.set(composer, boxPolicy, setMeasurePolicy)
                    val setCompositionLocals = UiNodes.setCompositionLocals
                    NodeUpdaters.set(composer, boxLocals, setCompositionLocals)
                    val setCompositeKeyHash = UiNodes.setCompositeKeyHash
                    // The composite key hash is written on first insertion, or when the remembered
                    // value differs from the current hash, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        NodeHelpers.updateCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash)
                    }
                    val setModifier = UiNodes.setModifier
                    NodeUpdaters.set(composer, boxMaterialized, setModifier)
                    // The column's modifier is built from the PaddingValues passed as p1, which is
                    // why the changed check above tracks paddingValues.
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(Modifier, paddingValues)
                    // Column children stack from the top and align to the start. The factory,
                    // setters and hash logic are shared with the box node.
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    // Emits the column layout node inside the box
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdaters.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdaters.set(composer, columnLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    NodeUpdaters.set(composer, columnMaterialized, setModifier)
                    // The column's first child is an image loaded as a vector painter. An intro
                    // description and three title/description pairs follow in fixed order: sends,
                    // click, emails.
                    com.bumptech.glide.e_2.f(PainterResources.loadVectorPainter(R.drawable.img_cgt_automation_key_metrics_info, 0, composer),
                        null, null, null, null, 0.0f, null, composer, 48, 124)
                    // Only the intro description passes 24f where the later descriptions pass
                    // 0.0f. The three pairs below share one argument pattern.
                    InfoText.description(StringResources.stringResource(R.string.cgt_automation_key_metrics_info_description, composer), 24f, composer, 48, 0)
                    InfoText.title(StringResources.stringResource(R.string.cgt_automation_key_metrics_info_sends_title, composer), composer, 0)
                    InfoText.description(StringResources.stringResource(R.string.cgt_automation_key_metrics_info_sends_description, composer), 0.0f, composer, 0, 2)
                    InfoText.title(StringResources.stringResource(R.string.cgt_automation_key_metrics_info_click_title, composer), composer, 0)
                    InfoText.description(StringResources.stringResource(R.string.cgt_automation_key_metrics_info_click_description, composer), 0.0f, composer, 0, 2)
                    InfoText.title(StringResources.stringResource(R.string.cgt_automation_key_metrics_info_emails_title, composer), composer, 0)
                    InfoText.description(StringResources.stringResource(R.string.cgt_automation_key_metrics_info_emails_description, composer), 0.0f, composer, 0, 2)
                    // The first endNode closes the column and the second closes the box. Both are
                    // needed to balance the two startReusableNode calls, and the children above
                    // must stay between them.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // This title uses the same key-metrics info prefix as the strings laid out by
                    // kind 6.
                    ToolbarComposables.alt.title(changed and 14, 4, composer, StringResources.stringResource(R.string.cgt_automation_key_metrics_info_title, composer), null, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Empty body, same as kind 2.
                if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Spacer whose modifier is built from Modifier and 1f; kind 19 makes the same
                    // call with 8f.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(Modifier, 1f))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                // p1 is cast to the lazy package's a_2 type, and the changed check runs on that
                // value instead of on a modifier.
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Thickness comes from Dimens.dividerThickness, and color comes from the app
                    // colors composition local read through consume, so a change to that local
                    // recomposes this body.
                    LazyItemsList3.divider(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.lazy.a_2.d(itemScope), Dimens.dividerThickness),
                        composer.consume(AppsKt.localAppColors).dividerColor(), 0.0f, 0.0f, 0.0f, 0.0f, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    ToolbarComposables.alt.title(changed and 14, 4, composer, StringResources.stringResource(R.string.settings_item_notifications, composer), null, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // OK label. Kinds 12 and 14 are identical, as are kinds 13 and 15 with Cancel.
                    // All four use the platform's android.R.string texts, so they follow the
                    // device language.
                    AlertDialogButton.label(StringResources.stringResource(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    AlertDialogButton.label(StringResources.stringResource(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    AlertDialogButton.label(StringResources.stringResource(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    AlertDialogButton.label(StringResources.stringResource(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Kinds 16 and 17 follow the kind 1 title pattern, each with its own string
                    // resource.
                    ToolbarComposables.alt.title(changed and 14, 4, composer, StringResources.stringResource(R.string.new_automation_title, composer), null, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    ToolbarComposables.alt.title(changed and 14, 4, composer, StringResources.stringResource(R.string.settings_item_subscriptions, composer), null, modifier)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // There is no parameter here, so mask 17 applies. Body style and primary text
                    // color come from composition locals, so a theme change recomposes this text.
                    val fillModifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                    val padding = 16f
                    val textModifier = androidx.compose.foundation.layout.a_2.p(fillModifier, padding, padding, padding, 24f)
                    val text = StringResources.stringResource(R.string.automation_templates_top_text, composer)
                    val style = composer.consume(MaterialDesignPro.localTypeStyles).body
                    HtmlChip.text(text, textModifier, composer.consume(AppsKt.localAppColors).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Fixed 8f spacer with no parameter; it is skipped whenever the composer
                    // allows.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(Modifier, 8f))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                // Click adapter: p1 is the callbacks object and p2 the String item. p3 is ignored,
                // and no composer is used.
                val menuCallbacks = p1 as MenuCallbacks
                val item = p2 as String
                menuCallbacks.click(item)
            }
            21 -> {
                val menuCallbacks = p1 as MenuCallbacks
                val item = p2 as String
                // Same as kind 20, but routed to the long-click callback.
                menuCallbacks.longClick(item)
            }
            22 -> {
                val menuCallbacks = p1 as MenuCallbacks
                // Unlike kinds 20 and 21, the value comes from p3 as a Long, and p2 is ignored.
                val value = p3 as Long
                menuCallbacks.onValueChanged(value)
            }
            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Empty body, same as kind 2.
                if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // The icon modifier is built from the caller's modifier and 24f, so the
                    // caller's modifier comes first in the chain.
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24f)
                    // The painter comes from a drawable resource. null is given where kind 26
                    // passes a string.
                    AppVersion2.icon(PainterResources.loadVectorPainter(R.drawable.ic_instagram_channel, 0, composer), null, iconModifier, ColorConstants.unspecified, composer, 3120, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val verticalAlignment = Alignment.CenterVertically
                    // Row children lay out from the start and are centered vertically.
                    val rowPolicy = RowLayouts.measurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    // The caller's modifier is materialized for the row node here, and the same
                    // modifier is also passed to the text below.
                    val rowMaterialized = composer.materializeModifier(modifier)
                    val factory = UiNodes.factory
                    // Emits the row layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdaters.set(composer, rowPolicy, UiNodes.setMeasurePolicy)
                    NodeUpdaters.set(composer, rowLocals, UiNodes.setCompositionLocals)
                    val setCompositeKeyHash = UiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    NodeUpdaters.set(composer, rowMaterialized, UiNodes.setModifier)
                    // (changed shl 3) and 112 moves the modifier's flags from bits 1–3 into bits
                    // 4–6, the slot of the callee's second parameter, which is where the modifier
                    // goes. For example, changed = 4 gives 32.
                    HtmlChip.text(StringResources.stringResource(R.string.automation_list_easy_builder_finish_cgt_title, composer), modifier,
                        composer.consume(AppsKt.localAppColors).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer.consume(MaterialDesignPro.localTypeStyles).body, composer, (changed shl 3) and 112, 0, 65528)
                    // The title, this 8f spacer and the close button all sit inside the row, and
                    // the single endNode below closes it.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(Modifier, 8f))
                    AutomationComponents.closeButton(null, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val iconModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 16f, 0.0f, 11), 32f), 4f)
                    // The pause icon gets the same pause-automation string that kind 28 shows as
                    // text, and the secondary text color from the app colors local.
                    val painter = PainterResources.loadVectorPainter(R.drawable.ic_pause, 0, composer)
                    val tint = composer.consume(AppsKt.localAppColors).secondaryText()
                    AppVersion2.icon(painter, StringResources.stringResource(R.string.conversation_qa_pause_automation, composer), iconModifier, tint, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val seconds = p1 as Long
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The check compares the Long seconds value, so a new count recomposes the
                    // timer text while an equal one allows a skip.
                    changed = changed or if (composer.changed(seconds)) 4 else 2
                }
                // Worked case for the format below: seconds = 3725 becomes 3,725,000 ms minus the
                // raw offset. Formatting that instant in the same default zone adds the offset
                // back and prints 01:02:05.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Shifts by the raw zone offset so the duration prints as HH:mm:ss
                    val text = String.format("%tT", seconds * 1000 - TimeZone.getDefault().rawOffset)
                    val style = composer.consume(MaterialDesignPro.localTypeStyles).bodySecondary
                    // No modifier is passed; the secondary style and color set the timer apart
                    // from body text.
                    HtmlChip.text(text, null, composer.consume(AppsKt.localAppColors).secondaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val text = StringResources.stringResource(R.string.conversation_qa_pause_automation, composer)
                    val style = composer.consume(MaterialDesignPro.localTypeStyles).body
                    // Same text pattern as the title in kind 25: body style, primary color, and
                    // the modifier's flags moved into the second-parameter slot.
                    HtmlChip.text(text, modifier, composer.consume(AppsKt.localAppColors).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, (changed shl 3) and 112, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind outside 0–28, including negative values, lands here and shows the
                // assign-to text with the same layout as kind 28.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val text = StringResources.stringResource(R.string.conversation_qa_assign_to, composer)
                    val style = composer.consume(MaterialDesignPro.localTypeStyles).body
                    HtmlChip.text(text, modifier, composer.consume(AppsKt.localAppColors).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, (changed shl 3) and 112, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch, the callback adapters included, ends here, so callers always receive Unit.
        return Unit
    }
}
