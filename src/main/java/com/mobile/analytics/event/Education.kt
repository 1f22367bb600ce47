/*
 * Defines analytics events for an education section: a top-level open event plus the article
 * events grouped under the sealed Article class. Each event fixes a numeric id through id(...) and
 * turns its constructor params into params with toMap(). Article.OpenEvent and Education.OpenEvent
 * share a simple name, so code that uses both must qualify them.
 */
package com.mobile.analytics.event

sealed class Education : Event() {

    class OpenEvent(
        accountIdParam: AccountIdParam
    ) : Education() {
        override val id: EventId = id(10168)
        override val params = arrayOf(
            accountIdParam
        ).toMap()
    }

    sealed class Article : Education() {
        class OpenEvent(
            accountIdParam: AccountIdParam,
            articleIdParam: ArticleIdParam
        ) : Article() {
            override val id: EventId = id(10169)
            override val params = arrayOf<EventParam>(
                accountIdParam,
                articleIdParam
            ).toMap()
        }

        /**
         * The share event carries a TypeParam between the account and article ids, so its params
         * run in the order account, type, article.
         */
        class ShareEvent(
            accountIdParam: AccountIdParam,
            typeParam: TypeParam,
            articleIdParam: ArticleIdParam
        ) : Article() {
            override val id: EventId = id(10170)
            override val params = arrayOf<EventParam>(
                accountIdParam,
                typeParam,
                articleIdParam
            ).toMap()
        }

        class ShareCanceledEvent(
            accountIdParam: AccountIdParam
        ) : Article() {
            override val id: EventId = id(10171)
            override val params = arrayOf(
                accountIdParam
            ).toMap()
        }
    }
}
