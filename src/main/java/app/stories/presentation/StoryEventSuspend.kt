/*
 * Routes story load results into the view model by kind: 0 stores the Resource in pagesState, 1
 * sends the loaded pages as Data on pageIndexLive, and any other kind sends an Error with a reason
 * mapped from the Throwable.
 */
package app.stories.presentation

import app.common.resource.Resource
import app.emptystate.ChannelMapper
import app.stories.data.StoryPages
import app.ui.result2.Data
import app.ui.result2.Error

class StoryEventSuspend(
    private val viewModel: StoryPagerViewModel,
    private val kind: Int,
) {
    suspend operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as Resource<*>
                viewModel.pagesState.setValue(data)
            }
            1 -> {
                val event = value as StoryPages
                viewModel.pageIndexLive.send(Data(event.pages))
            }
            else -> {
                val e = value as Throwable
                viewModel.pageIndexLive.send(Error(ChannelMapper.toReason(e)))
            }
        }
    }
}
