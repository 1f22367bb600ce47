package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Several Setup branches below carry the same doc comment. Only the enclosing class and the id
 * (10475, 10471, 10569, 10473, 10555) tell them apart, so choose by path, not by description.
 */
sealed class AutomationsPromo : Event() {
    /**
     * User clicked on Automations Closed Event element on Automations Promo screen
     */
    class ClosedEvent(
        accountIdParam: AccountIdParam,
    ): AutomationsPromo() {
        override val id: EventId = id(10478)
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }

    sealed class LanviNia : AutomationsPromo() {
        sealed class Setup : LanviNia() {
            /**
             * User clicked on Automations Setup Clicked Event element on Automations Promo screen
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Setup() {
                override val id: EventId = id(10475)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        /**
         * Only LanviNia has a View branch beside Setup. The other feature branches
         * here offer Setup alone.
         */
        sealed class View : LanviNia() {
            /**
             * User clicked on Automations View Clicked Event element on Automations Promo screen
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): View() {
                override val id: EventId = id(10476)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    sealed class DefaultReply : AutomationsPromo() {
        sealed class Setup : DefaultReply() {
            /**
             * User clicked on Automations Setup Clicked Event element on Automations Promo screen
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Setup() {
                override val id: EventId = id(10471)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    sealed class FeedComment : AutomationsPromo() {
        sealed class Setup : FeedComment() {
            /**
             * User clicked on Automations Setup Clicked Event element on Automations Promo screen
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Setup() {
                override val id: EventId = id(10569)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class ProFeatureAlert : FeedComment() {
            sealed class UpgradeToPro : ProFeatureAlert() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    blockTypeParam: BlockTypeParam,
                ): UpgradeToPro() {
                    override val id: EventId = id(10570)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, blockTypeParam)
                }
            }

            sealed class Cancel : ProFeatureAlert() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    blockTypeParam: BlockTypeParam,
                ): Cancel() {
                    override val id: EventId = id(10571)
                    override val baseParams: Map<String, Any> = toMap(accountIdParam, blockTypeParam)
                }
            }
        }
    }

    sealed class Keywords : AutomationsPromo() {
        sealed class Setup : Keywords() {
            /**
             * User clicked on Automations Setup Clicked Event element on Automations Promo screen
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Setup() {
                override val id: EventId = id(10473)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    /**
     * Customer enters the automations promo screen
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
    ): AutomationsPromo() {
        override val id: EventId = id(10477)
        /**
         * This is the only event in this hierarchy that adds a parameter, sourceParam, beyond the
         * account id.
         */
        override val baseParams: Map<String, Any> = toMap(accountIdParam,sourceParam)
    }

    sealed class StoryReply : AutomationsPromo() {
        sealed class Setup : StoryReply() {
            /**
             * User clicked on Automations Setup Clicked Event element on Automations Promo screen
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ): Setup() {
                override val id: EventId = id(10555)
                override val baseParams: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
}
