/*
 * Analytics events for the Instagram campaign type chooser: opening it and clicking story reply or
 * comment reply. Each leaf fixes an id and builds its params from the account id only.
 */
package com.mobile.analytics.event

sealed class InstagramCampaignType: Event() {

    class OpenedEvent(
        accountIdParam: AccountIdParam,
    ): InstagramCampaignType() {
        override val id: EventId = this.id(10677)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }

    /**
     * The story reply and comment reply clicks share the same params and differ only by id.
     */
    sealed class StoryReply: InstagramCampaignType() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): StoryReply() {
            override val id: EventId = this.id(10678)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class CommentReply: InstagramCampaignType() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): CommentReply() {
            override val id: EventId = this.id(10679)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
