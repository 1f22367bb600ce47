/*
 * Binds one ActionListener event and one item into a no-argument function, so the call can be
 * handed anywhere a Function0 is expected and fired later.
 */
package app.ui.actioncard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {

    /**
     * 0 calls onShow, 1 calls onHide, and any other value calls onCancel; invoke always returns
     * Unit.
     */
    public final int action;

    public final ActionListener listener;

    public final Object item;

    public ActionCallback(ActionListener actionListener, Object obj, int i) {
        this.action = i;
        this.listener = actionListener;
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        ActionListener actionListener = this.listener;
        Object obj = this.item;
        switch (this.action) {
            case 0:
                actionListener.onShow(obj);
                break;
            case 1:
                actionListener.onHide(obj);
                break;
            default:
                actionListener.onCancel(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
