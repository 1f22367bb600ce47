/*
 * Offers one shared template callback that refers to UntypedValueDecoder's doNothing.
 */
package app.welterex

import app.compose.support.UntypedValueDecoder

object TemplateDoNothingRef {
    val instance: Function0<Unit> = UntypedValueDecoder::doNothing
}
