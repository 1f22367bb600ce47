/*
 * Two shared instances, allPosts and nextPost, of a ValidationResult subclass that holds no state.
 */
package app.automation.flow;

public final class AllPostsAndNextPostResult extends ValidationResult {

    public static final AllPostsAndNextPostResult allPosts = new AllPostsAndNextPostResult();
    public static final AllPostsAndNextPostResult nextPost = new AllPostsAndNextPostResult();
}
