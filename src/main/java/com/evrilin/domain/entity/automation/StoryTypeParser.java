/*
 * Maps a wire string to a story type by scanning every constant in declaration order.
 */
package com.evrilin.domain.entity.automation;

public final class StoryTypeParser {
    // Unmatched values fall back to ALL_STORIES.
    public static StoryType parse(String str) {
        StoryType storyType;
        StoryType[] values = StoryType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                storyType = null;
                break;
            }
            storyType = values[i];
            if (storyType.value.equals(str)) {
                break;
            }
            i++;
        }
        // For example, specific yields SPECIFIC_STORY, while a null or unlisted string such as
        // Specific falls through to the default.
        if (storyType == null) {
            return StoryType.ALL_STORIES;
        }
        return storyType;
    }
}
