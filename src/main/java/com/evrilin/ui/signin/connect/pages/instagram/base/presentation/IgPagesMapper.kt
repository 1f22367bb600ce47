/*
 * Turns loading, data and error states for three flows (the page list, connecting one page, and
 * sign-in) into a single LiveData list of view items, and sends navigation through the delegated
 * dispatcher. The pages flow fills itemsCache. Sign-in errors and connection errors republish that
 * cache to undo loader or disabled states. A finished connection updates the cache and navigates
 * back with the connected page. Connection state changes find a row by matching the page id
 * against each TextWithActionItemVs id, which toVs sets from fbPageId.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.button.ButtonVs
import com.evrilin.common.presentation.buttonitem.ButtonItemVs
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.common.presentation.header.pageheaderitem.PageHeaderItemVs
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.common.presentation.paging.loader2.ProgressItemVs
import com.evrilin.common.presentation.placeholder.PlaceholderItemVs
import com.evrilin.common.presentation.progressbutton.ProgressButtonVs
import com.evrilin.common.presentation.textwithaction.TextWithActionItemVs
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorStateValueResource
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValuePlural
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onData
import com.evrilin.domain.entity.onError
import com.evrilin.domain.entity.onLoading
import com.evrilin.kotlin.ex.endWith
import com.evrilin.kotlin.ex.formatWithThousandsCommas
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.timber.Timber
import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.FensaLiaError
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.IgPageConnectionBo
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.IgPageConnectionsBo
import javax.inject.Inject

/**
 * Navigation calls made here go to NavigationLiveDataDispatcherDelegate through Kotlin interface
 * delegation.
 */
class IgPagesMapper @Inject constructor() : NavigationDispatcherDelegate by NavigationLiveDataDispatcherDelegate() {

    /**
     * Only this class writes the list, through the private mutable holder. Observers see only the
     * read-only content.
     */
    private val _content: MutableLiveData<List<ItemVs>> = MutableLiveData()
    val content: LiveData<List<ItemVs>> = _content

    /**
     * Holds the last list built by onPagesData or onPagesError. It stays unchanged during loading
     * states, so it can be restored after a failed sign-in or connection, and onConnectionData
     * uses it as the base for its update.
     */
    private var itemsCache: List<ItemVs> = emptyList()

    /**
     * For each content state, the matching private handler runs.
     */
    fun mapPages(pages: ContentBo<IgPageConnectionsBo>) {
        pages
            .onLoading { onPagesLoading() }
            .onData(::onPagesData)
            .onError(::onPagesError)
    }

    /**
     * The id is passed to the loading and data handlers so they can target one row. The error
     * handler does not need it, because it restores the whole cache.
     */
    fun mapConnection(id: String, connection: ContentBo<Unit>) {
        connection
            .onLoading { onConnectionLoading(id) }
            .onData { onConnectionData(id) }
            .onError(::onConnectionError)
    }

    /**
     * The data carried by the sign-in result is ignored, so any payload type is accepted.
     */
    fun mapSignIn(signIn: ContentBo<*>) {
        signIn
            .onLoading { onSignInLoading() }
            .onData { onSignInData() }
            .onError { onSignInError() }
    }

    /**
     * Shows a header without a subtitle plus a loader, because the account count is not known yet.
     */
    private fun onPagesLoading() {
        _content.value = listOf(HEADER_ITEM_NO_SUBTITLE, LOADER_ITEM)
    }

    /**
     * The footer is CONNECT_ANOTHER_ACCOUNT only when the wizard is enabled and wizardUrl is
     * non-null and non-empty. If the flag is on but the URL is empty, the footer falls back to
     * HOW_TO_ITEM.
     */
    private fun onPagesData(data: IgPageConnectionsBo) {
        itemsCache = data.pages
            .filter { it.shouldBeShown() }
            .toItemsVs(data.isWizardEnabled && !data.wizardUrl.isNullOrEmpty())
        _content.value = itemsCache
    }

    /**
     * The error screen is cached like a data screen, so a later failed sign-in brings back the
     * same prompt.
     */
    private fun onPagesError(error: Throwable) {
        itemsCache = when (error) {
            is ApiError.BadRequest -> NOT_ENOUGH_PERMISSIONS_ITEMS
            is ApiError.Unauthorized -> UNAUTHORIZED_ITEMS
            else -> listOf(HEADER_ITEM_NO_SUBTITLE, ERROR_PLACEHOLDER_ITEM)
        }
        _content.value = itemsCache
    }

    /**
     * The loader replaces the visible list, but itemsCache is not touched, so onSignInError can
     * restore the previous screen.
     */
    private fun onSignInLoading() {
        _content.value = listOf(HEADER_ITEM_NO_SUBTITLE, LOADER_ITEM)
    }

    private fun onSignInData() {
        //no active transition on success login
    }

    /**
     * Republishes the cached list, which removes the loader shown by onSignInLoading.
     */
    private fun onSignInError() {
        _content.value = itemsCache
    }

    /**
     * Works on the currently shown list, not on itemsCache. If content has no value yet, it stays
     * null.
     */
    private fun onConnectionLoading(pageId: String) {
        _content.value = _content.value?.map {
            if (it is TextWithActionItemVs) {
                if (it.id == pageId) {
                    // The row being connected gets a spinner button.
                    it.copy(actionAlwaysVisible = false, action = LOADING_ACTION_BUTTON)
                } else {
                    // Every other page row keeps its button but disabled, so no second connection
                    // can start while one is running. Rows with no action stay without one.
                    it.copy(actionAlwaysVisible = false, action = it.action?.copy(enabled = false))
                }
            } else {
                it
            }
        }
    }

    /**
     * Only itemsCache is updated here, and content is not republished. The screen instead
     * navigates back with the connected page as its result.
     */
    private fun onConnectionData(pageId: String) {
        // Set inside the map lambda. It stays null if no row has this id or if the row's payload
        // is not an IgPageConnectionBo, and in that case nothing is dispatched.
        var item: IgPageConnectionBo? = null
        itemsCache = itemsCache.map {
            if (it is TextWithActionItemVs && it.id == pageId) {
                // The payload is copied with status CONNECTED, so the page sent back as the result
                // already reflects the new status.
                item = (it.payload as? IgPageConnectionBo)?.copy(status = PageConnectionStatusBo.CONNECTED)
                it.copy(
                    payload = item,
                    action = PageConnectionStatusBo.CONNECTED.toActionButton()
                )
            } else {
                it
            }
        }
        item?.let { dispatchNavigation(GlobalNavigationAction.BackWithResult("ig_page_connection", it)) }
    }

    /**
     * Restoring itemsCache first removes the spinner and re-enables the other buttons set by
     * onConnectionLoading, before any navigation or snackbar.
     */
    private fun onConnectionError(error: Throwable) {
        _content.value = itemsCache
        when (error) {
            is FensaLiaError.AccountNotBusiness -> dispatchNavigation(
                IgPagesFragmentDirections.navigateToIgCheckBusiness(
                    IgVideoParamsBo(error.videoUrl, error.previewUrl)
                ).asNavigationAction()
            )
            is FensaLiaError.MessagesNotAllowed -> dispatchNavigation(
                IgPagesFragmentDirections.navigateToIgMessagesNotAllowed(
                    IgVideoParamsBo(error.videoUrl, error.previewUrl)
                ).asNavigationAction()
            )
            // Matched by equality rather than by type, so Unknown is a single object. It is logged
            // as a warning and gets its own snackbar text, unlike the generic fallback below.
            FensaLiaError.Unknown -> {
                Timber.w("Connect Instagram: Unknown error")
                dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.unknown_ig_error.toTextValueResource()))
            }
            else -> {
                // Any other error, including non-domain exceptions, shows the generic
                // connection-error snackbar.
                dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.connection_error.toTextValueResource()))
            }
        }
    }

    /**
     * Maps a status to its row button. Only CONNECTED produces a disabled button.
     */
    private fun PageConnectionStatusBo.toActionButton(): ProgressButtonVs {
        return when (this) {
            // NOT_CONNECTED and CAN_BE_JOINED differ in label, and CAN_BE_JOINED also sets a green
            // ripple on the background.
            PageConnectionStatusBo.NOT_CONNECTED -> ProgressButtonVs(
                content = LoadableContentVs.Content(R.string.connect_page_action_connect.toTextValueResource()),
                background = R.drawable.selector_bg_item_action_button.toImageValue(),
                enabled = true,
            )
            PageConnectionStatusBo.CONNECTED -> ProgressButtonVs(
                content = LoadableContentVs.Content(R.string.connect_page_action_connected.toTextValueResource()),
                background = R.drawable.selector_bg_item_action_button.toImageValue(),
                enabled = false
            )
            // Any status other than these three throws. The pages must therefore be filtered
            // before they reach toItemsVs, as onPagesData does with shouldBeShown.
            PageConnectionStatusBo.CAN_BE_JOINED -> ProgressButtonVs(
                content = LoadableContentVs.Content(R.string.connect_page_action_join.toTextValueResource()),
                background = R.drawable.selector_bg_item_action_button.toImageValue(colorRipple = com.evrilin.design.R.color.primary_green.toColorValueResource()),
                enabled = true
            )
            else -> throwArgumentEx("This status should be filtered")
        }
    }

    /**
     * Builds the list as header, page rows, then footer. For three pages the decorations are
     * first, other, last.
     */
    private fun List<IgPageConnectionBo>.toItemsVs(metaWizardEnabled: Boolean): List<ItemVs> {
        val headerVs = PageHeaderItemVs(
            id = PAGE_HEADER_ITEM_ID,
            icon = com.evrilin.design.R.drawable.img_connect_ig.toImageValue(),
            title = R.string.connect_ig_page_header_title.toTextValueResource(),
            subtitle =
            if (isEmpty()) {
                // An empty page list still gets a header and a footer, but uses the generic
                // subtitle instead of a count.
                R.string.connect_ig_page_header_subtitle.toTextValueResource()
            } else {
                // The plural resource is chosen by size, and size is also inserted as the number.
                // For example, two pages give the plural form for 2 with the text "2".
                R.string.connect_ig_page_header_subtitle_accounts_found.toTextValueResource(
                    R.plurals.ig_accounts_found.toTextValuePlural(size, null, size.toTextValueChars())
                )
            }
        )
        val footerVs = if (metaWizardEnabled) CONNECT_ANOTHER_ACCOUNT else HOW_TO_ITEM
        val itemsVs = mapIndexed { index: Int, page: IgPageConnectionBo ->
            val decoration = when (index) {
                // With one page, index 0 is also lastIndex. The first branch wins, so a single row
                // gets FIRST_PAGE_ITEM_DECORATION.
                0 -> FIRST_PAGE_ITEM_DECORATION
                lastIndex -> LAST_PAGE_ITEM_DECORATION
                else -> OTHER_PAGES_ITEM_DECORATION
            }
            page.toVs(decoration)
        }.endWith(footerVs)

        // The header always comes first, followed by the page rows and footer spread in order.
        return listOf(headerVs, *itemsVs.toTypedArray())
    }

    /**
     * Each page becomes a row whose id is fbPageId, which the connection handlers match on, and
     * whose payload is the page itself.
     */
    private fun IgPageConnectionBo.toVs(decoration: Decoration): TextWithActionItemVs {
        return TextWithActionItemVs(
            id = fbPageId,
            payload = this,
            decoration = decoration,
            icon = igAccountAvatar?.toImageValue() ?: R.drawable.img_account_mock.toImageValue(),
            title = igAccountUsername?.toTextValueChars(
                style = TextStyle(foregroundColor = co.evrilin.theme.R.color.gray_89.toColorValueResource())
            )
                ?: R.string.label_unknown.toTextValueResource(TextStyle(foregroundColor = co.evrilin.theme.R.color.gray_89.toColorValueResource())),
            subtitle = R.plurals.followers.toTextValuePlural(
                followerCount.toInt(),
                null,
                followerCount.formatWithThousandsCommas().toTextValueChars()
            ),
            action = if (allowToConnect) status.toActionButton() else null,
            error = if (allowToConnect) null else com.evrilin.design.R.drawable.ic_attention.toImageValue(iconTint = R.color.primary_yellow),
            enableAction = !allowToConnect
        )
    }

    companion object {
        /**
         * Created once when the companion is initialized, so every loader and header built here
         * reuses the same id for the life of the process.
         */
        private val PROGRESS_ITEM_ID = randomId()
        /**
         * All four header variants share this id.
         */
        private val PAGE_HEADER_ITEM_ID = randomId()
        private val LINE_DECORATION =
            LineDecoration(0, 0, 80, 16)
        private val FIRST_PAGE_ITEM_DECORATION =
            ComplexDecoration(SpaceDecoration(8, 0, 8, 8), LINE_DECORATION)
        private val LAST_PAGE_ITEM_DECORATION =
            SpaceDecoration(0, 0, 8, 8)
        private val OTHER_PAGES_ITEM_DECORATION =
            ComplexDecoration(SpaceDecoration(0, 0, 8, 8), LINE_DECORATION)

        /**
         * The spinner is white. enabled is left at its default.
         */
        private val LOADING_ACTION_BUTTON = ProgressButtonVs(
            content = LoadableContentVs.Loading(color = com.evrilin.design.R.color.white.toColorValueResource()),
            background = R.drawable.selector_bg_item_action_button.toImageValue()
        )

        private val HEADER_ITEM_NO_SUBTITLE = PageHeaderItemVs(
            id = PAGE_HEADER_ITEM_ID,
            icon = com.evrilin.design.R.drawable.img_connect_ig.toImageValue(),
            title = R.string.connect_ig_page_header_title.toTextValueResource()
        )

        /**
         * Public constant, so code outside this class can recognize the footer row by its payload.
         */
        const val HOW_TO_ITEM_PAYLOAD = "how_to"
        private val HOW_TO_ITEM = TextWithActionItemVs(
            id = randomId(),
            payload = HOW_TO_ITEM_PAYLOAD,
            decoration = SpaceDecoration(0, 8, 8, 8),
            icon = com.evrilin.design.R.drawable.ic_question_filled.toImageValue(),
            title = R.string.connect_ig_i_dont_see.toTextValueResource(style = TextStyle(foregroundColor = R.color.primary_green.toColorValueResource()))
        )
        /**
         * Public for the same reason as HOW_TO_ITEM_PAYLOAD.
         */
        const val CONNECT_ANOTHER_ACCOUNT_PAYLOAD = "connect_another_account"
        private val CONNECT_ANOTHER_ACCOUNT = TextWithActionItemVs(
            id = randomId(),
            payload = CONNECT_ANOTHER_ACCOUNT_PAYLOAD,
            decoration = SpaceDecoration(0, 8, 8, 8),
            icon = com.evrilin.design.R.drawable.ic_circle_add_filled.toImageValue(),
            title = R.string.connect_ig_connect_another.toTextValueResource(
                style = TextStyle(foregroundColor = R.color.primary_green.toColorValueResource())
            )
        )
        /**
         * Shown for any page-loading error other than BadRequest or Unauthorized. It includes a
         * try-again action.
         */
        private val ERROR_PLACEHOLDER_ITEM = PlaceholderItemVs(
            image = com.evrilin.design.R.drawable.ic_cloud_error.toImageValue(iconTint = R.color.primary_red),
            title = R.string.placeholder_message_connection_failed.toTextValueResource(),
            action = R.string.placeholder_action_try_again.toTextValueResource()
        )
        private val LOADER_ITEM = ProgressItemVs(
            id = PROGRESS_ITEM_ID,
            decoration = SpaceDecoration(96),
            color = R.color.primary_red.toColorValueResource()
        )
        private const val CONTINUE_WITH_FB_ITEM_PAYLOAD = "continue_with_fb"
        private val CONTINUE_WITH_FB_ITEM = ButtonItemVs(
            id = randomId(),
            payload = CONTINUE_WITH_FB_ITEM_PAYLOAD,
            decoration = SpaceDecoration(0, 0, 8, 8),
            button = ButtonVs(
                id = randomId(),
                text = R.string.btn_fb_sign_in.toTextValueResource(
                    TextStyle(foregroundColor = com.evrilin.design.R.color.white.toColorValueResource())
                ),
                background = R.color.primary_green.toColorStateValueResource(),
                icon = com.evrilin.design.R.drawable.ic_facebook.toImageValue()
            )
        )
        /**
         * Used for BadRequest. It explains that permissions are required and offers the Facebook
         * sign-in button.
         */
        private val NOT_ENOUGH_PERMISSIONS_ITEMS = listOf(
            PageHeaderItemVs(
                id = PAGE_HEADER_ITEM_ID,
                icon = com.evrilin.design.R.drawable.img_connect_ig.toImageValue(),
                title = R.string.connect_ig_page_header_title.toTextValueResource(),
                subtitle = R.string.connect_ig_page_header_subtitle_permissions_required.toTextValueResource()
            ),
            CONTINUE_WITH_FB_ITEM
        )
        /**
         * Used for Unauthorized. It uses the same button as the permissions case and differs only
         * in its subtitle.
         */
        private val UNAUTHORIZED_ITEMS = listOf(
            PageHeaderItemVs(
                id = PAGE_HEADER_ITEM_ID,
                icon = com.evrilin.design.R.drawable.img_connect_ig.toImageValue(),
                title = R.string.connect_ig_page_header_title.toTextValueResource(),
                subtitle = R.string.connect_ig_page_header_subtitle_sign_in_required.toTextValueResource()
            ),
            CONTINUE_WITH_FB_ITEM
        )
    }
}
