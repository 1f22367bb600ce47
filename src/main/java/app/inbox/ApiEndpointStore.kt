/*
 * Publishes API connection settings from a preference store as eagerly started state flows. Each
 * flow listens for a change to one preference key and rereads that key's stored value. It also
 * seeds its initial value with a direct read, so .value is usable right after construction. The
 * endpoint flow combines the endpoint id with the custom URL flow, so a change to either one
 * rebuilds the endpoint.
 */
package app.inbox

import com.evrilin.data.api.endpoint.ApiEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.core2.PreferenceStore

class ApiEndpointStore(
	private val preferences: PreferenceStore,
	scope: CoroutineScope
) : ApiEndpointProvider {

	val customUrlState: StateFlow<String>
	val endpointState: StateFlow<ApiEndpoint>
	val bearerTokenState: StateFlow<String?>
	val frontVersionState: StateFlow<String?>

	init {
		val started = SharingStarted.Eagerly
		// The preference flows emit the changed key; each key is mapped to its stored value.
		customUrlState = preferences.getFlow("ApiCustomDevUrl")
			.map { preferences.getString(it) ?: defaultUrl }
			.stateIn(
				scope = scope,
				started = started,
				initialValue = preferences.getString("ApiCustomDevUrl") ?: defaultUrl
			)
		// Relies on customUrlState being assigned first, and a missing id falls back to the
		// production id.
		endpointState = preferences.getFlow(
			"ApiEndpointId"
		).map { preferences.getString(it) ?: ApiEndpoint.Production.id }
			.combine(customUrlState) { endpointId, customUrl ->
				extractEndpoint(endpointId, customUrl)
			}.stateIn(
				scope = scope,
				started = started,
				initialValue = customUrlState.value.let { customUrl ->
					extractEndpoint(
						preferences.getString("ApiEndpointId") ?: ApiEndpoint.Production.id,
						customUrl
					)
				}
			)
		// Unlike the custom URL, this has no default and is null when unset.
		bearerTokenState = preferences.getFlow("BearerToken")
			.map { preferences.getString(it) }
			.stateIn(
				scope = scope,
				started = started,
				initialValue = preferences.getString("BearerToken")
			)
		frontVersionState = preferences.getFlow("FrontVersion")
			.map { preferences.getString(it) }
			.stateIn(
				scope = scope,
				started = started,
				initialValue = preferences.getString("FrontVersion")
			)
	}

	fun getPreferences(): PreferenceStore = preferences

	companion object {

		val defaultUrl: String = ApiEndpoint.DevAlShogenov.url

		/**
		 * Resolves an id against the bundled endpoints, and any other id yields a custom endpoint
		 * wrapping customUrl.
		 */
		fun extractEndpoint(key: String, customUrl: String): ApiEndpoint {
			return ApiEndpoint.BUNDLED_VALUES.firstOrNull { it.id == key }
				?: ApiEndpoint.CustomDevApiEndpoint(customUrl)
		}
	}
}
