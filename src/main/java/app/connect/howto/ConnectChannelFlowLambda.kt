package app.connect.howto

import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel
import dataflow.BlockFlow
import flow.Collector
import flow.forwardAll
import request.ChannelsRequest
import tasks.UseCaseBlock

// kind 0 forwards the channels for the received request, other kinds forward the sign-in use case flow
class ConnectChannelFlowLambda(
    private val kind: Int,
    private val viewModel: ConnectChannelViewModel,
) : suspend (Collector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: Collector<Any?>, value: Any?) {
        // Kind 0 requires value to be a ChannelsRequest. Other kinds ignore value and forward the
        // sign-in use case flow.
        when (kind) {
            0 -> collector.forwardAll(viewModel.channelsProvider.observe(value as ChannelsRequest))

            else -> collector.forwardAll(BlockFlow(UseCaseBlock(2, viewModel.signInUseCase, null)))
        }
    }
}
