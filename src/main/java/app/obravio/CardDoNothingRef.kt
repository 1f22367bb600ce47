/*
 * Holds one shared no-argument callback bound to UntypedValueDecoder's doNothing.
 */
package app.obravio

import app.compose.support.UntypedValueDecoder

object CardDoNothingRef {
    val instance: Function0<Unit> = UntypedValueDecoder::doNothing
}
