/*
 * Dialog-list screen events: each class computes its id and parameter map once, at construction,
 * by passing itself and a fixed number to id and its constructor parameters to toMap. Most take
 * only the account id. Three take nothing and use an empty map. Related events sit under nested
 * sealed classes, so callers can match on RefreshPermissions or FilterButton as a whole.
 */
package com.mobile.analytics.event

sealed class DialogList: Event() {
    class OpenEvent(accountIdParam: AccountIdParam) : DialogList() {
        /**
         * Both properties are initialised when the object is built, so the id and map are fixed
         * from then on and never recomputed.
         */
        override val id: EventId = id(this, 10301)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    /**
     * Needs the account, the sub id and the new status, which are handed to toMap in that order.
     */
    class SwipeChangeStatusEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam, statusParam: StatusParam) : DialogList() {
        override val id: EventId = id(this, 10037)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam, subIdParam, statusParam)
    }

    class ShareCanceledEvent(accountIdParam: AccountIdParam) : DialogList() {
        override val id: EventId = id(this, 10038)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    /**
     * TypeParam goes next to the account id; ShareCanceledEvent above passes only the account id
     * and has no type.
     */
    class ShareEvent(accountIdParam: AccountIdParam, typeParam: TypeParam) : DialogList() {
        override val id: EventId = id(this, 10039)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam, typeParam)
    }

    class SearchResultNotFoundEvent(accountIdParam: AccountIdParam): DialogList() {
        override val id: EventId = id(this, 10040)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    /**
     * No parameter carrying the search text is passed; only SymbolsCountParam goes next to the
     * account id.
     */
    class SearchRequestEvent(accountIdParam: AccountIdParam, symbolsCountParam: SymbolsCountParam) : DialogList() {
        override val id: EventId = id(this, 10041)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam, symbolsCountParam)
    }

    class SearchRecieveEvent(accountIdParam: AccountIdParam) : DialogList() {
        override val id: EventId = id(this, 10042)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    class SearchOpenEvent(accountIdParam: AccountIdParam) : DialogList() {
        override val id: EventId = id(this, 10043)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    class SearchCloseEvent(accountIdParam: AccountIdParam) : DialogList() {
        override val id: EventId = id(this, 10044)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    class PageAvatarEvent(accountIdParam: AccountIdParam) : DialogList() {
        override val id: EventId = id(this, 10045)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    /**
     * The news and search-dialog events take no arguments and report an empty map, so they carry
     * no account id. Code that expects every DialogList event to have one must handle these three.
     */
    class OpenNewsEvent() : DialogList() {
        override val id: EventId = id(this, 10046)
        override val params: Map<ParamName, ParamValue> = mapOf()
    }

    class DismissNewsEvent() : DialogList() {
        override val id: EventId = id(this, 10047)
        override val params: Map<ParamName, ParamValue> = mapOf()
    }

    class SearchDialogOpenEvent() : DialogList() {
        override val id: EventId = id(this, 10095)
        override val params: Map<ParamName, ParamValue> = mapOf()
    }

    class PushWarningOpenEvent(accountIdParam: AccountIdParam) : DialogList() {
        override val id: EventId = id(this, 10125)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    class PushWarningCloseEvent(accountIdParam: AccountIdParam) : DialogList() {
        override val id: EventId = id(this, 10126)
        override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
    }

    /**
     * Four outcomes of a permission refresh share this parent, so a when over RefreshPermissions
     * covers them exhaustively; each sends only the account id.
     */
    sealed class RefreshPermissions: DialogList() {
        class NotAdminEvent(accountIdParam: AccountIdParam) : RefreshPermissions() {
            override val id: EventId = id(this, 10129)
            override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
        }

        class AdminEvent(accountIdParam: AccountIdParam) : RefreshPermissions() {
            override val id: EventId = id(this, 10130)
            override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
        }

        class PressedEvent(accountIdParam: AccountIdParam) : RefreshPermissions() {
            override val id: EventId = id(this, 10131)
            override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
        }

        class ErrorEvent(accountIdParam: AccountIdParam) : RefreshPermissions() {
            override val id: EventId = id(this, 10132)
            override val params: Map<ParamName, ParamValue> = toMap(accountIdParam)
        }
    }

    /**
     * Holds a single click event that pairs the account id with StatusParam, the same parameter
     * type SwipeChangeStatusEvent uses.
     */
    sealed class FilterButton: DialogList() {
        class ClickedEvent(accountIdParam: AccountIdParam, statusParam: StatusParam) : FilterButton() {
            override val id: EventId = id(this, 10157)
            override val params: Map<ParamName, ParamValue> = toMap(accountIdParam, statusParam)
        }
    }
}
