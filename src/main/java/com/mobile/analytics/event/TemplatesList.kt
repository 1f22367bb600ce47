/*
 * Defines a sealed tree of analytics events, where nested sealed classes group them by area and
 * some areas add Setup and View levels beneath. Each leaf passes itself and a fixed number to id()
 * and turns its constructor arguments into params through toMap(). The arguments are not kept as
 * properties, so after construction the map is the only place they survive. Many leaves share the
 * simple name ClickedEvent, so callers must qualify each one by its full nested path.
 */
package com.mobile.analytics.event

sealed class TemplatesList : Event() {

    sealed class IgLanviNia : TemplatesList() {

        /**
         * Unlike the Setup and View clicks below it, this area-level click also takes a
         * SourceParam, so it hands toMap two arguments instead of one.
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam
        ) : IgLanviNia() {
            override val id: EventId = id(this, 10458)
            override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
        }

        sealed class Setup : IgLanviNia() {
            /**
             * Referenced as TemplatesList.IgLanviNia.Setup.ClickedEvent; the shorter
             * TemplatesList.IgLanviNia.ClickedEvent is the separate class above, with number 10458
             * rather than 10459.
             */
            class ClickedEvent(accountIdParam: AccountIdParam) : Setup() {
                override val id: EventId = id(this, 10459)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class View : IgLanviNia() {
            class ClickedEvent(accountIdParam: AccountIdParam) : View() {
                override val id: EventId = id(this, 10460)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    sealed class IgKeywords : TemplatesList() {
        class ClickedEvent(accountIdParam: AccountIdParam) : IgKeywords() {
            override val id: EventId = id(this, 10461)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }

        sealed class Setup : IgKeywords() {
            class ClickedEvent(accountIdParam: AccountIdParam) : Setup() {
                override val id: EventId = id(this, 10462)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    sealed class IgDefaultReply : TemplatesList() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam
        ) : IgDefaultReply() {
            override val id: EventId = id(this, 10463)
            override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
        }

        sealed class View : IgDefaultReply() {
            class ClickedEvent(accountIdParam: AccountIdParam) : View() {
                override val id: EventId = id(this, 10464)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class Setup : IgDefaultReply() {
            class ClickedEvent(accountIdParam: AccountIdParam) : Setup() {
                override val id: EventId = id(this, 10465)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    /**
     * OpenedEvent and ClosedEvent sit directly under TemplatesList rather than inside an area;
     * opening takes a source, but closing takes only the account.
     */
    class OpenedEvent(accountIdParam: AccountIdParam, sourceParam: SourceParam):TemplatesList() {
        override val id: EventId = id(this,10466)
        override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
    }

    class ClosedEvent(accountIdParam: AccountIdParam):TemplatesList() {
        override val id: EventId = id(this,10467)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }

    sealed class IgStoryReply : TemplatesList() {

        /**
         * Here Setup comes before the area-level click, and its 10554 is lower than that click's
         * 10563, whereas IgDefaultReply numbers View before Setup; in these files numbers follow
         * no fixed order by nesting level.
         */
        sealed class Setup : IgStoryReply() {
            class ClickedEvent(accountIdParam: AccountIdParam) : Setup() {
                override val id: EventId = id(this, 10554)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        class ClickedEvent(accountIdParam: AccountIdParam) : IgStoryReply() {
            override val id: EventId = id(this, 10563)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class IgFeedComment : TemplatesList() {

        sealed class Setup : IgFeedComment() {
            class ClickedEvent(accountIdParam: AccountIdParam) : Setup() {
                override val id: EventId = id(this, 10567)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        class ClickedEvent(accountIdParam: AccountIdParam) : IgFeedComment() {
            override val id: EventId = id(this, 10568)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * Carries a CampaignIdParam where the other clicks carry a source or nothing beyond the
     * account.
     */
    class QuickCampaignClickedEvent(accountIdParam: AccountIdParam, campaignIdParam: CampaignIdParam):TemplatesList(){
        override val id: EventId = id(this,10586)
        override val params: Map<String, Any> = toMap(accountIdParam, campaignIdParam)
    }

    /**
     * ClickedEvent is its only subclass, so this sealed level adds a name rather than a choice.
     */
    sealed class IgGrowYoutubeChannel: TemplatesList(){
        class ClickedEvent(accountIdParam: AccountIdParam, sourceParam: SourceParam) :
            IgGrowYoutubeChannel() {
            override val id: EventId = id(this,10603)
            override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
        }
    }

    /**
     * The Automations and SyvoTro clicks take identical params. They differ only in class and
     * in the number, 10723 versus 10757.
     */
    sealed class Automations: TemplatesList(){
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            automationTypeParam: AutomationTypeParam
        ) :
            Automations() {
            /**
             * Three arguments go to toMap, the most of any event in these files, in the order
             * account, channel, automation type, which SyvoTro repeats.
             */
            override val id: EventId = id(this,10723)
            override val params: Map<String, Any> = toMap(accountIdParam, channelParam, automationTypeParam)
        }
    }

    sealed class SyvoTro: TemplatesList(){
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
            automationTypeParam: AutomationTypeParam
        ) :
            SyvoTro() {
            /**
             * A change to the params of either this class or Automations needs the same change in
             * the other to keep the match documented above.
             */
            override val id: EventId = id(this,10757)
            override val params: Map<String, Any> = toMap(accountIdParam, channelParam, automationTypeParam)
        }
    }
}
