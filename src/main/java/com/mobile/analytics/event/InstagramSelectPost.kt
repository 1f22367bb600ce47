/*
 * Defines the analytics events for the Instagram select-post screen as a sealed hierarchy. It has
 * an opened event plus clicked events nested under ViewOnInstagram and Next, and each pairs a
 * fixed numeric id with a params map built from its constructor parameters.
 */
package com.mobile.analytics.event

public sealed class InstagramSelectPost: Event() {
    public class OpenedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam): InstagramSelectPost() {
        override val id: EventId = id(10674)
        override val params: Map<String, Any> = arrayOf(accountIdParam, isEditParam).toMap()
    }

    public sealed class ViewOnInstagram: InstagramSelectPost() {
        public class ClickedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam):
                ViewOnInstagram() {
            override val id: EventId = id(10675)
            override val params: Map<String, Any> = arrayOf(accountIdParam, isEditParam).toMap()
        }
    }

    public sealed class Next: InstagramSelectPost() {
        public class ClickedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam, cgtTypeParam:
                CgtTypeParam): Next() {
            override val id: EventId = id(10676)
            /**
             * Next is the only event here that also carries a CgtTypeParam alongside the account
             * and edit parameters.
             */
            override val params: Map<String, Any> = arrayOf(accountIdParam, isEditParam, cgtTypeParam).toMap()
        }
    }
}
