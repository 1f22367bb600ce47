/*
 * Holds an Instagram OAuth link URL with an optional state value.
 */
package instagram.bo

data class InstagramOAuthLinkBo(
    val url: String,
    val state: String?
)
