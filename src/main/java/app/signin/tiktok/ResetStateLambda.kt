package app.signin.tiktok

// caseIndex selects the body to run; both set the same state
class ResetStateLambda(
    private val viewModel: ConnectTikTokViewModel,
    private val caseIndex: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (caseIndex) {
            // The assignment replaces the status outright, whatever it was before.
            0 -> viewModel.state.value = ConnectTikTokStatus.CONNECTED
            else -> viewModel.state.value = ConnectTikTokStatus.CONNECTED
        }
    }
}
