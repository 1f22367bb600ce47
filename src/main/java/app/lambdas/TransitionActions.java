/*
 * Holds lookup tables of start/end and top/bottom constraint handlers, plus two helpers that reset
 * a widget's start or end constraints before a new one is set.
 */
package app.lambdas;

import app.constraints.WidgetReference;
import app.direction.LayoutDirection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TransitionActions {
    /**
     * Indexed as [source edge][target edge], with 0 for start and 1 for end; handlers2 uses 0 for
     * top and 1 for bottom in the same way.
     */
    public static final Function3[][] handlers3 = {
            { TransitionHandlers3.startToStart, TransitionHandlers3.startToEnd },
            { TransitionHandlers3.endToStart, TransitionHandlers3.endToEnd }
    };

    public static final Function2[][] handlers2 = {
            { ComposableUtils.topToTop, ComposableUtils.topToBottom },
            { ComposableUtils.bottomToTop, ComposableUtils.bottomToBottom }
    };

    public static final void applyStartState(WidgetReference widget, LayoutDirection layoutDirection) {
        widget.startToStart = null;
        widget.lastConstraint = 2;
        widget.startToEnd = null;

        // Ordinal 0 clears the left-side links and ordinal 1 clears the right-side ones; any other
        // ordinal leaves them alone. applyEndState mirrors this for the end side and records 4
        // instead of 2.
        switch (layoutDirection.ordinal()) {
            case 0:
                widget.leftToLeft(null);
                widget.leftToRight(null);
                break;
            case 1:
                widget.rightToLeft(null);
                widget.rightToRight(null);
                break;
        }
    }

    public static final void applyEndState(WidgetReference widget, LayoutDirection layoutDirection) {
        widget.endToStart = null;
        widget.lastConstraint = 4;
        widget.endToEnd = null;

        switch (layoutDirection.ordinal()) {
            case 0:
                widget.rightToLeft(null);
                widget.rightToRight(null);
                break;
            case 1:
                widget.leftToLeft(null);
                widget.leftToRight(null);
                break;
        }
    }
}
