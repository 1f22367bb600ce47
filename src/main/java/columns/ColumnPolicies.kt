/*
 * Each of the four members passes its arguments unchanged to the layout.ColumnPolicies member of
 * the same name and returns that result. The behaviour of all four therefore follows that object.
 */
package columns

/** Compose columnMeasurePolicy under another package; see [layout.ColumnPolicies]. */
object ColumnPolicies {
    /**
     * The composer and changed flags are handed on as received, so the call must be made from
     * composable code that is running in that composer's composition.
     */
    @JvmStatic fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int) = layout.ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun columnPolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int) = layout.ColumnPolicies.columnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun create(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int) = layout.ColumnPolicies.create(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int) = layout.ColumnPolicies.measurePolicy(arrangement, alignment, composer, changed)
}
