package app.emptystate

import app.ui.sizing.SizeMode
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.emptyview.EmptyVs2

/**
 * Maps a load failure to its empty-view state (no connection for an IOException, Oops otherwise),
 * under the names the decompiled screens call; the work is done by Throwable.toEmptyVs/toEmptyVs2.
 */
object ChannelMapper {

    @JvmStatic
    fun map(error: Throwable): EmptyVs = error.toEmptyVs()

    @JvmStatic
    fun map(error: Throwable, buttonSize: SizeMode): EmptyVs2 = error.toEmptyVs2(buttonSize.toConstraints())

    @JvmStatic
    fun toReason(error: Throwable): EmptyVs = map(error)

    @JvmStatic
    fun toEmptyViewState(error: Throwable): EmptyVs = map(error)

    @JvmStatic
    fun toEmptyState(error: Throwable, buttonSize: SizeMode): EmptyVs2 = map(error, buttonSize)

    @JvmStatic
    fun mapError(error: Throwable, buttonSize: SizeMode): EmptyVs2 = map(error, buttonSize)

    private fun SizeMode.toConstraints(): Constraints = when (this) {
        SizeMode.FILL -> Constraints.FILL
        SizeMode.HUG -> Constraints.HUG
    }
}
