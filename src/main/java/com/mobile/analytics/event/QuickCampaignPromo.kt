/*
 * Sealed tree of quick campaign promo analytics events. Each leaf passes its own numeric code to
 * id and builds its params once, at construction, with toMap over its constructor arguments.
 */
package com.mobile.analytics.event

sealed class QuickCampaignPromo : Event() {
  class OpenedEvent(accountIdParam: AccountIdParam, sourceParam: SourceParam, campaignIdParam: CampaignIdParam) :
      QuickCampaignPromo() {

    override val id: EventId = id(10587)

    override val params: Map<String, Any> =
        toMap(accountIdParam,
              sourceParam,
              campaignIdParam
        )
  }

  /**
   * Action is sealed, so a when over it can be exhaustive without an else branch.
   */
  sealed class Action : QuickCampaignPromo() {
    class ClickedEvent(accountIdParam: AccountIdParam, campaignIdParam: CampaignIdParam) : Action() {

      override val id: EventId = id(10588)

      override val params: Map<String, Any> =
          toMap(accountIdParam, campaignIdParam
          )
    }

  }

  class NeedIgEvent(accountIdParam: AccountIdParam, campaignIdParam: CampaignIdParam) : QuickCampaignPromo() {

    override val id: EventId = id(10589)

    override val params: Map<String, Any> =
        toMap(accountIdParam, campaignIdParam
        )
  }
}
