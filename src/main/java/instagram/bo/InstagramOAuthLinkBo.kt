package instagram.bo

/**
 * The url is always present, while state may be null.
 */
internal data class InstagramOAuthLinkBo(
    val url: String,
    val state: String?
)
