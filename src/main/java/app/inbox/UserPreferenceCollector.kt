/*
 * Turns each emitted preference key into a value for the delegate, chosen by mode. Modes 0 to 2
 * ignore the key and read fixed session entries, while other modes read the key as a boolean.
 */
package app.inbox

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceCollector(
	private val delegate: FlowCollector<Any?>,
	private val preferences: SessionPrefs,
	private val mode: Int
) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		when (mode) {
			0 -> delegate.emit(preferences.getStorage().getString("my_email"))
			1 -> delegate.emit(preferences.getStorage().getString("my_id"))
			2 -> {
				val id = preferences.getStorage().getString("last_active_page_id")
				// A missing id emits null rather than a Page.Id.
				delegate.emit(if (id != null) Page.Id(id) else null)
			}
			3 -> delegate.emit(
				preferences.getStorage().getBoolean(value, true)
			)
			4 -> delegate.emit(
				preferences.getStorage().getBoolean(value, false)
			)
			else -> delegate.emit(
				preferences.getStorage().getBoolean(value, true)
			)
		}
	}
}
