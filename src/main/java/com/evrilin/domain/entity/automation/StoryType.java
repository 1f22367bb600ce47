/*
 * Lists the story scopes for a story-reply trigger, each paired with its wire string.
 */
package com.evrilin.domain.entity.automation;

public enum StoryType {
    ALL_STORIES("all"),
    SPECIFIC_STORY("specific");

    public static final StoryTypeParser parser = new StoryTypeParser();
    /**
     * The parser matches against this string, while valueOf uses the constant name instead.
     */
    public final String value;

    private StoryType(String str) {
        this.value = str;
    }
}
