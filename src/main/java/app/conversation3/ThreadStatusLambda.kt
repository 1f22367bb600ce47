/*
 * Updates the Facebook-connect presenter's UI state to show whether one user is followed, using a
 * compare-and-set retry loop so that concurrent writers are not overwritten. Only an
 * AcceptInviteEvent that holds a Connections action is changed: the follow flag of the matching
 * item is rewritten and the list is rebuilt. Empty, error and status-action states are stored back
 * as they were. Any other state or action is reported, and the method returns without writing.
 */
package app.conversation3

import app.connect.facebook.ConnectFacebookPagePresenter
import app.connect.facebook.ConnectFacebookStatusAction
import app.connect.facebook.Connections
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.util3.ErrorReporter2

class ThreadStatusLambda(
    val presenter: ConnectFacebookPagePresenter,
    val userId: Long,
) {
    suspend fun update(status: ContentBase) {
        val uiState = presenter.uiState
        // retry until the new state is stored over the value it was computed from
        do {
            val current = uiState.value
            val next = when {
                current == NoContent -> NoContent
                // an error state is written back unchanged
                current is Error -> current
                current is AcceptInviteEvent -> {
                    // The follow flag is true only when the incoming status is NoContent; any
                    // other ContentBase marks the user as not followed.
                    val isFollower = status == NoContent
                    val action = when (val action = current.action) {
                        is Connections -> {
                            // Every item whose id equals userId is updated, so duplicate entries
                            // all change together; if nothing matches, the list is rebuilt with
                            // the same items.
                            val updated = action.list.map { item ->
                                if (item.id == userId) {
                                    item.copy(isAlreadyFollowedExternally = isFollower)
                                } else {
                                    item
                                }
                            }
                            // The Connections-level flag takes the same value as the item flag,
                            // whether or not any item matched.
                            Connections(updated, isFollower)
                        }
                        is ConnectFacebookStatusAction -> action
                        else -> {
                            ErrorReporter2.noWhenBranchMatched()
                            return
                        }
                    }
                    AcceptInviteEvent(action)
                }
                else -> {
                    ErrorReporter2.noWhenBranchMatched()
                    return
                }
            }
        } while (!uiState.compareAndSet(current, next))
    }
}
