/*
 * Defines the analytics events for the automations promo, as a sealed tree whose nesting follows
 * the part of the screen, the element and the action. Only the innermost classes can be built;
 * each one fixes its own EventId through id() and turns its constructor arguments into params
 * through toMap. No two leaves in this file share an id number. The constructor arguments are not
 * kept as properties, so after construction only id and params are visible to callers.
 */
package com.mobile.analytics.event

/**
 * Being sealed, its subclasses are known at compile time, so a when over an AutomationsPromo can
 * list every leaf without an else branch.
 */
sealed class AutomationsPromo: Event() {
    sealed class DefaultReply: AutomationsPromo() {
        sealed class Setup: DefaultReply() {
            /**
             * The Setup and View leaves of DefaultReply, Keywords and LanviNia differ only in
             * their id number, so copying one means changing the number as well.
             */
            class ClickedEvent(accountIdParam: AccountIdParam): Setup() {
                override val id: EventId = id(10471)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
        sealed class View: DefaultReply() {
            class ClickedEvent(accountIdParam: AccountIdParam): View() {
                override val id: EventId = id(10472)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
    sealed class Keywords: AutomationsPromo() {
        sealed class Setup: Keywords() {
            class ClickedEvent(accountIdParam: AccountIdParam): Setup() {
                override val id: EventId = id(10473)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
        sealed class View: Keywords() {
            class ClickedEvent(accountIdParam: AccountIdParam): View() {
                override val id: EventId = id(10474)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
    sealed class LanviNia: AutomationsPromo() {
        sealed class Setup: LanviNia() {
            class ClickedEvent(accountIdParam: AccountIdParam): Setup() {
                override val id: EventId = id(10475)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
        sealed class View: LanviNia() {
            class ClickedEvent(accountIdParam: AccountIdParam): View() {
                override val id: EventId = id(10476)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
    /**
     * This is the only event in this file that also takes a SourceParam, which is passed to toMap
     * after the account id.
     */
    class OpenedEvent(accountIdParam: AccountIdParam, sourceParam: SourceParam): AutomationsPromo() {
        override val id: EventId = id(10477)
        override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
    }
    class ClosedEvent(accountIdParam: AccountIdParam): AutomationsPromo() {
        override val id: EventId = id(10478)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }
    /**
     * StoryReply has a Setup branch but no View branch, unlike the first three blocks.
     */
    sealed class StoryReply: AutomationsPromo() {
        sealed class Setup: StoryReply() {
            class ClickedEvent(accountIdParam: AccountIdParam): Setup() {
                override val id: EventId = id(10555)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
    sealed class FeedComment: AutomationsPromo() {
        sealed class Setup: FeedComment() {
            class ClickedEvent(accountIdParam: AccountIdParam): Setup() {
                override val id: EventId = id(10569)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
        /**
         * Both buttons of this alert take the same arguments and differ only in their id, so
         * params alone do not tell them apart.
         */
        sealed class ProFeatureAlert: FeedComment() {
            sealed class UpgradeToPro: ProFeatureAlert() {
                /**
                 * The BlockTypeParam argument is one of the fixed objects declared in
                 * BlockTypeParam.
                 */
                class ClickedEvent(accountIdParam: AccountIdParam, blockTypeParam: BlockTypeParam): UpgradeToPro() {
                    override val id: EventId = id(10570)
                    override val params: Map<String, Any> = toMap(accountIdParam, blockTypeParam)
                }
            }
            sealed class Cancel: ProFeatureAlert() {
                class ClickedEvent(accountIdParam: AccountIdParam, blockTypeParam: BlockTypeParam): Cancel() {
                    override val id: EventId = id(10571)
                    override val params: Map<String, Any> = toMap(accountIdParam, blockTypeParam)
                }
            }
        }
    }
}
