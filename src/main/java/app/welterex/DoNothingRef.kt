/*
 * Exposes a single callback reference to UntypedValueDecoder's doNothing function.
 */
package app.welterex

import app.compose.support.UntypedValueDecoder

object DoNothingRef {
    val instance: Function0<Unit> = UntypedValueDecoder::doNothing
}
