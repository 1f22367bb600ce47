/*
 * Mirrors layout.BoxPolicies as a Kotlin object with @JvmStatic members. Each of the three methods
 * forwards to the method of the same name there, so all of them end in the same box policy.
 */
package layoutcore

/** Compose box measure policy under another package; see [layout.BoxPolicies]. */
object BoxPolicies {
    /**
     * Needs no composer, so callable outside composition.
     */
    @JvmStatic fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = layout.BoxPolicies.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = layout.BoxPolicies.measurePolicy(alignment, propagateMinConstraints)
    @JvmStatic fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) = layout.BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints)
}
