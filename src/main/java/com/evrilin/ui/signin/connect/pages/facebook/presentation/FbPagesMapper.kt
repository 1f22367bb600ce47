/*
 * Turns Facebook page-list and page-connection results into a list of item view states published
 * through `content`, and sends navigation actions through the delegated dispatcher. `mapPages`
 * drives the list: loading shows the header and a loader, data builds the header, one row per
 * shown page and a create-page row, and an error shows the header and a placeholder. Only the data
 * branch fills `itemsCache`, and `mapConnection` relies on that cache. Connection loading edits
 * the current published list, success edits the cache and navigates back, and an error republishes
 * the cache. So page data should arrive before any connection result.
 */
package com.evrilin.ui.signin.connect.pages.facebook.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.common.presentation.header.pageheaderitem.PageHeaderItemVs
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.common.presentation.paging.loader2.ProgressItemVs
import com.evrilin.common.presentation.placeholder.PlaceholderItemVs
import com.evrilin.common.presentation.progressbutton.ProgressButtonVs
import com.evrilin.common.presentation.textwithaction.TextWithActionItemVs
import com.evrilin.design.R
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValuePlural
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onData
import com.evrilin.domain.entity.onError
import com.evrilin.domain.entity.onLoading
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo
import com.evrilin.ui.signin.connect.pages.facebook.domain.FbPageConnectionBo
import javax.inject.Inject

class FbPagesMapper @Inject constructor() : NavigationDispatcherDelegate
by NavigationLiveDataDispatcherDelegate() {

    // Mutable backing field; outside code only sees the read-only `content`.
    private val _content = MutableLiveData<List<ItemVs>>()
    val content: LiveData<List<ItemVs>> = _content

    // Holds the last list built from page data and stays empty until then. Connection success
    // rewrites it and connection errors republish it.
    private var itemsCache: List<ItemVs> = emptyList()

    // Routes the page result by its state to the loading, data or error handler below.
    fun mapPages(pages: ContentBo<List<FbPageConnectionBo>>) {
        pages
            .onLoading { onPagesLoading() }
            .onData { onPagesData(it) }
            .onError { onPagesError(it) }
    }

    // `id` is matched against row ids, which `toVs` takes from the page's own id.
    fun mapConnection(id: String, connection: ContentBo<Unit>) {
        connection
            .onLoading { onConnectionLoading(id) }
            .onData { onConnectionData(id) }
            .onError { onConnectionError(it) }
    }

    private fun onPagesLoading() {
        _content.value = listOf(HEADER_ITEM_NO_SUBTITLE, LOADER_ITEM)
    }

    private fun onPagesData(data: List<FbPageConnectionBo>) {
        // Pages with any other status are dropped here, which also keeps `toActionButton` from
        // reaching its throwing branch.
        val filteredPages = data.filter { shouldBeShown(it) }
        // With three shown pages the subtitle embeds the plural "pages found" text with count 3.
        // With none it falls back to the plain subtitle.
        val headerSubTitle = if (filteredPages.isEmpty()) {
            com.evrilin.R.string.connect_fb_page_header_subtitle.toTextValueResource()
        } else {
            com.evrilin.R.string.connect_fb_page_header_subtitle_pages_found.toTextValueResource(
                com.evrilin.R.plurals.fb_pages_found.toTextValuePlural(
                    filteredPages.size, null,
                    filteredPages.size.toTextValueChars()
                )
            )
        }
        // Uses the same `PAGE_HEADER_ITEM_ID` as `HEADER_ITEM_NO_SUBTITLE`, so the header keeps
        // one id across the loading, error and data states.
        val headerItem = PageHeaderItemVs(
            id = PAGE_HEADER_ITEM_ID,
            imageVs = R.drawable.img_connect_facebook.toImageValue(),
            titleVs = com.evrilin.R.string.connect_fb_page_header_title.toTextValueResource(),
            subtitleVs = headerSubTitle,
        )
        itemsCache = buildList {
            add(headerItem)
            addAll(filteredPages.mapIndexed { i, bo ->
                val decoration = when (i) {
                    0 -> FIRST_PAGE_ITEM_DECORATION
                    filteredPages.lastIndex -> LAST_PAGE_ITEM_DECORATION
                    else -> OTHER_PAGES_ITEM_DECORATION
                }
                bo.toVs(decoration)
            })
            // The create-page row always ends the list, even when no pages are shown.
            add(CREATE_NEW_PAGE_ITEM)
        }
        _content.value = itemsCache
    }

    private fun onPagesError(t: Throwable) {
        // `itemsCache` is left as it was, so a later connection error still restores the last page
        // list.
        _content.value = listOf(HEADER_ITEM_NO_SUBTITLE, ERROR_PLACEHOLDER_ITEM)
    }

    private fun onConnectionLoading(id: String) {
        // Works on the published list rather than the cache; if nothing was published yet the
        // value stays null. The tapped row gets the spinner button, and every other row and its
        // button are disabled. The create-page row has no action, so `?.copy` leaves it null.
        _content.value = _content.value?.map {
            if (it is TextWithActionItemVs) {
                if (it.id == id) {
                    it.copy(isEnabled = false, actionVs = LOADING_ACTION_BUTTON)
                } else {
                    it.copy(isEnabled = false, actionVs = it.actionVs?.copy(isEnabled = false))
                }
            } else {
                it
            }
        }
    }

    private fun onConnectionData(id: String) {
        // A local var so the mapping lambda below can hand the updated page out for navigation.
        var connectedItem: FbPageConnectionBo? = null
        itemsCache = itemsCache.map {
            if (it is TextWithActionItemVs && it.id == id) {
                // The safe cast yields null for rows whose payload is not a page, such as the
                // create-page row.
                connectedItem = (it.payload as? FbPageConnectionBo)
                    ?.copy(connection = PageConnectionStatusBo.CONNECTED)
                it.copy(
                    payload = connectedItem,
                    actionVs = PageConnectionStatusBo.CONNECTED.toActionButton()
                )
            } else {
                it
            }
        }
        // Navigates back only when a page row with this id was found in the cache. The connected
        // page is the result under the `fb_page_connection` key.
        if (connectedItem != null) {
            dispatchNavigation(
                GlobalNavigationAction.BackWithResult(
                    key = "fb_page_connection",
                    data = connectedItem,
                )
            )
        }
    }

    private fun onConnectionError(t: Throwable) {
        // Republishing the cache undoes the disabled and spinner state set during connection
        // loading.
        _content.value = itemsCache
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(com.evrilin.R.string.unknown_error.toTextValueResource())
        )
    }

    private fun shouldBeShown(page: FbPageConnectionBo): Boolean {
        return page.connection == PageConnectionStatusBo.NOT_CONNECTED ||
                page.connection == PageConnectionStatusBo.CONNECTED ||
                page.connection == PageConnectionStatusBo.CAN_BE_JOINED
    }

    // Maps each shown status to its button: connect is enabled, connected is disabled, and join is
    // enabled on a green-tinted background. Any other status throws, which `shouldBeShown`
    // prevents for page data.
    private fun PageConnectionStatusBo.toActionButton(): ProgressButtonVs = when (this) {
        PageConnectionStatusBo.NOT_CONNECTED -> ProgressButtonVs(
            contentVs = LoadableContentVs.Content(
                titleVs = com.evrilin.R.string.connect_page_action_connect.toTextValueResource(),
            ),
            backgroundVs = com.evrilin.R.drawable.selector_bg_item_action_button.toImageValue(),
            isEnabled = true,
        )
        PageConnectionStatusBo.CONNECTED -> ProgressButtonVs(
            contentVs = LoadableContentVs.Content(
                titleVs = com.evrilin.R.string.connect_page_action_connected.toTextValueResource(),
            ),
            backgroundVs = com.evrilin.R.drawable.selector_bg_item_action_button.toImageValue(),
            isEnabled = false,
        )
        PageConnectionStatusBo.CAN_BE_JOINED -> ProgressButtonVs(
            contentVs = LoadableContentVs.Content(
                titleVs = com.evrilin.R.string.connect_page_action_join.toTextValueResource(),
            ),
            backgroundVs = com.evrilin.R.drawable.selector_bg_item_action_button.toImageValue(
                R.color.branded_green_300.toColorValueResource()
            ),
            isEnabled = true,
        )
        else -> throwArgumentEx("This status should be filtered")
    }

    // Stores the page itself as payload; `onConnectionData` reads it back to build the navigation
    // result.
    private fun FbPageConnectionBo.toVs(decoration: Decoration): TextWithActionItemVs {
        return TextWithActionItemVs(
            id = id,
            payload = this,
            decorationVs = decoration,
            iconVs = avatarUrl.toImageValue(),
            title1Vs = name.toTextValueChars(),
            actionVs = connection.toActionButton(),
        )
    }

    companion object {

        /**
         * Generated once when the companion object is initialised, so every mapper instance shares
         * these ids.
         */
        private val PROGRESS_ITEM_ID = randomId()

        private val PAGE_HEADER_ITEM_ID = randomId()

        /**
         * Shared by the first and middle page rows; the last row gets spacing only.
         */
        private val LINE_DECORATION = LineDecoration(
            heightVs = 16,
            lineWidthVs = 80,
        )
        /**
         * Only the first row adds start spacing of 8 on top of the end and bottom spacing.
         */
        private val FIRST_PAGE_ITEM_DECORATION = ComplexDecoration(
            SpaceDecoration(start = 8, end = 8, bottom = 8),
            LINE_DECORATION
        )
        private val LAST_PAGE_ITEM_DECORATION = SpaceDecoration(end = 8, bottom = 8)
        private val OTHER_PAGES_ITEM_DECORATION = ComplexDecoration(
            SpaceDecoration(end = 8, bottom = 8),
            LINE_DECORATION
        )

        /**
         * Shown on the row being connected; `isEnabled` is not set, so it keeps the class default.
         */
        private val LOADING_ACTION_BUTTON = ProgressButtonVs(
            backgroundVs = com.evrilin.R.drawable.selector_bg_item_action_button.toImageValue(),
            contentVs = LoadableContentVs.Loading(R.color.white.toColorValueResource()),
        )

        /**
         * Used in the loading and error states, where no page count is known yet.
         */
        private val HEADER_ITEM_NO_SUBTITLE = PageHeaderItemVs(
            id = PAGE_HEADER_ITEM_ID,
            imageVs = R.drawable.img_connect_facebook.toImageValue(),
            titleVs = com.evrilin.R.string.connect_fb_page_header_title.toTextValueResource(),
        )

        /**
         * Has no action button, and its payload is an action rather than a page, so connection
         * handling never matches it.
         */
        private val CREATE_NEW_PAGE_ITEM = TextWithActionItemVs(
            id = randomId(),
            payload = FbPagesAction.CreateNewPage,
            decorationVs = SpaceDecoration(top = 8, end = 8, bottom = 8),
            iconVs = R.drawable.ic_circle_add_filled.toImageValue(),
            title1Vs = com.evrilin.R.string.connect_fb_page_create_new_page.toTextValueResource(
                textStyle = TextStyle(colorVs = R.color.branded_blue_300.toColorValueResource())
            ),
        )

        /**
         * Shown only by `onPagesError`, together with the header without subtitle.
         */
        private val ERROR_PLACEHOLDER_ITEM = PlaceholderItemVs(
            imageVs = R.drawable.ic_cloud_error.toImageValue(R.color.neutral_300),
            titleVs = com.evrilin.R.string.placeholder_message_connection_failed.toTextValueResource(),
            actionVs = com.evrilin.R.string.placeholder_action_try_again.toTextValueResource(),
        )

        /**
         * Paired with the subtitle-less header in `onPagesLoading`, with 96 of start spacing.
         */
        private val LOADER_ITEM = ProgressItemVs(
            id = PROGRESS_ITEM_ID,
            decorationVs = SpaceDecoration(start = 96),
            colorVs = R.color.neutral_300.toColorValueResource(),
        )
    }
}
