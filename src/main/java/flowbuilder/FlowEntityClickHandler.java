/*
 * Turns a click on a flow into a call on the row's listener: kind 0 calls listener.primary, any
 * other kind calls listener.secondary, each with the item's data.
 */
package flowbuilder;

import com.evrilin.domain.entity.automation.FlowEntity;

import app.livechat.shortcut.EventHandlerFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function1: click handler wired to view (x2)
public final class FlowEntityClickHandler implements Function1 {

    public final int kind;

    public final FlowBuilderItemView view;

    public final FlowListItem item;

    public FlowEntityClickHandler(FlowBuilderItemView view, FlowListItem item, int kind) {
        this.kind = kind;
        this.view = view;
        this.item = item;
    }

    @Override
    public Object invoke(Object arg1) {
        switch (kind) {
            case 0: {
                FlowEntity flowEntity = (FlowEntity) arg1;
                // The FlowEntity argument is only null-checked; the call receives item.data
                // instead of it.
                flowEntity.getClass();
                ((EventHandlerFunction) this.view.listener.primary).invoke(this.item.data);
                return Unit.INSTANCE;
            }
            default: {
                FlowEntity flowEntity = (FlowEntity) arg1;
                flowEntity.getClass();
                ((EventHandlerFunction) this.view.listener.secondary).invoke(this.item.data);
                return Unit.INSTANCE;
            }
        }
    }
}
