/*
 * Builds one function object whose behavior is fixed by `index` at construction, turning three
 * untyped arguments into a piece of screen UI or, in branch 21, a measured layout. Every branch
 * except 21 casts p2 to ComposerContext and returns Unit, and all but 15 and 21 read p3 as an Int
 * flag word that decides whether content is emitted or the group is skipped. Branches 0 to 3 build
 * layout nodes in a fixed order: open, create or reuse, set policy, local map, key hash and
 * modifier, emit children, then end. The single `callback` serves as each branch's click or back
 * handler, and in branch 21 it is called to get a height.
 */
package app.ui.screens

import actions.IndexedAction
import attachments.AttachmentOptions
import buttons.ArrowButtonStyle
import buttonstyles.ButtonColorsLambda
import buttonstyles.ButtonStyleLambda
import callbacks.IndexedCallback
import colors.AppPalette
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextValues
import footer.FooterItems
import iconbuttons.IconButtons
import icons.IconBackground
import interaction.InteractionTracker
import interactionsources.InteractionSources
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowLayoutScope
import layout.Spacers
import layoutlines.AlignmentLineMaps
import listitems.ActionRows
import material.IconViews
import material.Texts
import material.TypeLocals
import material.TypeScale
import measure.MeasurableItem
import measure.MeasuringScope
import node.NodeOps
import placement.PlacementBlock
import resources.UiKit
import runtime.ComposerContext
import runtime.Composers
import runtime.NodeUpdater
import shapes.ButtonCorner
import app.network.model.StringResources
import support.CompositionHelpers
import support.Ripples
import theme.ThemeLocals
import tints.IconTints
import tints.TintLocals
import toolbar.BackNavigation
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier
import unit.ConstraintsMath
import unit.DpValue
import unit.SizeConstraints
import wrappers.ComposableWrapper

/**
 * `index` picks one branch of the `when` in invoke, and it stays the same for the object's life.
 * Values 0 to 24 have their own branches, and any other Int, negatives included, falls through to
 * the else branch. `callback` is used differently by branch: as a click handler, wrapped before
 * being given to back navigation, or called directly for a height.
 */
class ScreenContentLambda(
    private val index: Int,
    private val callback: () -> Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch casts p1, p2 and p3 to the types it expects, so a caller must pass arguments
     * matching the chosen index, or the cast throws ClassCastException. The result is Unit except
     * in branch 21, which returns whatever scope.layout gives.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are read once per call, before the branch is chosen. Every branch
        // shares them. `empty` is the sentinel that the remember checks compare against with
        // identity (===).
        val contentAlignment = Alignments.contentAlignment
        val empty = Composers.empty
        val baseModifier = BaseModifier.instance
        return when (index) {
            0 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                // Example: flags 16 gives 16 and 0x11 = 16, so shouldRender is false; flags 17
                // gives 17, and flags 0 gives 0, so both are true. The low bit goes to
                // shouldExecute as a separate argument.
                val shouldRender = (flags and 0x11) != 16
                // Content is emitted only when shouldExecute returns true; otherwise the else
                // branch skips to the end of the group, and no node or child is touched.
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    // The base modifier passes through three chained calls with 1f, 194f and 24f.
                    // Branch 1 builds the same chain with 207f in place of 194f.
                    val modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, 1f), 194f), 24f, 0f, 2)
                    // Box node hosting the error state
                    val measurePolicy = BoxPolicies.boxPolicy(contentAlignment, false)
                    // The key hash and local map are read before the node is opened, so the values
                    // set on it are those of the surrounding position.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from NodeOps.constructor; otherwise
                    // useNode takes the node already at this position, and the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and local map are passed through NodeUpdater.set on every
                    // run; the key hash below has its own explicit check.
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash. Example: on recomposition at the same
                    // position the values match and updateKeyHash is not called.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The error state is emitted inside the Box just configured. It receives the
                    // create-your-own title and subtitle resources, 0 as its flag argument, and
                    // `callback` as its handler.
                    ErrorStates.errorState(R.string.home_screen_create_your_own_error_title, R.string.home_screen_create_your_own_error_subtitle, 0, composer, callback)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                // Composable branches return Unit whether they emitted content or skipped.
                Unit
            }
            // Same structure as branch 0; only the height number 207f and the recent-automations
            // string resources differ.
            1 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    val modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, 1f), 207f), 24f, 0f, 2)
                    // Box node hosting the error state
                    val measurePolicy = BoxPolicies.boxPolicy(contentAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // Same callback and flag argument as in branch 0, with the recent-automations
                    // strings.
                    ErrorStates.errorState(R.string.home_screen_recent_automations_error_title, R.string.home_screen_recent_automations_error_subtitle, 0, composer, callback)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    val modifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 16f)
                    // Column node holding the banner and the error state
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.startHorizontally, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    // One constructor is fetched here and used for all three nodes in this branch.
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The setters are held in locals so that the nested banner and error Boxes
                    // reuse the same references rather than reading NodeOps again.
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val bannerModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, 1f), 1.8333334f)
                    val spacing = 12f
                    // The banner modifier is built from the chain with 1f and 1.8333334f, then
                    // passed through surfaceModifier with the spacing and the composer.
                    val banner = ErrorStates.surfaceModifier(bannerModifier, spacing, composer)
                    // Box node with the attention icon
                    val bannerPolicy = BoxPolicies.boxPolicy(contentAlignment, false)
                    val bannerKeyHash = composer.compoundKeyHash.hashCode()
                    val bannerLocalMap = composer.currentLocalMap()
                    val bannerMaterialized = ModifierMaterializer.materialize(composer, banner)
                    // This node opens while the Column is still open, so the banner Box becomes a
                    // child of the Column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, bannerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, bannerLocalMap, setLocalMap)
                    // Same key-hash rule as the outer node: it is written only on insert or when
                    // the stored value differs from bannerKeyHash.
                    if (composer.inserting || composer.rememberedValue() != bannerKeyHash) {
                        CompositionHelpers.updateKeyHash(bannerKeyHash, composer, bannerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, bannerMaterialized, setModifier)
                    // The icon painter and its tint are resolved inside the banner Box. The tint
                    // comes from ThemeLocals.colors cast to AppPalette, and that cast throws if
                    // another type is provided.
                    val attention = UiKit.painter(R.drawable.ic_attention, 0, composer)
                    val tint = (composer.consume(ThemeLocals.colors) as AppPalette).iconColor()
                    IconViews.icon(attention, null, androidx.compose.foundation.layout.d_2.l(baseModifier, 20f), tint, composer, 432, 0)
                    // Closes the banner Box, so the spacer and error Box that follow become
                    // siblings of it inside the Column.
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(baseModifier, spacing))
                    // The error Box has a fixed 122f in the height position of the chain used by
                    // branches 0 and 1, and no extra padding call.
                    val errorModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, 1f), 122f)
                    // Box node hosting the error state
                    val errorPolicy = BoxPolicies.boxPolicy(contentAlignment, false)
                    val errorKeyHash = composer.compoundKeyHash.hashCode()
                    val errorLocalMap = composer.currentLocalMap()
                    val errorMaterialized = ModifierMaterializer.materialize(composer, errorModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, errorPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, errorLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != errorKeyHash) {
                        CompositionHelpers.updateKeyHash(errorKeyHash, composer, errorKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, errorMaterialized, setModifier)
                    // Templates error strings, with the same callback and flag argument as
                    // branches 0 and 1.
                    ErrorStates.errorState(R.string.home_screen_templates_error_title, R.string.home_screen_templates_error_subtitle, 0, composer, callback)
                    // The first end closes the error Box and the second closes the Column;
                    // swapping or dropping one would leave the node tree unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A centered Column with a title, an 8f spacer, a description, a 12f spacer and a
            // retry button whose click runs `callback`.
            3 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    val modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(baseModifier, 1f), 24f)
                    val horizontalAlignment = Alignments.centerHorizontally
                    // Column node with title, description and retry button
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    val title = StringResources.string(R.string.connect_ig_select_fetch_account_error_title, composer)
                    // The typography and color locals are held once and consumed twice, for the
                    // title and the description.
                    val typographyLocal = TypeLocals.typography
                    val titleStyle = (composer.consume(typographyLocal) as TypeScale).titleStyle
                    val colorsLocal = ThemeLocals.colors
                    // The title uses the palette's title color and the typography's title style;
                    // the other arguments are passed unchanged as shown.
                    Texts.text(title, null, (composer.consume(colorsLocal) as AppPalette).titleColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(baseModifier, 8f))
                    val description = StringResources.string(R.string.connect_ig_select_fetch_account_error_description, composer)
                    val bodyStyle = (composer.consume(typographyLocal) as TypeScale).bodyStyle
                    // The description differs from the title only in text, secondary text color
                    // and body style.
                    Texts.text(description, null, (composer.consume(colorsLocal) as AppPalette).secondaryTextColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(baseModifier, 12f))
                    val buttonModifier = androidx.compose.foundation.layout.d_2.t(baseModifier, null, 3)
                    val buttonText = StringResources.string(R.string.btn_try_again, composer)
                    // A button style wrapper, with the composer captured inside ButtonStyleLambda,
                    // is built on each run and then wrapped by ButtonColorsLambda with selector 0.
                    val buttonStyle = ComposableWrapper(ButtonStyleLambda(0, composer), 13)
                    // `callback` is the button's click action; the retry button is the last child
                    // before the Column closes.
                    h5_2.k(buttonModifier, buttonText, null, ButtonColorsLambda(buttonStyle, 0), null, null, null, 0, callback, composer, 6, 244)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Back-navigation branch: p1 is the modifier, and the callback is wrapped as
            // IndexedCallback(0, ...) and remembered before it reaches BackNavigation.
            4 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                // When neither bit of 6 is set, the modifier's changed state is added: 4 if
                // changed, 2 if not. Example: flags 0 with an unchanged modifier becomes 2, and 2
                // and 0x13 = 2, which is not 18, so rendering proceeds.
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    // changed(callback) is read before rememberedValue, and the wrapper is rebuilt
                    // only when the callback changed or nothing is stored yet.
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedCallback(0, callback)
                        // Storing the wrapper lets later runs with the same callback pass the same
                        // instance to render.
                        composer.updateRememberedValue(onBack)
                    }
                    // Only bits 1 to 3 of flags (mask 0xE) are passed on to render.
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // p1 is a RowLayoutScope here; its changed state sets bit 2 or 4 in the same way
                // as the modifier in branch 4.
                val scope = p1 as RowLayoutScope
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(scope)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The spacer gets the row scope's weight modifier and is emitted before the
                    // arrow button, so the button comes after it in the row.
                    Spacers.spacer(composer, scope.weight(baseModifier))
                    UiKit.arrowButton(null, ArrowButtonStyle.BlackTextWithArrow, callback, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 4, but the remembered wrapper is IndexedCallback(3, callback).
            6 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedCallback(3, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 4, but the remembered wrapper is IndexedCallback(5, callback).
            7 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedCallback(5, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A single action button with no surrounding node; `callback` is its click, and
            // ButtonCorner.ROUNDED and selector 2 set it apart from the retry and cancel buttons.
            8 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.c(baseModifier, 1f), 64f, 16f)
                    val text = StringResources.string(R.string.automation_templates_action, composer)
                    val buttonStyle = ComposableWrapper(ButtonStyleLambda(0, composer), 13)
                    h5_2.k(modifier, text, null, ButtonColorsLambda(buttonStyle, 2), null, ButtonCorner.ROUNDED, null, 0, callback, composer, 196614, 212)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branches 9 to 12 differ only in icon and label (location, audio, image, file). Each
            // uses the same 6f padding and the accent tint from TintLocals, and `callback` is the
            // selection handler.
            9 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    // The tint is consumed from TintLocals.tints and cast to IconTints; accent
                    // takes the composer as its argument.
                    AttachmentOptions.option(androidx.compose.foundation.layout.a_2.m(baseModifier, 6f), R.drawable.ic_location, (composer.consume(TintLocals.tints) as IconTints).accent(composer), 0L, StringResources.string(R.string.attachment_type_location, composer), callback, composer, 6, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    AttachmentOptions.option(androidx.compose.foundation.layout.a_2.m(baseModifier, 6f), R.drawable.ic_mic, (composer.consume(TintLocals.tints) as IconTints).accent(composer), 0L, StringResources.string(R.string.attachment_type_audio, composer), callback, composer, 6, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    AttachmentOptions.option(androidx.compose.foundation.layout.a_2.m(baseModifier, 6f), R.drawable.ic_image, (composer.consume(TintLocals.tints) as IconTints).accent(composer), 0L, StringResources.string(R.string.attachment_type_image, composer), callback, composer, 6, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    AttachmentOptions.option(androidx.compose.foundation.layout.a_2.m(baseModifier, 6f), R.drawable.ic_attach, (composer.consume(TintLocals.tints) as IconTints).accent(composer), 0L, StringResources.string(R.string.attachment_type_file, composer), callback, composer, 6, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // An action row for creating a snippet, followed by a line drawn with dividerModifier
            // and dividerColor.
            13 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    // Title text and leading icon share the color resource branded_blue_300; the
                    // icon background uses branded_blue_100.
                    val title = TextValues.resource(R.string.action_create_snippet, arrayOf<Any>(), TextStyle(color = ColorValue.Resource(R.color.branded_blue_300)), 4)
                    val leadingIcon = ImageValues.resource(R.drawable.ic_plus, ColorValue.Resource(R.color.branded_blue_300), 2)
                    val leadingBackground = IconBackground(ColorValue.Resource(R.color.branded_blue_100))
                    // Each type's $stable value is shifted left by 3 and by 6 bits and the results
                    // are ORed into the flag word passed to row.
                    val changedFlags = TextValue.Resource.`$stable` shl 3 or (ImageValue.Resource.`$stable` shl 6)
                    ActionRows.row(null, title, leadingIcon, leadingBackground, null, callback, composer, changedFlags, 17)
                    // The modifier chain starts from BaseModifier.instance with a 72f leading
                    // number, then applies 1f twice.
                    val dividerModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.q(BaseModifier.instance, 72f, 0f, 0f, 0f, 14), 1f), 1f)
                    val dividerColor = (composer.consume(ThemeLocals.colors) as AppPalette).dividerColor()
                    com.bumptech.glide.f_2.b(dividerModifier, dividerColor, 0f, 0f, composer, 6, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 4, but the remembered wrapper is IndexedCallback(10, callback).
            14 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedCallback(10, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Has no flags check and never skips: p3 is ignored and the icon button is emitted on
            // every call, with `callback` as its click.
            15 -> {
                val composer = p2 as ComposerContext
                val modifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 16f, 0f, 2)
                IconButtons.iconButton(modifier, UiKit.painter(R.drawable.ic_chevron_left, 0, composer), callback, composer, 6, 0)
                Unit
            }
            // Unlike the other back-navigation branches, `callback` goes to render directly, with
            // no remembered wrapper.
            16 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    BackNavigation.instance.render(modifier, callback, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 4, but the remembered wrapper is IndexedCallback(15, callback).
            17 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedCallback(15, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A cancel button with a null modifier and selector 3, clicking through to `callback`.
            18 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    val text = StringResources.string(R.string.action_cancel, composer)
                    val buttonStyle = ComposableWrapper(ButtonStyleLambda(0, composer), 13)
                    h5_2.k(null, text, null, ButtonColorsLambda(buttonStyle, 3), null, null, null, 0, callback, composer, 0, 245)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 4, but the remembered wrapper is IndexedCallback(16, callback).
            19 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedCallback(16, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Emits one footer item with `callback` and a null first argument.
            20 -> {
                val composer = p2 as ComposerContext
                val flags = p3 as Int
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(flags and 1, shouldRender)) {
                    FooterItems.item(null, callback, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A layout measure step rather than UI emission: p1 to p3 are the measuring scope, the
            // child and the incoming constraints, and the return value is the layout result.
            21 -> {
                val scope = p1 as MeasuringScope
                val measurable = p2 as MeasurableItem
                val constraints = p3 as SizeConstraints
                // Height in dp supplied by the callback; NaN means no fixed height
                val heightDp = (callback() as DpValue).value
                val packed = constraints.value
                // A NaN height gives 0 before clamping. Otherwise the dp value is converted with
                // scope.toPx, and the result is clamped by constrainHeight against the packed
                // constraints.
                val height = ConstraintsMath.constrainHeight(if (!DpValue.equal(heightDp, Float.NaN)) scope.toPx(heightDp) else 0, packed)
                // The child is measured with a copy of the incoming constraints in which `height`
                // replaces one field; the other arguments are passed unchanged as shown.
                val placeable = measurable.measure(SizeConstraints.copy(constraints.value, 0, 0, height, 0, 11))
                val width = placeable.width
                val placeableHeight = placeable.height
                val placement = PlacementBlock(placeable, 3)
                // The layout takes exactly the child's measured size, with no alignment lines, and
                // PlacementBlock places the child.
                scope.layout(width, placeableHeight, AlignmentLineMaps.empty, placement)
            }
            // A clickable close icon. p1's changed state sets 4 if changed, else 2, the same
            // result as the other branches in inverted form.
            22 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The interaction source is taken from the first remembered slot when one is
                    // stored; otherwise rememberSource builds one, and a stored
                    // non-InteractionTracker value would fail the cast.
                    val remembered = composer.rememberedValue()
                    val interactionSource = (if (remembered === empty) InteractionSources.rememberSource(composer) else remembered) as InteractionTracker
                    val ripple = Ripples.ripple(24f, 4, 0L, false)
                    val callbackChanged = composer.changed(callback)
                    // A second remembered value holds the close handler; it is rebuilt as
                    // IndexedCallback(27, callback) when the callback changed or nothing is
                    // stored.
                    var onClose = composer.rememberedValue()
                    if (callbackChanged || onClose === empty) {
                        onClose = IndexedCallback(27, callback)
                        composer.updateRememberedValue(onClose)
                    }
                    // The caller's modifier is extended with the interaction source, the 24f
                    // ripple and the remembered close handler, then used as the icon's modifier.
                    val clickModifier = androidx.compose.foundation.d_2.b(modifier, interactionSource, ripple, false, null, onClose as Function0<*>, 28)
                    IconViews.icon(UiKit.painter(R.drawable.ic_close, 0, composer), null, clickModifier, (composer.consume(ThemeLocals.colors) as AppPalette).iconColor(), composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 4, but the remembered wrapper is IndexedCallback(24, callback).
            23 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedCallback(24, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 4, but the remembered wrapper is IndexedAction(1, callback) rather
            // than an IndexedCallback.
            24 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedAction(1, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Reached for every index outside 0 to 24: back navigation with a remembered
                // IndexedAction(0, callback).
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(modifier)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val backNavigation = BackNavigation.instance
                    val callbackChanged = composer.changed(callback)
                    var onBack = composer.rememberedValue()
                    if (callbackChanged || onBack === empty) {
                        onBack = IndexedAction(0, callback)
                        composer.updateRememberedValue(onBack)
                    }
                    backNavigation.render(modifier, onBack as Function0<*>, composer, flags and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
