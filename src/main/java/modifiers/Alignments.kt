/*
 * Re-exports ui.Alignments' values as JVM static fields for Java callers, each read once when this
 * object initializes. Names differing only in case, like TopStart and topStart, are separate
 * fields, each taken from its same-named source.
 */
package modifiers

/** Compose Alignment constants under another package; see [ui.Alignments]. */
object Alignments {
    @JvmField val TopStart = ui.Alignments.TopStart
    @JvmField val topStart = ui.Alignments.topStart
    @JvmField val TopEnd = ui.Alignments.TopEnd
    @JvmField val Center = ui.Alignments.Center
    @JvmField val center = ui.Alignments.center
    @JvmField val bottomEnd = ui.Alignments.bottomEnd
    @JvmField val top = ui.Alignments.top
    @JvmField val centerVertically = ui.Alignments.centerVertically
    @JvmField val Start = ui.Alignments.Start
    @JvmField val start = ui.Alignments.start
    @JvmField val startHorizontally = ui.Alignments.startHorizontally
    @JvmField val centerHorizontally = ui.Alignments.centerHorizontally
}
