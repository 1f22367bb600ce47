package app.ui

class DensityLambda(
    val density: Float
) : Function1<FlowEntityUpdates, Nothing> {
    /**
     * The Nothing return type lets callers treat every call as throwing.
     */
    override fun invoke(flowEntityUpdates: FlowEntityUpdates): Nothing {
        // This lambda never produces a value.
        throw NullPointerException()
    }
}
