/*
 * Bundles everything the settings screen displays: account, profile, useful resources content and
 * app version. It has value equality and hashing over those four fields.
 */
package app.profile

import app.messaging.ContentBase

class SettingsBo(
    val account: Account2,
    val profile: Profile2,
    val usefulResources: ContentBase,
    val version: String
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is SettingsBo &&
                        account == other.account &&
                        profile == other.profile &&
                        usefulResources == other.usefulResources &&
                        version == other.version
                )
    }

    override fun hashCode(): Int {
        // Each part contributes its own hashCode, combined with multiplier 31 in the same order
        // that equals compares the parts.
        var result = account.hashCode()
        result = 31 * result + profile.hashCode()
        result = 31 * result + usefulResources.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsBo(account=$account, profile=$profile, usefulResources=$usefulResources, version=$version)"
    }
}
