package animation

/**
 * The generated data-class equals compares only vectorValue and easing.
 */
internal data class KeyframeElementInfo(
    val vectorValue: AnimationVector,
    val easing: Easing
) {
    // The arc mode is always the default one (value 0).
    override fun hashCode(): Int = (vectorValue.hashCode() * 31 + easing.hashCode()) * 31 + 0.hashCode()

    /**
     * Reports the same fixed arc mode that hashCode folds in.
     */
    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
}
