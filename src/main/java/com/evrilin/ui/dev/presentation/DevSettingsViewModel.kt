/*
 * Backs the developer settings screen by rebuilding one DevScreenVs from DevPrefs, FeatureToggles,
 * UserPrefs and build details each time settingsChanges gets a tick, and publishing it through
 * contentState. Toggle rows open a custom menu and park a callback; the chosen decision later
 * arrives at onBooleanToggleChanged or onStringToggleChanged, which runs that callback and ticks a
 * rebuild. Endpoint and bearer token changes in DevPrefs also tick the rebuild. An endpoint change
 * arms a logout that onBackPressed performs instead of going back.
 */
package com.evrilin.ui.dev.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookSdk
import com.evrilin.R
import com.evrilin.common.data.GooglePlayServicesChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.data.prefs.DevPrefs
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.usecase.ClearAllUseCase
import com.evrilin.domain.usecase.LogoutUseCase
import com.evrilin.domain.usecase.observe.invoke
import com.evrilin.ex.isEvrilinCustomDevHost
import com.evrilin.flags.v2.FeatureToggleKey
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.flags.v2.LocalFeatureToggles
import com.evrilin.flags.v2.Toggle
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.dev.domain.BooleanToggleDecision
import com.evrilin.ui.dev.domain.StringToggleDecision
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemVs
import com.evrilin.ui.dev.presentation.readonlysetting.ReadOnlySettingVs
import com.evrilin.ui.dev.presentation.valuesetting.ValueSettingVs
import com.evrilin.ui.logout.domain.LogoutObserverHolder
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Each key has the same text as the resultKey literal of its menu below: the endpoint menu, the
 * custom URL editor, the string toggle menu and the boolean toggle menu.
 */
internal const val SETTINGS_ENDPOINT_KEY = "endpoint"
internal const val SETTINGS_CUSTOM_ENDPOINT_URL_KEY = "custom endpoint url"
internal const val SETTINGS_STRING_TOGGLE_KEY = "string toggle"
internal const val SETTINGS_BOOLEAN_TOGGLE_KEY = "boolean toggle"

class DevSettingsViewModel @Inject constructor(
   private val userPrefs: UserPrefs,
   private val devPrefs: DevPrefs,
   private val featureToggles: FeatureToggles,
   private val playServicesChecker: GooglePlayServicesChecker,
   private val logoutHandler: LogoutObserverHolder,
   private val logoutUseCase: LogoutUseCase,
   private val clearAllUseCase: ClearAllUseCase,
) : BaseViewModel() {

   /**
    * Every rebuild replaces this state whole rather than patching single rows.
    */
   private val _contentState = MutableLiveData<DevScreenVs>()
   val contentState: LiveData<DevScreenVs> = _contentState

   /**
    * Carries clipboard copy requests, wrapped with asEvent.
    */
   private val _action = MutableLiveData<Event<GlobalAction>>()
   val action: LiveData<Event<GlobalAction>> = _action

   /**
    * Each Unit emitted re-reads all prefs and replaces contentState. tryEmit lets non-suspending
    * handlers request a rebuild.
    */
   private val settingsChanges = ConflatedSharedFlow<Unit>()
   /**
    * Read once at construction, so signing in or out while the screen is open does not change it.
    */
   private val isAuthorized = userPrefs.myId != null

   /**
    * Set when a toggle menu opens and run when its decision returns. Opening another menu replaces
    * it, and it stays stored after use.
    */
   private var booleanToggleDecisionCallback: ((BooleanToggleDecision) -> Unit)? = null
   private var stringToggleDecisionCallback: ((StringToggleDecision) -> Unit)? = null

   /**
    * Set by endpoint emissions; makes onBackPressed log out instead of navigating back.
    */
   private var shouldLogout: Boolean = false

   /**
    * Lets a newer bearer token choice cancel an earlier choice that is still waiting for logout.
    */
   private var bearerTokenLogoutJob: Job? = null

   init {
      // Row order on each rebuild is dev prefs, feature toggles, user data, then build info.
      settingsChanges
         .onEach {
            // Name and avatar stay null when UserPrefs has none.
            _contentState.value = DevScreenVs(
               userName = userPrefs.myName?.toTextValueChars(),
               userAvatar = userPrefs.myAvatarUrl?.toImageValue(),
               items = devPrefs.toVs() +
                     featureToggles.toVs() +
                     userPrefs.toVs() +
                     createBuildInfo()
            )
         }
         .launchIn(viewModelScope)

      devPrefs.observeEndpointChanges(skipInitial = false)
         .onEach {
            // Each endpoint emission rebuilds the rows, sets the Facebook SDK application id from
            // that endpoint, and arms logout only if a user id existed at construction.
            settingsChanges.tryEmit(Unit)
            FacebookSdk.setApplicationId(it.fbApplicationId)
            shouldLogout = isAuthorized
         }
         .launchIn(viewModelScope)

      // Token changes only need the rows redrawn, for example after the logout flow below stores a
      // new token.
      devPrefs.observeBearerTokenChanges()
         .onEach { settingsChanges.tryEmit(Unit) }
         .launchIn(viewModelScope)

      // Requests the first build of the screen.
      settingsChanges.tryEmit(Unit)
   }

   fun onBackPressed() {
      // After an endpoint switch by a signed-in user, leaving goes through logout rather than back
      // navigation.
      if (shouldLogout) {
         logoutHandler.onLogout()
      } else {
         dispatchNavigation(GlobalNavigationAction.Back)
      }
   }

   fun onEndpointChanged(endpoint: ApiEndpoint) {
      // Only stores the endpoint; the endpoint observer in init does the rebuild, sets the SDK id
      // and sets the logout flag.
      devPrefs.endpoint = endpoint
   }

   fun onCustomDevUrlChanged(customDevUrl: String) {
      val formattedInput = customDevUrl.trim().lowercase(Locale.ROOT)
      // Android Uri yields no host when there is no scheme, so input like "dev.example" gets null
      // and takes the error branch.
      val host = Uri.parse(formattedInput).host
      // The normalized string, not the raw input, is what gets stored.
      if (host != null && host.isEvrilinCustomDevHost) {
         devPrefs.customDevUrl = formattedInput
         // Needed because customDevUrl has no observer in init.
         settingsChanges.tryEmit(Unit)
      } else {
         // emit suspends, so it runs in viewModelScope. The flow has no replay, so an error
         // emitted while nothing collects customDevUrlInputError is lost.
         viewModelScope.launch {
            _customDevUrlInputError.emit(Unit)
         }
      }
   }

   // region boolean toggle BooleanToggleDecision

   fun onBooleanToggleChanged(decision: BooleanToggleDecision) {
      // Runs the callback stored by the last boolean menu, or none if no menu was opened. It then
      // rebuilds so the row shows the new value.
      booleanToggleDecisionCallback?.invoke(decision)
      settingsChanges.tryEmit(Unit)
   }

   // endregion

   // region string toggle StringToggleDecision

   fun onStringToggleChanged(decision: StringToggleDecision) {
      // Same as the boolean case, for the callback stored by the last string menu.
      stringToggleDecisionCallback?.invoke(decision)
      settingsChanges.tryEmit(Unit)
   }

   // endregion

   // region readOnly ReadOnlySettingVs

   fun onReadOnlySettingClicked(value: String?) {
      // A row without a value has nothing to copy, so the click is ignored.
      value ?: return

      // The copy request goes out through action, while the confirmation snackbar goes through
      // navigation.
      _action.value = GlobalAction.CopyToClipboard(value).asEvent()
      dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.app_pref_copied_title.toTextValueResource()))
   }

   // endregion

   // region endpoint ValueSettingVs

   private fun onEndpointClicked() {
      val title = R.string.dev_settings_endpoint_title.toTextValueResource()
      // Item ids are the endpoint objects themselves, so a chosen item names its endpoint
      // directly. The list holds every bundled endpoint plus one custom endpoint built from the
      // stored custom URL.
      val values = ApiEndpoint.BUNDLED_VALUES.map {
         TextWithIconItemVs(
            id = it,
            text = it.name.toTextValueChars()
         )
      } + ApiEndpoint.CustomDevApiEndpoint(devPrefs.customDevUrl).let {
         TextWithIconItemVs(
            id = it,
            text = it.name.toTextValueChars()
         )
      }

      // "endpoint" equals SETTINGS_ENDPOINT_KEY.
      val customMenuArgs = CustomMenuArgs(resultKey = "endpoint", title = title, items = values)
      dispatchNavigation(DevSettingsFragmentDirections.navigateToMenu(customMenuArgs))
   }

   // endregion

   // region custom dev url input/error ValueSettingVs

   private fun onCustomDevUrlClicked() {
      // Offers one editable field filled with the stored URL, under the
      // SETTINGS_CUSTOM_ENDPOINT_URL_KEY text, and reuses the string toggle menu destination.
      val customMenuArgs = CustomMenuArgs(
         resultKey = "custom endpoint url",
         title = R.string.dev_settings_custom_dev_url_title.toTextValueResource(),
         items = listOf(
            EditTextItemVs(value = devPrefs.customDevUrl.toTextValueChars())
         )
      )
      dispatchNavigation(DevSettingsFragmentDirections.navigateToStringToggleMenu(customMenuArgs))
   }

   /**
    * Zero-replay signal that a custom URL was rejected by onCustomDevUrlChanged.
    */
   private val _customDevUrlInputError = MutableSharedFlow<Unit>()
   val customDevUrlInputError: SharedFlow<Unit> = _customDevUrlInputError

   // endregion

   // region front version / change device language ValueSettingVs

   private fun onFrontVersionClicked() {
      // Remote clears the front version override to null; Local stores the typed text as the
      // override.
      showStringToggleSelector { decision ->
         when (decision) {
            is StringToggleDecision.Remote -> devPrefs.frontVersion = null
            is StringToggleDecision.Local -> devPrefs.frontVersion = decision.value
         }
      }
   }

   private fun onChangeDeviceLanguage() {
      dispatchNavigation(DevSettingsNavigationAction.OpenLanguageSettings)
   }

   // endregion

   // region dev prefs ValueSettingVs

   private fun DevPrefs.toVs(): List<ItemVs> = listOf(
      ValueSettingVs(
         title = R.string.dev_settings_endpoint_title.toTextValueResource(),
         value = endpoint.name.toTextValueChars(),
         click = { onEndpointClicked() }
      ),
      ValueSettingVs(
         title = R.string.dev_settings_custom_dev_url_title.toTextValueResource(),
         value = customDevUrl.toTextValueChars(),
         click = { onCustomDevUrlClicked() }
      ),
      ValueSettingVs(
         title = R.string.dev_settings_bearer_token.toTextValueResource(),
         value = stringToggleToTextValue(
            this.bearerToken?.let { Toggle.Local(it) } ?: Toggle.Remote(userPrefs.token.orEmpty())
         ),
         click = {
            showStringToggleSelector { decision ->
               // once logged out, clear local data and store the chosen token
               bearerTokenLogoutJob?.cancel()
               // The bearer row shows "Local: <token>" when an override exists, otherwise "Remote:
               // " plus the user token or nothing. The listener is set up before logoutUseCase()
               // is called, and take(1) ends it after its first emission.
               bearerTokenLogoutJob = logoutUseCase.flow
                  .take(1)
                  .onEach {
                     // clearAllUseCase runs first, so the token choice and user fields below are
                     // written after the clear.
                     clearAllUseCase()
                     // Remote removes the override, so the row falls back to showing
                     // userPrefs.token.
                     this@DevSettingsViewModel.devPrefs.bearerToken = when (decision) {
                        is StringToggleDecision.Local -> decision.value
                        is StringToggleDecision.Remote -> null
                     }
                     // Leaves the user marked signed in with empty id, name and avatar. An empty
                     // myId is still non-null, which is what isAuthorized checks.
                     userPrefs.signedIn = true
                     userPrefs.myId = ""
                     userPrefs.myName = ""
                     userPrefs.myAvatarUrl = ""
                  }
                  .launchIn(viewModelScope)
               // Starts logout only after the listener is in place. The snackbar is shown at once,
               // without waiting for logout.
               logoutUseCase()
               dispatchNavigation(
                  GlobalNavigationAction.Snackbar(R.string.dev_settings_bearer_token_disclamer.toTextValueResource())
               )
            }
         }
      ),
      ValueSettingVs(
         title = R.string.dev_settings_change_device_language.toTextValueResource(),
         click = { onChangeDeviceLanguage() },
      ),
      ValueSettingVs(
         title = R.string.dev_settings_show_analytic_events_by_notifications.toTextValueResource(),
         value = Toggle.Local(value = this@DevSettingsViewModel.devPrefs.isAnalyticsEventFromNotificationsEnabled).toTextValue(),
         lineDecoration = LineDecoration(),
         click = {
            showBooleanToggleSelector(localOnly = true) {
               // localOnly leaves only the two Local choices, and the chosen boolean is stored
               // directly.
               this@DevSettingsViewModel.devPrefs.isAnalyticsEventFromNotificationsEnabled = it.toToggle().value
            }
         }
      ),
      ValueSettingVs(
         title = R.string.dev_settings_force_wait_for_debugger.toTextValueResource(),
         value = Toggle.Local(value = this@DevSettingsViewModel.devPrefs.waitForDebugger).toTextValue(),
         lineDecoration = LineDecoration(),
         click = {
            showBooleanToggleSelector(localOnly = true) {
               // Same local-only pattern as the analytics notifications row.
               this@DevSettingsViewModel.devPrefs.waitForDebugger = it.toToggle().value
            }
         }
      ),
      ValueSettingVs(
         title = R.string.dev_settings_front_version_title.toTextValueResource(),
         value = stringToggleToTextValue(
            toggle = frontVersion?.let { Toggle.Local(it) } ?: Toggle.Remote("")
         ),
         click = { onFrontVersionClicked() }
      )
   ).filterNotNull()

   // endregion

   // region readOnly data

   private fun UserPrefs.toVs(): List<ItemVs> = listOf(
      myId?.let {
         // Each present value becomes a row whose id is the value itself. Null values drop out
         // through filterNotNull, so a signed-out user gives no rows here.
         ReadOnlySettingVs(
            id = it,
            title = R.string.app_pref_user_id_title.toTextValueResource(),
            value = it.toTextValueChars()
         )
      },
      myChannel?.let {
         ReadOnlySettingVs(
            id = it,
            title = R.string.app_pref_user_channel_title.toTextValueResource(),
            value = it.toTextValueChars()
         )
      },
      token?.let {
         ReadOnlySettingVs(
            id = it,
            title = R.string.app_pref_auth_token_title.toTextValueResource(),
            value = it.toTextValueChars()
         )
      },
      pushToken?.let {
         ReadOnlySettingVs(
            id = it,
            title = R.string.app_pref_push_token_title.toTextValueResource(),
            value = it.toTextValueChars()
         )
      },
      wsToken?.let {
         // Only this last row draws the separator line.
         ReadOnlySettingVs(
            id = it,
            title = R.string.app_pref_web_socket_token_title.toTextValueResource(),
            value = it.toTextValueChars(),
            decoration = LineDecoration()
         )
      }
   ).filterNotNull()

   // endregion

   // region boolean toggle menu

   private fun showBooleanToggleSelector(
      localOnly: Boolean = false,
      callback: ((BooleanToggleDecision) -> Unit)?
   ) {
      // With localOnly the null slot is filtered out, leaving Local true and Local false;
      // otherwise Remote comes first, making three items.
      val customMenuArgs = CustomMenuArgs(
         resultKey = "boolean toggle",
         title = R.string.dev_settings_toggle_title.toTextValueResource(),
         items =  listOf(
            if (localOnly) {
               null
            } else {
               TextWithIconItemVs(
                  id = BooleanToggleDecision.Remote,
                  text = R.string.dev_settings_toggle_remote_value.toTextValueResource()
               )
            },
            TextWithIconItemVs(
               id = BooleanToggleDecision.Local(value = true),
               text = R.string.dev_settings_toggle_local_enabled_value.toTextValueResource()
            ),
            TextWithIconItemVs(
               id = BooleanToggleDecision.Local(value = false),
               text = R.string.dev_settings_toggle_local_disabled_value.toTextValueResource()
            ),
         ).filterNotNull()
      )

      // Stored before navigating so the decision that comes back has a target.
      booleanToggleDecisionCallback = callback
      dispatchNavigation(DevSettingsFragmentDirections.navigateToMenu(customMenuArgs))
   }

   // endregion

   // region string toggle menu

   private fun showStringToggleSelector(callback: ((StringToggleDecision) -> Unit)?) {
      // Offers Remote or an empty field for typing a Local value.
      val customMenuArgs = CustomMenuArgs(
         resultKey = "string toggle",
         title = R.string.dev_settings_string_toggle_title.toTextValueResource(),
         items = listOf(
            TextWithIconItemVs(
               id = StringToggleDecision.Remote,
               text = R.string.dev_settings_toggle_remote_value.toTextValueResource()
            ),
            EditTextItemVs(value = "".toTextValueChars())
         )
      )

      stringToggleDecisionCallback = callback
      dispatchNavigation(DevSettingsFragmentDirections.navigateToStringToggleMenu(customMenuArgs))
   }

   // endregion

   // region features

   private fun FeatureToggles.toVs(): List<ItemVs> = listOf(
      ValueSettingVs(
         id = randomId(),
         click = {
            showBooleanToggleSelector {
               // Toggles held on FeatureToggles can be set to Remote, while the
               // LocalFeatureToggles rows open local-only menus. Every rebuild gives each row a
               // new randomId.
               followToDmEnabled = it.toToggle()
            }
         },
         title = R.string.feature_toggle_follow_to_dm_enabled.toTextValueResource(),
         value = followToDmEnabled.toTextValue()
      ),
      ValueSettingVs(
         id = randomId(),
         click = {
            showBooleanToggleSelector(localOnly = true) {
               // Writes go straight to LocalFeatureToggles by key, and the row reads the same key
               // back on the next rebuild.
               LocalFeatureToggles[FeatureToggleKey.AUTOMATION_STARTERS_ENABLED] = it.toToggle()
            }
         },
         title = R.string.feature_toggle_automation_starters_enabled.toTextValueResource(),
         value = LocalFeatureToggles[FeatureToggleKey.AUTOMATION_STARTERS_ENABLED].toTextValue()
      ),
      ValueSettingVs(
         id = randomId(),
         click = {
            showBooleanToggleSelector(localOnly = true) {
               LocalFeatureToggles[FeatureToggleKey.CREATE_AUTOMATIONS_IN_WEB_VIEW_ENABLED] = it.toToggle()
            }
         },
         title = R.string.feature_toggle_create_automations_in_webview_enabled.toTextValueResource(),
         value = LocalFeatureToggles[FeatureToggleKey.CREATE_AUTOMATIONS_IN_WEB_VIEW_ENABLED].toTextValue()
      ),
      ValueSettingVs(
         id = randomId(),
         click = {
            showBooleanToggleSelector(localOnly = true) {
               LocalFeatureToggles[FeatureToggleKey.FORCE_JUST_SIGNED_UP_ENABLED] = it.toToggle()
            }
         },
         title = R.string.feature_toggle_force_just_signed_up_enabled.toTextValueResource(),
         value = LocalFeatureToggles[FeatureToggleKey.FORCE_JUST_SIGNED_UP_ENABLED].toTextValue()
      ),
      ValueSettingVs(
         id = randomId(),
         click = {
            showBooleanToggleSelector(localOnly = true) {
               LocalFeatureToggles[FeatureToggleKey.TIK_TOK_ENABLED] = it.toToggle()
            }
         },
         title = R.string.feature_toggle_tiktok_enabled.toTextValueResource(),
         value = LocalFeatureToggles[FeatureToggleKey.TIK_TOK_ENABLED].toTextValue()
      ),
      ValueSettingVs(
         id = randomId(),
         click = {
            showBooleanToggleSelector {
               lcLabelsEnabled = it.toToggle()
            }
         },
         title = R.string.feature_toggle_live_chat_labels_enabled.toTextValueResource(),
         value = lcLabelsEnabled.toTextValue()
      ),
      ValueSettingVs(
         id = randomId(),
         click = {
            showBooleanToggleSelector {
               inAppPurchasesEnabled = it.toToggle()
            }
         },
         title = R.string.feature_toggle_in_app_purchases_enabled.toTextValueResource(),
         value = inAppPurchasesEnabled.toTextValue()
      ),
   )

   // endregion

   // region build info

   private fun createBuildInfo(): List<ItemVs> = listOf(
      ReadOnlySettingVs(
         title = R.string.google_play_services_title.toTextValueResource(),
         value = playServicesChecker.playServicesStatus.name.toTextValueChars()
      ),
      ReadOnlySettingVs(
         id = "6.4.0",
         title = R.string.build_version_title.toTextValueResource(),
         value = "6.4.0 (6040001)".toTextValueChars()
      ),
      ReadOnlySettingVs(
         id = "com.evrilin",
         title = R.string.build_app_id_title.toTextValueResource(),
         value = "com.evrilin".toTextValueChars()
      )
   )

   // endregion

   private fun Toggle<Boolean>.toTextValue(): TextValue {
      // Example: Toggle.Local(true) shows as "Local: true".
      val value = when (this) {
         is Toggle.Remote<Boolean> -> "Remote: ${this.value}"
         is Toggle.Local<Boolean> -> "Local: ${this.value}"
      }
      return value.toTextValueChars()
   }

   /**
    * Same format for strings; Remote("") shows as "Remote: " with nothing after it.
    */
   private fun stringToggleToTextValue(toggle: Toggle<String>): TextValue {
      val value = when (toggle) {
         is Toggle.Remote<String> -> "Remote: ${toggle.value}"
         is Toggle.Local<String> -> "Local: ${toggle.value}"
      }
      return value.toTextValueChars()
   }

   /**
    * Returns the block's result when a user id existed at construction; otherwise returns null
    * without running the block.
    */
   private fun <T> ifAuthorized(function: () -> T): T? {
      return if (isAuthorized) {
         function()
      } else {
         null
      }
   }
}
