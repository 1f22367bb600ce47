/*
 * Groups six analytics events under a sealed parent, each built from an AccountIdParam and a
 * SubIdParam. Every event passes itself and its own fixed number to id(), and both params to
 * toMap(), so all six maps are formed the same way and only the class and number tell them apart.
 */
package com.mobile.analytics.event

sealed class SubParent: Event(){
    class UnsubscribeEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam):SubParent(){
        override val id: EventId = id(this, 10006)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class EditEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam):SubParent(){
        override val id: EventId = id(this, 10007)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    /**
     * Numbers 10133 to 10136 run in source order across the four ShowTab events, apart from 10006
     * and 10007 above.
     */
    class ShowTabShopifyEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam):SubParent(){
        override val id: EventId = id(this, 10133)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class ShowTabSequencesEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam):SubParent(){
        override val id: EventId = id(this, 10134)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class ShowTabTagsEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam):SubParent(){
        override val id: EventId = id(this, 10135)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }

    class ShowTabFieldsEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam):SubParent(){
        override val id: EventId = id(this, 10136)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam)
    }
}
