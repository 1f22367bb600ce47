/*
 * Groups the analytics events of one editing screen under a sealed hierarchy. Open and close
 * events sit at the top level, and each click event is nested in its own sealed class, so a call
 * site reads as EditFeedComment.Apply.ClickedEvent and similar. Every event computes id once at
 * construction from itself and a numeric code that is distinct within this file, and builds
 * baseParams from its constructor arguments. Each event reports the account and the isEdit flag,
 * and the two select events also report a selected segment.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditFeedComment : Event() {
    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam
    ) : EditFeedComment() {
        override val id: EventId = id(
            this, id = 10578
        )
        override val baseParams = toMap(accountIdParam, isEditParam)
    }

    /**
     * Holds a single subclass. Because it is sealed and nested, the click keeps the Apply name
     * while still matching as an EditFeedComment in a when.
     */
    sealed class Apply : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : EditFeedComment.Apply() {
            override val id: EventId = id(
                this, id = 10572
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    class OpenedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam
    ) : EditFeedComment() {
        override val id: EventId = id(
            this, id = 10577
        )
        override val baseParams = toMap(accountIdParam, isEditParam)
    }

    sealed class IncludeKeywordAdd : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : EditFeedComment.IncludeKeywordAdd() {
            override val id: EventId = id(
                this, id = 10573
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    sealed class IncludeKeywordDelete : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ) : EditFeedComment.IncludeKeywordDelete() {
            override val id: EventId = id(
                this, id = 10574
            )
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
    }

    sealed class SelectKeyword : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            selectedSegmentParam: SelectedSegmentParam,
            isEditParam: IsEditParam
        ) : EditFeedComment.SelectKeyword() {
            override val id: EventId = id(
                this, id = 10840
            )
            /**
             * Passes isEditParam before selectedSegmentParam, which is not the order the
             * constructor declares them in. SelectPost does the same, so a change to the order
             * here should be mirrored there.
             */
            override val baseParams = toMap(
                accountIdParam,
                isEditParam,
                selectedSegmentParam
            )
        }
    }

    sealed class SelectPost : EditFeedComment() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            selectedSegmentParam: SelectedSegmentParam,
            isEditParam: IsEditParam
        ) : EditFeedComment.SelectPost() {
            override val id: EventId = id(
                this, id = 10839
            )
            override val baseParams = toMap(
                accountIdParam,
                isEditParam,
                selectedSegmentParam
            )
        }
    }
}
