/*
 * Value object pairing a selection with post content. EMPTY uses a ConnectedStatus with null and
 * NoContent. equals, hashCode and toString dereference both fields, so neither may be null.
 */
package app.db;

import app.messaging.ContentBase;
import app.messaging.NoContent;

import selection.Selection;

public final class CoveredArea {
    public static final CoveredArea EMPTY = new CoveredArea(new ConnectedStatus(null), NoContent.INSTANCE);
    public final Selection selection;
    public final ContentBase posts;

    public CoveredArea(Selection selection, ContentBase contentBase) {
        this.selection = selection;
        this.posts = contentBase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoveredArea) {
                CoveredArea coveredArea = (CoveredArea) obj;
                if (this.selection.equals(coveredArea.selection) && this.posts.equals(coveredArea.posts)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a selection hash of 2 and a posts hash of 5, the result is 67.
        return this.posts.hashCode() + (this.selection.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CoveredAreaVs(selection=" + this.selection + ", posts=" + this.posts + ")";
    }
}
