/*
 * Builds the TikTok connect wizard's events as a sealed tree under Event: opening, the continue
 * click, and a page-connect success or error. Each leaf passes itself and its fixed number to id,
 * and its constructor arguments to toMap for params.
 */
package com.mobile.analytics.event

sealed class ConnectTiktokWizard : Event() {
    class OpenedEvent(sourceParam: SourceParam) : ConnectTiktokWizard() {
        override val id = id(this, 10745)
        override val params = toMap(sourceParam)
    }

    /**
     * This group has no members of its own, so a when over ContinueWithTiktok can be checked as
     * exhaustive with just ClickedEvent.
     */
    sealed class ContinueWithTiktok : ConnectTiktokWizard() {
        class ClickedEvent(sourceParam: SourceParam) : ContinueWithTiktok() {
            override val id = id(this, 10746)
            override val params = toMap(sourceParam)
        }
    }

    sealed class PageConnect : ConnectTiktokWizard() {
        class SuccessEvent(sourceParam: SourceParam) : PageConnect() {
            override val id = id(this, 10747)
            override val params = toMap(sourceParam)
        }

        /**
         * This matches FensaLiaWizard.PageConnect.ErrorEvent in shape, with type then source, but
         * has its own id, 10748.
         */
        class ErrorEvent(typeParam: TypeParam, sourceParam: SourceParam) : PageConnect() {
            override val id = id(this, 10748)
            override val params = toMap(typeParam, sourceParam)
        }
    }
}
