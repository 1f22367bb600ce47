/*
 * Immutable pair of a section id list and an error-loading flag, with equality over both fields:
 * two states are equal when their ids are equal and the flags match.
 */
package app.analytics;

import java.util.List;

public final class SectionShownState {
    public final Object ids;
    public final boolean isErrorLoading;

    public SectionShownState(List sectionIds, boolean isErrorLoading) {
        this.ids = sectionIds;
        this.isErrorLoading = isErrorLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SectionShownState) && this.ids.equals(((SectionShownState) other).ids) && this.isErrorLoading == ((SectionShownState) other).isErrorLoading;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the ids hash by 31 and adds the flag hash, matching equals.
        return Boolean.hashCode(this.isErrorLoading) + (this.ids.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SectionShownState(ids=" + this.ids + ", isErrorLoading=" + this.isErrorLoading + ")";
    }
}
