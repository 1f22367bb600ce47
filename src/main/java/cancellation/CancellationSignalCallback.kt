package cancellation

import android.os.CancellationSignal

class CancellationSignalCallback(
    private val signal: CancellationSignal,
    private val mode: Int,
) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        // Modes 0 and 1 cancel the signal even when cause is null.
        when (mode) {
            0 -> signal.cancel()
            1 -> signal.cancel()
            // Other modes cancel only when completion carries a failure
            else -> if (cause != null) signal.cancel()
        }
    }
}
