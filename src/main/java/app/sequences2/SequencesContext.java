/*
 * Holds a search context and a set of used ids, with value equality, hashing and a copy helper
 * that rebuilds the object with selected fields replaced.
 */
package app.sequences2;

import app.compose3.ComposeUtils;

import java.util.Set;

public final class SequencesContext {
	public final ComposeUtils searchContext;
	public final Set searchUsedIds;

	public SequencesContext(ComposeUtils composeUtils, Set set) {
		this.searchContext = composeUtils;
		this.searchUsedIds = set;
	}

	/**
	 * Each set bit in mask keeps the existing field instead of the argument: bit 1 for
	 * searchContext, bit 2 for searchUsedIds. For example, mask 2 replaces only searchContext.
	 */
	public static SequencesContext copy(SequencesContext sequencesContext, ComposeUtils composeUtils, Set set, int mask) {
		if ((mask & 1) != 0) {
			composeUtils = sequencesContext.searchContext;
		}
		if ((mask & 2) != 0) {
			set = sequencesContext.searchUsedIds;
		}
		return new SequencesContext(composeUtils, set);
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof SequencesContext) {
				SequencesContext sequencesContext = (SequencesContext) obj;
				if (this.searchContext.equals(sequencesContext.searchContext) && this.searchUsedIds.equals(sequencesContext.searchUsedIds)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		int hash = this.searchContext.hashCode();
		return this.searchUsedIds.hashCode() + (hash * 31);
	}

	public final String toString() {
		return "SequencesContext(searchContext=" + this.searchContext + ", searchUsedIds=" + this.searchUsedIds + ")";
	}
}
