/*
 * Six public Function1 slots, null until assigned, that callers set and read directly.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;

public final class InfoViewCallbacks {
    public Function1 primaryListener;
    public Function1 secondaryListener;
    public Function1 tertiaryListener;
    public Function1 quaternaryListener;
    public Function1 quinaryListener;
    public Function1 senaryListener;
}
