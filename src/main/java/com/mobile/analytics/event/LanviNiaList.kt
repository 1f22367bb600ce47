/*
 * Groups LanviNiaList events into abstract nested classes by action, with each concrete leaf
 * supplying a fixed id code and params built from the account parameter alone. Codes run from
 * 10392 to 10399 in declaration order, and Starter's event uses 10418.
 */
package com.mobile.analytics.event

abstract class LanviNiaList : Event(){

    class OpenedEvent(
        accountIdParam: AccountIdParam
    ) : LanviNiaList() {
        override val id  = id(10392)
        override val params = arrayOf(accountIdParam).toMap()
    }
    class ClosedEvent(
        accountIdParam: AccountIdParam
    ) : LanviNiaList() {
        override val id  = id(10393)
        override val params = arrayOf(accountIdParam).toMap()
    }

    /**
     * Refresh holds only SwipedEvent, which shares its simple name with Delete.SwipedEvent, so
     * references need the enclosing class.
     */
    abstract class Refresh : LanviNiaList() {
        class SwipedEvent(
            accountIdParam: AccountIdParam
        ) : Refresh() {
            override val id  = id(10394)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    abstract class New : LanviNiaList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : New() {
            override val id  = id(10395)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    abstract class EmptyView : LanviNiaList() {
        /**
         * EmptyView.New.ClickedEvent is a separate class from New.ClickedEvent, with code 10396
         * versus 10395, so the two clicks can be told apart by code.
         */
        abstract class New : EmptyView() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : New() {
                override val id  = id(10396)
                override val params = arrayOf(accountIdParam).toMap()
            }
        }
    }

    /**
     * Delete covers a swipe start, a completed swipe and an unknown error as three separate
     * classes, with codes 10397 to 10399.
     */
    abstract class Delete : LanviNiaList() {
        class SwipeStartedEvent(
            accountIdParam: AccountIdParam
        ) : Delete() {
            override val id  = id(10397)
            override val params = arrayOf(accountIdParam).toMap()
        }
        class SwipedEvent(
            accountIdParam: AccountIdParam
        ) : Delete() {
            override val id  = id(10398)
            override val params = arrayOf(accountIdParam).toMap()
        }
        class UnknownErrorEvent(
            accountIdParam: AccountIdParam
        ) : Delete() {
            override val id  = id(10399)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    abstract class Starter : LanviNiaList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Starter() {
            override val id  = id(10418)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

}
