/*
 * Offers Compose's row measure policy under two static names. measurePolicy delegates to
 * rowMeasurePolicy, which passes its arguments to RowKt unchanged.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's rowMeasurePolicy under the names the code calls. */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // The composer and changed mask must be those of the calling composable, as with the
        // column policy.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
