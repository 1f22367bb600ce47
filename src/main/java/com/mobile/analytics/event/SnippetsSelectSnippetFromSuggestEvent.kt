/*
 * Defines a standalone event with code 10112 whose params come from toMap over five parameters in
 * constructor order: account id, symbol count, index, mock flag and active dialog channel.
 */
package com.mobile.analytics.event

class SnippetsSelectSnippetFromSuggestEvent(
    accountIdParam: AccountIdParam,
    symbolsCountParam: SymbolsCountParam,
    indexParam: IndexParam,
    isMockSnippetParam: IsMockSnippetParam,
    dialogActiveChannelParam: DialogActiveChannelParam
) : Event() {
    override val id: EventId = id(this, 10112)
    override val params: Map<String, Any> =
        arrayOf(accountIdParam, symbolsCountParam, indexParam, isMockSnippetParam, dialogActiveChannelParam).toMap()
}
