/*
 * Holds three optional resource links with value equality, where a null link equals only another
 * null link.
 */
package app.profile

class UsefulResources(
    @JvmField val helpCenterUrl: String?,
    @JvmField val communityUrl: String?,
    @JvmField val hireAnAgencyUrl: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsefulResources) return false
        if (helpCenterUrl != other.helpCenterUrl) return false
        if (communityUrl != other.communityUrl) return false
        if (hireAnAgencyUrl != other.hireAnAgencyUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // A null URL contributes 0, so all-null resources hash to 0. For example, with only
        // helpCenterUrl null, the result is (0 * 31 + h(community)) * 31 + h(hire).
        var result = helpCenterUrl?.hashCode() ?: 0
        result = 31 * result + (communityUrl?.hashCode() ?: 0)
        result = 31 * result + (hireAnAgencyUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UsefulResources(helpCenterUrl=$helpCenterUrl, communityUrl=$communityUrl, hireAnAgencyUrl=$hireAnAgencyUrl)"
    }
}
