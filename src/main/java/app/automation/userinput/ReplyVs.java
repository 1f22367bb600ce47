/*
 * Immutable view state for a reply option, made of title and subtitle resources plus an icon, and
 * compared and hashed by value across all three.
 */
package app.automation.userinput;

import app.design.icon.IconVs;

import com.evrilin.design.value.TextValue;

public final class ReplyVs {
    public final TextValue.Resource title;
    public final TextValue.Resource subtitle;
    public final IconVs icon;

    public ReplyVs(TextValue.Resource title, TextValue.Resource subtitle, IconVs icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyVs)) {
            return false;
        }
        ReplyVs replyVs = (ReplyVs) other;
        if (this.title.equals(replyVs.title) && this.subtitle.equals(replyVs.subtitle) && this.icon.equals(replyVs.icon)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (title*31 + subtitle)*31 + icon, matching equals over the same three fields;
        // none of them may be null, since both methods call them directly.
        return this.icon.hashCode() + ((this.subtitle.hashCode() + (this.title.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ReplyVs(title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ")";
    }
}
