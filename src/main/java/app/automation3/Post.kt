/*
 * Post attached to an automation: an image string and its PostType.
 */
package app.automation3

import automation.model.PostType

internal data class Post(
    val image: String,
    val type: PostType,
)
