/*
 * Turns Meta connection states into screen content for the Facebook connect presenter.
 * onContentState passes a content state to uiState.i. loadConnections converts a domain state into
 * an ActionRequest: ToolbarIconType while loading, a Connections list once loaded, and null after
 * reporting an unreachable case.
 */
package app.connect.facebook

import app.connect.facebook.domain.MetaConnectionStatus
import app.connect.facebook.domain.MetaConnectionsLoaded
import app.connect.facebook.domain.MetaConnectionsLoading
import app.connect.facebook.domain.MetaConnectionsState
import app.messaging.ContentBase
import app.util.checks.ErrorReporter2
import app.util.checks.Preconditions

internal class ConnectionsLoader(
    private val viewModel: ConnectFacebookPagePresenter,
) {

    suspend fun onContentState(state: ContentBase) {
        viewModel.uiState.i(state)
    }

    /**
     * Maps the loaded Meta pages to UI connections; pages with an unknown status are dropped.
     */
    fun loadConnections(state: MetaConnectionsState): ActionRequest? {
        // While loading, the ToolbarIconType object itself is the result, so it has to be an
        // ActionRequest.
        return if (state is MetaConnectionsLoading) ToolbarIconType
        else if (state is MetaConnectionsLoaded) {
            val loadedConnections = state.connections.filter { it.status != MetaConnectionStatus.Unknown }
            Connections(
                value = loadedConnections.map { connection ->
                    Connection(
                        id = connection.id,
                        name = connection.name,
                        avatarUrl = connection.avatarUrl,
                        status = when (connection.status.ordinal) {
                            0 -> ConnectionState.NotConnected
                            1 -> ConnectionState.Connected
                            2 -> ConnectionState.CanBeJoined
                            3 -> {
                                Preconditions.fail("Unknown status should be filtered out")
                                // This return exits loadConnections itself from inside the inline
                                // map lambda, so one bad entry makes the whole result null.
                                return null
                            }

                            else -> {
                                ErrorReporter2.reportUnreachable()
                                return null
                            }
                        },
                        isLoading = false,
                    )
                }
            )
        } else {
            // Any other state type is reported and yields null.
            ErrorReporter2.reportUnreachable()
            return null
        }
    }
}
