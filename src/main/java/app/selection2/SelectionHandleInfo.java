/*
 * Value type describing one selection handle: which handle, a packed position, an anchor and
 * whether it is visible.
 */
package app.selection2;

import app.state.HandleType;
import app.ui.lambdas.HashUtils;
import geometry.PointerEvent;
import textutil.AuthHeaders;

public final class SelectionHandleInfo {
    public final HandleType handle;
    public final long position;
    public final ConnectInstagramMultiAccountViewModelFactory anchor;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handle, long position, ConnectInstagramMultiAccountViewModelFactory anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) o;
        // Position goes through PointerEvent.isEqual rather than a plain long comparison, and
        // anchor is compared by identity, not by equals.
        return this.handle == selectionHandleInfo.handle && PointerEvent.isEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    public final int hashCode() {
        // The hash folds handle, position, anchor and visible in that order with a 31 multiplier;
        // a null handle or anchor would throw here.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashUtils.hashCombine(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    public final String toString() {
        // Position is printed through PointerEvent.toOffset rather than as the raw long.
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=").append(this.handle).append(", position=").append(PointerEvent.toOffset(this.position)).append(", anchor=");
        sb.append(this.anchor);
        sb.append(", visible=");
        return AuthHeaders.appendAndClose(sb, this.visible, ')');
    }
}
