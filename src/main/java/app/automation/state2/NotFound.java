/*
 * Field-less marker state reached through INSTANCE; equals accepts any NotFound and hashCode is
 * constant, so all instances compare and hash alike.
 */
package app.automation.state2;

import com.bumptech.glide.c_2;

public final class NotFound extends c_2 {

    public static final NotFound INSTANCE = new NotFound();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotFound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 522698244;
    }

    @Override
    public final String toString() {
        return "NotFound";
    }
}
