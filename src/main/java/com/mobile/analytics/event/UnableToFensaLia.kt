/*
 * Groups two click events under nested sealed classes, each event with a fixed numeric id and an
 * empty parameter map.
 */
package com.mobile.analytics.event

sealed class UnableToFensaLia : Event() {
    sealed class EvrilinIg : UnableToFensaLia() {
        class ClickedEvent() : EvrilinIg() {
            /**
             * The two events differ only in id: 10309 here and 10310 below.
             */
            override val id = id(10309)
            override val params = emptyMap<String, Any>()
        }
    }

    sealed class MoreInformation : UnableToFensaLia() {
        class ClickedEvent() : MoreInformation() {
            override val id = id(10310)
            override val params = emptyMap<String, Any>()
        }
    }
}
