/*
 * Holds the account summary shown in profile settings: name, avatar URL, in-app purchase flag and
 * plan name. It compares and hashes by all four fields, so two instances with equal fields are
 * interchangeable as keys.
 */
package app.profile

import com.evrilin.domain.entity.Page.PlanName

class Account2(
    val name: String,
    val avatarUrl: String,
    val inAppPurchasesEnabled: Boolean,
    val planName: PlanName
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is Account2 &&
                        name == other.name &&
                        avatarUrl == other.avatarUrl &&
                        inAppPurchasesEnabled == other.inAppPurchasesEnabled &&
                        planName == other.planName
                )
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, combined in declaration order with multiplier 31,
        // so equal accounts always hash equal.
        var result = name.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + inAppPurchasesEnabled.hashCode()
        result = 31 * result + planName.hashCode()
        return result
    }

    override fun toString(): String {
        // The text reads Account and isInAppPurchasesEnabled, which differ from the class name
        // Account2 and the property inAppPurchasesEnabled.
        return "Account(name=$name, avatarUrl=$avatarUrl, isInAppPurchasesEnabled=$inAppPurchasesEnabled, planName=$planName)"
    }
}
