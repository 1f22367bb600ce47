/*
 * Follows the same layout as the other editing-screen events, here for a story reply editor.
 * OpenedEvent and ClosedEvent sit at the top level, plus ClickedEvent classes nested in sealed
 * Apply, Condition, KeywordAdd and KeywordDelete parents. Every event in this file takes exactly
 * the account and isEdit parameters and passes them to toMap in that order. The events therefore
 * differ only in their class and in the numeric code handed to id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditStoryReply : Event() {
    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam
    ) : EditStoryReply() {
        override val id: EventId = id(
            this, id = 10562
        )
        override val baseParams = toMap(accountIdParam, isEditParam)
    }

    /**
     * A when can match EditStoryReply.Apply to catch just this click, or match EditStoryReply to
     * catch every event in this file.
     */
    sealed class Apply : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : EditStoryReply.Apply() {
            override val id: EventId = id(
                this, id = 10557
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    class OpenedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam
    ) : EditStoryReply() {
        override val id: EventId = id(
            this, id = 10561
        )
        override val baseParams = toMap(accountIdParam, isEditParam)
    }

    sealed class Condition : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : EditStoryReply.Condition() {
            override val id: EventId = id(
                this, id = 10556
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    sealed class KeywordAdd : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : EditStoryReply.KeywordAdd() {
            override val id: EventId = id(
                this, id = 10558
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    sealed class KeywordDelete : EditStoryReply() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : EditStoryReply.KeywordDelete() {
            override val id: EventId = id(
                this, id = 10559
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }
}
