/*
 * Collector that reshapes each upstream value before forwarding it downstream, with the kind fixed
 * at construction. Kind 0 turns a nullable time zone into a value that is never null, and other
 * kinds pull one page's tag set out of a map.
 */
package app.flow.ops

import java.util.TimeZone
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class TagFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val pageId: Page.Id,
    private val kind: Int,
) : FlowCollector<Any?> {

    // kind 0 falls back to the device time zone; any other kind picks this page's set from an indexed map
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val value2 = value as BotTimeZone?
                val botTimeZone = value2 ?: run {
                    val defaultTimeZone = TimeZone.getDefault()
                    // rawOffset is in milliseconds, so dividing by 1000 gives seconds, e.g.
                    // 3600000 becomes 3600; both name fields reuse the display name.
                    BotTimeZone(
                        pageId,
                        defaultTimeZone.displayName,
                        defaultTimeZone.displayName,
                        defaultTimeZone.rawOffset / 1000L,
                    )
                }
                downstream.emit(botTimeZone)
            }
            else -> {
                val value3 = value as IndexedValue<*>
                val value4 = value3.value as Map<*, *>
                // A page missing from the map yields an empty set instead of null.
                val tag = value4[pageId] as Set<*>? ?: emptySet<Any?>()
                downstream.emit(tag)
            }
        }
    }
}
