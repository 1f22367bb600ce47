/*
 * Defines a sealed tree of analytics events, grouped by page or dialog, in which each leaf class
 * fixes a numeric id through id(...) and a params map. Fifteen leaves send an empty map. The two
 * leaves that take a constructor argument build their params from it with toMap.
 */
package com.mobile.analytics.event

/**
 * Sealed, so an exhaustive when over FensaLia must handle every nested event class, and adding
 * one here breaks such expressions until they do.
 */
sealed class FensaLia : Event() {
    sealed class UnableToConnectPage : FensaLia() {
        /**
         * This is the only click event that carries a parameter: the follower count passed in
         * becomes its params map.
         */
        class ClickedEvent(
            followersCountParam: FollowersCountParam
        ) : UnableToConnectPage() {
            override val id = id(10308)
            override val params = toMap(followersCountParam)
        }
    }

    /**
     * This group has the same five leaves as MessagesNotAllowed: Video, More, Closed, Opened and
     * ItsReady.
     */
    sealed class AccountNotBusiness : FensaLia() {
        sealed class Video : AccountNotBusiness() {
            class ClickedEvent : Video() {
                override val id = id(10331)
                /**
                 * The type arguments are written out because an empty map has no entries for
                 * Kotlin to infer them from.
                 */
                override val params = emptyMap<String, Any>()
            }
        }

        sealed class More : AccountNotBusiness() {
            class ClickedEvent : More() {
                override val id = id(10332)
                override val params = emptyMap<String, Any>()
            }
        }

        class ClosedEvent : AccountNotBusiness() {
            override val id = id(10333)
            override val params = emptyMap<String, Any>()
        }

        class OpenedEvent : AccountNotBusiness() {
            override val id = id(10334)
            override val params = emptyMap<String, Any>()
        }

        /**
         * The id 10435 lies outside the 10331–10334 block used by this group's other leaves, so
         * ids do not follow declaration order.
         */
        sealed class ItsReady : AccountNotBusiness() {
            class ClickedEvent : ItsReady() {
                override val id = id(10435)
                override val params = emptyMap<String, Any>()
            }
        }
    }

    /**
     * Each id here is four above its AccountNotBusiness counterpart for Video through Opened, for
     * example 10331 to 10335. For ItsReady it is one above, 10435 to 10436.
     */
    sealed class MessagesNotAllowed : FensaLia() {
        sealed class Video : MessagesNotAllowed() {
            class ClickedEvent : Video() {
                override val id = id(10335)
                override val params = emptyMap<String, Any>()
            }
        }

        sealed class More : MessagesNotAllowed() {
            class ClickedEvent : More() {
                override val id = id(10336)
                override val params = emptyMap<String, Any>()
            }
        }

        class ClosedEvent : MessagesNotAllowed() {
            override val id = id(10337)
            override val params = emptyMap<String, Any>()
        }

        class OpenedEvent : MessagesNotAllowed() {
            override val id = id(10338)
            override val params = emptyMap<String, Any>()
        }

        sealed class ItsReady : MessagesNotAllowed() {
            class ClickedEvent : ItsReady() {
                override val id = id(10436)
                override val params = emptyMap<String, Any>()
            }
        }
    }

    /**
     * This event sits directly under FensaLia rather than in a page group, and its params come
     * from the given source.
     */
    class UnknownErrorEvent(sourceParam: SourceParam) : FensaLia() {
        override val id = id(10339)
        override val params = toMap(sourceParam)
    }

    /**
     * This group's ids run contiguously from 10450 to 10454. It has OpenInstagram where the other
     * groups have More.
     */
    sealed class FensaLiaToFb : FensaLia() {
        sealed class Video : FensaLiaToFb() {
            class ClickedEvent : Video() {
                override val id = id(10450)
                override val params = emptyMap<String, Any>()
            }
        }

        sealed class OpenInstagram : FensaLiaToFb() {
            class ClickedEvent : OpenInstagram() {
                override val id = id(10451)
                override val params = emptyMap<String, Any>()
            }
        }


        sealed class ItsReady : FensaLiaToFb() {
            class ClickedEvent : ItsReady() {
                override val id = id(10452)
                override val params = emptyMap<String, Any>()
            }
        }

        class ClosedEvent : FensaLiaToFb() {
            override val id = id(10453)
            override val params = emptyMap<String, Any>()
        }

        class OpenedEvent : FensaLiaToFb() {
            override val id = id(10454)
            override val params = emptyMap<String, Any>()
        }
    }
}
