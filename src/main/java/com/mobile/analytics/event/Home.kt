/*
 * Defines the home-screen analytics events as a tree of sealed classes under Event. Each leaf
 * class pairs a fixed EventId with a params map built from the param objects passed to its
 * constructor. The intermediate sealed classes only group leaves by screen element, so code can
 * match a whole group with is, or with an exhaustive when. No two leaves in this file share an id,
 * and many share a class name and params, so the id is what tells them apart.
 */
package com.mobile.analytics.event

sealed class Home : Event() {

    /**
     * The constructor parameters are plain parameters, not val, so they are not kept as
     * properties; a caller can only read them back through params.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam
    ) : Home() {

        /**
         * The property initializer runs on every construction, so each instance calls id with this
         * fixed number.
         */
        override val id: EventId = id(10665)
        /**
         * The params type is inferred from what toMap returns. The arrayOf list is the only place
         * that decides which params this event carries.
         */
        override val params = arrayOf(
            accountIdParam
        ).toMap()
    }

    /**
     * ConnectChannel has a single leaf, so code has to write Home.ConnectChannel.ClickedEvent to
     * tell it apart from the other ClickedEvent classes.
     */
    sealed class ConnectChannel : Home() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : ConnectChannel() {

            override val id: EventId = id(10666)
            override val params = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

    sealed class StatisticsPlaceholder : Home() {

        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : StatisticsPlaceholder() {

            override val id: EventId = id(10667)
            override val params = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

    sealed class UsefulResource : Home() {

        /**
         * Unlike the other single-element clicks above, this one also carries typeParam, so
         * callers must supply both params.
         */
        class ClickedEvent(
                accountIdParam: AccountIdParam,
                typeParam: TypeParam
        ) : UsefulResource() {

            override val id: EventId = id(10668)
            override val params = arrayOf(
                    accountIdParam,
                    typeParam
            ).toMap()
        }
    }

    sealed class SetUpCampaign : Home() {

        class ClickedEvent(
                accountIdParam: AccountIdParam
        ) : SetUpCampaign() {

            override val id: EventId = id(10669)
            override val params = arrayOf(
                    accountIdParam
            ).toMap()
        }
    }

    sealed class Automations : Home() {

        /**
         * This click is a direct subclass of Automations, so a check for is Home.Automations
         * matches it as well as the SeeAll and Post clicks; match the leaf class to single it out.
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            automationTypeParam: AutomationTypeParam
        ) : Automations() {

            /**
             * Ids in this file do not follow declaration order (10724 here, 10754 and 10755 below,
             * 10731 in IgRecap), so a new id cannot be worked out from its neighbour.
             */
            override val id: EventId = id(10724)
            override val params = arrayOf(
                accountIdParam,
                channelParam,
                automationTypeParam
            ).toMap()
        }

        sealed class SeeAll : Automations() {

            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : SeeAll() {

                override val id: EventId = id(10754)
                override val params = arrayOf(
                    accountIdParam
                ).toMap()
            }
        }

        sealed class Post : Automations() {

            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Post() {

                override val id: EventId = id(10755)
                override val params = arrayOf(
                    accountIdParam
                ).toMap()
            }
        }
    }

    /**
     * Like and Dislike take the same single param and differ only in id (10731 vs 10732); swapping
     * the two classes at a call site still compiles.
     */
    sealed class IgRecap : Home() {

        sealed class Like : IgRecap() {

            class ClickedEvent(accountIdParam: AccountIdParam) : Like() {
                override val id: EventId = id(10731)
                override val params = arrayOf(accountIdParam).toMap()
            }
        }

        sealed class Dislike : IgRecap() {
            class ClickedEvent(accountIdParam: AccountIdParam) : Dislike() {
                override val id: EventId = id(10732)
                override val params = arrayOf(accountIdParam).toMap()
            }
        }

        sealed class TimeScope : IgRecap() {

            /**
             * TimeScope is the only IgRecap click that carries a second param,
             * igRecapTimeScopeParam.
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                igRecapTimeScopeParam: IgRecapTimeScopeParam
            ) : TimeScope() {
                override val id: EventId = id(10733)
                override val params = arrayOf(
                    accountIdParam,
                    igRecapTimeScopeParam
                ).toMap()
            }
        }
    }

    sealed class ShareLink : Home() {

        /**
         * As with Automations, this click sits directly under ShareLink, so is Home.ShareLink also
         * matches every Channel click.
         */
        class ClickedEvent(
                accountIdParam: AccountIdParam
        ) : ShareLink() {
            override val id: EventId = id(10734)
            override val params = arrayOf(
                    accountIdParam
            ).toMap()
        }

        sealed class Channel : ShareLink() {

            /**
             * The per-channel click adds channelParam to the plain share-link click and has its
             * own id (10735 vs 10734).
             */
            class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    channelParam: ChannelParam
            ) : Channel() {
                override val id: EventId = id(10735)
                override val params = arrayOf(
                        accountIdParam,
                        channelParam
                ).toMap()
            }
        }
    }

    /**
     * This is a direct Home leaf like OpenedEvent, not a ClickedEvent, and it is the only event in
     * this file that takes isExperimentEnabledParam.
     */
    class DataLoadedEvent(
        accountIdParam: AccountIdParam,
        isExperimentEnabledParam: IsExperimentEnabledParam
    ) : Home() {

        override val id: EventId = id(10753)
        override val params = arrayOf(
            accountIdParam,
            isExperimentEnabledParam
        ).toMap()
    }

    /**
     * This is the top-level Home.SyvoTro, not the RecentAutomations.SyvoTro further down.
     * The two have different ids and params.
     */
    sealed class SyvoTro : Home() {

        /**
         * At four params, this click carries the most of any event in the file. It has the same
         * first three params as Automations.ClickedEvent but a different id (10756 vs 10724).
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            automationTypeParam: AutomationTypeParam,
            postPreselectionParam: PostPreselectionParam
        ) : SyvoTro() {

            override val id: EventId = id(10756)
            override val params = arrayOf(
                accountIdParam,
                channelParam,
                automationTypeParam,
                postPreselectionParam
            ).toMap()
        }
    }

    /**
     * RecentAutomations groups all of the recent-automation events, so is Home.RecentAutomations
     * matches both Flow clicks, the item icon click and the three actions below.
     */
    sealed class RecentAutomations : Home() {

        /**
         * Inside RecentAutomations this name shadows Home.SyvoTro. Code in this scope that
         * means the top-level click has to write Home.SyvoTro.
         */
        sealed class SyvoTro : RecentAutomations() {

            /**
             * Same params as RecentAutomations.Flow, but a different id (10802 vs 10803). Inside
             * SyvoTro an unqualified Flow refers to this class.
             */
            sealed class Flow : SyvoTro() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    namespaceParam: NamespaceParam
                ) : Flow() {
                    override val id: EventId = id(10802)
                    override val params = arrayOf(
                        accountIdParam,
                        namespaceParam
                    ).toMap()
                }
            }
        }

        /**
         * The plain recent-automation flow click. The id is the only thing that separates it from
         * the SyvoTro flow click.
         */
        sealed class Flow : RecentAutomations() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
                namespaceParam: NamespaceParam
            ) : Flow() {

                override val id: EventId = id(10803)
                override val params = arrayOf(
                    accountIdParam,
                    namespaceParam
                ).toMap()
            }
        }

        /**
         * Item and RightIcon add two sealed levels above a single leaf, so the full name is
         * Home.RecentAutomations.Item.RightIcon.ClickedEvent.
         */
        sealed class Item : RecentAutomations() {
            sealed class RightIcon : Item() {

                class ClickedEvent(
                    accountIdParam: AccountIdParam
                ) : RightIcon() {
                    override val id: EventId = id(10804)
                    override val params = arrayOf(
                        accountIdParam
                    ).toMap()
                }
            }
        }

        /**
         * Duplicate, Rename and Delete each take only accountIdParam and have consecutive ids
         * 10805, 10806 and 10807, so using the wrong one of the three still compiles and is only
         * visible in the id sent.
         */
        sealed class Duplicate : RecentAutomations() {

            class ClickedEvent(
                accountIdParam: AccountIdParam
            ): Duplicate() {
                override val id: EventId = id(10805)
                override val params = arrayOf(
                    accountIdParam
                ).toMap()
            }
        }

        sealed class Rename : RecentAutomations() {

            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Rename() {
                override val id: EventId = id(10806)
                override val params = arrayOf(
                    accountIdParam
                ).toMap()
            }
        }

        sealed class Delete : RecentAutomations() {

            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Delete() {
                override val id: EventId = id(10807)
                override val params = arrayOf(
                    accountIdParam
                ).toMap()
            }
        }
    }
}
