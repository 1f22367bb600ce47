/*
 * Loads the WhatsApp message templates for one page and user and turns them into screen states for
 * a template picker. Each load request goes into an intent flow, whose collector runs the use case
 * and writes loading and error states straight into the screen state, while loaded lists are kept
 * in templates. A second collector turns each stored list into either the no-templates empty view
 * or an unfiltered list. Search filters the stored list locally, without reloading. Picking a
 * template returns it to the previous screen under the key "template".
 */
package com.evrilin.ui.livechat.template.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.LoadWhatsAppTemplatesUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.livechat.template.trackSelectWaTemplateClosed
import com.evrilin.ui.livechat.template.trackSelectWaTemplateSelected
import com.evrilin.ui.livechat.template.presentation.vs.TemplateScreenVs
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class SelectTemplateViewModel @AssistedInject constructor(
    @Assisted val pageId: Page.Id,
    @Assisted val userId: User.Id,
    private val loadTemplatesUC: LoadWhatsAppTemplatesUC,
    private val analytics: Analytics
) : BaseViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            userId: User.Id
        ): SelectTemplateViewModel
    }

    /**
     * Empty view shown when a load succeeds with zero templates; its second button is handled by
     * the NoMessageTemplates branch of onEmptyViewSecondButtonClick.
     */
    private val noTemplatesEmptyVs = EmptyVs2(
        payload = EmptyVsReason.NoMessageTemplates,
        icon = com.evrilin.design.R.drawable.img_no_message_templates.toImageValue(),
        title = R.string.select_whatsapp_template_empty_title.toTextValueResource(),
        subtitle = R.string.select_whatsapp_template_empty_subtitle.toTextValueResource(),
        secondButton = TextButtonVs(
            text = R.string.select_whatsapp_template_empty_btn_how_to_create.toTextValueResource(),
            variant = VariantDefaults.Secondary.blue
        )
    )

    /**
     * Carries load parameters; the first request is sent from init and retries reuse it through
     * tryRepeatLast.
     */
    private val loadTemplatesIntent = ConflatedSharedFlow<LoadWhatsAppTemplatesUC.Params>()
    /**
     * Last loaded list, or null until the first successful load; search reads it, so queries made
     * before then are ignored.
     */
    private val templates = MutableStateFlow<List<TemplateDto>?>(null)

    private val _items = MutableStateFlow<TemplateScreenVs>(TemplateScreenVs.contentLoading)
    val items: StateFlow<TemplateScreenVs> = _items.asStateFlow()

    init {
        // transformLatest cancels a running load when a new request arrives, so a stale result
        // cannot overwrite a newer one.
        loadTemplatesIntent
            .transformLatest { emitAll(loadTemplatesUC(it)) }
            .onContentLoading { _items.value = TemplateScreenVs.contentLoading }
            .onContentData { templates.value = it }
            .onContentError { _items.value = TemplateScreenVs.ContentError(it.toEmptyVs2()) }
            .launchIn(viewModelScope)

        // Each new list resets the screen to an empty query, so a reload drops any active search.
        templates.filterNotNull()
            .onEach {
                _items.value = if (it.isEmpty()) {
                    TemplateScreenVs.ContentError(noTemplatesEmptyVs)
                } else {
                    TemplateScreenVs.ContentData(query = "", items = it.map(TemplateDto::toVs))
                }
            }
            .launchIn(viewModelScope)

        // The first load request, built from the assisted ids.
        loadTemplatesIntent.tryEmit(
            LoadWhatsAppTemplatesUC.Params(pageId = pageId, userId = userId)
        )
    }

    fun onTemplateItemClick(template: TemplateDto?) {
        // A null item is ignored, so nothing is returned and no analytics event is sent.
        if (template == null) return
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                key = "template",
                result = SelectTemplateResult(template)
            )
        )
        analytics.trackSelectWaTemplateSelected(pageId)
    }

    fun onNavigationIconClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
        analytics.trackSelectWaTemplateClosed(pageId)
    }

    /**
     * Same close path as the toolbar icon, so both exits are tracked as closed.
     */
    fun onBackPressed() {
        dispatchNavigation(GlobalNavigationAction.Back)
        analytics.trackSelectWaTemplateClosed(pageId)
    }

    fun onQueryChange(query: String) {
        // The match is case-insensitive: "Hi" becomes "hi" and matches a name "Hiring" or a
        // message "Say hi to us", while the typed query is stored unchanged.
        val q = query.lowercase()
        val templates = templates.value ?: return

        _items.value = TemplateScreenVs.ContentData(
            query = query,
            items = templates.filter {
                // Matches on the raw name and the message body, not on the display title that toVs
                // builds from nameHuman.
                it.name.lowercase().contains(q) || it.message.lowercase().contains(q)
            }.map(TemplateDto::toVs)
        )
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            // Only the NoConnection and Oops reasons retry the load; any other reason, or null,
            // does nothing.
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> {
                loadTemplatesIntent.tryRepeatLast()
            }
        }
    }

    fun onEmptyViewSecondButtonClick(reason: EmptyVsReason2?) {
        // Oops opens the support page and NoMessageTemplates opens the guide to creating
        // templates; other reasons are ignored.
        when (reason) {
            EmptyVsReason.Oops -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(url = R.string.href_evrilin_support.toTextValueResource())
                )
            }
            EmptyVsReason.NoMessageTemplates -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(url = R.string.href_evrilin_how_to_send_message_templates.toTextValueResource())
                )
            }
        }
    }
}
