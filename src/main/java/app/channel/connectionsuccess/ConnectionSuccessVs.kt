/*
 * Holds the names, avatar URL and flag that the connection-success screen reads, with the flag
 * choosing which text variant it shows.
 */
package app.channel.connectionsuccess

data class ConnectionSuccessVs(
    val accountName: String,
    val channelName: String,
    val isMetaUnifiedOnboardingEnabled: Boolean,
    val accountAvatarUrl: String
) {
    // Hashing and string form list the avatar URL before the flag.
    override fun hashCode(): Int {
        // The hash covers the same four properties that the generated equals compares, so equal
        // instances hash equally, and overflow in 31 * result wraps silently.
        var result = accountName.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + accountAvatarUrl.hashCode()
        result = 31 * result + isMetaUnifiedOnboardingEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "ConnectionSuccessVs(accountName=$accountName, channelName=$channelName, " +
            "accountAvatarUrl=$accountAvatarUrl, isMetaUnifiedOnboardingEnabled=$isMetaUnifiedOnboardingEnabled)"
}
