/*
 * Two-argument function that replays a composable call with four captured values. invoke casts its
 * first argument to a Composer, then kind picks which composable runs and how the captured values
 * are cast. The stored changedFlags, with the lowest bit set, go through
 * ComposeUtils.updateChangedFlags before the call, and every branch returns Unit.
 */
package app.compose6;

import java.util.List;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.layout.LayoutHolder;
import app.design.composables.ValueComposables;
import app.unit.StringRef;
import filter.combinators.Modifier2;
import filter.combinators.ModifierSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamBoundFunction implements Function2 {
    /**
     * Selects the branch in invoke: 0 calls ContentLayout.content, and any other value calls
     * ValueComposables.contentList.
     */
    public final int kind;
    public final Object first, second, third, fourth;

    public final int changedFlags;

    public ParamBoundFunction(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;

        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer_raw, Object changed_raw) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composer_raw;

        switch (kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) first;
                ContactSyncer syncer = (ContactSyncer) second;
                ModifierSpec spec = (ModifierSpec) third;
                LayoutHolder holder = (LayoutHolder) fourth;
                ((Integer) changed_raw).intValue();

                // The second invoke argument is unboxed but not used; only the stored flags feed
                // the call.
                int l = ComposeUtils.updateChangedFlags(changedFlags | 1);

                ContentLayout.content(modifier, syncer, spec, holder, composer, l);
                return unit;
            }
            default: {
                StringRef ref = (StringRef) first;
                List list = (List) second;
                Function1 func1 = (Function1) third;
                Function1 func2 = (Function1) fourth;
                ((Integer) changed_raw).intValue();

                int l = ComposeUtils.updateChangedFlags(changedFlags | 1);

                ValueComposables.contentList(ref, list, func1, func2, composer, l);
                return unit;
            }
        }
    }
}
