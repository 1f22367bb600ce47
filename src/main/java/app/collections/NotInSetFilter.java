/*
 * Kotlin one-argument predicate over strings that answers true when the string is not among
 * source.keys(), so a collection can be filtered down to values the source does not hold.
 */
package app.collections;

import app.model.ConnectInstagramMultiAccountViewModelFactory;

import kotlin.jvm.functions.Function1;

public final class NotInSetFilter implements Function1 {
    public final int kind;
    public final ConnectInstagramMultiAccountViewModelFactory source;

    public NotInSetFilter(ConnectInstagramMultiAccountViewModelFactory connectInstagramMultiAccountViewModelFactory, int i) {
        this.kind = i;
        this.source = connectInstagramMultiAccountViewModelFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        // keys() is called again on each invocation, so the answer follows the source's current
        // keys; with keys {"x","y"}, "z" gives true and "x" gives false, and a null string throws
        // at getClass.
        switch (kind) {
            case 0:
                String str = (String) obj;
                str.getClass();
                return Boolean.valueOf(!this.source.keys().contains(str));
            default:
                String str2 = (String) obj;
                str2.getClass();
                return Boolean.valueOf(!this.source.keys().contains(str2));
        }
    }
}
