/*
 * Immutable set of five long colour values for the context menu. Equality, hash and text form are
 * all built from these same five fields in the same order.
 */
package app.contextmenu;

import app.ui.lambdas.s1_2;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Each of the five field pairs goes through the same two-argument helper u1.p_2.c, and all
     * five must pass. The chain stops at the first pair that fails.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        return u1.p_2.c(this.backgroundColor, contextMenuColors.backgroundColor) && u1.p_2.c(this.textColor, contextMenuColors.textColor) && u1.p_2.c(this.iconColor, contextMenuColors.iconColor) && u1.p_2.c(this.disabledTextColor, contextMenuColors.disabledTextColor) && u1.p_2.c(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public final int hashCode() {
        int i = u1.p_2.h;
        // Begins with backgroundColor's hash times 31 and folds in textColor, iconColor and
        // disabledTextColor in turn through s1_2.d with 31. It adds disabledIconColor's hash last,
        // so reordering the fields changes the hash.
        return Long.hashCode(this.disabledIconColor) + s1_2.d(s1_2.d(s1_2.d(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each g6.a_2.y call writes one field to sb along with the label for the next field, so
        // these calls must stay in field order.
        g6.a_2.y(this.backgroundColor, ", textColor=", sb);
        g6.a_2.y(this.textColor, ", iconColor=", sb);
        g6.a_2.y(this.iconColor, ", disabledTextColor=", sb);
        g6.a_2.y(this.disabledTextColor, ", disabledIconColor=", sb);
        // The last field has no following label, so it goes through u1.p_2.i and the closing
        // bracket is added by hand.
        sb.append((Object) u1.p_2.i(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
