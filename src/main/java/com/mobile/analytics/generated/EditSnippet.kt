/*
 * Defines four flat analytics events for a snippet editor, each binding itself to a numeric code
 * through id and its parameters through baseParams. The open, apply-click and applied events share
 * the account, isEdit and snippet source, so the source chosen from EditSnippetSourceParam travels
 * with each of them.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditSnippet : Event() {
    class AppliedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
        editSnippetSourceParam: EditSnippetSourceParam
    ) : EditSnippet() {
        override val id: EventId = id(
            this, id = 10594
        )
        override val baseParams = toMap(
            accountIdParam,
            isEditParam,
            editSnippetSourceParam
        )
    }

    /**
     * The widest event here: besides the shared three values, it reports the share toggle, the
     * snippet title and the snippet content.
     */
    class ApplyClickedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
        editSnippetSourceParam: EditSnippetSourceParam,
        shareToggleParam: ShareToggleParam,
        snippetTitleParam: SnippetTitleParam,
        snippetContentParam: SnippetContentParam
    ) : EditSnippet() {
        override val id: EventId = id(
            this, id = 10596
        )
        override val baseParams = toMap(
            accountIdParam,
            isEditParam,
            editSnippetSourceParam,
            shareToggleParam,
            snippetTitleParam,
            snippetContentParam
        )
    }

    class ScreenOpenedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam,
        editSnippetSourceParam: EditSnippetSourceParam
    ) : EditSnippet() {
        override val id: EventId = id(
            this, id = 10595
        )
        override val baseParams = toMap(
            accountIdParam,
            isEditParam,
            editSnippetSourceParam
        )
    }

    /**
     * Carries only the account, with no isEdit or source value.
     */
    class SnippetDeletedEvent(accountIdParam: AccountIdParam) :
        EditSnippet() {
        override val id: EventId = id(
            this, id = 10593
        )
        override val baseParams = toMap(accountIdParam)
    }
}
