/*
 * Fetches a page's bot time zone from the settings API on the api dispatcher and turns the
 * response into a BotTimeZone. It then saves that value through the store on the store's
 * dispatcher. A missing payload still yields a value built from the default time zone, so only a
 * failed request skips the save.
 */
package app.timezone

import app.datetime.getDefaultTimeZone
import app.network.executeMapped
import com.evrilin.data.api.dto.BotTimeZoneDto
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import kotlinx.coroutines.withContext

class TimeZoneSync(
    val store: BotTimeZoneStore,
    val api: CombinedState,
) {

    suspend fun syncTimeZone(pageId: Page.Id) {
        val response = withContext(api.dispatcher) {
            // The mapped result carries only the response's data field, which may be null.
            val result = api.settingsApi.getBotTimezone(pageId.asStringId()).executeMapped { it.data }
            if (result.isSuccess) {
                val data = result.value as BotTimeZoneDto.Content?
                // Falls back to the device time zone when the page has none
                val timeZone = if (data != null) {
                    BotTimeZone(
                        pageId,
                        data.caption,
                        data.offset,
                        data.offsetSeconds
                    )
                } else {
                    // Caption and offset both take the default zone's display name, and rawOffset
                    // fills the last field.
                    getDefaultTimeZone().let { default ->
                        BotTimeZone(
                            pageId,
                            default.displayName,
                            default.displayName,
                            default.rawOffset
                        )
                    }
                }
                Result(timeZone)
            } else {
                // Passes the failure's value on in a Result<BotTimeZone> so both branches return
                // the same type.
                Result<BotTimeZone>(result.value)
            }
        }
        // A failed fetch ends the sync here, without saving or reporting anything.
        if (!response.isSuccess) return
        val timeZone = response.value as BotTimeZone
        withContext(store.dispatcher) {
            store.save(timeZone)
        }
    }
}
