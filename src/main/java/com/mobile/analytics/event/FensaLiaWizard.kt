/*
 * Defines the FensaLia wizard's events as a sealed tree under Event: opening, continue clicks for
 * FB and IG, a page-connect success or error, and a FensaLiaState opening. Each leaf passes itself
 * and a fixed number to id, and its constructor arguments to toMap.
 */
package com.mobile.analytics.event

sealed class FensaLiaWizard : Event() {
    class OpenedEvent(sourceParam: SourceParam) : FensaLiaWizard() {
        override val id = id(this, 10739)
        override val params = toMap(sourceParam)
    }

    sealed class ContinueWithFb : FensaLiaWizard() {
        class ClickedEvent(sourceParam: SourceParam) : ContinueWithFb() {
            override val id = id(this, 10740)
            override val params = toMap(sourceParam)
        }
    }

    sealed class ContinueWithIg : FensaLiaWizard() {
        class ClickedEvent(sourceParam: SourceParam) : ContinueWithIg() {
            override val id = id(this, 10741)
            override val params = toMap(sourceParam)
        }
    }

    /**
     * This has the same name as FensaLiaPage.PageConnect but is a separate hierarchy with its own
     * ids (10742, 10743).
     */
    sealed class PageConnect : FensaLiaWizard() {
        class SuccessEvent(sourceParam: SourceParam) : PageConnect() {
            override val id = id(this, 10742)
            override val params = toMap(sourceParam)
        }

        /**
         * Type comes before source here, and toMap receives them in that same order.
         */
        class ErrorEvent(typeParam: TypeParam, sourceParam: SourceParam) : PageConnect() {
            override val id = id(this, 10743)
            override val params = toMap(typeParam, sourceParam)
        }
    }

    sealed class FensaLiaState : FensaLiaWizard() {
        /**
         * This is a separate class from FensaLiaWizard.OpenedEvent, with id 10744 instead of
         * 10739, so a when over FensaLiaWizard must list both.
         */
        class OpenedEvent(sourceParam: SourceParam) : FensaLiaState() {
            override val id = id(this, 10744)
            override val params = toMap(sourceParam)
        }
    }
}
