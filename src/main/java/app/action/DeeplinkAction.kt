/*
 * Deeplink push action; its hand-written hashCode folds in the same five properties the generated
 * equals compares, so equal instances hash alike.
 */
package app.action

data class DeeplinkAction(
    val id: Int,
    override val analyticsType: String,
    val url: String,
    val title: String,
    val message: String
) : PushAction(analyticsType) {

    // analyticsType is hashed before id.
    override fun hashCode(): Int {
        var result = analyticsType.hashCode()
        // The id is added as is: for id 7, result becomes 31 * result + 7.
        result = 31 * result + id
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String =
        "Deeplink(analyticsType=$analyticsType, id=$id, url=$url, title=$title, message=$message)"
}
