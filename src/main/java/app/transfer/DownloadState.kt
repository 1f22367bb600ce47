package app.transfer

/** State of a file download (Downloading with its progress and size, ...). */
abstract class DownloadState
