/*
 * Defines one analytics event for selecting a snippet from a suggestion, with the fixed id 10112.
 * Its baseParams combine the account id, the symbols count, the index, the mock-snippet param and
 * the dialog's active channel.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class SnippetsSelectSnippetFromSuggestEvent(
  accountIdParam: AccountIdParam,
  symbolsCountParam: SymbolsCountParam,
  indexParam: IndexParam,
  isMockSnippetParam: IsMockSnippetParam,
  dialogActiveChannelParam: DialogActiveChannelParam
) : Event() {

  override val id: EventId = id(this, 10112)
  override val baseParams = toMap(accountIdParam, symbolsCountParam, indexParam, isMockSnippetParam,
      dialogActiveChannelParam)
}
