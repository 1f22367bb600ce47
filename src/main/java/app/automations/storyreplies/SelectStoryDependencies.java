/*
 * Holds the ResourceHolder given at construction in one final field and has no behavior of its
 * own.
 */
package app.automations.storyreplies;

import app.automation.buttons.ResourceHolder;

public final class SelectStoryDependencies {
    public final ResourceHolder resources;

    public SelectStoryDependencies(ResourceHolder resources) {
        this.resources = resources;
    }
}
