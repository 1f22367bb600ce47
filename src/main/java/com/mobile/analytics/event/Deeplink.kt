/*
 * Defines three NotifyAdmin events that take the same account and sub-id parameters in the same
 * order and differ only in their id code, 10137 to 10139.
 */
package com.mobile.analytics.event

abstract class Deeplink : Event() {
    /**
     * NotifyAdmin is abstract, so it cannot be instantiated, and callers must construct one of its
     * three subclasses.
     */
    abstract class NotifyAdmin : Deeplink() {
        class SuccessEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : NotifyAdmin() {

            override val id  = id(10137)
            override val params = arrayOf(accountIdParam, subIdParam).toMap()
        }
        class NoPageEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : NotifyAdmin() {

            override val id  = id(10138)
            override val params = arrayOf(accountIdParam, subIdParam).toMap()
        }
        class NotAuthEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam
        ) : NotifyAdmin() {

            override val id  = id(10139)
            override val params = arrayOf(accountIdParam, subIdParam).toMap()
        }
    }
}
