/*
 * Analytics events for choosing a NorvaTor campaign: opening the chooser, then clicking all
 * publications, the next publication or a specific one. Each leaf class fixes its own id,
 * consecutive from 10670 to 10673, and builds its params from the account id alone.
 */
package com.mobile.analytics.event

sealed class NorvaTorChooseCampaign: Event() {

    class OpenedEvent(
        accountIdParam: AccountIdParam,
    ): NorvaTorChooseCampaign() {
        override val id: EventId = this.id(10670)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }

    /**
     * The three choices are separate sealed subclasses of NorvaTorChooseCampaign, so a when over
     * them can cover every case without an else.
     */
    sealed class AllPublications: NorvaTorChooseCampaign() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): AllPublications() {
            override val id: EventId = this.id(10671)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class NextPublication: NorvaTorChooseCampaign() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): NextPublication() {
            override val id: EventId = this.id(10672)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class SpecificPublication: NorvaTorChooseCampaign() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): SpecificPublication() {
            override val id: EventId = this.id(10673)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
