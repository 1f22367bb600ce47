/*
 * Runs one of several no-argument callbacks on the fragment, chosen by kind. The callbacks show
 * the empty state, resume paging, show the loader, initialise or refresh the page, hand out the
 * factory and user-click callbacks, and handle the back press. Each branch reads the fragment's
 * current members through run, so the fragment reference is the only thing held. Branches that act
 * only for their side effects return Unit, so every branch fits the Any? result.
 */
package app.audience

import android.view.View
import com.evrilin.ui.audience.base.presentation.vs.AudienceUserCallbacks
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.design.value.formatResource
import com.evrilin.design.value.image
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import emptystate.DefaultEmptyStyle
import app.emptystate.EmptyViewState
import emptystate.showState
import selectionutil.isSelectionActive
import viewutils.setVisibility
import viewutils.setVisibleAnimated

/**
 * Argument-less callbacks of [AudienceFragment]; [kind] selects which one runs.
 */
class AudienceFragmentAction(private val fragment: AudienceFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {

    0 -> 
        fragment.run { 
        // The list and the loader are hidden before the empty view is filled, so the empty state
        // is the only thing left on screen.
        recyclerView.setVisibility(View.GONE, false)
        loadingView.setVisibility(View.GONE, false)
        emptyView.showState(
            EmptyViewState(
            DefaultEmptyStyle,
            R.drawable.img_no_subscribers.image(),
            R.string.title_no_subscribers.formatResource(),
            R.string.subtitle_no_subscribers.formatResource()
        )
        ) 
        Unit
 }
    1 -> 
        fragment.run { loadMoreListener.enabled = true
        viewModel.loadNext(pageId)
        Unit }
    2 -> 
        fragment.run { recyclerView.setVisibility(View.GONE, false)
        emptyView.setVisibility(View.GONE, false)
        // The list and the empty view are hidden first, and the loader goes through
        // setVisibleAnimated rather than setVisibility.
        loadingView.setVisibleAnimated(false)
        Unit }
    3 -> 
        fragment.run { viewModel.initPage(pageId)
        Unit }
    4 -> 
        fragment.run { viewModel.initPage(pageId)
        Unit }
    5 -> 
        fragment.run { viewModel.refreshTrigger.publish(Unit)
        Unit }
    6 -> 
        fragment.run { factory }
    7 -> 
        fragment.run { factory }
    8 -> 
        fragment.run {
        // These method references are bound to the viewModel read at this moment, so the callbacks
        // keep calling that same instance.
        AudienceUserCallbacks(
        viewModel::onUserClick,
        viewModel::onUserAvatarClick,
        viewModel::onUserLongClick
    )
    }
    9 -> 
        fragment.run {
        val viewModel = viewModel
        var handled = false
        // An active selection consumes the back press and is cleared
        if (isSelectionActive(e_2.o(viewModel.selectionStore.selection) as MultipleSelectionBo, viewModel.loadedCount)) {
            // The change source is recorded before the store is cleared, so it is already set when
            // the clear happens.
            viewModel.lastChangeSource = "back_click"
            viewModel.selectionStore.clear()
            handled = true
        }
        // Returns false when an active selection was cleared here and true when nothing was done,
        // so the caller can tell whether the back press was consumed.
        !handled
    }
        else -> fragment.run { viewModel }
    } 
}
