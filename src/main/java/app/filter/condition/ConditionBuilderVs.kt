/*
 * Holds the current condition step, starting from ConditionSteps.default.
 */
package app.filter.condition

data class ConditionBuilderVs(
    val step: ConditionStep,
) {
    companion object {
        @JvmField
        val DEFAULT = ConditionBuilderVs(ConditionSteps.default)
    }
}
