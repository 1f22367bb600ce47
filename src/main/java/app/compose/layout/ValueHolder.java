/*
 * Node that hands itself back as parent data, so the parent reads the stored value through
 * ValueProvider.getValue.
 */
package app.compose.layout;

import filter.combinators.NodeLink;
import node.ParentDataModifier;
import unit.Density;

public final class ValueHolder extends NodeLink implements ParentDataModifier, ValueProvider {
    public Object value;

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        // The incoming parentData is discarded and replaced by this holder.
        return this;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
