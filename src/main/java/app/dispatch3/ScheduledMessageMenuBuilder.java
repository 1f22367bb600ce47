/*
 * Builds a value on demand from one payload object and one boolean, with kind choosing how the two
 * are combined. Kind 0 builds the scheduled-message context menu. Kinds 1 and 3 drive a callback
 * from the boolean. Kind 2 and the default branch hand both values to external helpers.
 */
package app.dispatch3;

import com.evrilin.R;
import com.evrilin.design.base.decoration.line.LineDecoration;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo;
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation;

import app.collections2.AppUtils;
import app.contextmenu2.ContextMenuItem;
import app.scheduledmessages.menu.ScheduledMessageMenuPayload;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScheduledMessageMenuBuilder implements Function0<Object> {
    /**
     * Its type depends on kind: a ScheduledMessageBo for 0, a Function0 for 1 and a Function1 for
     * 3.
     */
    public final Object payload;
    public final boolean enabled;
    public final int kind;

    public ScheduledMessageMenuBuilder(Object obj, boolean whether, int kind) {
        this.kind = kind;
        payload = obj;
        enabled = whether;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ScheduledMessageBo scheduledMessageBo = (ScheduledMessageBo) this.payload;
                boolean z = this.enabled;
                // The delete item has red text and a red icon, and it carries a Delete payload for
                // the same message.
                ContextMenuItem contextMenuItem = new ContextMenuItem("delete", null, new ScheduledMessageMenuPayload(scheduledMessageBo, ScheduledMessageOperation.Delete), TextViewBinder.formatResource(R.string.action_delete, new Object[0], new TextStyle(Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Body2), null, new ColorValue.Resource(R.color.branded_red_300), null, null, 26, null), 4), ImageValues.resource(R.drawable.ic_delete, new ColorValue.Resource(R.color.branded_red_300), 2), 10);
                ContextMenuItem contextMenuItem2 = new ContextMenuItem("edit", new LineDecoration(R.color.neutral_200, 1, 0, 0, 12, null), new ScheduledMessageMenuPayload(scheduledMessageBo, ScheduledMessageOperation.Edit), TextViewBinder.formatResource(R.string.action_edit, new Object[0], null, 6), ImageValues.resource(R.drawable.ic_edit, null, 3), 8);
                ListBuilder builder = AppUtils.newListBuilder();
                // Edit is added only when enabled is true, and it always comes first. With enabled
                // false the list holds just the delete item; with true it is edit, then delete.
                if (z) {
                    builder.add(contextMenuItem2);
                }
                builder.add(contextMenuItem);
                return AppUtils.buildListBuilder(builder);
            }
            case 1: {
                Function0 function0 = (Function0) this.payload;
                if (!this.enabled) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2:
                return com.braze.storage.b_2.b(this.payload, this.enabled);
            case 3: {
                Function1 function12 = (Function1) this.payload;
                // The callback receives the negated flag, so enabled true passes false.
                function12.invoke(!this.enabled);
                return Unit.INSTANCE;
            }
            default:
                return com.braze.communication.dust.i_2.a(this.enabled, (com.braze.communication.dust.i_2) this.payload);
        }
    }

    /**
     * Sets the same fields as the other constructor with the first two arguments swapped; kind
     * still selects the branch in invoke.
     */
    public ScheduledMessageMenuBuilder(boolean whether, Object obj, int kind) {
        this.kind = kind;
        enabled = whether;
        payload = obj;
    }
}
