package button

/** The corner style of a view button: rectangular (small rounded corners) or rounded into a pill. */
enum class ButtonShape {
    RECTANGULAR,
    CIRCULAR;

    companion object {
        /** The pill shape under the design system's name (Shape.ROUNDED). */
        @JvmField
        val ROUNDED: ButtonShape = CIRCULAR
    }
}
