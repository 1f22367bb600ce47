/*
 * Home-list entry with the fixed id "use_a_template" that carries a templates list. Two entries
 * are equal exactly when their templates lists are equal, since the id never varies.
 */
package home.items;

import app.ui.model.HasId;

import app.util.TrackedArrayList;

public final class UseTemplateItemVs implements HasId {
    public final String itemId;
    public final TrackedArrayList templates;

    public UseTemplateItemVs(TrackedArrayList trackedArrayList) {
        this.itemId = "use_a_template";
        this.templates = trackedArrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality compares the id and the templates, the same fields hashCode combines.
            if ((obj instanceof UseTemplateItemVs) && this.itemId.equals(((UseTemplateItemVs) obj).itemId) && this.templates.equals(((UseTemplateItemVs) obj).templates)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the id hash and the templates hash.
        return this.templates.hashCode() + (this.itemId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HomeUseTemplateItemVs(id=" + this.itemId + ", templates=" + this.templates + ")";
    }
}
