/*
 * Holds Compose alignment values as static constants. They are read once from Alignment.Companion
 * when the class loads, so Java code can name them without calling the companion getters.
 */
package filter.combinators;

/** Compose's Alignment.Companion constants under the spellings the code reads. */
public final class Alignment {
    public static final androidx.compose.ui.Alignment TopStart = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final androidx.compose.ui.Alignment Center = androidx.compose.ui.Alignment.Companion.getCenter();
    /**
     * Refers to the same object as Center, so comparisons by identity between the two spellings
     * agree.
     */
    public static final androidx.compose.ui.Alignment center = Center;
    public static final androidx.compose.ui.Alignment.Horizontal CenterHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
    public static final androidx.compose.ui.Alignment.Horizontal centerHorizontally = CenterHorizontally;
    /**
     * Has the Vertical type, not Alignment, so it fits only where an Alignment.Vertical is
     * expected, such as a row's vertical alignment.
     */
    public static final androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();

    private Alignment() {
    }
}
