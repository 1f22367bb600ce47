/*
 * Defines the analytics events under SnippetsList: cancel, select a snippet from the list, snippet
 * deleted, and the create click in the empty view. Every event carries the account id. List
 * selection adds the index, and the empty-view create click adds the dialog's active channel.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SnippetsList : Event() {

  class CancelEvent(
    accountIdParam: AccountIdParam
  ) : SnippetsList() {

    override val id: EventId = id(this, 10108)
    override val baseParams = toMap(accountIdParam)
  }

  class SelectSnippetFromListEvent(
    accountIdParam: AccountIdParam,
    indexParam: IndexParam
  ) : SnippetsList() {

    override val id: EventId = id(this, 10107)
    override val baseParams = toMap(accountIdParam, indexParam)
  }

  class SnippetDeletedEvent(
    accountIdParam: AccountIdParam
  ) : SnippetsList() {

    override val id: EventId = id(this, 10592)
    override val baseParams = toMap(accountIdParam)
  }

  /**
   * EmptyView and CreateSnippet only nest the click, which gives
   * SnippetsList.EmptyView.CreateSnippet.ClickedEvent; neither of them adds params.
   */
  sealed class EmptyView : SnippetsList() {
    sealed class CreateSnippet : EmptyView() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        dialogActiveChannelParam: DialogActiveChannelParam
      ) : CreateSnippet() {

        override val id: EventId = id(this, 10585)
        override val baseParams = toMap(accountIdParam, dialogActiveChannelParam)
      }
    }
  }

}
