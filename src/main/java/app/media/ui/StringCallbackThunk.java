/*
 * Captures a callback and a string so the callback can later be called with that string and no
 * arguments, for example as one list item's click handler. Every kind behaves the same way and
 * returns Unit.
 */
package app.media.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String text;

    public StringCallbackThunk(Function1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.text);
                break;
            default:
                this.callback.invoke(this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
