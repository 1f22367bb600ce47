/*
 * Runs the view model's sign-in action or posts a sign-in event, chosen by kind.
 */
package app.signin3

class SignInLaunchContinuation(
    private val kind: Int,
    private val viewModel: SignInViewModel,
) {
    operator fun invoke() {
        when (kind) {
            0 -> viewModel.signInAction()
            else -> viewModel.signInEvents.tryEmit(Unit)
        }
    }
}
