/*
 * An ApiFailure carrying a list of channel names.
 */
package api.error

data class ChannelsDisabled(
    val channels: List<String>,
) : ApiFailure()
