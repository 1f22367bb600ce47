package app.compose.support

/**
 * A JSON value that is either a string or a number (the filter value items carry one; the Moshi
 * adapters NumberOrStringAdapter and FilterConditionValueDtoAdapter read and write it).
 */
sealed class ConnectedStatus

/** The string form. */
data class ChannelStatus(val status: String) : ConnectedStatus()

/** The number form. */
data class MetaConnectCallbacks(val amount: Long) : ConnectedStatus()
