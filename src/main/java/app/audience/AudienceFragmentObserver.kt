/*
 * Handles values from the view model's streams in the fragment, chosen by kind. The branches
 * render state, toggle the bottom navigation, keep the list header in sync, open the segment
 * picker, switch pages, apply picker results and send a block-reason event. Others update segments
 * and the toolbar, or forward a global action found in a result bundle. Most branches ignore a
 * null value, but the header branch treats null as "remove the header". Every branch returns Unit
 * so it fits the (Any?) -> Any? signature.
 */
package app.audience

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import bundles.getParcelableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.formatResource
import com.evrilin.domain.entity.Page
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragmentParams
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentResult
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import com.evrilin.ui.main.MainNavigationFragment
import directions.SelectSmartSegmentDirection
import drawables.getDrawableCompat
import events.BlockReasonEvent
import fragments.findParent
import imageloading.applyImageOptions
import app.util5.ImageTarget
import listitems.HeaderItem
import navhost.navigatorOf
import navutil.navigate
import app.menustate.ToolbarState
import viewutils.dimenPx

/**
 * Observers of the view model's streams in [AudienceFragment]; [kind] selects which one runs.
 */
class AudienceFragmentObserver(private val fragment: AudienceFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {

    0 -> {
        if (p1 != null) {
            fragment.renderState(p1 as AudienceViewState)
        }
        Unit
    }
    1 -> {
        if (p1 != null) {
            val visible = p1 as Boolean
            // This needs a MainNavigationFragment among the parent fragments, because the cast
            // throws if none is found.
            val bottomView = (findParent(fragment.parentFragment) { it is MainNavigationFragment } as MainNavigationFragment)
                .bottomView
            bottomView.visibility = if (visible) View.VISIBLE else View.GONE
        }
        Unit
    }
    2 -> 
        fragment.run {
        val header = p1 as HeaderItem?
        val adapter = audienceAdapter
        val items = adapter.items
        val previous = adapter.header
        // The header field is updated before the list is edited, so it already holds the new value
        // while the adapter is notified.
        adapter.header = header
        // The header, when present, is always the first item
        if (header == null) {
            // When both the previous and the new header are null, nothing changes and no
            // notification is sent.
            if (previous != null) {
                items.removeAt(0)
                adapter.notifyItemRemoved(0)
            }
        } else if (previous != null) {
            // Replacing in place, for example going from header A to header B, gives one change
            // notification at position 0 without shifting the rows below.
            items[0] = header
            adapter.notifyItemChanged(0)
        } else {
            // Inserting at 0 moves every existing row down by one position, which
            // notifyItemInserted reports to the adapter.
            items.add(0, header)
            adapter.notifyItemInserted(0)
        }
        Unit
    }
    3 -> 
        fragment.run { val params = SelectSmartSegmentFragmentParams(
            pageId,
            (p1 as List<SmartSegmentVs.Item>).toTypedArray()
        )
        // The unchecked cast turns the segment list into an array for the params, and navigation
        // then starts from this fragment's own navigator.
        navigate(this, SelectSmartSegmentDirection(params), navigatorOf(this))
        Unit }
    4 -> 
        fragment.run {
        if (p1 != null) {
            val newPage = p1 as Page
            // The page is stored before the id check, so the renderState and onSegmentsUpdated
            // calls below see the new page.
            page = newPage
            val viewModel = viewModel
            // The view model's pageId is lateinit and stays unset until the first page arrives
            val currentPageId = try {
                viewModel.pageId
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // Only the first page, or a page with a different id, resets the id, toolbar and
            // selection. For example, the first page P finds no id and resets, while a later
            // emission of P again skips this block and keeps the selection.
            if (currentPageId == null || newPage.id != currentPageId) {
                viewModel.setPageId(newPage.id)
                viewModel.toolbarState = ToolbarState(
                    title = R.string.title_audience.formatResource(),
                    menuRes = R.menu.menu_audience
                )
                viewModel.lastChangeSource = "page_change"
                viewModel.selectionStore.clear()
            }
            // Cached state and segments are applied again, so the view reflects the current page
            // without waiting for new emissions.
            state?.let { renderState(it) }
            smartSegments?.let { onSegmentsUpdated(it) }
        }
        Unit
    }
    5 -> 
        (p1 as SelectSmartSegmentResult).let {
        // Pro status falls back to Free while no page has been received, and any value that is not
        // a SelectSmartSegmentResult throws at the cast.
        fragment.viewModel.selectSegment(
            fragment.pageId,
            fragment.page?.proStatus ?: Page.ProStatus.Free,
            it.segment,
            it.selected
        )
        Unit
    }
    6 -> 
        fragment.run { viewModel.actions.send(BlockReasonEvent(BlockReason.Contacts.SmartSegments))
        Unit }
    7 -> {
        if (p1 != null) {
            fragment.onSegmentsUpdated(p1 as List<*>)
        }
        Unit
    }
    8 -> {
        if (p1 != null) {
            val toolbarState = p1 as ToolbarState
            val toolbar = fragment.toolbar
            // The toolbar must contain the page-name view, because the cast throws otherwise.
            val pageName = toolbar.findViewById<View>(R.id.tv_page_name) as TextView
            pageName.text = toolbarState.title.getText(toolbar.context)
            when (val image = toolbarState.image) {
                is ImageValue.Url -> {
                    val url = image.url
                    val placeholder = getDrawableCompat(toolbar.context, R.drawable.ic_avatar_round_40dp)
                    val size = toolbar.dimenPx(R.dimen.navigation_icon_size)
                    // The target is square, with the navigation icon dimension used for both width
                    // and height.
                    val target = ImageTarget(size, size, toolbar)
                    val context = toolbar.context
                    // Without a URL the placeholder avatar is loaded directly, so the icon still
                    // shows the default image.
                    if (url == null) {
                        Glide.with(context).load(placeholder).into(target)
                    } else {
                        // With a URL, the request goes through the shared image options and gets a
                        // 15 ms cross-fade.
                        val request = Glide.with(context).load(url)
                        (applyImageOptions(request, context).n(placeholder) as RequestBuilder<Drawable>)
                            .transition(DrawableTransitionOptions.withCrossFade(15))
                            .into(target)
                    }
                }
                is ImageValue.Resource -> toolbar.setNavigationIcon(image.id)
                // NoImage and a missing image both clear the navigation icon.
                ImageValue.NoImage, null -> toolbar.navigationIcon = null
            }
            // The activity rebuilds its options menu after the toolbar changes, and this step is
            // skipped when the fragment has no activity.
            fragment.activity?.invalidateOptionsMenu()
        }
        Unit
    }
        else -> 
            fragment.run {
            // A bundle without a GlobalAction under this key is ignored.
            val action = getParcelableCompat(p1 as Bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?
            if (action != null) {
                viewModel.globalNavigator.handle(action)
            }
            Unit
        }
    } 
}
