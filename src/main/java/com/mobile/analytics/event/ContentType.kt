/*
 * Groups content-type analytics events under one abstract Event subclass. Each concrete class sets
 * its own id code and builds params from its constructor arguments, with the account first.
 */
package com.mobile.analytics.event

abstract class ContentType : Event() {

    class SelectContentTypeEvent(
        accountIdParam: AccountIdParam,
        contentTypeParam: ContentTypeParam
    ) : ContentType() {
        override val id  = id(10114)
        override val params = arrayOf(accountIdParam, contentTypeParam).toMap()
    }

    class CancelEvent(
        accountIdParam: AccountIdParam
    ) : ContentType() {
        override val id  = id(10115)
        override val params = arrayOf(accountIdParam).toMap()
    }

    class UpgradeToProEvent(
        accountIdParam: AccountIdParam
    ) : ContentType() {
        override val id  = id(10232)
        override val params = arrayOf(accountIdParam).toMap()
    }

    /**
     * Disabled only adds a nesting level, and OpenEvent is its sole concrete event, carrying just
     * the account.
     */
    abstract class Disabled : ContentType() {
        class OpenEvent(
            accountIdParam: AccountIdParam
        ) : Disabled() {
            override val id  = id(10233)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

}
