/*
 * Trailing list row that carries a pagination state; FlowListAdapter adds, replaces and removes it
 * as that state changes.
 */
package app.flow;

import app.pagination.ViewUtils2;
import app.bundle.util.LinearBarcodeWriter;

public final class LoadMoreItem extends LinearBarcodeWriter {

    public final ViewUtils2 state;

    public LoadMoreItem(ViewUtils2 state) {
        this.state = state;
    }

    /**
     * Equal only to another LoadMoreItem whose state is equal, and hashCode uses that same state.
     */
    @Override
    public final boolean equals(Object o) {
        if(this != o) {
            if (o instanceof LoadMoreItem) {
                LoadMoreItem other = (LoadMoreItem) o;
                if (this.state.equals(other.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadMore(state=" + this.state + ")";
    }

}
