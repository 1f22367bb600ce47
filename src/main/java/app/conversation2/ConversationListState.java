/*
 * Immutable snapshot of the conversation list: a hash of the active filters, the item list and an
 * optional rate dialog. Value equality and hashing cover all three fields, so an unchanged
 * snapshot compares equal to the previous one.
 */
package app.conversation2;

import app.util.TrackedArrayList;

import com.google.android.gms.internal.measurement.r4_2;

public final class ConversationListState {
    public final int filtersHash;

	public final TrackedArrayList items;
    /**
     * May be null when no rate dialog is pending.
     */
    public final RateDialogType dialog;

    public ConversationListState(int filtersHash, TrackedArrayList items, RateDialogType dialog) {
        this.filtersHash = filtersHash;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
		if (!(obj instanceof ConversationListState)) {
			return false;
		}
		ConversationListState other = (ConversationListState) obj;
        // Items are compared with equals. The dialog is an enum constant, so == is enough.
        return this.filtersHash == other.filtersHash &&
                this.items.equals(other.items) &&
                this.dialog == other.dialog;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.filtersHash);
        result = result * 31;
        result = r4_2.f(this.items, result, 31);
        RateDialogType rateDialogType = this.dialog;
        // A null dialog adds 0, so only the items must be non-null for hashing.
        result = result + (rateDialogType == null ? 0 : rateDialogType.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ConversationListVs(filtersHash=" + this.filtersHash + ", items=" + this.items + ", dialog=" + this.dialog + ")";
    }
}
