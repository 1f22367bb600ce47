/*
 * Marks the single "open in flow builder" row in a list, with a fixed id and no payload,
 * decoration or group.
 */
package automation;

import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.group.Group;

import app.ui.result.DecoratedItem;

public final class OpenInFlowBuilderItem implements DecoratedItem {

    @Override
    public String getId() {
        // A constant id means at most one such row can be told apart in a list.
        return "open_in_flow_builder_item";
    }

    @Override
    public Object getPayload() {
        return null;
    }

    @Override
    public Decoration getDecoration() {
        return null;
    }

    @Override
    public Group getGroup() {
        return null;
    }

    @Override
    public String toString() {
        return "AutomationOpenInFlowBuilderItemVs";
    }

    /**
     * Constant hash matches equals, which treats every instance of this class as equal.
     */
    @Override
    public int hashCode() {
        return 1054465532;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenInFlowBuilderItem)) {
            return false;
        }
        return true;
    }

    /**
     * Shared instance; equality does not depend on using it.
     */
    public static final OpenInFlowBuilderItem instance = new OpenInFlowBuilderItem();
}
