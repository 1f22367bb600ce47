/*
 * Groups four click events under one sealed parent for the automations list menu. Each leaf takes
 * only the account parameter, passes its own code to id, and builds params from that single
 * argument.
 */
package com.mobile.analytics.event

public sealed class MenuAutomationsList: Event() {

    public sealed class OpenWebview: MenuAutomationsList() {

        public class ClickedEvent(
            accountIdParam: AccountIdParam
        ): OpenWebview() {

            override val id: EventId = id(this, 10446)

            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    public sealed class Delete: MenuAutomationsList() {

        public class ClickedEvent(
            accountIdParam: AccountIdParam
        ): Delete() {

            override val id: EventId = id(this, 10447)

            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * Codes here are not contiguous: OpenWebview and Delete use 10446 and 10447, while Duplicate
     * and Rename use 10653 and 10654.
     */
    public sealed class Duplicate: MenuAutomationsList() {

        public class ClickedEvent(
            accountIdParam: AccountIdParam
        ): Duplicate() {

            override val id: EventId = id(this, 10653)

            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    public sealed class Rename: MenuAutomationsList() {

        public class ClickedEvent(
            accountIdParam: AccountIdParam
        ): Rename() {

            override val id: EventId = id(this, 10654)

            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
