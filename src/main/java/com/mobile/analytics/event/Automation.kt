/*
 * Builds analytics events as a sealed hierarchy under Event. Each concrete class takes typed
 * parameter wrappers in its constructor. It pairs itself with a fixed numeric code through
 * id(this, N) and packs the wrappers into a params map through toMap, both computed once when the
 * object is constructed. The constructor arguments are not kept as properties, so an event is read
 * only through id and params. Because the hierarchy is sealed, a when over Automation or over one
 * of its nested groups can cover every case without an else branch.
 */
package com.mobile.analytics.event

/**
 * New events go in as nested classes here. Each needs a code that no other event in this file or
 * in AutomationAudience uses.
 */
sealed class Automation : Event() {

    class SearchTagDoneEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        /**
         * The second argument is this event's numeric code. Every code in this hierarchy is
         * distinct, so reusing one would give two different events the same id.
         */
        override val id: EventId = id(this, 10067)
        /**
         * Only the account and sub id wrappers go into the map. The symbol count appears only on
         * SearchTagEvent and SearchSequenceEvent, not on their done or canceled events.
         */
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class AddTagEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam, sourceParam: SourceParam) : Automation() {
        override val id: EventId = id(this, 10073)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, sourceParam)
    }

    /**
     * The most wrappers any event here carries is five, shared with SelectFieldEvent.
     */
    class EditFieldEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        fieldIdParam: FieldIdParam,
        typeParam: TypeParam,
        sourceParam: SourceParam
    ) : Automation() {
        override val id: EventId = id(this, 10076)
        /**
         * All five wrappers are forwarded to toMap in the order the constructor declares them, and
         * none is stored on the instance.
         */
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            subIdParam,
            fieldIdParam,
            typeParam,
            sourceParam
        )
    }

    class SearchFieldEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        override val id: EventId = id(this, 10077)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class NeedProToCreateTagEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        override val id: EventId = id(this, 10087)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class SearchTagCanceledEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        override val id: EventId = id(this, 10089)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class FieldStartSearchEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        override val id: EventId = id(this, 10090)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class SearchSequenceCanceledEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        override val id: EventId = id(this, 10091)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class SearchSequenceDoneEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        override val id: EventId = id(this, 10092)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    /**
     * Unlike CreateTagEvent, this takes a screen name in place of a sub id, so its params hold no
     * SubIdParam.
     */
    class CreateTagFromAlertEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : Automation() {
        override val id: EventId = id(this, 10193)
        override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

    class OpenFieldFolderEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        override val id: EventId = id(this, 10210)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class CancelSearchFieldEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Automation() {
        /**
         * The code 10078 falls between SearchFieldEvent's 10077 and SelectFieldEvent's 10079, so a
         * code cannot be inferred from where a class sits in the file.
         */
        override val id: EventId = id(this, 10078)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    /**
     * This is the account and sub id pair plus a SymbolsCountParam. SearchSequenceEvent below has
     * the same shape with code 10069.
     */
    class SearchTagEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        symbolsCountParam: SymbolsCountParam
    ) : Automation() {
        override val id: EventId = id(this, 10068)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, symbolsCountParam)
    }

    class SearchSequenceEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        symbolsCountParam: SymbolsCountParam
    ) : Automation() {
        override val id: EventId = id(this, 10069)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, symbolsCountParam)
    }

    class CreateTagEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        screenNameParam: ScreenNameParam
    ) : Automation() {
        override val id: EventId = id(this, 10072)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
    }

    class SelectFieldEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        symbolsCountParam: SymbolsCountParam,
        fieldIdParam: FieldIdParam,
        sourceParam: SourceParam
    ) : Automation() {
        override val id: EventId = id(this, 10079)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            subIdParam,
            symbolsCountParam,
            fieldIdParam,
            sourceParam
        )
    }

    class RemoveTagEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam, sourceParam: SourceParam) : Automation() {
        override val id: EventId = id(this, 10070)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, sourceParam)
    }

    /**
     * The constructor names drop the Param suffix, but the types are the same wrappers and reach
     * toMap unchanged.
     */
    class RemoveSequenceEvent(accountId: AccountIdParam, subId: SubIdParam, sourceParam: SourceParam) :
        Automation() {
        override val id: EventId = id(this, 10071)
        override val params: Map<String, Any> = toMap(accountId, subId, sourceParam)
    }

    class AddSequenceEvent(accountId: AccountIdParam, subId: SubIdParam, sourceParam: SourceParam) :
        Automation() {
        override val id: EventId = id(this, 10074)
        override val params: Map<String, Any> = toMap(accountId, subId, sourceParam)
    }

    /**
     * The nested sealed Menu lets a when match the menu click separately from the sort choice
     * itself.
     */
    sealed class SortTags : Automation() {
        sealed class Menu : SortTags() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Menu() {
                override val id: EventId = id(this, 10253)
                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }
        }

        /**
         * The sort type and direction travel as wrappers. The three SortEvent classes share this
         * shape and differ only in their parent and their code: 10256, 10257 and 10258.
         */
        class SortEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            typeParam: TypeParam,
            isAscendingParam: IsAscendingParam
        ) : SortTags() {
            override val id: EventId = id(this, 10256)
            override val params: Map<String, Any> =
                toMap(accountIdParam, subIdParam, typeParam, isAscendingParam)
        }
    }

    /**
     * Mirrors SortTags, using 10254 for the menu click and 10257 for the sort.
     */
    sealed class SortSequences : Automation() {
        sealed class Menu : SortSequences() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Menu() {
                override val id: EventId = id(this, 10254)
                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }
        }

        class SortEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            typeParam: TypeParam,
            isAscendingParam: IsAscendingParam
        ) : SortSequences() {
            override val id: EventId = id(this, 10257)
            override val params: Map<String, Any> =
                toMap(accountIdParam, subIdParam, typeParam, isAscendingParam)
        }
    }

    /**
     * This group has the same structure, with codes 10255 and 10258. In each of the three groups
     * the menu code is three below the sort code, for example 10253 to 10256.
     */
    sealed class SortCufs : Automation() {
        sealed class Menu : SortCufs() {

            class ClickedEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Menu() {
                override val id: EventId = id(this, 10255)
                override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
            }
        }

        class SortEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            typeParam: TypeParam,
            isAscendingParam: IsAscendingParam
        ) : SortCufs() {
            override val id: EventId = id(this, 10258)
            override val params: Map<String, Any> =
                toMap(accountIdParam, subIdParam, typeParam, isAscendingParam)
        }
    }
}
