/*
 * One page row for the UI; ConnectionsLoader builds it with isLoading false.
 */
package app.connect.facebook

data class Connection(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val status: ConnectionState,
    val isLoading: Boolean,
)
