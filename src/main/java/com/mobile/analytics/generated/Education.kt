/*
 * Declares four analytics events as a sealed Event hierarchy: a top-level OpenEvent carrying only
 * an AccountIdParam, and three events nested under Article. Each fixes its EventId and turns its
 * constructor parameters into baseParams once, using toMap. Article.OpenEvent and
 * Education.OpenEvent share a simple name, so callers must qualify which one they construct.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class Education : Event() {
    sealed class Article : Education() {
        class OpenEvent(
            accountIdParam: AccountIdParam,
            articleIdParam: ArticleIdParam
        ) : Article() {

            override val id: EventId = id(10169)

            override val baseParams: Map<String, Any> =
                arrayOf(accountIdParam, articleIdParam).toMap()
        }

        /**
         * Unlike its Article siblings, it carries no ArticleIdParam.
         */
        class ShareCanceledEvent(accountIdParam: AccountIdParam) : Article() {

            override val id: EventId = id(10171)

            override val baseParams: Map<String, Any> =
                arrayOf(accountIdParam).toMap()
        }

        class ShareEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            articleIdParam: ArticleIdParam
        ) : Article() {

            /**
             * Numbered below ShareCanceledEvent even though it is declared after it.
             */
            override val id: EventId = id(10170)

            override val baseParams: Map<String, Any> =
                arrayOf(accountIdParam, typeParam, articleIdParam).toMap()
        }
    }

    class OpenEvent(accountIdParam: AccountIdParam) : Education() {

        override val id: EventId = id(10168)

        override val baseParams: Map<String, Any> =
            arrayOf(accountIdParam).toMap()
    }
}
