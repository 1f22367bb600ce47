/*
 * Home-list entry with the fixed id "create_your_own" that carries a triggers list. Two entries
 * are equal exactly when their triggers lists are equal, since the id never varies.
 */
package home.items;

import app.ui.model.HasId;

import app.util.TrackedArrayList;

public final class CreateYourOwnItemVs implements HasId {
    public final String itemId;
    public final TrackedArrayList triggers;

    public CreateYourOwnItemVs(TrackedArrayList list) {
        this.itemId = "create_your_own";
        this.triggers = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality compares the id and the triggers, matching the fields hashCode uses.
            if ((obj instanceof CreateYourOwnItemVs) && this.itemId.equals(((CreateYourOwnItemVs) obj).itemId) && this.triggers.equals(((CreateYourOwnItemVs) obj).triggers)) {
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
        // Standard 31-multiplier combination of the id hash and the triggers hash.
        return this.triggers.hashCode() + (this.itemId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HomeCreateYourOwnItemVs(id=" + this.itemId + ", triggers=" + this.triggers + ")";
    }
}
