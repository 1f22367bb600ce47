/*
 * Models default-reply settings analytics as a tree of event classes. The abstract nested classes
 * only group names, while each concrete leaf overrides id with a code from 10427 to 10434 and
 * builds params by passing its constructor arguments to toMap. All leaves put the account
 * parameter first.
 */
package com.mobile.analytics.event

abstract class DefaultReplySettings: Event() {

    class OpenedEvent(
        accountIdParam: AccountIdParam
    ) : DefaultReplySettings() {
        override val id  = id(10427)
        override val params = arrayOf(accountIdParam).toMap()
    }
    class ClosedEvent(
        accountIdParam: AccountIdParam
    ) : DefaultReplySettings() {
        override val id  = id(10428)
        override val params = arrayOf(accountIdParam).toMap()
    }

    /**
     * Type is the only group here whose event adds a second parameter, the trigger type, which is
     * placed after the account in params.
     */
    abstract class Type : DefaultReplySettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            defaultReplyTriggerTypeParam: DefaultReplyTriggerTypeParam
        ) : Type() {
            override val id  = id(10429)
            override val params = arrayOf(accountIdParam, defaultReplyTriggerTypeParam).toMap()
        }
    }

    /**
     * The switch state is recorded by choosing SwitchEnabledEvent or SwitchDisabledEvent, codes
     * 10430 and 10431, rather than by a parameter.
     */
    abstract class SkipStoryReplies : DefaultReplySettings() {
        class SwitchEnabledEvent(
            accountIdParam: AccountIdParam
        ) : SkipStoryReplies() {
            override val id  = id(10430)
            override val params = arrayOf(accountIdParam).toMap()
        }
        class SwitchDisabledEvent(
            accountIdParam: AccountIdParam
        ) : SkipStoryReplies() {
            override val id  = id(10431)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    class NeedProErrorEvent(
        accountIdParam: AccountIdParam
    ) : DefaultReplySettings() {
        override val id  = id(10432)
        override val params = arrayOf(accountIdParam).toMap()
    }

    /**
     * UpgradeToPro and Apply each wrap one ClickedEvent, and the nesting lets both reuse the name
     * ClickedEvent alongside Type.ClickedEvent.
     */
    abstract class UpgradeToPro : DefaultReplySettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : UpgradeToPro() {
            override val id  = id(10433)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    abstract class Apply : DefaultReplySettings() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Apply() {
            override val id  = id(10434)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }
}
