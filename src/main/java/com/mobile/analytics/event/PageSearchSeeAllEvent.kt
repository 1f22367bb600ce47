/*
 * A search see-all event whose single parameter is the account id.
 */
package com.mobile.analytics.event

class PageSearchSeeAllEvent(accountIdParam: AccountIdParam) : Event() {
    override val id = id(this, 10027)
    override val params = toMap(accountIdParam)
}
