/*
 * Pairs an image string with a PostType for an automation's post.
 */
package automation.model

public data class Post(
    public final val image: String,
    public final val type: PostType
)
