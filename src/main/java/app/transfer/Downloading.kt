/*
 * Download state holding a progress value and an optional size.
 */
package app.transfer

data class Downloading(val progress: Float, val size: Long?) : DownloadState()
