/*
 * Immutable description of one action button: a resource title plus enabled and progress flags,
 * with value equality over all three fields.
 */
package app.automations.ui;

import com.evrilin.design.value.TextValue;
import glide.util.a_2;
import app.ui.lambdas.s1_2;

public final class ActionItem {
    public final TextValue.Resource title;
    public final boolean enabled;
    public final boolean progress;

    public ActionItem(TextValue.Resource title, boolean enabled, boolean progress) {
        this.title = title;
        this.enabled = enabled;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionItem) {
                ActionItem item = (ActionItem) other;
                // title is dereferenced directly, so a null title throws NullPointerException here
                // and in hashCode.
                if (this.title.equals(item.title) && this.enabled == item.enabled && this.progress == item.progress) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = s1_2.f(this.title.hashCode() * 31, 31, this.enabled);
        // progress is added after the helper call, so flipping it from false to true lowers the
        // hash by 6, as Boolean.hashCode gives 1237 for false and 1231 for true.
        return Boolean.hashCode(this.progress) + hash;
    }

    @Override
    public final String toString() {
        String prefix = "Action(title=" + this.title + ", enabled=" + this.enabled + ", progress=";
        return a_2.n(new StringBuilder(prefix), this.progress, ")");
    }
}
