/*
 * Turns a button press on an empty-state item into a call to one of two handlers held in a
 * ClickCallbacks, handing over the item's payload. ImageTextSection builds one per visible button,
 * kind 0 for the primary button and kind 1 for the secondary one, and remembers it so the same
 * instance survives recompositions.
 */
package app.compose5;

import app.emptystate2.ClickCallbacks;
import com.evrilin.design.component.emptyview.EmptyVs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final ClickCallbacks listener;
    public final EmptyVs2 item;

    public ActionCallback(ClickCallbacks listener, EmptyVs2 item, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public Object invoke() {
        Function1 handler;
        Unit result;
        // Kind 0 reads clickHandler; every other kind reads longClickHandler.
        switch (this.kind) {
            case 0 -> {
                ClickCallbacks callbacks = this.listener;
                // A null listener or a null handler makes the press a no-op that still returns
                // Unit; the item is dereferenced only once a handler exists.
                if (callbacks != null) {
                    handler = callbacks.clickHandler;
                    if (handler != null) {
                        handler.invoke(this.item.getPayload());
                    }
                }

                result = Unit.INSTANCE;
            }
            default -> {
                ClickCallbacks callbacks = this.listener;
                if (callbacks != null) {
                    handler = callbacks.longClickHandler;
                    if (handler != null) {
                        handler.invoke(this.item.getPayload());
                    }
                }

                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
