/*
 * Static forwarders into the Compose runtime: node-property setters go to NodeUpdaters, while flag
 * updates, composition-local providers, context lookup and the applier check call the runtime's
 * top-level functions directly. No state is kept, and each method returns whatever its callee
 * returns.
 */
package a1;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callbacks.NodeUpdaters;
import app.compose.lambda.ComposerArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime helpers under their short names: i = Updater.set, k = Updater.update, l = updateChangedFlags,
 * a / b = CompositionLocalProvider (one value / several), h = rememberCompositionContext, f = invalidApplier.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class c_2 {
    private c_2() {
    }

    public static <T, V> void i(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) {
        NodeUpdaters.set(composer, value, setter);
    }

    public static <T, V> void k(Composer composer, V value, Function2<? super T, ? super V, Unit> setter) {
        NodeUpdaters.update(composer, value, setter);
    }

    public static int l(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // The content object is wrapped in ComposerArgs and cast to a raw Function2, so a caller may
    // pass content of any type; the unchecked raw cast is what the class-level warning suppression
    // covers.
    public static void a(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) new ComposerArgs(content), composer, changed);
    }

    // Same as a, but takes an array so that several locals are provided in one call.
    public static void b(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2) new ComposerArgs(content), composer, changed);
    }

    public static CompositionContext h(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    public static void f() {
        ComposablesKt.invalidApplier();
    }
}
