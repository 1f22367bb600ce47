package app.bundle.util

import android.content.Context
import android.os.Bundle
import com.evrilin.android.ex.vibrateTick
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList as toImmutable

/**
 * An R8-merged class under a decompiled name: the empty base of the flow-selection list items
 * (app.flow FlowItem, FolderItem, LoadMoreItem) plus static helpers the decompiled callers use,
 * each handing on to the library (androidx.core bundleOf, kotlinx immutable lists) or to the
 * app's own vibration extension.
 */
abstract class LinearBarcodeWriter {
    companion object {
        @JvmStatic
        fun bundleOf(pairs: Array<out Pair<String, Any?>>): Bundle = androidx.core.os.bundleOf(*pairs)

        @JvmStatic
        fun <T> toImmutableList(list: Iterable<T>): ImmutableList<T> = list.toImmutable()

        /** A short tick, as the global VibrateTick action asks for. */
        @JvmStatic
        fun vibrateClick(context: Context) = context.vibrateTick()
    }
}
