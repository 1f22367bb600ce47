/*
 * Composer state holding a recording's waveform samples as floats.
 */
package composer

import app.util.TrackedArrayList

data class Recording(
  val waveform: TrackedArrayList<Float>
) : ComposerState()
