/*
 * Kind 0 invokes the view model's job, when set, with ConnectNotConnected; other kinds return the
 * negation of isConnected.
 */
package app.flow2

class JobCancelLambda(val viewModel: ConnectFlowViewModel, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                viewModel.job?.invoke(ConnectNotConnected)
                Unit
            }
            else -> !viewModel.isConnected()
        }
    }
}
