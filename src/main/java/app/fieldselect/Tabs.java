/*
 * Immutable pair of a tracked tab list and the selected index, compared by value.
 */
package app.fieldselect;

import app.util.TrackedArrayList;

public final class Tabs extends com.bumptech.glide.c_2 {
    public final int selectedTabIndex;
    public final TrackedArrayList tabs;

    public Tabs(TrackedArrayList trackedArrayList, int i) {
        this.tabs = trackedArrayList;
        this.selectedTabIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tabs)) {
            return false;
        }
        Tabs tabs = (Tabs) obj;
        return this.tabs.equals(tabs.tabs) && this.selectedTabIndex == tabs.selectedTabIndex;
    }

    public final int hashCode() {
        // Combines the two hashes with a 31 multiplier. With a list hash of 2 and index 1, the
        // result is 2 * 31 + 1 = 63.
        return Integer.hashCode(this.selectedTabIndex) + (this.tabs.hashCode() * 31);
    }

    public final String toString() {
        return "Tabs(tabs=" + this.tabs + ", selectedTabIndex=" + this.selectedTabIndex + ")";
    }
}
