/*
 * Analytics events for searching flows. Starting and cancelling a search send only the account id,
 * while selecting a flow also sends the namespace and the runs and symbols counts.
 */
package com.mobile.analytics.event

sealed class SearchFlow : Event() {
  class StartSearchEvent(accountIdParam: AccountIdParam) : SearchFlow() {

    override val id: EventId = id(10024)

    override val params: Map<String, Any> =
        toMap(accountIdParam
        )
  }

  class CancelEvent(accountIdParam: AccountIdParam) : SearchFlow() {

    override val id: EventId = id(10025)

    override val params: Map<String, Any> =
        toMap(accountIdParam
        )
  }

  /**
   * Takes typed param wrappers rather than raw values, so the runs count arrives as
   * RunsCountParam, a LongParam, instead of a bare number.
   */
  class SelectFlowEvent(accountIdParam: AccountIdParam,
      namespaceParam: NamespaceParam,
      runsCountParam: RunsCountParam,
      symbolsCountParam: SymbolsCountParam) :
      SearchFlow() {

    override val id: EventId = id(10116)

    override val params: Map<String, Any> =
        toMap(accountIdParam,
              namespaceParam,
              runsCountParam,
              symbolsCountParam
        )
  }
}
