/*
 * Holds a shared placeholder list layout state and a helper that remembers a saveable lazy list
 * state across recompositions. The placeholder combines a zero-size measure result, an empty item
 * list and vertical orientation. The helper keeps its state factory in the composer and rebuilds
 * it only when the initial index changes or nothing was remembered yet.
 */
package compose.lazy;

import app.callbacks.Composer;
import app.coroutine.cancel.CoroutineLauncher;
import app.flow2.Orientation;
import app.saveable.PagingItemHandler;
import app.saveable.SaveableStates;
import app.util4.AppHelpers;

import coroutines.ListFragmentAction;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import unit.ChartOffsetUpdater;
import unit.CombinedState;

public abstract class LazyStateDefaultsKt {
    public static final ConnectStateWithError defaultState;

    static {
        ConstantLayoutInfo layoutInfo = new ConstantLayoutInfo(0);
        ListFragmentAction scope = CoroutineLauncher.createScope(EmptyCoroutineContext.a);
        CombinedState density = AppHelpers.defaultScale();
        // The constraints are built from zero limits, matching the zero-size measure result used
        // above.
        long constraints = ChartOffsetUpdater.createConstraintsWithMask(0, 0, 15);
        defaultState = new ConnectStateWithError(null, 0, false, 0.0f, layoutInfo, 0.0f, false, scope, density, constraints, EmptyList.a, 0, 0, 0, false, Orientation.Vertical, 0, 0);
    }

    public static final Analytics rememberLazyState(int initialFirstVisibleItemIndex, int defaults, Composer composer) {
        int initialFirstVisibleItemIndex2 = initialFirstVisibleItemIndex;
        // If bit 0 of defaults is set, the caller omitted the index, so it becomes 0.
        if ((defaults & 1) != 0) {
            initialFirstVisibleItemIndex2 = 0;
        }
        Object[] saveable = new Object[0];
        PagingItemHandler saver = Analytics.saver;
        // The non-short-circuit | makes both changed calls run every time, keeping the composer's
        // change checks in a fixed order.
        boolean changed = composer.changed(initialFirstVisibleItemIndex2) | composer.changed(0);
        Object value = composer.rememberedValue();
        // The factory is rebuilt when the index changed or the composer had nothing remembered;
        // otherwise the remembered factory is reused.
        boolean hit = changed || value == androidx.compose.runtime.Composer.Companion.getEmpty();
        if (hit) {
            value = new LazyStateFactory(initialFirstVisibleItemIndex2, 0);
            composer.updateRememberedValue(value);
        }
        // The factory and Analytics.saver go to the saveable helper together with an empty input
        // array.
        return (Analytics)SaveableStates.rememberSaveable2(saveable, saver, (Function0)value, composer, 0, 4);
    }
}
