/*
 * Renders a list of strings in one of two ways, depending on which constructor built the instance.
 * The two-argument constructor sets kind 0, which emits one ClearButton per entry, each with a
 * click thunk that passes that entry's text to the callback. The three-argument constructor sets
 * kind 1, which delegates to ComposeHelpers.ListColumn and discards its flags argument.
 */
package app.media.ui;

import app.callbacks.c_2;
import androidx.compose.runtime.Composer;
import app.callbacks.s_2;

import app.compose5.ComposeComponentsKt;

import app.compose.util.ComposeHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemsLambda implements Function2 {
    public final int kind;
    public final List entries;
    public final Function1 callback;

    public ListItemsLambda(List entries, Function1 callback) {
        this.kind = 0;
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                s_2 $composer = (s_2) p0;
                int changed = ((Integer) p1).intValue();
                if ($composer.N(1 & changed, (changed & 3) != 2)) {
                    // Entries are cast to List<String>, so a non-String element throws
                    // ClassCastException when the loop reaches it.
                    for (String itemText : (List<String>) this.entries) {
                        // Each item's thunk is rebuilt if g returns true for the callback or for
                        // the item text, or if K returns Composer.Companion.getEmpty(). The result
                        // of h(true) is folded into the same flag.
                        boolean requiresCacheUpdate = $composer.h(true);
                        Function1 onItemClicked = this.callback;

                        requiresCacheUpdate |= $composer.g(onItemClicked);
                        requiresCacheUpdate |= $composer.g(itemText);

                        Object cachedValue = $composer.K();
                        if (requiresCacheUpdate || cachedValue == Composer.Companion.getEmpty()) {
                            cachedValue = new StringCallbackThunk(onItemClicked, itemText, 0);
                            $composer.h0(cachedValue);
                        }

                        ComposeComponentsKt.ClearButton(null, null, 0L, false, itemText, (Function0) cachedValue, $composer, 0);
                    }
                } else {
                    $composer.Q();
                }
                return Unit.INSTANCE;
            }

            default: {
                s_2 $composer = (s_2) p0;
                Integer flags = (Integer) p1;
                flags.getClass();
                // This kind keeps no flags, so c_2.l always receives 1 here.
                int changed = c_2.l(1);
                ComposeHelpers.ListColumn(this.entries, this.callback, $composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public ListItemsLambda(List entries, Function1 callback, int flags) {
        this.kind = 1;
        this.entries = entries;
        this.callback = callback;
    }
}
