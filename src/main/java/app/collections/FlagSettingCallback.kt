/*
 * Each time it is invoked with an event, sets both shared boolean references to true, then passes
 * the event, fixed flag and queue to the handler.
 */
package app.collections

import app.entries.ChatEvent
import kotlin.jvm.internal.Ref

class FlagSettingCallback(val firstFlag: Ref.BooleanRef, val secondFlag: Ref.BooleanRef, val handler: MessageHandler, val flag: Boolean, val queue: ArrayDeque<ChatEvent>) : (ChatEvent) -> Unit {
    override fun invoke(event: ChatEvent) {
        firstFlag.element = true
        secondFlag.element = true
        handler.handle(event, flag, queue)
    }
}
