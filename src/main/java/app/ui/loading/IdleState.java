/*
 * Value object carrying one idleIcon int, whose equality, hash and text form all derive from that
 * int alone.
 */
package app.ui.loading;

import app.core2.FeedbackHelpers;
import app.strings.HashUtils;

public final class IdleState extends FeedbackHelpers {

    public final int idleIcon;

    public IdleState(int idleIcon) {
        this.idleIcon = idleIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also turns null into false; IdleState(3) equals IdleState(3) but not
        // IdleState(4).
        if (!(obj instanceof IdleState)) {
            return false;
        }
        return this.idleIcon == ((IdleState) obj).idleIcon;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.idleIcon);
    }

    @Override
    public final String toString() {
        return HashUtils.format(this.idleIcon, "Idle(idleIcon=", ")");
    }
}
