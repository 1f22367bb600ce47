/*
 * Holds the context menu's entries in a snapshot list and draws them in insertion order. addItem
 * appends wrapped entries, and renderItems invokes each entry with the menu colours.
 */
package app.contextmenu;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContextMenuContent {

    public final SnapshotStateList items = new SnapshotStateList();

    /**
     * Wraps value and function0 in an a0.j1_2, then in an i1.b_2 with a fixed key and true, and
     * appends the result to menuContent's list.
     */
    public static void addItem(ContextMenuContent menuContent, c0.f2_2 value, Function0 function0) {
        Collection items = menuContent.items;
        a0.j1_2 item = new a0.j1_2(value, function0);
        items.add(new i1.b_2(item, 262103052, true));
    }

    public final void renderItems(ContextMenuColors colors, a1.s_2 composer, int changed) {
        composer.Y(1320309496);
        // Merges changed with bits chosen by whether composer.g reports colors and this. Example:
        // with changed 0 and both calls false, flags is 2|16 = 18, and 18 & 19 = 18 makes N's
        // second argument false.
        int flags = (composer.g(colors) ? 4 : 2) | changed | (composer.g(this) ? 32 : 16);
        boolean execute = composer.N(flags & 1, (flags & 19) != 18);
        if (execute) {
            SnapshotStateList items = this.items;
            int size = items.size();
            for (int i = 0; i < size; ++i) {
                // Every entry is cast to Function3, so anything placed in items must be one.
                Function3 content = (Function3) items.get(i);
                content.invoke(colors, composer, flags & 14);
            }
        } else {
            composer.Q();
        }

        // When composer.s() returns a scope, its d is set to a ComposeContentLambda2 that captures
        // this, colors and the original changed value, not flags.
        a1.b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeContentLambda2(this, colors, changed, 0);
        }

    }
}
