/*
 * A single event, id 10036, whose only parameter is the FbIdParam.
 */
package com.mobile.analytics.event

class NotRegistredEvent(fbIdParam: FbIdParam) : Event() {
    override val id = id(10036)
    override val params = arrayOf(fbIdParam).toMap()
}
