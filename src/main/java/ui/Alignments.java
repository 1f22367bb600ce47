/*
 * Each constant is read from Alignment.Companion once, when the class initialises; lower-case and
 * alternate spellings reuse that reference rather than calling again.
 */
package ui;

import androidx.compose.ui.Alignment;

/** Compose's Alignment.Companion constants under the spellings the code reads. */
public final class Alignments {
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment topStart = TopStart;
    public static final Alignment TopEnd = Alignment.Companion.getTopEnd();
    public static final Alignment Center = Alignment.Companion.getCenter();
    public static final Alignment center = Center;
    public static final Alignment bottomEnd = Alignment.Companion.getBottomEnd();
    /**
     * top and centerVertically are Alignment.Vertical values for row children; the Start spellings
     * and centerHorizontally are Alignment.Horizontal, for column children.
     */
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal start = Start;
    public static final Alignment.Horizontal startHorizontally = Start;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();

    /**
     * No instances: the class only holds constants.
     */
    private Alignments() {
    }
}
