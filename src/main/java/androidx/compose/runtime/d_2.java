package androidx.compose.runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose's snapshot-state functions under their short names: j = mutableStateOf (structural equality),
 * k = rememberUpdatedState, e / d = derivedStateOf (without / with a policy), a = StateFlow.collectAsState,
 * f = mutableFloatStateOf, g = mutableIntStateOf, l = snapshotFlow.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> MutableState<T> j(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> State<T> k(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static <T> State<T> e(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static <T> State<T> d(SnapshotMutationPolicy<T> policy, Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    /** collectAsState with the default (empty) coroutine context. */
    public static <T> State<T> a(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static MutableFloatState f(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    public static MutableIntState g(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public static <T> Flow<T> l(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
