/*
 * Wraps an item list as a ListFragmentAction value, with equality, hash and text form all taken
 * from that list.
 */
package app.automations.flow;

import java.util.ArrayList;

public final class Items extends ListFragmentAction {
    public final ArrayList items;

    public Items(ArrayList items) {
        // The caller's list is stored as passed, so later changes to it show up in equals and
        // hashCode.
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Items)) {
            return false;
        }
        Items otherItems = (Items) other;
        if (!this.items.equals(otherItems.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        ArrayList list = this.items;
        return "Items(items=" + list + ")";
    }
}
