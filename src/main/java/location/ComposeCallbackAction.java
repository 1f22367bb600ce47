/*
 * Acts as a no-argument function that passes two stored coordinates to a two-argument callback and
 * then returns Unit.
 */
package location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackAction implements Function0 {

    public final int kind;
    public final Function2 callback;
    public final double x;
    public final double y;

    public ComposeCallbackAction(Function2 callback, double x, double y, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.x = x;
        this.y = y;
    }

    public Object invoke() {
        // All three branches box x and y as Double and call the callback with them in that order,
        // so kind does not change the outcome.
        switch(kind) {
            case 0:
                Double value = x;
                Double value2 = y;
                // The callback's return value is ignored; this function always returns Unit.
                callback.invoke(value, value2);
                break;
            case 1:
                Double value3 = x;
                Double value4 = y;
                callback.invoke(value3, value4);
                break;
            default:
                Double value5 = x;
                Double value6 = y;
                callback.invoke(value5, value6);
                break;
        }
        return Unit.INSTANCE;
    }
}
