package app.automation.storyreply

/** The story-reply trigger service, as the story-reply flows here name it. */
typealias StoryReplyApi = com.evrilin.data.api.service.rest.automation.StoryReplyApi
