/*
 * Defines the analytics events for a keyword-editing flow as a sealed hierarchy. OpenedEvent and
 * ClosedEvent sit at the top level, while each button click is a ClickedEvent nested in a sealed
 * class named after the button. Each event ties itself to a numeric code, distinct within this
 * file, through id, and reports its constructor arguments through baseParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditKeywords : Event() {
    class ClosedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam) :
        EditKeywords() {
        override val id: EventId = id(
            this, id = 10362
        )
        override val baseParams = toMap(accountIdParam, isEditParam)
    }

    /**
     * Condition, KeywordAdd, KeywordDelete and Next each wrap one ClickedEvent that reports only
     * the account and isEdit.
     */
    sealed class Condition : EditKeywords() {
        class ClickedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam) :
            EditKeywords.Condition() {
            override val id: EventId = id(
                this, id = 10364
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    sealed class KeywordAdd : EditKeywords() {
        class ClickedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam) :
            EditKeywords.KeywordAdd() {
            override val id: EventId = id(
                this, id = 10365
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    sealed class KeywordDelete : EditKeywords() {
        class ClickedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam) :
            EditKeywords.KeywordDelete() {
            override val id: EventId = id(
                this, id = 10366
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    sealed class Next : EditKeywords() {
        class ClickedEvent(accountIdParam: AccountIdParam, isEditParam: IsEditParam) :
            EditKeywords.Next() {
            override val id: EventId = id(
                this, id = 10363
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    /**
     * Only OpenedEvent also takes a SourceParam, so the source is reported when the flow starts
     * but not on later clicks or on closing.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
        isEditParam: IsEditParam
    ) : EditKeywords() {
        override val id: EventId = id(
            this, id = 10361
        )
        override val baseParams = toMap(accountIdParam, sourceParam, isEditParam)
    }
}
