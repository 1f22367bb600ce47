package app.livechat.aiassistant;

import app.automation.buttons.ResourceHolder;

/**
 * Holds the ResourceHolder repository that the AI assistant feature is built from.
 */
public final class AiAssistantDependencies {
    public final ResourceHolder repository;

    public AiAssistantDependencies(ResourceHolder repository) {
        this.repository = repository;
    }
}
