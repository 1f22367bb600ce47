/*
 * Composable lambda with two behaviours, chosen by mode. Mode 0 is a composed modifier that paints
 * a rounded skeleton background. Its colour runs in an infinite, reversing animation between the
 * theme's highlight and base colours, and the timing is shifted by each item's index. Mode 1 draws
 * the paywall Backdrop inside a BoxScope, with horizontal padding of half the size.
 */
package app.animation;

import animation.AnimationKey;
import animation.ColorKeyframes;
import animation.ConverterDefaults;
import animation.EasingHolder;
import animation.KeyframeSpec;
import animation.RepeatMode;
import animation.TransitionSpec;
import animation.TransitionState;
import animation.Transitions;

import app.drawmodifier.ActionLambda;

import colorspace.ColorSpace2;

import com.google.android.gms.internal.measurement.g4_2;

import conversion.ColorAnimationSpec;

import easing.Preconditions;

import app.drawing.Color2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.lambdas.BoxScope;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import app.ui.theme3.AppColors;

import app.paywall.PaywallComposeKt;

import app.callbacks.Composer;
import app.callbacks.CompositionLocal;

import shape.ArrangementSpacing;

import app.ui.theme2.ThemeSwitcher;

public final class ShimmerPlaceholder implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the skeleton modifier, any other value for the Backdrop.
     */
    public final int mode;
    public final float size;
    public final int index;

    /**
     * Builds the skeleton variant; index keys the animation and shifts its timing.
     */
    public ShimmerPlaceholder(int index, float size) {
        this.mode = 0;
        this.index = index;
        this.size = size;
    }

    /**
     * Builds the Backdrop variant; mode is always 1 here, and the int argument is stored in index
     * and passed to Backdrop.
     */
    public ShimmerPlaceholder(float size, int mode) {
        this.mode = 1;
        this.size = size;
        this.index = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        int index = this.index;
        float size = this.size;
        switch (mode) {
            case 0:
                Modifier2 modifier = (Modifier2) obj;
                Composer composer = (Composer) obj2;
                composer.startReplaceGroup(-371971773);
                // Putting the index in the label gives each placeholder its own distinctly named
                // infinite transition.
                AnimationKey transition = Transitions.rememberInfiniteTransition("skeleton+" + index, composer, 0);
                CompositionLocal colorsLocal = ThemeSwitcher.defaultShapes;
                long highlight = ((AppColors) composer.consume(colorsLocal)).highlight();
                long base = ((AppColors) composer.consume(colorsLocal)).base();
                Preconditions preconditions = EasingHolder.EASING;
                KeyframeSpec keyframeSpec = new KeyframeSpec(500, 500, preconditions);
                int position = index + 1;
                // The third argument grows by 200 per position: index 0 gives -200 and index 2
                // gives -600, so placeholders in a list are offset from each other.
                TransitionSpec transitionSpec = new TransitionSpec(keyframeSpec, RepeatMode.Reverse, position * -200);
                Object remembered = composer.rememberedValue();
                // The ColorKeyframes are built only on the first composition of this slot, from
                // the base colour's colour space, and are reused after that.
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    int marker = Color2.MARKER;
                    ColorSpace2 colorSpace = Color2.getColorSpace(base);
                    ColorAnimationSpec spec = ColorAnimationSpec.DEFAULT;
                    ActionLambda action = new ActionLambda(colorSpace, 12);
                    ColorKeyframes defaults = ConverterDefaults.DEFAULT;
                    remembered = new ColorKeyframes(spec, action);
                    composer.updateRememberedValue(remembered);
                }
                ColorKeyframes colorKeyframes = (ColorKeyframes) remembered;
                // This animates from the highlight colour to the base colour and back, and the
                // current value is read from valueState below.
                TransitionState state = Transitions.animateValue(transition, new Color2(highlight), new Color2(base), colorKeyframes, transitionSpec, "ColorAnimation", composer, 32776, 0);
                // The rounded corners use the same size value that the Backdrop branch halves for
                // padding.
                Modifier2 background = androidx.compose.foundation.a_2.b(g4_2.i(modifier, 0.5f), ((Color2) state.valueState.getValue()).value, ArrangementSpacing.roundedCorner(size));
                // This closes the replace group opened at the start of this branch; every path
                // must keep the start and end calls paired.
                composer.end(false);
                return background;
            default:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Only the low bits of the caller's flags (mask 14) are kept, then 48 is ORed in:
                // 6 becomes 54.
                PaywallComposeKt.Backdrop(boxScope, androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, size / 2, 0.0f, 2), index, composer2, (intValue & 14) | 48);
                return Unit.INSTANCE;
        }
    }
}
