/*
 * Turns fragment results from the delete confirmation, answer timeout picker and answer type
 * picker into analytics events and view model changes, and renders the user input screen. For each
 * result the handler reads one parcelable and tracks a click event with the page's account id. It
 * then either dispatches a back action carrying SaveMode.Delete or merges the picked value into
 * payloadState. UserInputFragmentContent collects viewState and hands view model methods to the
 * screen as callbacks, so every user action goes through the view model.
 */
package app.automation.userinput2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.automation.flow.SaveMode
import app.bundle.getParcelableOrDefault
import app.channels.events.BackWithResultAction
import app.userinput.ui.EditFlowUserInputScreen
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.automation.AnswerTimeoutBo
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.AnswerTypeSuggestions
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputBlockAction
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputResult
import com.mobile.analytics.generated.OptionParam
import com.mobile.analytics.generated.UnitParam
import com.mobile.analytics.generated.UserInputSettings
import com.mobile.analytics.generated.ValueParam
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update

// Fragment result listeners of the user input screen; index picks which result is handled.
internal class UserInputFragmentHandler(
    private val fragment: EditFlowUserInputFragment,
    private val index: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (index) {
            0 -> {
                // Reads the chosen Action under "delete_user_input"; when the lookup gives null
                // the handler returns before tracking or dispatching anything.
                val action = getParcelableOrDefault(
                    requestKey,
                    bundle,
                    bundle,
                    "delete_user_input",
                    Action::class.java
                ) ?: return

                val vm = fragment.viewModel

                // Only AcceptDelete is acted on; any other Action leaves the screen unchanged.
                when(action) {
                    is EditFlowUserInputBlockAction.AcceptDelete -> {
                        vm.analytics.track(UserInputSettings.ConfirmDelete.ClickedEvent(vm.pageId.toAccountIdParam()))
                        // The result pairs initialBlock and blockContext with SaveMode.Delete
                        // rather than carrying the edited payload.
                        val result = EditFlowUserInputResult(
                            block = vm.initialBlock,
                            blockContext = vm.blockContext,
                            mode = SaveMode.Delete
                        )

                        // The back action hands the result on under the "user_input" key.
                        vm.actionDispatcher.dispatch(BackWithResultAction("user_input", result))
                    }
                }
            }

            1 -> {
                // Same early return for "answer_timeout": on null nothing is tracked and the
                // payload is kept.
                val timeout = getParcelableOrDefault(
                    requestKey,
                    bundle,
                    bundle,
                    "answer_timeout",
                    AnswerTimeoutBo::class.java
                ) ?: return

                val vm = fragment.viewModel

                vm.analytics.track(
                    UserInputSettings.AnswerTimeoutOption.ClickedEvent(
                        accountIdParam = vm.pageId.toAccountIdParam(),
                        valueParam = ValueParam(timeout.value.toString()),
                        unitParam = when (timeout.unit) {
                            // Example: value 5 with MINUTES is tracked as ValueParam("5") and
                            // UnitParam.Minutes. Any other TimeUnit, such as MILLISECONDS, throws
                            // while the event is built, so neither the event nor the payload
                            // update happens.
                            TimeUnit.SECONDS -> UnitParam.Seconds
                            TimeUnit.MINUTES -> UnitParam.Minutes
                            TimeUnit.HOURS -> UnitParam.Hours
                            TimeUnit.DAYS -> UnitParam.Days
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                )

                // update applies the copy atomically; when payloadState holds null it stays null
                // and the picked timeout is dropped.
                vm.payloadState.update {
                    it?.copy(
                        answerTimeout = timeout
                    )
                }
            }

            2 -> {
                val answer = getParcelableOrDefault(
                    requestKey,
                    bundle,
                    bundle,
                    "answer_type",
                    AnswerTypeBo::class.java
                ) ?: return

                val vm = fragment.viewModel

                vm.analytics.track(
                    UserInputSettings.AnswerTypeOption.ClickedEvent(
                        accountIdParam = vm.pageId.toAccountIdParam(),
                        optionParam = when(answer){
                            // The when has no else branch, so a new AnswerTypeBo case will not
                            // compile until it is mapped to an OptionParam here.
                            AnswerTypeBo.EMAIL -> OptionParam.Email
                            AnswerTypeBo.PHONE -> OptionParam.Phone
                            AnswerTypeBo.FIRST_NAME -> OptionParam.First_name
                            AnswerTypeBo.LAST_NAME -> OptionParam.Last_name
                        }
                    )
                )

                // Suggestions are recomputed from the new answer type in the same update, so the
                // two never disagree.
                vm.payloadState.update {
                    it?.copy(
                        answerType = answer,
                        answerTypeSuggestions = AnswerTypeSuggestions.getSuggestions(answer)
                    )
                }
            }
        }
    }
}

// Screen content of the fragment, wired to the view model's handlers.
@Composable
internal fun UserInputFragmentContent(fragment: EditFlowUserInputFragment) {
    // collectAsState makes the screen recompose whenever viewState emits.
    val viewState = fragment.viewModel.viewState.collectAsState().value
    // editMode comes from the fragment's arguments and is passed through unchanged.
    val editMode = fragment.args.params.editMode
    EditFlowUserInputScreen(
        viewState,
        editMode,
        fragment.viewModel::onTextChanged,
        fragment.viewModel::onAnswerTimeoutClicked,
        fragment.viewModel::onAnswerTypeClicked,
        fragment.viewModel::onDeleteClicked,
        fragment.viewModel::onSaveClicked,
        fragment.viewModel::onBackPressed
    )
}
