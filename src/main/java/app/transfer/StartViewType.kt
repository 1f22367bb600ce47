package app.transfer

/** State of a file transfer for one url (Idle, Uploading, DownloadingWithProgress, Loaded). */
abstract class StartViewType {
    abstract val url: String
}
