/*
 * Standalone event with code 10119, whose params are built only from the account parameter.
 */
package com.mobile.analytics.event

public class LostTokenEvent(
    accountIdParam: AccountIdParam
): Event() {

    override val id: EventId = id(this, 10119)

    override val params: Map<String, Any> = toMap(accountIdParam)
}
