/*
 * Defines the home screen's analytics events as a sealed tree rooted at Home, where each concrete
 * leaf class is built from typed parameter objects and fixes one numeric event id and one
 * parameter map. The sealed classes in between have no members of their own and only group leaves
 * by area, so an event is named by its full path, such as
 * Home.RecentAutomations.Edit.ClickedEvent. Many leaves share the simple name ClickedEvent. Each
 * leaf overrides id and baseParams from Event, and both are computed once, when the object is
 * constructed. Because the tree is sealed, a when over Home or over any group can be exhaustive.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Home is sealed, so every subclass is declared in this file, and only the non-sealed leaves can
 * be instantiated. Adding a leaf makes every exhaustive when over Home or its group stop compiling
 * until the new case is handled.
 */
sealed class Home : Event() {
    /**
     * The constructor arguments are plain parameters, not val properties, so only the baseParams
     * initializer reads them and the instance keeps no reference to them. The Param types are used
     * without an import, so they resolve from this same package.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        colorThemeParam: ColorThemeParam
    ) : Home() {
        /**
         * id(10665) runs once for each instance, during construction. The event's id comes from
         * this literal and not from the class name, so renaming or moving the class leaves the id
         * unchanged. Each literal in this file differs from all the others.
         */
        override val id: EventId = id(10665)
        /**
         * toMap gets the parameters in the same order as the constructor declares them. The map is
         * built eagerly in the initializer, so every construction pays for it whether or not the
         * event is later used.
         */
        override val baseParams: Map<String, Any> = 
            toMap(accountIdParam, 
                  colorThemeParam)
    }

    /**
     * Differs from OpenedEvent only in its second parameter type and its id. accountIdParam is the
     * first argument to toMap in every leaf of this file.
     */
    class DataLoadedEvent(
        accountIdParam: AccountIdParam,
        isExperimentEnabledParam: IsExperimentEnabledParam
    ) : Home() {
        override val id: EventId = id(10753)
        override val baseParams: Map<String, Any> = 
            toMap(accountIdParam, 
                  isExperimentEnabledParam)
    }

    /**
     * Takes three parameters. Across the leaves, toMap is called with one, two, three or five
     * arguments, and never with four.
     */
    class PushSettingsInfoEvent(
        accountIdParam: AccountIdParam,
        isSystemNotificationsEnabledParam: IsSystemNotificationsEnabledParam,
        enabledPushTypesParam: EnabledPushTypesParam
    ) : Home() {
        override val id: EventId = id(10808)
        override val baseParams: Map<String, Any> = 
            toMap(accountIdParam, 
                  isSystemNotificationsEnabledParam, 
                  enabledPushTypesParam)
    }

    /**
     * Two levels of grouping hold a single leaf. The nesting only shapes the qualified name
     * Home.TemplatesBanner.GoToTemplates.ClickedEvent.
     */
    sealed class TemplatesBanner : Home() {
        sealed class GoToTemplates : TemplatesBanner() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : GoToTemplates() {
                /**
                 * In a one-parameter leaf like this, baseParams is built from accountIdParam
                 * alone.
                 */
                override val id: EventId = id(10826)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

    }

    /**
     * RecentAutomations holds eleven leaves, the most of any group. The names ViewAll, TryAgain
     * and Card are also used under TemplatesAutomations, and CreateOwnAutomation reuses ViewAll,
     * TryAgain and Card as well. These are all distinct classes, told apart only by the group that
     * encloses them.
     */
    sealed class RecentAutomations : Home() {
        /**
         * This Flow and RecentAutomations.SyvoTro.Flow are different classes with ids 10803
         * and 10802. Inside SyvoTro, an unqualified Flow resolves to the inner one.
         */
        sealed class Flow : RecentAutomations() {
            /**
             * Has the same parameter list as SyvoTro.Flow.ClickedEvent, so their baseParams have
             * the same shape. Before the ids are read, only the runtime type tells the two apart.
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                namespaceParam: NamespaceParam
            ) : Flow() {
                override val id: EventId = id(10803)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam, 
                          namespaceParam)
            }

        }

        /**
         * Importing this ViewAll next to another group's ViewAll needs qualified names or import
         * aliases, since the simple names clash.
         */
        sealed class ViewAll : RecentAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : ViewAll() {
                override val id: EventId = id(10931)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        /**
         * Is a separate class from TemplatesAutomations.TryAgain and CreateOwnAutomation.TryAgain,
         * even though all three take only accountIdParam.
         */
        sealed class TryAgain : RecentAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : TryAgain() {
                override val id: EventId = id(10928)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        sealed class SyvoTro : RecentAutomations() {
            sealed class Flow : SyvoTro() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                    namespaceParam: NamespaceParam
                ) : Flow() {
                    override val id: EventId = id(10802)
                    override val baseParams: Map<String, Any> = 
                        toMap(accountIdParam, 
                              namespaceParam)
                }

            }

        }

        /**
         * Among Edit, Rename, Duplicate and Delete, only Edit sends a second parameter,
         * automationBuilderTypeParam. The other three send the account parameter alone.
         */
        sealed class Edit : RecentAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                automationBuilderTypeParam: AutomationBuilderTypeParam
            ) : Edit() {
                override val id: EventId = id(10817)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam, 
                          automationBuilderTypeParam)
            }

        }

        sealed class Rename : RecentAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Rename() {
                override val id: EventId = id(10806)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        sealed class Duplicate : RecentAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Duplicate() {
                override val id: EventId = id(10805)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        sealed class Delete : RecentAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Delete() {
                override val id: EventId = id(10807)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        /**
         * Item and RightIcon each add a level around one leaf, giving the path
         * Home.RecentAutomations.Item.RightIcon.ClickedEvent.
         */
        sealed class Item : RecentAutomations() {
            sealed class RightIcon : Item() {
                class ClickedEvent(
                    accountIdParam: AccountIdParam
                ) : RightIcon() {
                    override val id: EventId = id(10804)
                    override val baseParams: Map<String, Any> = 
                        toMap(accountIdParam)
                }

            }

        }

        /**
         * This leaf sits directly under RecentAutomations and not in a nested group. All three
         * ShownEvents in this file pass accountIdParam first, a section-specific list parameter
         * second and errorLoadingParam last. Only the type of the list parameter differs between
         * them.
         */
        class ShownEvent(
            accountIdParam: AccountIdParam,
            availableRecentListParam: AvailableRecentListParam,
            errorLoadingParam: ErrorLoadingParam
        ) : RecentAutomations() {
            override val id: EventId = id(10925)
            override val baseParams: Map<String, Any> = 
                toMap(accountIdParam, 
                      availableRecentListParam, 
                      errorLoadingParam)
        }

        /**
         * The viewed event for recent automations takes automationIdParam and
         * automationChannelParam. The viewed events of the two starter sections take four
         * automationStarter parameters instead.
         */
        sealed class Card : RecentAutomations() {
            class ViewedEvent(
                accountIdParam: AccountIdParam,
                automationIdParam: AutomationIdParam,
                automationChannelParam: AutomationChannelParam
            ) : Card() {
                override val id: EventId = id(10938)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam, 
                          automationIdParam, 
                          automationChannelParam)
            }

        }

    }

    sealed class TemplatesAutomations : Home() {
        sealed class Card : TemplatesAutomations() {
            /**
             * This class and CreateOwnAutomation.Card.ClickedEvent take the same five parameters
             * in the same order, and only their ids differ. Constructing one in place of the other
             * still compiles and yields a map of the same shape.
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                automationStarterIdParam: AutomationStarterIdParam,
                automationStarterChannelParam: AutomationStarterChannelParam,
                automationStarterTypeParam: AutomationStarterTypeParam,
                automationStarterSubtypeParam: AutomationStarterSubtypeParam
            ) : Card() {
                override val id: EventId = id(10935)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam, 
                          automationStarterIdParam, 
                          automationStarterChannelParam, 
                          automationStarterTypeParam, 
                          automationStarterSubtypeParam)
            }

        }

        /**
         * Its only leaf takes the account parameter alone, like the other two ViewAll groups.
         */
        sealed class ViewAll : TemplatesAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : ViewAll() {
                override val id: EventId = id(10933)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        sealed class TryAgain : TemplatesAutomations() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : TryAgain() {
                override val id: EventId = id(10930)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        /**
         * The list parameter type AvailableTemplatesAutomationstartersListParam is what sets this
         * ShownEvent apart from the other two in its parameter list.
         */
        class ShownEvent(
            accountIdParam: AccountIdParam,
            availableTemplatesAutomationstartersListParam: AvailableTemplatesAutomationstartersListParam,
            errorLoadingParam: ErrorLoadingParam
        ) : TemplatesAutomations() {
            override val id: EventId = id(10927)
            override val baseParams: Map<String, Any> = 
                toMap(accountIdParam, 
                      availableTemplatesAutomationstartersListParam, 
                      errorLoadingParam)
        }

        /**
         * This ViewedEvent is a direct child of TemplatesAutomations, while RecentAutomations
         * nests its ViewedEvent under Card. Its parameters match Card.ClickedEvent in this group
         * one for one.
         */
        class ViewedEvent(
            accountIdParam: AccountIdParam,
            automationStarterIdParam: AutomationStarterIdParam,
            automationStarterChannelParam: AutomationStarterChannelParam,
            automationStarterTypeParam: AutomationStarterTypeParam,
            automationStarterSubtypeParam: AutomationStarterSubtypeParam
        ) : TemplatesAutomations() {
            override val id: EventId = id(10937)
            override val baseParams: Map<String, Any> = 
                toMap(accountIdParam, 
                      automationStarterIdParam, 
                      automationStarterChannelParam, 
                      automationStarterTypeParam, 
                      automationStarterSubtypeParam)
        }

    }

    /**
     * Mirrors TemplatesAutomations: a Card click, ViewAll, TryAgain, a direct ViewedEvent and a
     * ShownEvent, each with its own id.
     */
    sealed class CreateOwnAutomation : Home() {
        sealed class Card : CreateOwnAutomation() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                automationStarterIdParam: AutomationStarterIdParam,
                automationStarterChannelParam: AutomationStarterChannelParam,
                automationStarterTypeParam: AutomationStarterTypeParam,
                automationStarterSubtypeParam: AutomationStarterSubtypeParam
            ) : Card() {
                override val id: EventId = id(10934)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam, 
                          automationStarterIdParam, 
                          automationStarterChannelParam, 
                          automationStarterTypeParam, 
                          automationStarterSubtypeParam)
            }

        }

        sealed class ViewAll : CreateOwnAutomation() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : ViewAll() {
                override val id: EventId = id(10932)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        sealed class TryAgain : CreateOwnAutomation() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : TryAgain() {
                override val id: EventId = id(10929)
                override val baseParams: Map<String, Any> = 
                    toMap(accountIdParam)
            }

        }

        /**
         * Takes the same five starter parameters, in the same order, as
         * TemplatesAutomations.ViewedEvent. Only the enclosing group and the id tell the two
         * apart.
         */
        class ViewedEvent(
            accountIdParam: AccountIdParam,
            automationStarterIdParam: AutomationStarterIdParam,
            automationStarterChannelParam: AutomationStarterChannelParam,
            automationStarterTypeParam: AutomationStarterTypeParam,
            automationStarterSubtypeParam: AutomationStarterSubtypeParam
        ) : CreateOwnAutomation() {
            override val id: EventId = id(10936)
            override val baseParams: Map<String, Any> = 
                toMap(accountIdParam, 
                      automationStarterIdParam, 
                      automationStarterChannelParam, 
                      automationStarterTypeParam, 
                      automationStarterSubtypeParam)
        }

        /**
         * Declared after ViewedEvent here, while TemplatesAutomations declares its ShownEvent
         * first. Declaration order has no effect on ids or maps.
         */
        class ShownEvent(
            accountIdParam: AccountIdParam,
            availableCreateownAutomationstartersListParam: AvailableCreateownAutomationstartersListParam,
            errorLoadingParam: ErrorLoadingParam
        ) : CreateOwnAutomation() {
            override val id: EventId = id(10926)
            override val baseParams: Map<String, Any> = 
                toMap(accountIdParam, 
                      availableCreateownAutomationstartersListParam, 
                      errorLoadingParam)
        }

    }

    /**
     * Holds one leaf, which alone in this file takes channelParam and automationTypeParam.
     */
    sealed class Automations : Home() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            automationTypeParam: AutomationTypeParam
        ) : Automations() {
            override val id: EventId = id(10724)
            override val baseParams: Map<String, Any> = 
                toMap(accountIdParam, 
                      channelParam, 
                      automationTypeParam)
        }

    }

}
