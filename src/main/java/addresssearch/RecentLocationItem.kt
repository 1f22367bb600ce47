/*
 * Wraps a recent location as an address search item labelled by its name. Equality and hash both
 * delegate to the wrapped value, so wrappers of equal recent locations compare equal and hash
 * alike.
 */
package addresssearch

import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo

class RecentLocationItem(val recentLocation: RecentLocationBo) : AddressSearchItem() {

    override val label: String = recentLocation.name

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Items of any other subclass never match, even when their labels are equal.
        if (other !is RecentLocationItem) {
            return false
        }
        if (recentLocation != other.recentLocation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return recentLocation.hashCode()
    }

    override fun toString(): String {
        return "Recent(value=" + recentLocation + ")"
    }
}
