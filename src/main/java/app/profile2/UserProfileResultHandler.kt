/*
 * One result-listener class that stands in for several of UserProfileFragment's fragment-result
 * listeners, with the one it handles chosen by kind. Each branch reads one Parcelable or boolean
 * from the result bundle and then either updates view-model state or requests a reload. When the
 * value is missing, the branch does nothing. Kinds 0 and 6 read under the request key itself,
 * while the other kinds use fixed keys.
 */
package app.profile2

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.flow.ops.SendParams
import app.flow.ops.SendTagParams
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.base.presentation.UserProfileAction
import com.evrilin.ui.profile.base.presentation.UserProfileFragment
import com.evrilin.ui.profile.sequences.edit.EditSeqsResult
import com.evrilin.ui.profile.tags.edit.domain.EditTagsResult
import com.mobile.analytics.generated.SubInfo

// kind selects which of the fragment's result listeners this instance handles
class UserProfileResultHandler(val fragment: UserProfileFragment, val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> BundleCompat.getParcelable(result, requestKey, EditTagsResult::class.java)?.let {
                val viewModel = fragment.viewModel
                // The channel state is replaced with the edited tags, each one mapped through
                // UserTagWithState.
                viewModel.channelState.value = it.tags.map(::UserTagWithState)
            }
            1 -> BundleCompat.getParcelable(result, "edit_cuf", CufBo::class.java)?.let {
                // The CufBo itself is not used; its presence only triggers a reload of the page
                // user.
                fragment.viewModel.emitPageUser(fragment.pageId, fragment.userId)
            }
            // getBoolean returns false when the key is absent, so a bundle without "edit_cufs"
            // causes no reload.
            2 -> if (result.getBoolean("edit_cufs")) {
                fragment.viewModel.emitPageUser(fragment.pageId, fragment.userId)
            }
            3 -> {
                val action = BundleCompat.getParcelable(result, "user_profile_menu", UserProfileAction::class.java)
                val viewModel = fragment.viewModel
                // Only DeleteUserData forwards DeleteDataClick to actions; a null action is
                // ignored, and any other UserProfileAction throws NoWhenBranchMatchedException.
                when (action) {
                    UserProfileAction.DeleteUserData -> viewModel.actions.send(DeleteDataClick)
                    null -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> BundleCompat.getParcelable(result, "tag", UserTagDto::class.java)?.let {
                val viewModel = fragment.viewModel
                // The picked tag is offered to channelRequests together with the fragment's page
                // and user ids, with send set to false.
                viewModel.channelRequests.offer(SendTagParams(fragment.pageId, fragment.userId, it, send = false))
            }
            5 -> BundleCompat.getParcelable(result, "sequence", SequenceSpecDto::class.java)?.let {
                val viewModel = fragment.viewModel
                val pageId = fragment.pageId
                val userId = fragment.userId
                // Removing a sequence does two things: it queues an unsubscribe request and logs
                // RemoveSequenceEvent, with the ids converted to analytics params.
                viewModel.unsubscribeRequests.offer(SendParams(pageId, userId, it, false))
                viewModel.resourceProvider.logEvent(
                    SubInfo.RemoveSequenceEvent(pageId.toAccountIdParam(), userId.toSubIdParam())
                )
            }
            6 -> BundleCompat.getParcelable(result, requestKey, EditSeqsResult::class.java)?.let {
                val viewModel = fragment.viewModel
                // Every returned sequence is marked SELECTED, so two edited sequences become two
                // SequenceWithState entries, both SELECTED, in loadingState.
                viewModel.loadingState.value = it.seqs.map { seq -> SequenceWithState(seq, SequenceState.SELECTED) }
            }
            else -> BundleCompat.getParcelable(result, "edit_system_field", SufBo::class.java)?.let {
                // Any other kind handles a system-field edit: it reloads the page user using the
                // view model's ids and flags profileArgs as needing a refresh.
                val viewModel = fragment.viewModel
                viewModel.emitPageUser(viewModel.pageId, viewModel.userId)
                viewModel.profileArgs.refreshRequired = true
            }
        }
    }
}
