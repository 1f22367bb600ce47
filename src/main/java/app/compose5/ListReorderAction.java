/*
 * Places placeables side by side inside a ChartUpdateScope at y 0. When forward, it starts at 0
 * and moves right. Otherwise it walks the list in reverse from end and moves left, placing each
 * item so that its right edge sits at the current position. Each step advances by the width minus
 * overlap, so neighbours overlap by that amount.
 */
package app.compose5;

import app.compose.layout.ChartUpdateScope;
import app.compose.layout.Placeable;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListReorderAction implements Function1 {
    public final boolean forward;
    public final int end;
    public final ArrayList placeables;
    public final int overlap;

    public ListReorderAction(boolean forward, int end, ArrayList placeables, int overlap) {
        this.forward = forward;
        this.end = end;
        this.placeables = placeables;
        this.overlap = overlap;
    }

    @Override
    public final Object invoke(Object obj) {
        ChartUpdateScope layout = (ChartUpdateScope) obj;
        layout.getClass();
        boolean forward = this.forward;
        int position = forward ? 0 : this.end;
        List list = this.placeables;
        if (!forward) {
            // Reversing keeps the first list item at the far end when laying out backward.
            list = ListUtils.reversed(list);
        }
        int direction = forward ? 1 : -1;
        Iterator it = ((List) list).iterator();
        while (it.hasNext()) {
            Placeable placeable = (Placeable) it.next();
            ChartUpdateScope.place(layout, placeable, position + (forward ? 0 : -placeable.width), 0);
            // Take a backward run with end 100, a reversed list of widths 30 then 20, and overlap
            // 5. The first item is placed at 70 and the position moves to 75, so the second is
            // placed at 55.
            position += (placeable.width - this.overlap) * direction;
        }
        return Unit.INSTANCE;
    }
}
