/*
 * Holds three UserCallback handlers (click, avatar click and long click) as one immutable value.
 * Two holders are equal when all three callbacks are equal, and hashCode and toString use the same
 * three fields in the same order.
 */
package app.segments2;

import app.cuf.edit.UserCallback;

public final class AudienceUserCallbacks {
    public final UserCallback onClick;
    public final UserCallback onAvatarClick;
    public final UserCallback onLongClick;

    public AudienceUserCallbacks(UserCallback onClick, UserCallback onAvatarClick, UserCallback onLongClick) {
        this.onClick = onClick;
        this.onAvatarClick = onAvatarClick;
        this.onLongClick = onLongClick;
    }

    /**
     * Compares onClick, then onAvatarClick, then onLongClick, and stops at the first mismatch. If
     * a field of this instance is null, the call throws NullPointerException.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof AudienceUserCallbacks) {
            AudienceUserCallbacks other = (AudienceUserCallbacks)object;
            if (this.onClick.equals(other.onClick)) {
                if (this.onAvatarClick.equals(other.onAvatarClick)) {
                    if (this.onLongClick.equals(other.onLongClick)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int clickHash = this.onClick.hashCode();
        int avatarHash = this.onAvatarClick.hashCode();
        // Works out to 961 * h(onClick) + 31 * h(onAvatarClick) + h(onLongClick), and int overflow
        // wraps. With hashes 1, 2 and 3 this gives (2 + 31) * 31 + 3 = 1026.
        return this.onLongClick.hashCode() + ((avatarHash + (clickHash * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AudienceUserCallbacks(onClick=");
        builder.append(this.onClick);
        builder.append(", onAvatarClick=");
        builder.append(this.onAvatarClick);
        builder.append(", onLongClick=");
        builder.append(this.onLongClick);
        builder.append(')');
        return builder.toString();
    }
}
