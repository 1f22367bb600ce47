/*
 * View model for the page-selection screen. On creation it collects the pages flow in
 * viewModelScope and publishes loading, error or a list of item states through content. A single
 * page is selected automatically instead of being shown. Taps on items and on sign-out record
 * analytics, then dispatch navigation through BaseViewModel. Selecting a page always calls
 * SelectPageUC before dispatching GoFurther, so the selection is made before the next screen
 * opens.
 */
package com.evrilin.ui.selectpage.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.page.PageItemVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.R
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.SelectPageUC
import com.evrilin.domain.usecase.observe.ObservePagesUC
import com.evrilin.ui.selectpage.trackAccountQuestionnaireFinished
import com.evrilin.ui.selectpage.trackSelectAccountAccountClicked
import com.evrilin.ui.selectpage.trackSelectAccountShown
import com.evrilin.ui.selectpage.trackSelectAccountSignOutClicked
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class SelectPageViewModel @Inject constructor(
    observePagesUC: ObservePagesUC,
    private val selectPageUC: SelectPageUC,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Only onQuestionnairePassed reads this, and that method does nothing while it is null.
     */
    private var selectedPage: Page? = null

    private val _content = MutableLiveData<ContentVs<List<ItemVs>>>()
    val content: LiveData<ContentVs<List<ItemVs>>> = _content

    init {
        observePagesUC()
            .onContentLoading { _content.value = ContentVs.Loading }
            .onContentError { error -> _content.value = ContentVs.Error(error.toEmptyVs()) }
            .onContentData { accounts ->
                // Automatically go further if only one account exists
                if (accounts.size == 1) {
                    // In this branch content is left as it was, so the list is never shown. Zero
                    // accounts take the else branch and publish an empty Data list.
                    accounts.firstOrNull()?.let(::goFurther)
                } else {
                    _content.value = ContentVs.Data(accounts.map { it.toItemVs() })
                }
            }
            .launchIn(viewModelScope)

        // Recorded once per view model, independently of what the flow emits.
        analytics.trackSelectAccountShown()
    }

    fun onLogoutClicked() {
        analytics.trackSelectAccountSignOutClicked()
        dispatchNavigation(GlobalNavigationAction.SignOut(ScreenName.SelectPage))
    }

    fun onPageClicked(item: PageItemVs) {
        // The click event is recorded before the selection and navigation done in goFurther.
        analytics.trackSelectAccountAccountClicked(item.payload.id)
        goFurther(item.payload)
    }

    fun onQuestionnairePassed() {
        selectedPage?.let { page ->
            analytics.trackAccountQuestionnaireFinished(page.id)

            selectPageUC(page.id)
            dispatchNavigation(SelectPageNavigationAction.GoFurther(page.id))
        }
    }

    private fun goFurther(page: Page) {
        selectPageUC(page.id)
        dispatchNavigation(SelectPageNavigationAction.GoFurther(page.id))
    }

    /**
     * Maps a page to a list row. A blank alias such as "  " gives no subtitle, and a missing
     * avatarUrl falls back to the round avatar drawable.
     */
    private fun Page.toItemVs(): PageItemVs = PageItemVs(
        id = id.asStringId(),
        payload = this,
        decoration = ITEM_DECORATION,
        title = name.toTextValueChars(),
        subtitle = alias.takeIf(String::isNotBlank)?.toTextValueChars(),
        icon = avatarUrl?.toImageValue() ?: R.drawable.ic_avatar_round_40dp.toImageValue()
    )


    companion object {
        // One decoration instance is shared by every item row.
        private val ITEM_DECORATION = SpaceDecoration(
            8,
            8
        )
    }
}
