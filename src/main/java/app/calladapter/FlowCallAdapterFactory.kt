package app.calladapter

import app.calladapter.result.CallResult
import app.dispatch.CodecFactory
import app.bridge2.ToolbarIconType
import app.websocket.Converter
import app.util7.ProtoUtils
import app.preconditions.Preconditions
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow

/**
 * Picks a [Converter] for a return [Type].
 *
 * - With `kind` 0 only [CallResult] is accepted; any other type throws.
 * - Otherwise [Flow] gets a converter and every other type gets `null`.
 */
class FlowCallAdapterFactory(val kind: Int) {

  /**
   * Only the raw class is compared, so type arguments are ignored: any parameterization of
   * CallResult or Flow matches.
   */
  fun createCallAdapter(type: Type): Converter? {
    return when (kind) {
      0 -> {
        val rawReturnType = ProtoUtils.getRawClass(type)
        when {
          rawReturnType == CallResult::class.java -> {
            CodecFactory(27)
          }

          else -> throw IllegalArgumentException("$type is not supported.")
        }
      }

      else -> {
        val rawReturnType = ProtoUtils.getRawClass(type)
        when {
          rawReturnType == Flow::class.java -> {
            ToolbarIconType(16)
          }

          else -> {
            // Under non-zero kinds an unsupported type yields null instead of throwing as kind 0
            // does.
            Preconditions.onUnsupportedType()
            null
          }
        }
      }
    }
  }
}
