/*
 * Replaces the presenter's list state with each received list, whatever its element type.
 */
package app.conversation2

internal class ForwardListLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        it: List<*>,
    ) {
        presenter.state.list.value = it
    }

}
