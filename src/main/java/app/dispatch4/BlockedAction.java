/*
 * An ActionStatus that holds one EmptyVs2 notice. Equality, hash code and string form all go
 * through that notice alone, so two instances are equal exactly when their notices are equal.
 */
package app.dispatch4;

import com.evrilin.design.component.emptyview.EmptyVs2;

public final class BlockedAction implements ActionStatus {
    public final EmptyVs2 notice;

    public BlockedAction(EmptyVs2 emptyVs2) {
        this.notice = emptyVs2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedAction)) {
            return false;
        }
        return this.notice.equals(((BlockedAction) obj).notice);
    }

    public final int hashCode() {
        return this.notice.hashCode();
    }

    public final String toString() {
        return "Blocked(notice=" + this.notice + ")";
    }
}
