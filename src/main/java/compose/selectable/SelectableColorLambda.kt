/*
 * Two composable bodies share the fields primary, secondary and two flags, whose meaning depends
 * on the constructor. For the modifier they hold the role, click handler, selected and enabled;
 * for the color they hold field colors, interaction source, enabled and isError. Each invoke
 * closes every group it opens before returning, so the composer's group nesting stays balanced.
 */
package compose.selectable

import composition.ComposerSentinels
import composition.GroupComposer
import graphics.ColorValue
import helpers.ComposeHelpers
import interaction.InteractionTracker
import kotlin.jvm.internal.Lambda
import modifier.Modifiers
import modifier.UiModifier
import semantics.RoleValue
import textfield.FieldColors
import app.ui.FieldFocusState
import touchfeedback.TouchIndication
import touchfeedback.TouchIndicationNodeFactory

// Mode 0 builds a selectable modifier, mode 1 picks a text field color from its focus state.
class SelectableColorLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructor: 0 for the selectable modifier, 1 for the field color.
     */
    @JvmField val mode: Int
    @JvmField val primary: Any?
    @JvmField val firstFlag: Boolean
    @JvmField val secondFlag: Boolean
    @JvmField val secondary: Any?

    constructor(colors: FieldColors, enabled: Boolean, isError: Boolean, interactionSource: InteractionTracker) : super(3) {
        mode = 1
        primary = colors
        firstFlag = enabled
        secondFlag = isError
        secondary = interactionSource
    }

    override fun invoke(value: Any?, composerArg: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                value as UiModifier
                val composer = composerArg as GroupComposer
                (changed as Number).toInt()
                composer.startGroup(-2124609672)
                val indication = composer.consume(androidx.compose.foundation.e_2.a) as TouchIndication
                // A TouchIndicationNodeFactory leaves this null with an empty group recorded.
                // Otherwise the remembered value is reused, and newRememberedInteraction is called
                // only when the composer still holds the empty sentinel.
                val interactionSource: InteractionTracker?
                if (indication is TouchIndicationNodeFactory) {
                    composer.startGroup(-1412174474)
                    composer.endGroup(false)
                    interactionSource = null
                } else {
                    composer.startGroup(-1412041856)
                    val remembered = composer.rememberedValue()
                    interactionSource = (if (remembered === ComposerSentinels.empty) ComposeHelpers.newRememberedInteraction(composer) else remembered) as InteractionTracker
                    composer.endGroup(false)
                }
                val role = primary as RoleValue
                val onClick = secondary as Function0<*>
                // The arguments, in order, are the base modifier, selected, interaction source,
                // indication, enabled, role and click handler.
                val modifier = androidx.compose.foundation.selection.b_2.a(Modifiers.base, firstFlag, interactionSource, indication, secondFlag, role, onClick)
                composer.endGroup(false)
                return modifier
            }
            else -> {
                val focusState = value as FieldFocusState
                val composer = composerArg as GroupComposer
                (changed as Number).toInt()
                composer.startGroup(-1272940975)
                val colors = primary as FieldColors
                // An unfocused empty field never shows as an error: isError true with
                // UnfocusedEmpty gives false.
                val isError = if (focusState == FieldFocusState.UnfocusedEmpty) false else secondFlag
                val interactionSource = secondary as InteractionTracker
                composer.startGroup(727091888)
                val focused = com.bumptech.glide.d_2.i(interactionSource, composer, 0)
                // Priority runs disabled, then error, then focused, then unfocused. For example,
                // enabled with no error and focused gives focusedColor.
                val color = if (!firstFlag) colors.disabledColor else if (isError) colors.errorColor else if (focused.value as Boolean) colors.focusedColor else colors.unfocusedColor
                val colorState = androidx.compose.runtime.d_2.k(ColorValue(color), composer)
                composer.endGroup(false)
                val packed = (colorState.value as ColorValue).packed
                composer.endGroup(false)
                return ColorValue(packed)
            }
        }
    }

    /**
     * In this constructor, primary holds the role and secondary the click handler.
     */
    constructor(selected: Boolean, enabled: Boolean, role: RoleValue, onClick: Function0<*>) : super(3) {
        mode = 0
        firstFlag = selected
        secondFlag = enabled
        primary = role
        secondary = onClick
    }
}
