/*
 * Acts as a two-argument callback for ButtonSettingsFragment whose behaviour is fixed by
 * caseIndex. With index 0 it takes a request key and a Bundle and reads a ButtonSettingsAction
 * from them. On a confirmed delete it tracks an analytics event and posts a back-with-result event
 * carrying a DELETE ButtonSettingsResult through the view model. Any other index takes an s_2 and
 * an Int, reads the view model state as a ButtonSettingsVs, and passes it with seven view model
 * callbacks to Content. Both paths read fragment.viewModel at call time and return Unit.
 */
package evrilin.automation.buttonsettings

import androidx.compose.runtime.Composer
import app.callbacks.s_2
import android.os.Bundle
import app.channels.events.BackWithResultAction
import bundleutil.BundleParcelables
import changes.ChangeAction
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsResult
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsAction
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel
import com.mobile.analytics.generated.ButtonSettings
import app.util3.g_2

/**
 * Arguments arrive untyped and are cast per case, so passing the wrong types for the chosen index
 * throws ClassCastException.
 */
internal class ButtonSettingsActions(
    private val fragment: ButtonSettingsFragment,
    private val caseIndex: Int,
    ) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // The nullable cast lets a null result through, and a Bundle without a readable
                // action then does nothing. Any action other than AcceptDeleteButton is also
                // ignored here.
                val action = BundleParcelables.getParcelable(
                    requestKey, bundle, bundle, requestKey, ButtonSettingsAction::class.java
                ) as ButtonSettingsAction?
                if (action != null) {
                    val viewModel: ButtonSettingsViewModel = fragment.viewModel
                    if (action == ButtonSettingsAction.AcceptDeleteButton) {
                        val pageId = viewModel.params.pageId
                        val channelId = viewModel.params.channelId
                        // The confirmation is tracked first, tagged with the page id as account
                        // parameter and the channel id.
                        viewModel.analytics.track(
                            ButtonSettings.ConfirmDeleteButton.ClickedEvent(
                                pageId.toAccountIdParam(),
                                channelId.toChannelParam(),
                            )
                        )
                        // The result pairs DELETE with the current button and with the oid,
                        // contentId and dataId taken from the screen params.
                        val result = ButtonSettingsResult(
                            ChangeAction.DELETE,
                            viewModel.button,
                            viewModel.params.oid,
                            viewModel.params.contentId,
                            viewModel.params.dataId,
                        )
                        viewModel.actionEvents.post(BackWithResultAction("result_button_settings", result))
                    }
                }
                return Unit
            }
            else -> {
                // Every caseIndex other than 0 lands here and expects an s_2 and an Int.
                val composer = p1 as s_2
                val changed = p2 as Int
                // Only the low two bits of changed feed this test. For example, changed 2 gives
                // N(0, false), changed 3 gives N(1, true) and changed 0 gives N(0, true).
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // A null state renders nothing, but it still takes its own key and reaches the
                    // closing composer.q(false) below.
                    val viewState = g_2.o(fragment.viewModel.state, composer).value as ButtonSettingsVs?
                    if (viewState == null) {
                        composer.W(302784950)
                    } else {
                        composer.W(302784951)
                        // Composer.Empty is the Compose runtime marker for an unset slot. Each
                        // block below compares the value from composer.K() with it by identity. On
                        // a match, or when composer.i returns true for the view model, the block
                        // binds a fresh method reference and stores it with composer.h0.
                        val empty = Composer.Empty

                        // Each callback is remembered and only recreated when the view model instance changes
                        val titleChangedViewModel = fragment.viewModel
                        val titleChangedInvalid = composer.i(titleChangedViewModel)
                        var onButtonTitleChanged = composer.K()
                        if (titleChangedInvalid || onButtonTitleChanged === empty) {
                            onButtonTitleChanged = titleChangedViewModel::onButtonTitleChanged
                            composer.h0(onButtonTitleChanged)
                        }

                        val titleClearedViewModel = fragment.viewModel
                        val titleClearedInvalid = composer.i(titleClearedViewModel)
                        var onButtonTitleCleared = composer.K()
                        if (titleClearedInvalid || onButtonTitleCleared === empty) {
                            onButtonTitleCleared = titleClearedViewModel::onButtonTitleCleared
                            composer.h0(onButtonTitleCleared)
                        }

                        val urlChangedViewModel = fragment.viewModel
                        val urlChangedInvalid = composer.i(urlChangedViewModel)
                        var onButtonActionUrlChanged = composer.K()
                        if (urlChangedInvalid || onButtonActionUrlChanged === empty) {
                            onButtonActionUrlChanged = urlChangedViewModel::onButtonActionUrlChanged
                            composer.h0(onButtonActionUrlChanged)
                        }

                        val urlClearedViewModel = fragment.viewModel
                        val urlClearedInvalid = composer.i(urlClearedViewModel)
                        var onButtonActionUrlCleared = composer.K()
                        if (urlClearedInvalid || onButtonActionUrlCleared === empty) {
                            onButtonActionUrlCleared = urlClearedViewModel::onButtonActionUrlCleared
                            composer.h0(onButtonActionUrlCleared)
                        }

                        val deleteViewModel = fragment.viewModel
                        val deleteInvalid = composer.i(deleteViewModel)
                        var onDeleteClicked = composer.K()
                        if (deleteInvalid || onDeleteClicked === empty) {
                            onDeleteClicked = deleteViewModel::onDeleteClicked
                            composer.h0(onDeleteClicked)
                        }

                        val actionViewModel = fragment.viewModel
                        val actionInvalid = composer.i(actionViewModel)
                        var onActionClicked = composer.K()
                        if (actionInvalid || onActionClicked === empty) {
                            onActionClicked = actionViewModel::onActionClicked
                            composer.h0(onActionClicked)
                        }

                        val backViewModel = fragment.viewModel
                        val backInvalid = composer.i(backViewModel)
                        var onBackPressed = composer.K()
                        if (backInvalid || onBackPressed === empty) {
                            // This reference is typed as () -> Unit before it is stored, while the
                            // other blocks store theirs untyped. All of them are cast at the call
                            // below.
                            val backPressed: () -> Unit = backViewModel::onBackPressed
                            composer.h0(backPressed)
                            onBackPressed = backPressed
                        }

                        // Because of erasure, these casts check only the Function0 or Function1
                        // type at runtime, so a wrong parameter type would fail only when the
                        // callback runs. The trailing 0 is passed as Content's changed value.
                        Content(
                            viewState = viewState,
                            onButtonTitleChanged = onButtonTitleChanged as (String) -> Unit,
                            onButtonTitleCleared = onButtonTitleCleared as () -> Unit,
                            onButtonActionUrlChanged = onButtonActionUrlChanged as (String) -> Unit,
                            onButtonActionUrlCleared = onButtonActionUrlCleared as () -> Unit,
                            onDeleteClicked = onDeleteClicked as () -> Unit,
                            onActionClicked = onActionClicked as () -> Unit,
                            onBackPressed = onBackPressed as () -> Unit,
                            composer,
                            0,
                        )
                    }
                    // Runs after either state branch, so it is reached on every path where N
                    // returned true.
                    composer.q(false)
                } else {
                    // When N returns false, the state is not read and Content is not called.
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
