/*
 * StartViewType holding a url together with its progress value.
 */
package app.transfer

data class DownloadingWithProgress(
    override val url: String,
    val progress: Float
) : StartViewType()
