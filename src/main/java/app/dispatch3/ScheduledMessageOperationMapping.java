/*
 * Translates ScheduledMessageOperation constants to small switch labels, indexed by ordinal: Edit
 * to 1, Delete to 2, Create to 3.
 */
package app.dispatch3;

import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation;

public abstract class ScheduledMessageOperationMapping {
    public static final int[] $SwitchMap$com$evrilin$ui$livechat$scheduledmessages$base$domain$ScheduledMessageOperation;

    static {
        // The array is sized from values(), so every ordinal has a slot. A constant missing at run
        // time throws NoSuchFieldError, which is caught and skipped, and its slot stays 0.
        int[] map = new int[ScheduledMessageOperation.values().length];
        try {
            map[ScheduledMessageOperation.Edit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScheduledMessageOperation.Delete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScheduledMessageOperation.Create.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$livechat$scheduledmessages$base$domain$ScheduledMessageOperation = map;
    }
}
