/*
 * Shows a refreshable list of connect pages from a subclass's view model, with a hint that appears
 * only while the list's last item is fully on screen and the view model allows it. onViewCreated
 * binds the toolbar, swipe-refresh layout, list and hint view, and routes their clicks and
 * gestures to view-model calls. It then starts observing the view model's LiveData. The adapter
 * and its callbacks are built lazily when the adapter is first attached, so the subclass's
 * viewModel must be ready by then. Hint state is held in two flags, one set by scrolling or
 * content updates and one by the view model, and every change goes through setHintVisible.
 */
package com.evrilin.ui.signin.connect.pages.base.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.buttonitem.ButtonItemVs
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.placeholder.PlaceholderItemCallbacks
import com.evrilin.common.presentation.textwithaction.TextWithActionItemCallbacks
import com.evrilin.design.base.decoration.line.LineItemDecoration
import com.evrilin.design.base.decoration.space.SpaceItemDecoration
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.action.performAction
import com.evrilin.util.EventObserver

abstract class ConnectPagesFragment :
    DelegatableFragment(R.layout.fragment_connect_pages) {

    /**
     * Provided by each subclass and read by every listener, observer and item callback below.
     */
    protected abstract val viewModel: ConnectPagesViewModel

    private val pagesAdapter: ConnectPagesAdapter by fastLazy {
        ConnectPagesAdapter(
            textWithActionItemCallbacks,
            placeholderItemCallbacks,
            buttonItemCallbacks,
        )
    }
    private val textWithActionItemCallbacks: TextWithActionItemCallbacks by fastLazy {
        TextWithActionItemCallbacks(
            onItemClicked = viewModel::onTextWithActionItemClicked,
            onActionClicked = viewModel::onTextWithActionActionClicked,
        )
    }
    private val placeholderItemCallbacks: PlaceholderItemCallbacks by fastLazy {
        PlaceholderItemCallbacks(
            onSecondaryButtonClicked = viewModel::onPlaceholderSecondaryButtonClicked,
        )
    }
    private val buttonItemCallbacks: (ButtonItemVs) -> Unit by fastLazy {
        { item: ButtonItemVs ->
            viewModel.onButtonItemClicked(item)
        }
    }

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var hintView: TextView
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * hintAllowed mirrors the view model's hintVisibility, and hintVisible tracks whether the last
     * item is completely visible. Both start false, so no hint is requested before the first
     * update.
     */
    private var hintAllowed: Boolean = false
    private var hintVisible: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is fetched through this.view and cast to a non-null type, so a missing id makes
        // the cast throw.
        recyclerView = this.view?.findViewById<View>(R.id.rv_list) as RecyclerView

        toolbar = (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
            setOnMenuItemClickListener {
                // Only the refresh item is consumed. Returning false leaves other menu items to
                // default handling.
                if (it.itemId == R.id.action_refresh) {
                    viewModel.onRefreshClicked()
                    true
                } else {
                    false
                }
            }
        }

        swipeRefreshLayout = (this.view?.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout)
            .apply {
                setColorSchemeColors(context.color(com.evrilin.design.R.color.neutral_300))
                setOnRefreshListener {
                    viewModel.onRefreshSwiped()
                }
            }

        linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = pagesAdapter
        // With no item animator, list changes from setItems appear without animation.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(LineItemDecoration(recyclerView.context, RecyclerView.VERTICAL))
        recyclerView.addItemDecoration(SpaceItemDecoration())
        // The listener reports only changes in whether the last item is shown, so setHintVisible
        // runs once per crossing rather than on every scroll frame.
        recyclerView.addOnScrollListener(LastItemShowListener(linearLayoutManager) {
            hintVisible = it
            setHintVisible()
        })

        // Lets the subclass fill in the hint before any observer changes its visibility.
        hintView = (this.view?.findViewById<View>(R.id.tv_hint) as TextView).also { setHint(it) }

        observeContent()
        observeRefreshAvailability()
        observeHint()
        observeActions()
    }

    abstract fun setHint(hintView: TextView)

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from other screens, not only on the first
        // display.
        viewModel.onViewResumed()
    }

    private fun observeContent() {
        viewModel.content.observe(viewLifecycleOwner) {
            if (it != null) {
                pagesAdapter.setItems(it)
                // Posted so the new items are laid out before the last fully visible position is
                // read. With 5 items and position 4 fully shown, hintVisible becomes true. An
                // empty list gives NO_POSITION (-1), which equals itemCount - 1 = -1, so the extra
                // check keeps the hint off.
                recyclerView.post {
                    val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    hintVisible = lastVisibleItemPosition == linearLayoutManager.itemCount - 1 && lastVisibleItemPosition != RecyclerView.NO_POSITION
                    setHintVisible()
                }
            }
        }
    }

    private fun observeRefreshAvailability() {
        viewModel.refreshAvailability.observe(viewLifecycleOwner) {
            if (it != null) {
                val isVisible = it
                // The toolbar item and the swipe gesture are enabled together. Turning refresh off
                // also stops any spinner that is running.
                toolbar.menu.findItem(R.id.action_refresh)
                    .isVisible = isVisible
                swipeRefreshLayout.isEnabled = it
                if (!it) swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun observeHint() {
        viewModel.hintVisibility.observe(viewLifecycleOwner) {
            if (it != null) {
                hintAllowed = it
                setHintVisible()
            }
        }
    }

    private fun observeActions() {
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { performAction(it) })
    }

    // Shows the hint only when the list end is reached and the view model allows it
    private fun setHintVisible(
        visible: Boolean = hintVisible,
        allowed: Boolean = hintAllowed,
    ) {
        // The defaults read the current flags. The xor is true only when the wanted state differs
        // from the current one. For example, wanted true while the view is not VISIBLE gives true
        // xor false = true, so visibility changes. Wanted true while already VISIBLE leaves the
        // view alone.
        val shouldVisible = visible && allowed
        if (shouldVisible xor (hintView.visibility == View.VISIBLE)) {
            hintView.visible(true) { shouldVisible }
        }
    }

    /**
     * Recomputes the last-item state after each scroll and calls callback only when that state
     * changes.
     */
    class LastItemShowListener(
        private val layoutManager: LinearLayoutManager,
        private val callback: (Boolean) -> Unit,
    ) : RecyclerView.OnScrollListener() {

        /**
         * Starts true, so the first scroll that leaves the last item hidden reports false. A
         * scroll that keeps it shown reports nothing.
         */
        private var lastItemShown = true

        private fun setLastItemShown(value: Boolean) {
            if (lastItemShown != value) {
                callback(value)
            }
            lastItemShown = value
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // With 10 items, a last fully visible position of 9 gives true and 7 gives false.
            setLastItemShown(lastCompletelyVisibleItemPosition == layoutManager.itemCount - 1 && lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION)
        }
    }

}
