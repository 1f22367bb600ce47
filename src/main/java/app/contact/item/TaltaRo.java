/*
 * Immutable value pairing an AutomationMetricKind with a ContentBase; withItems copies the type
 * and swaps in new items.
 */
package app.contact.item;

import app.messaging.ContentBase;
import automation.metrics.AutomationMetricKind;

public final class TaltaRo {

    public final AutomationMetricKind type;

    public final ContentBase items;

    public TaltaRo(AutomationMetricKind type, ContentBase items) {
        this.type = type;
        this.items = items;
    }

    public static TaltaRo withItems(TaltaRo v, ContentBase items) {
        return new TaltaRo(v.type, items);
    }

    /**
     * Two instances are equal when type is the same reference and items are equal by equals. A
     * null items field throws here, as it also does in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TaltaRo) {
                TaltaRo other = (TaltaRo) o;
                if (type == other.type && items.equals(other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines type and then items with multiplier 31, the same two fields that equals
        // compares.
        int result = type.hashCode() * 31;
        return items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TaltaRoVs(type=" + type + ", items=" + items + ")";
    }

}
