/*
 * Groups the effects run by the starters screen: reporting load errors, building request flows,
 * toggling swipe and applying a loaded list. Each request lambda wraps its use case and params in
 * the matching flow block inside a BlockFlow. It then moves that flow onto the use case's own
 * dispatcher with flowOn and returns the result typed as Any. The remaining lambdas write their
 * inputs into the view model's mutable holders.
 */
package lanvinia

import com.bumptech.glide.e_2
import errorevents.LoadErrorEvent
import errors.toErrorState
import flowbuilders.BlockFlow
import flows.flowOn
import interaction.InteractionBlocked
import interaction.InteractionState
import app.lanvinia.ConversationStarterModel
import startersdata.DeleteStarterFlowBlock
import startersdata.DeleteStarterParams
import startersdata.FetchStartersFlowBlock
import startersdata.FetchStartersParams
import startersdata.StartersException
import startersdata.UpdateStarterFlowBlock
import startersdata.UpdateStarterParams

class StarterEffectsLambda(
    private val viewModel: LanviNiaViewModel
) {

    /**
     * startersErrorMutable gets true only for a StartersException, so the screen can tell
     * starter-specific failures apart from generic ones mapped by toErrorState.
     */
    val showLoadError: suspend (Throwable) -> Unit = { error ->
        val errorState = if (error is StartersException) {
            // This when has no else branch, so it compiles only while Default covers every case of
            // StartersException. Adding a case requires adding a branch here.
            when (error) {
                StartersException.Default -> defaultStartersErrorState
            }
        } else {
            error.toErrorState()
        }
        viewModel.loadErrorMutable.k(LoadErrorEvent(errorState))
        viewModel.startersErrorMutable.k(error is StartersException)
    }

    /**
     * The flow is only built here. Nothing runs until a collector subscribes, and the delete,
     * update and fetch lambdas below follow the same pattern.
     */
    val deleteStarter: suspend (DeleteStarterParams) -> Any = { params ->
        val useCase = viewModel.deleteStarterUseCase
        BlockFlow(DeleteStarterFlowBlock(useCase, params, null)).flowOn(useCase.dispatcher)
    }

    val updateStarter: suspend (UpdateStarterParams) -> Any = { params ->
        val useCase = viewModel.updateStarterUseCase
        BlockFlow(UpdateStarterFlowBlock(params, useCase, null)).flowOn(useCase.dispatcher)
    }

    val fetchStarters: suspend (FetchStartersParams) -> Any = { params ->
        val useCase = viewModel.fetchStartersUseCase
        BlockFlow(FetchStartersFlowBlock(useCase, params, null)).flowOn(useCase.dispatcher)
    }

    /**
     * Swiping is enabled for every interaction state except InteractionBlocked.
     */
    val updateSwipeEnabled: suspend (InteractionState) -> Unit = { state ->
        viewModel.enabledMutable.k(state !is InteractionBlocked)
    }

    /**
     * pair.first is the starter list and pair.second is the loading flag. They are written to
     * startersMutable and progressMutable, in that order.
     */
    val applyStartersState: suspend (Pair<List<ConversationStarterModel>, Boolean>) -> Unit = { pair ->
        val starters = pair.first
        val loading = pair.second

        e_2.u(viewModel.startersMutable, starters)
        e_2.u(viewModel.progressMutable, loading)
    }
}
