/*
 * Lists the post scopes a feed-comment trigger can target, each paired with its wire string.
 */
package com.evrilin.domain.entity.automation;

public enum PostType {
    ALL_POSTS("all_posts"),
    SPECIFIC_POST("specific_post"),
    NEXT_POST("next_post");

    public static final PostTypeParser parser = new PostTypeParser();
    /**
     * The parser compares against this string, which is not the constant name that valueOf
     * expects.
     */
    public final String value;

    private PostType(String str) {
        this.value = str;
    }
}
