/*
 * Renders a button from a TextButtonVs description. It resolves four colours from the style's
 * colour-state values: enabled and disabled background, and enabled and disabled content. It
 * builds ButtonColors from them and sizes the modifier by the button size and SizeMode. All of
 * this goes, with a remembered content lambda, to the button call at the end. The work runs inside
 * a restart group: changed flags decide whether the body runs or is skipped, and a ClickLambda is
 * registered so the same call can be replayed on recomposition.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;
import app.compose.ComposeLambda2;
import app.compose.lambda.ComposableLambdaKt;
import app.compose3.ComposeUtils;
import app.ui.ButtonColors;
import app.ui.ButtonDefaults;
import app.ui.util.AppUtils;
import app.ui.sizing.SizeMode;
import com.evrilin.R;
import com.evrilin.design.value.ColorStateValue;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;
import app.spacing.BoxScope;
import app.spacing.Padding;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.arrangement.Arrangement;
import app.arrangement.ArrangementSpacing;
import app.errors.ErrorReporter2;
import glide.util.GlideNames;
import app.clicks.ClickLambda;
import button.ButtonSize;
import button.ButtonStyle;
import com.evrilin.design.component.button.TextButtonVs;

public abstract class ColorStateComposables {

    public static final void ColorStateButton(Modifier2 modifier, TextButtonVs button, Function0 onClick,
                                               SizeMode sizeMode, Composer composer, int flags, int flagsExt) {
        ButtonSize size = button.size;
        ButtonStyle style = button.variant;
        onClick.getClass();
        composer.startRestartGroup(-2136782806);
        // Bit 0 of flagsExt marks the modifier as defaulted: its flag slot is then set to 6, and
        // the body below swaps the modifier for ModifierCompanion.INSTANCE.
        int defaultFlagsVal = flagsExt & 1;
        int effectiveFlags = flags;
        if (defaultFlagsVal != 0) {
            effectiveFlags |= 6;
        } else if ((flags & 6) == 0) {
            effectiveFlags |= composer.changed(modifier) ? 4 : 2;
        }
        // Each parameter has a three-bit slot: modifier at bits 1-3, button at 4-6, onClick at 7-9
        // and sizeMode at 10-12. A slot the caller left at zero is filled with 4 when the composer
        // sees a change and with 2 when it does not.
        if ((flags & 48) == 0) {
            effectiveFlags |= composer.changedInstance(button) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            effectiveFlags |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            // sizeMode is compared by its ordinal, so only a switch to another enum constant
            // counts as a change.
            effectiveFlags |= composer.changedInt(sizeMode.ordinal()) ? 2048 : 1024;
        }
        // The body is skipped only when bit 0 is clear and each of the four slots reads 2
        // (unchanged), which gives 2+16+128+1024 = 1170. If onClick changed, its slot holds 256
        // instead of 128, the masked value drops to 1042, and the body runs.
        if (composer.shouldExecute(effectiveFlags & 1, (effectiveFlags & 0x493) != 1170)) {
            Modifier2 transformedModifier = ModifierCompanion.INSTANCE;
            if (defaultFlagsVal != 0) {
                modifier = transformedModifier;
            }
            float minSize = ButtonDefaults.MinSize;
            ColorStateValue bgValue = style.backgroundColor;
            long bgColor;
            // A Resource value gives a single colour id, used as is; each branch opens its own
            // replaceable group with its own key.
            if (bgValue instanceof ColorStateValue.Resource) {
                composer.startReplaceableGroup(-784547161);
                bgColor = ComposeUtils.getColorLong(((ColorStateValue.Resource) bgValue).getValue(), composer);
                composer.endReplaceableGroup(false);
            } else if (bgValue instanceof ColorStateValue.StatesToColors) {
                composer.startReplaceableGroup(-784544634);
                Pair[] pairs = ((ColorStateValue.StatesToColors) bgValue).getValues();
                Pair match = null;
                // Takes the first pair whose state array is exactly [state_enabled] or empty. For
                // example, the pairs ([-state_enabled] -> A, [] -> B) give B. With no match,
                // branded_blue_300 is used.
                for (Pair p : pairs) {
                    if (Arrays.equals((int[]) p.getFirst(), new int[]{android.R.attr.state_enabled})
                            || Arrays.equals((int[]) p.getFirst(), new int[0])) {
                        match = p;
                        break;
                    }
                }
                int colorRes = match != null ? ((Number) match.getSecond()).intValue() : R.color.branded_blue_300;
                bgColor = ComposeUtils.getColorLong(colorRes, composer);
                composer.endReplaceableGroup(false);
            } else {
                // Any other ColorStateValue subtype ends composition with the exception returned
                // by throwUnhandledState.
                throw GlideNames.throwUnhandledState(composer, -784548879, false);
            }
            // The enabled content colour uses the same enabled-or-empty match over contentColors,
            // falling back to neutral_500; contentColors is read as a states-to-colours list, with
            // no Resource branch.
            composer.startReplaceableGroup(2012823643);
            Pair[] enabledContentPairs = style.contentColors.getValues();
            Pair enabledContentMatch = null;
            for (Pair p : enabledContentPairs) {
                if (Arrays.equals((int[]) p.getFirst(), new int[]{android.R.attr.state_enabled})
                        || Arrays.equals((int[]) p.getFirst(), new int[0])) {
                    enabledContentMatch = p;
                    break;
                }
            }
            int enabledContentRes = enabledContentMatch != null ? ((Number) enabledContentMatch.getSecond()).intValue() : R.color.neutral_500;
            long contentColor = ComposeUtils.getColorLong(enabledContentRes, composer);
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(-625384302);
            Pair[] disabledContentPairs = style.contentColors.getValues();
            Pair disabledContentMatch = null;
            for (Pair p : disabledContentPairs) {
                // The disabled content colour needs an exact [-state_enabled] entry; an
                // empty-state entry does not count here, so without one the colour falls back to
                // neutral_300.
                if (Arrays.equals((int[]) p.getFirst(), new int[]{-android.R.attr.state_enabled})) {
                    disabledContentMatch = p;
                    break;
                }
            }
            int disabledContentRes = disabledContentMatch != null ? ((Number) disabledContentMatch.getSecond()).intValue() : R.color.neutral_300;
            long disabledContent = ComposeUtils.getColorLong(disabledContentRes, composer);
            composer.endReplaceableGroup(false);
            // The disabled background reads backgroundColor again. A Resource yields the same
            // colour as the enabled background, while a state list is searched for
            // [-state_enabled], with neutral_100 as the fallback.
            ColorStateValue disabledBgValue = style.backgroundColor;
            long disabledBgColor;
            if (disabledBgValue instanceof ColorStateValue.Resource) {
                composer.startReplaceableGroup(966374027);
                disabledBgColor = ComposeUtils.getColorLong(((ColorStateValue.Resource) disabledBgValue).getValue(), composer);
                composer.endReplaceableGroup(false);
            } else if (disabledBgValue instanceof ColorStateValue.StatesToColors) {
                composer.startReplaceableGroup(966377390);
                Pair[] pairs = ((ColorStateValue.StatesToColors) disabledBgValue).getValues();
                Pair match = null;
                for (Pair p : pairs) {
                    if (Arrays.equals((int[]) p.getFirst(), new int[]{-android.R.attr.state_enabled})) {
                        match = p;
                        break;
                    }
                }
                int colorRes = match != null ? ((Number) match.getSecond()).intValue() : R.color.neutral_100;
                disabledBgColor = ComposeUtils.getColorLong(colorRes, composer);
                composer.endReplaceableGroup(false);
            } else {
                throw GlideNames.throwUnhandledState(composer, 966372188, false);
            }
            // The four resolved colours go in as enabled background, enabled content, disabled
            // background and disabled content, in that order.
            ButtonColors buttonColors = ButtonDefaults.buttonColors(
                    bgColor, contentColor, disabledBgColor, disabledContent, composer, 0, 0);
            // A modifier built from size.height is passed through modifierForState with sizeMode,
            // and the caller's modifier is chained after it with then.
            Modifier2 sized = AppUtils.modifierForState(
                    androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, size.height, 0.0f, 2), sizeMode)
                    .then(modifier);
            int buttonRadius;
            // Shape ordinal 0 gives 8 for LARGE and 6 for other sizes. Ordinal 1 gives half the
            // height with integer division: a height of 40 or 41 both give 20. Any other ordinal
            // is reported, and the method returns at once.
            switch (button.shape.ordinal()) {
                case 0:
                    buttonRadius = size == ButtonSize.LARGE ? 8 : 6;
                    break;
                case 1:
                    buttonRadius = size.height / 2;
                    break;
                default:
                    ErrorReporter2.reportUnknownShape();
                    return;
            }
            // buttonRadius feeds spacedBy, and the resulting arrangement is handed to the button
            // call.
            Arrangement arrangement = ArrangementSpacing.spacedBy(buttonRadius);
            boolean enabled = button.enabled;
            BoxScope contentPadding = button.contentPadding;
            // A null contentPadding falls back to Padding(h, v, h, v), built from the size's
            // horizontal and vertical padding.
            if (contentPadding == null) {
                float h = size.horizontalPadding;
                float v = size.verticalPadding;
                contentPadding = new Padding(h, v, h, v);
            }
            // The expression effectiveFlags >> 6 & 0xe moves onClick's slot (bits 7-9) down to
            // bits 1-3, the callee's first slot, matching onClick as its first argument. The
            // content is a remembered ComposeLambda2 over the button.
            com.bumptech.glide.d_2.b(
                    onClick, sized, enabled, null, arrangement, null, buttonColors, contentPadding,
                    ComposableLambdaKt.rememberComposableFunction(-573162950, new ComposeLambda2(button, 20), composer),
                    composer, effectiveFlags >> 6 & 0xe | 0x30006000, 72);
        } else {
            // Nothing relevant changed, so the composer keeps the group's previous output.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the incoming flags and flagsExt rather than effectiveFlags,
            // together with the modifier as it stands after any default swap.
            scope.updateBlock = new ClickLambda(modifier, button, onClick, sizeMode, flags, flagsExt);
        }
    }
}
