/*
 * Wraps a location suggestion as an address search item labelled by its address. Equality and hash
 * both delegate to the wrapped suggestion, which keeps equals and hashCode consistent with each
 * other.
 */
package addresssearch

import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo

class SuggestionLocationItem(val suggestion: LocationSuggestionBo) : AddressSearchItem() {

    /**
     * Read once at construction, so the label keeps the address seen then.
     */
    override val label: String = suggestion.address

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuggestionLocationItem) {
            return false
        }
        if (suggestion != other.suggestion) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return suggestion.hashCode()
    }

    override fun toString(): String {
        return "Suggestion(value=" + suggestion + ")"
    }
}
