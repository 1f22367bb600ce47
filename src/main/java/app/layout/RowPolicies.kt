/*
 * Forwards Row measure-policy lookups to layout.RowPolicies as static methods, passing
 * arrangement, alignment, composer and changed flags through unchanged and returning the target's
 * result.
 */
package app.layout

/** Compose rowMeasurePolicy under another package; see [layout.RowPolicies]. */
object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: androidx.compose.runtime.Composer, changed: Int) = layout.RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
    /**
     * Same parameters as rowMeasurePolicy, but forwards to the target's measurePolicy instead.
     */
    @JvmStatic fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: androidx.compose.runtime.Composer, changed: Int) = layout.RowPolicies.measurePolicy(arrangement, alignment, composer, changed)
}
