/*
 * A search scroll event whose only parameter is a PageParam long value.
 */
package com.mobile.analytics.event

class PageSearchScrollEvent(pageParam: PageParam) : Event() {
    override val id = id(this, 10096)
    override val params = toMap(pageParam)
}
