/*
 * Composed modifier that fades content between full and half opacity according to a visibility
 * flag. When the flag is false, it also attaches a pointer-input modifier using
 * PointerAwaitHandler, plus a LambdaElement, before applying the animated alpha. Remembered values
 * are cached in composer slots, and replace groups keep the two branches' slot layouts apart.
 */
package app.animation;

import actions.VariantFunction;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import animation.AnimationUtils2;

import com.google.android.gms.internal.measurement.g4_2;

import elements.LambdaElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import filter.combinators.BoxLayout;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import ui.pointer.PointerInputModifiers;

import app.callbacks.ComposeState;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;

public final class VisibilityModifier implements Function3 {
    public final boolean visible;

    public VisibilityModifier(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier = (Modifier2) obj;
        Composer composer = (Composer) obj2;
        composer.startReplaceGroup(-1492556442);
        boolean z = this.visible;
        // The remembered state is rebuilt whenever the flag changes, so it always reflects the
        // current flag.
        boolean changed = composer.changed(z);
        Object remembered = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (changed || remembered == empty) {
            remembered = androidx.compose.runtime.d_2.j(z);
            composer.updateRememberedValue(remembered);
        }
        // The target is 1.0 when visible and 0.5 when not, and animateFloatAsState smooths the
        // move between them.
        ComposeState alpha = AnimationUtils2.animateFloatAsState(((Boolean) ((MutableState) remembered).getValue()).booleanValue() ? 1.0f : 0.5f, null, composer, 3072, 22);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier2 then;
        if (!z) {
            // Each branch opens its own replace group, so the remembered slots used only when
            // hidden don't collide with those of the visible branch.
            composer.startReplaceGroup(1047650082);
            Object handler = composer.rememberedValue();
            // The singleton handler is stored once and reused, so the pointer-input key and
            // handler stay stable across recompositions.
            if (handler == empty) {
                handler = PointerAwaitHandler.instance;
                composer.updateRememberedValue(handler);
            }
            Modifier2 pointerModifier = PointerInputModifiers.pointerInput(modifierCompanion, Unit.INSTANCE, (PointerInputEventHandler) handler);
            Object action = composer.rememberedValue();
            if (action == empty) {
                // The VariantFunction is created once per slot and reused on later compositions.
                action = new VariantFunction(4);
                composer.updateRememberedValue(action);
            }
            then = modifier.then(g4_2.i(BoxLayout.withElement(pointerModifier, new LambdaElement((Function1) action, 1)), ((Number) alpha.getValue()).floatValue()));
            composer.end(false);
        } else {
            // This group is empty on purpose; it keeps the group structure symmetric with the
            // hidden branch.
            composer.startReplaceGroup(1048020687);
            composer.end(false);
            then = g4_2.i(modifierCompanion, ((Number) alpha.getValue()).floatValue());
        }
        // This closes the outer group opened at the top of invoke.
        composer.end(false);
        return then;
    }
}
