/*
 * Maps a wire string to a post type by scanning every constant in declaration order.
 */
package com.evrilin.domain.entity.automation;

public final class PostTypeParser {
    // Unmatched values fall back to a default picked by the flag.
    public static PostType parseOrDefault(String str, boolean isSpecificPostId) {
        PostType defaultPostType = isSpecificPostId ? PostType.SPECIFIC_POST : PostType.ALL_POSTS;
        PostType[] values = PostType.values();
        int length = values.length;
        int i = 0;
        PostType postType;
        while (true) {
            if (i >= length) {
                postType = null;
                break;
            }
            postType = values[i];
            // The comparison is exact and case-sensitive. A null str never matches, because
            // value.equals(null) is false.
            if (postType.value.equals(str)) {
                break;
            }
            i++;
        }
        // For example, next_post yields NEXT_POST, while an unknown or null string yields
        // SPECIFIC_POST when the flag is true and ALL_POSTS when it is false.
        return postType == null ? defaultPostType : postType;
    }
}
