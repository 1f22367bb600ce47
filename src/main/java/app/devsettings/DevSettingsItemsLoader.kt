/*
 * Builds the complete dev settings screen state in one pass over session storage, the endpoint
 * store and feature-flag values, then hands a DevScreenState to the view model's mutableState.
 * Rows come in a fixed order: seven editable settings, nine feature toggles, up to five read-only
 * session values, and three always-present build and platform rows. Each editable row carries a
 * DevSettingsActions and each toggle carries a ToggleSettingHandler. Both are built on the same
 * view model, with an index that differs per row. Every lazy value read here is forced, so load
 * triggers their initialisation.
 */
package app.devsettings

import app.featureflags.PayloadHolderOne
import app.featureflags.PayloadHolderTwo
import app.ids.UuidUtils
import app.inbox.ApiEndpointStore
import app.inbox.SessionPrefs
import app.lists.ListUtils
import app.setting.ValueSettingVs
import app.ui.result.DecoratedItem
import com.evrilin.R
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import settings.ReadOnlySettingVs

class DevSettingsItemsLoader(val viewModel: DevSettingsViewModel) {
    fun load() {
        val kMutableValueLiveData = viewModel.mutableState
        val dataStore = viewModel.repository
        // The repository must be a SessionPrefs or the cast throws. A missing "my_name" leaves the
        // user name null.
        val string = (dataStore as SessionPrefs).storage.getString("my_name")
        var charsFromText: ImageValue.Url? = null
        // Name and avatar stay independent: for example, only an avatar URL stored gives a state
        // with null userName and a Url avatar.
        val charsFromText2 = if (string != null) TextValue.Chars(string, null) else null
        val string2 = dataStore.storage.getString("my_avatar_url")
        if (string2 != null) {
            charsFromText = ImageValue.Url(string2)
        }
        // Four is only the starting capacity; the list grows to between 19 and 24 rows.
        val arrayList = ArrayList<DecoratedItem>(4)
        // The mapper must be an ApiEndpointStore. Its endpoint, custom URL, bearer token and front
        // version states feed the first rows.
        val devSettingsViewModel = viewModel.mapper as ApiEndpointStore
        // The editable rows use action codes 10, then 0 to 5, in row order.
        val endpointAction = DevSettingsActions(viewModel, 10)
        arrayList.add(ValueSettingVs(null, endpointAction, null, TextViewBinder.formatResource(R.string.dev_settings_endpoint_title), TextViewBinder.charsFromText((devSettingsViewModel.endpointState.lazy.value as ApiEndpoint).name)))
        arrayList.add(ValueSettingVs(null, DevSettingsActions(viewModel, 0), null, TextViewBinder.formatResource(R.string.dev_settings_custom_dev_url_title), TextViewBinder.charsFromText(devSettingsViewModel.customUrlState.lazy.value as String?)))
        // A bearer token held in the store wins and is wrapped in PayloadHolderOne. Otherwise the
        // session token goes into PayloadHolderTwo, with an empty string when none is stored.
        val objectHolder = devSettingsViewModel.bearerTokenState.lazy.value as String?
        val tokenHolder = if (objectHolder != null) {
            PayloadHolderOne(objectHolder)
        } else {
            val token2 = dataStore.getToken()
            PayloadHolderTwo(token2 ?: "")
        }
        arrayList.add(ValueSettingVs(null, DevSettingsActions(viewModel, 1), null, TextViewBinder.formatResource(R.string.dev_settings_bearer_token), DevSettingsViewModel.remoteOrLocalLabel(tokenHolder)))
        // The language row has no value text, only a title.
        arrayList.add(ValueSettingVs(null, DevSettingsActions(viewModel, 2), null, TextViewBinder.formatResource(R.string.dev_settings_change_device_language), null))
        // Both boolean preferences default to false when unset, and these two rows are the only
        // editable ones given a LineDecoration.
        arrayList.add(ValueSettingVs(null, DevSettingsActions(viewModel, 3), LineDecoration(), TextViewBinder.formatResource(R.string.dev_settings_show_analytic_events_by_notifications), DevSettingsViewModel.remoteOrLocalLabelCopy(PayloadHolderOne(devSettingsViewModel.preferences.getBoolean("AnalyticsAsPush", false)))))
        arrayList.add(ValueSettingVs(null, DevSettingsActions(viewModel, 4), LineDecoration(), TextViewBinder.formatResource(R.string.dev_settings_force_wait_for_debugger), DevSettingsViewModel.remoteOrLocalLabelCopy(PayloadHolderOne(devSettingsViewModel.preferences.getBoolean("WaitForDebugger", false)))))
        // As with the token, a missing front version falls back to PayloadHolderTwo holding an
        // empty string.
        val str = devSettingsViewModel.frontVersionState.lazy.value as String?
        arrayList.add(ValueSettingVs(null, DevSettingsActions(viewModel, 5), null, TextViewBinder.formatResource(R.string.dev_settings_front_version_title), DevSettingsViewModel.remoteOrLocalLabel(if (str != null) PayloadHolderOne(str) else PayloadHolderTwo(""))))
        val analyticsTracker = viewModel.analytics
        // Each toggle gets a fresh random UUID as its first argument, where the fixed rows pass
        // null. The toggles therefore get new values on every load.
        val randomUuid = UuidUtils.randomUuid()
        // The ToggleSettingHandler index runs from 0 to 8 in the same order as the toggle rows.
        // Reordering the rows without the indexes would pair titles with the wrong handler.
        val followToDmAction = ToggleSettingHandler(viewModel, analyticsTracker, 0)
        val formatResource = TextViewBinder.formatResource(R.string.feature_toggle_follow_to_dm_enabled)
        // Some flags are read through get…2() methods and others through properties, but all go
        // through remoteOrLocalLabelCopy.
        val remoteOrLocalLabelCopy = DevSettingsViewModel.remoteOrLocalLabelCopy(analyticsTracker.getFollowToDmEnabled2())
        val valueSettingVs = ValueSettingVs(randomUuid, followToDmAction, null, formatResource, remoteOrLocalLabelCopy)
        val randomUuid2 = UuidUtils.randomUuid()
        val automationStartersAction = ToggleSettingHandler(viewModel, analyticsTracker, 1)
        val formatResource2 = TextViewBinder.formatResource(R.string.feature_toggle_automation_starters_redesign_enabled)
        val getValue2 = analyticsTracker.automationStartersRedesignEnabled
        val valueSettingVs2 = ValueSettingVs(randomUuid2, automationStartersAction, null, formatResource2, DevSettingsViewModel.remoteOrLocalLabelCopy(getValue2))
        val randomUuid3 = UuidUtils.randomUuid()
        val homeSectionsAction = ToggleSettingHandler(viewModel, analyticsTracker, 2)
        val formatResource3 = TextViewBinder.formatResource(R.string.feature_toggle_home_sections_api_enabled)
        val getValue22 = analyticsTracker.homeSectionsApiEnabled
        val valueSettingVs3 = ValueSettingVs(randomUuid3, homeSectionsAction, null, formatResource3, DevSettingsViewModel.remoteOrLocalLabelCopy(getValue22))
        val randomUuid4 = UuidUtils.randomUuid()
        val liveChatLabelsAction = ToggleSettingHandler(viewModel, analyticsTracker, 3)
        val formatResource4 = TextViewBinder.formatResource(R.string.feature_toggle_live_chat_labels_enabled)
        val remoteOrLocalLabelCopy2 = DevSettingsViewModel.remoteOrLocalLabelCopy(analyticsTracker.getLcLabelsEnabled2())
        val valueSettingVs4 = ValueSettingVs(randomUuid4, liveChatLabelsAction, null, formatResource4, remoteOrLocalLabelCopy2)
        val randomUuid5 = UuidUtils.randomUuid()
        val liveChatFiltersAction = ToggleSettingHandler(viewModel, analyticsTracker, 4)
        val formatResource5 = TextViewBinder.formatResource(R.string.feature_toggle_lc_filters_enabled)
        val remoteOrLocalLabelCopy3 = DevSettingsViewModel.remoteOrLocalLabelCopy(analyticsTracker.getLcFiltersEnabled2())
        val valueSettingVs5 = ValueSettingVs(randomUuid5, liveChatFiltersAction, null, formatResource5, remoteOrLocalLabelCopy3)
        val randomUuid6 = UuidUtils.randomUuid()
        val inAppPurchasesAction = ToggleSettingHandler(viewModel, analyticsTracker, 5)
        val formatResource6 = TextViewBinder.formatResource(R.string.feature_toggle_in_app_purchases_enabled)
        val remoteOrLocalLabelCopy4 = DevSettingsViewModel.remoteOrLocalLabelCopy(analyticsTracker.getInAppPurchasesEnabled2())
        val valueSettingVs6 = ValueSettingVs(randomUuid6, inAppPurchasesAction, null, formatResource6, remoteOrLocalLabelCopy4)
        val randomUuid7 = UuidUtils.randomUuid()
        val algorithmicDarkeningAction = ToggleSettingHandler(viewModel, analyticsTracker, 6)
        val formatResource7 = TextViewBinder.formatResource(R.string.feature_toggle_algorithmic_darkening_enabled)
        val getValue23 = analyticsTracker.algorithmicDarkeningEnabled
        val valueSettingVs7 = ValueSettingVs(randomUuid7, algorithmicDarkeningAction, null, formatResource7, DevSettingsViewModel.remoteOrLocalLabelCopy(getValue23))
        val randomUuid8 = UuidUtils.randomUuid()
        val metaOnboardingAction = ToggleSettingHandler(viewModel, analyticsTracker, 7)
        val formatResource8 = TextViewBinder.formatResource(R.string.feature_toggle_meta_unified_onboarding)
        val remoteOrLocalLabelCopy5 = DevSettingsViewModel.remoteOrLocalLabelCopy(analyticsTracker.getMetaUnifiedOnboardingEnabled2())
        val valueSettingVs8 = ValueSettingVs(randomUuid8, metaOnboardingAction, null, formatResource8, remoteOrLocalLabelCopy5)
        val randomUuid9 = UuidUtils.randomUuid()
        val newAuthFlowAction = ToggleSettingHandler(viewModel, analyticsTracker, 8)
        val formatResource9 = TextViewBinder.formatResource(R.string.feature_toggle_new_auth_flow)
        val getValue24 = analyticsTracker.newAuthFlowEnabled
        val valueSettingVs9 = ValueSettingVs(randomUuid9, newAuthFlowAction, null, formatResource9, DevSettingsViewModel.remoteOrLocalLabelCopy(getValue24))
        // The nine toggles are appended as a block right after the seven editable rows.
        arrayList.addAll(ListUtils.listOfArgs(valueSettingVs, valueSettingVs2, valueSettingVs3, valueSettingVs4, valueSettingVs5, valueSettingVs6, valueSettingVs7, valueSettingVs8, valueSettingVs9))
        val myId = dataStore.getMyId()
        val storage = dataStore.storage
        // Each session value yields a row only when present. The value itself serves as both the
        // first argument and the displayed text.
        val readOnlySettingVs = if (myId != null) {
            ReadOnlySettingVs(myId, null, TextViewBinder.formatResource(R.string.app_pref_user_id_title), TextValue.Chars(myId, null))
        } else {
            null
        }
        val string3 = storage.getString("my_channel")
        val readOnlySettingVs2 = if (string3 != null) {
            ReadOnlySettingVs(string3, null, TextViewBinder.formatResource(R.string.app_pref_user_channel_title), TextValue.Chars(string3, null))
        } else {
            null
        }
        // The session token is read again here, separately from the bearer token fallback above.
        val token3 = dataStore.getToken()
        val readOnlySettingVs3 = if (token3 != null) {
            ReadOnlySettingVs(token3, null, TextViewBinder.formatResource(R.string.app_pref_auth_token_title), TextValue.Chars(token3, null))
        } else {
            null
        }
        val string4 = storage.getString("push_token")
        val readOnlySettingVs4 = if (string4 != null) {
            ReadOnlySettingVs(string4, null, TextViewBinder.formatResource(R.string.app_pref_push_token_title), TextValue.Chars(string4, null))
        } else {
            null
        }
        val string5 = storage.getString("ws_token")
        val readOnlySettingVs5 = if (string5 != null) {
            // Only this last session row carries a LineDecoration.
            ReadOnlySettingVs(string5, LineDecoration(), TextViewBinder.formatResource(R.string.app_pref_web_socket_token_title), TextValue.Chars(string5, null))
        } else {
            null
        }
        // listOfNotNull drops absent values; with no push or web socket token stored, for example,
        // three rows are added.
        arrayList.addAll(listOfNotNull(readOnlySettingVs, readOnlySettingVs2, readOnlySettingVs3, readOnlySettingVs4, readOnlySettingVs5))
        // The Play Services row shows the enum constant's name of the current status.
        val readOnlySettingVs6 = ReadOnlySettingVs(null, null, TextViewBinder.formatResource(R.string.google_play_services_title), TextViewBinder.charsFromText((viewModel.playServicesState.lazy.value as GooglePlayServicesStatus).name))
        // Build version and app id are fixed literals, not read from the running package.
        val readOnlySettingVs7 = ReadOnlySettingVs("6.12.1", null, TextViewBinder.formatResource(R.string.build_version_title), TextValue.Chars("6.12.1 (6120100)", null))
        val readOnlySettingVs8 = ReadOnlySettingVs("com.example.app", null, TextViewBinder.formatResource(R.string.build_app_id_title), TextValue.Chars("com.example.app", null))
        arrayList.addAll(listOf(readOnlySettingVs6, readOnlySettingVs7, readOnlySettingVs8))
        // The rows are copied into an array and passed as varargs to listOfArgs, together with the
        // name and avatar read at the start.
        kMutableValueLiveData.k(DevScreenState(charsFromText2, charsFromText, ListUtils.listOfArgs(*arrayList.toTypedArray())))
    }
}
