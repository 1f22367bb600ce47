/*
 * Exposes Compose's column measure policy as a one-letter static method for Java callers. It hands
 * the arrangement, alignment, composer and changed flags straight to ColumnKt.
 */
package g0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's column measure policy under its short name: a = columnMeasurePolicy. */
public final class w_2 {
    private w_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // Takes the caller's composer, so call it only from composition code that owns that
        // composer.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
