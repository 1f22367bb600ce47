/*
 * One callable class that stands in for several of UserProfileFragment's no-argument callbacks,
 * with the one it performs chosen by kind at construction. Each call reads the fragment's views
 * and view model at that moment, so they must be available whenever invoke runs. Kind 0 and the
 * fallback branch switch the screen between the loading and empty states. Kinds 1 to 3 reload the
 * page user, and kinds 4 to 6 call track and send an edit deeplink. Kinds 7 and 8 return the
 * fragment's factory and view model, so callers must cast the Any result.
 */
package app.profile2

import android.view.View
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import app.emptystate.showNoTags
import app.profile.analytics.track
import app.ui.util2.hide
import app.ui.util2.show
import com.evrilin.ui.profile.base.presentation.UserProfileFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsParams
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesParams
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsParams

// kind selects which of the fragment's callbacks this instance performs
class UserProfileCallback(val fragment: UserProfileFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Only the loading view stays visible; the other three views are hidden with GONE so
            // they take no layout space.
            fragment.loadingView.show(false)
            fragment.viewPager.hide(View.GONE, false)
            fragment.tabs.hide(View.GONE, false)
            fragment.emptyView.hide(View.GONE, false)
            Unit
        }
        1 -> {
            // Kinds 1, 2 and 3 behave the same: each asks the view model to emit the page user for
            // the fragment's pageId and userId.
            fragment.viewModel.emitPageUser(fragment.pageId, fragment.userId)
            Unit
        }
        2 -> {
            fragment.viewModel.emitPageUser(fragment.pageId, fragment.userId)
            Unit
        }
        3 -> {
            fragment.viewModel.emitPageUser(fragment.pageId, fragment.userId)
            Unit
        }
        4 -> {
            val viewModel = fragment.viewModel
            // Kinds 4 to 6 take pageId and userId from the view model rather than the fragment,
            // for both the track call and the deeplink params.
            track(viewModel.resourceProvider, viewModel.pageId, viewModel.userId)
            viewModel.actions.send(DeeplinkAction(DeeplinkStrings.tagsEdit, deeplinkParams = EditTagsParams(viewModel.pageId, viewModel.userId)))
            Unit
        }
        5 -> {
            val viewModel = fragment.viewModel
            track(viewModel.resourceProvider, viewModel.pageId, viewModel.userId)
            viewModel.actions.send(DeeplinkAction(DeeplinkStrings.sequencesEdit, deeplinkParams = EditSequencesParams(viewModel.pageId, viewModel.userId)))
            Unit
        }
        6 -> {
            val viewModel = fragment.viewModel
            track(viewModel.resourceProvider, viewModel.pageId, viewModel.userId)
            // The cuf editor is opened for a single user through EditCufCause.Single, with
            // "edit_cufs" as the third argument; kind 2 of UserProfileResultHandler reads a
            // boolean under that same key string.
            viewModel.actions.send(DeeplinkAction(DeeplinkStrings.cufsEdit, deeplinkParams = EditCufsParams(viewModel.pageId, EditCufCause.Single(viewModel.userId), "edit_cufs")))
            Unit
        }
        // Kinds 7 and 8 return objects instead of Unit, which is why invoke is typed Any.
        7 -> fragment.factory
        8 -> fragment.viewModel
        else -> {
            // Any kind not matched above lands here: the loading view, pager and tabs are hidden,
            // and showNoTags fills in the empty view.
            fragment.loadingView.hide(View.GONE, false)
            fragment.viewPager.hide(View.GONE, false)
            fragment.tabs.hide(View.GONE, false)
            showNoTags(fragment.emptyView)
            Unit
        }
    }
}
