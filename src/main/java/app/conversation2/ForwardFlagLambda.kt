/*
 * Writes each received boolean straight into the presenter's flag state, overwriting it.
 */
package app.conversation2

internal class ForwardFlagLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        it: Boolean,
    ) {
        presenter.state.flag.value = it
    }

}
