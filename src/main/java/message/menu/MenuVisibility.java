/*
 * Holds the message menu's visibility as a Boolean inside a MutableState created by d_2.j from
 * Boolean.FALSE.
 */
package message.menu;

import androidx.compose.runtime.MutableState;

public final class MenuVisibility {
    public final MutableState visibleState$delegate = androidx.compose.runtime.d_2.j(Boolean.FALSE);

    /**
     * The stored value is cast to Boolean, so the state must only ever hold a Boolean.
     */
    public final boolean isVisible() {
        return ((Boolean) this.visibleState$delegate.getValue()).booleanValue();
    }

    public final void setVisible(boolean visible) {
        this.visibleState$delegate.setValue(Boolean.valueOf(visible));
    }
}
