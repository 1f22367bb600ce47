/*
 * A push-received event whose only parameter is the push type.
 */
package com.mobile.analytics.event

sealed class Push: Event() {
    class ReceivedEvent(pushTypeParam: PushTypeParam): Push() {
        override val id = id(this, 10598)
        override val params = toMap(pushTypeParam)
    }
}
