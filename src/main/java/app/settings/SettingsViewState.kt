/*
 * Holds the account, profile, useful-resources content and version string for the settings screen
 * as a value object whose equality, hash and text form all cover exactly these four fields.
 */
package app.settings

import app.messaging.ContentBase
import app.profile.Account
import app.profile.Profile

class SettingsViewState(
    val account: Account,
    val profile: Profile,
    val usefulResources: ContentBase,
    val version: String
) {

    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once; otherwise only another SettingsViewState that
        // matches on all four fields counts as equal.
        if (this !== other) {
            if (other is SettingsViewState) {
                if (account == other.account &&
                    profile == other.profile &&
                    usefulResources == other.usefulResources &&
                    version == other.version
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes in declaration order with multiplier 31, wrapping on Int
        // overflow; with field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        return ((((
            ((account.hashCode() * 31)
            + profile.hashCode()) * 31)
            + usefulResources.hashCode()) * 31)
            + version.hashCode())
    }

    override fun toString(): String {
        return (("SettingsVs(account=" + account) +
            ", profile=" + profile) +
            ", usefulResources=" + usefulResources +
            ", version=" + version + ')'
    }
}
