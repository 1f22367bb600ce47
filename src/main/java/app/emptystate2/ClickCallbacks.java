/*
 * Holds an optional click handler and an optional long-click handler, with a masked constructor
 * that can null either one.
 */
package app.emptystate2;

import kotlin.jvm.functions.Function1;

public final class ClickCallbacks {

    public final Function1 clickHandler;
    public final Function1 longClickHandler;

    // Bits set in the mask leave the matching handler null.
    public ClickCallbacks(Function1 function1, Function1 function12, int i) {
        // For example, mask 3 nulls both handlers, mask 1 keeps only the long-click handler, and
        // mask 0 keeps both.
        this((i & 1) != 0 ? null : function1, (i & 2) != 0 ? null : function12);
    }

    public ClickCallbacks(Function1 function1, Function1 function12) {
        this.clickHandler = function1;
        this.longClickHandler = function12;
    }
}
