/*
 * Runs one of several suspending actions, picked by the integer kind, on an untyped target that
 * each branch casts to the type it expects. Only the caller ties kind to target, so a mismatch
 * surfaces as a ClassCastException when invoke runs, not at construction. Kinds 0 to 6 have their
 * own branches, and any other value falls through to a repository fetch. Results differ by branch:
 * a Result, Unit, null, a connections state, or whatever the delegated call returns.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.messaging

import app.billing.MultiHandler
import app.checks.Preconditions
import app.datastore.DataStoreAction
import app.labels.menu.LiveChatLabelsViewModel
import app.livechat.conversation.LabelsMenuState
import app.pageconnections.ConnectionStatus
import app.pageconnections.ConnectionsError
import app.pageconnections.FbPage
import app.pageconnections.FbPagesLoaded
import app.pagebinding.PageScope
import app.permissions.PermissionService
import app.prefs.PreferencesUtils
import app.prefs.PrefsKeyChecker
import app.ui.lambdas.ScrollController
import feature.pageaccount.PageAccountScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspending action; [kind] selects the work that is done with [target]. */
class SwitchingSuspendLambda(
    private val kind: Int,
    private val target: Any?,
) : suspend () -> Any? {

    /** Runs [block] and returns its outcome, success or failure, as a [Result]. */
    constructor(block: suspend () -> Any?) : this(0, block)

    /**
     * The cast in branch 0 to a function type cannot be checked at runtime, which is why the
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind) {
        0 -> {
            // This target comes from the secondary constructor; an exception thrown by the block
            // is returned inside the Result instead of propagating.
            val block = target as suspend () -> Any?
            runCatching { block() }
        }
        1 -> {
            val migration = target as PrefsKeyChecker
            // All removals go through one editor, so they land in a single commit.
            val editor = migration.sharedPreferences.value.edit()
            val keys = migration.keys
            // No key set means every key is removed
            if (keys == null) {
                editor.clear()
            } else {
                for (key in keys) {
                    editor.remove(key)
                }
            }
            // commit writes synchronously and reports success, and cleanup runs only when it
            // returns true.
            if (editor.commit()) {
                // If no entries remain, the backing preferences are deleted, but only when both
                // the context and the name are non-null.
                if (migration.sharedPreferences.value.all.isEmpty()) {
                    val context = migration.context
                    if (context != null) {
                        val name = migration.name
                        if (name != null) {
                            PreferencesUtils.deleteSharedPreferences(context, name)
                        }
                    }
                }
                // After a successful commit, the caller's key set is emptied.
                keys?.clear()
                Unit
            } else {
                // When the commit fails, the keys are left in place and null is returned.
                Preconditions.fail("Unable to delete migrated keys from SharedPreferences.")
                null
            }
        }
        // Delegates to the action and returns its result unchanged.
        2 -> (target as DataStoreAction)()
        // Emits a state with EmptySelection and false; emit may suspend until the event is
        // accepted.
        3 -> {
            (target as LiveChatLabelsViewModel).events.emit(LabelsMenuState(EmptySelection, false))
            Unit
        }
        // The handler's service must be a PermissionService, or the cast throws.
        4 -> ((target as MultiHandler).service as PermissionService).request()
        5 -> {
            val dto = (target as PageScope).api.getConnections()
            val error = dto.error
            // Any non-empty error string takes priority over the page list, even if pages were
            // returned.
            if (!error.isNullOrEmpty()) {
                ConnectionsError
            } else {
                // Maps the server's connection value to a status; unknown values become Unknown
                val pages = dto.fbPages?.map { connection ->
                    val status = when (connection.connection) {
                        "join" -> ConnectionStatus.CanBeJoined
                        "connected" -> ConnectionStatus.Connected
                        "not_connected" -> ConnectionStatus.NotConnected
                        else -> ConnectionStatus.Unknown
                    }
                    FbPage(connection.id, connection.name, connection.avatarUrl, status)
                } ?: emptyList()
                // A null page list yields FbPagesLoaded with an empty list.
                FbPagesLoaded(pages)
            }
        }
        6 -> {
            val controller = target as ScrollController
            // Suspends until the controller resumes the stored continuation
            suspendCancellableCoroutine<Unit> { continuation ->
                controller.state.waiting.value = true
                // The controller keeps the continuation and must resume it to end the wait;
                // cancellation also ends it.
                controller.continuation = continuation
            }
            // Reached only after the continuation has been resumed.
            Unit
        }
        else -> (target as PageAccountScope).repository.fetch()
    }
}
