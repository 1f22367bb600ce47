/*
 * Dispatches callbacks for the conversation screen through one Function2 object whose index picks
 * the behaviour. Indexes 0 to 2 take a string key and a Bundle and read a Parcelable from it under
 * a fixed name. Index 0 turns a shortcut-menu action into clipboard, mail, call or navigation
 * actions plus analytics. Index 2 turns a ConfirmChannelReplaceResult into a system-field-edit
 * deeplink, and index 1 shows a snackbar for an edited SufBo. Index 3 and all other indexes take a
 * Result<Uri> and a RecordingStarted and update the view model's recording state. The only state
 * involved is the view model and its shortcutHandler, which every branch reads or posts to.
 */
package app.livechat.shortcut

import android.net.Uri
import android.os.Bundle
import app.analytics.subscriberIdFor
import app.channels.events.DeeplinkAction
import app.channels.events.NavigateAction
import app.channels.events.SnackbarAction
import app.channels.systemfield.DeeplinkStrings
import app.compose.support.ConsumableEvent
import app.livechat.conversation.NavigateToConfirmChannelReplace
import app.playback.FinishedState
import app.playback.RecordingStarted
import app.player.PlaybackState
import app.util.BundleResults
import app.util.toSampleList
import app.waveform.Waveform
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.Action
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceParams
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceResult
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutAction
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams
import com.mobile.analytics.generated.Message
import logging.LogForest

/**
 * Handles fragment results and recording callbacks for the conversation screen;
 * [index] selects which one.
 */
class FeedCommentParams(
    val viewModel: ConversationViewModel,
    val index: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and attrs to the types it expects, so passing arguments of other types
     * throws ClassCastException before any work is done.
     */
    override fun invoke(
        p1: Any?,
        attrs: Any?,
    ): Any? {
        // Indexes 0, 1, 2 and 3 have their own arms, and every other value falls to the else arm.
        when (index) {
            0 -> {
                val key = p1 as String
                val bundle = attrs as Bundle
                // The bundle is passed twice, together with the name "shortcut_menu" and the
                // expected Action class, and a null result makes the whole branch do nothing.
                val event =
                    BundleResults.getParcelable(key, bundle, bundle, "shortcut_menu", Action::class.java)
                if (event != null) {
                    val handler = viewModel.shortcutHandler
                    // Mail and Call forward the action object itself, unchanged and wrapped in a
                    // ConsumableEvent, and then record a click event.
                    if (event is GlobalAction.Mail) {
                        handler.mutableLiveData.k(ConsumableEvent(event))
                        // pageId serves both as the account id parameter and as input to
                        // subscriberIdFor. Every tracked click in this branch builds the same pair
                        // of ids this way.
                        val analyticsParam1 = handler.conversationId.pageId
                        val analyticsParam2 =
                            handler.conversationId.subscriberIdFor(handler.savedStateHandle, analyticsParam1)
                        handler.savedStateHandle.track(
                            Message.Email.NewMessage.ClickedEvent(
                                analyticsParam1.toAccountIdParam(),
                                analyticsParam2.toSubIdParam(),
                            ),
                        )
                    } else if (event is GlobalAction.Call) {
                        handler.mutableLiveData.k(ConsumableEvent(event))
                        val analyticsParam1 = handler.conversationId.pageId
                        val analyticsParam2 =
                            handler.conversationId.subscriberIdFor(handler.savedStateHandle, analyticsParam1)
                        handler.savedStateHandle.track(
                            Message.Phone.Call.ClickedEvent(
                                analyticsParam1.toAccountIdParam(),
                                analyticsParam2.toSubIdParam(),
                            ),
                        )
                    } else if (event is ShortcutAction.Copy) {
                        // Copy wraps the phone or email string into GlobalAction.CopyToClipboard.
                        // Any other shortcut kind is only logged as a warning, and nothing is
                        // posted or tracked for it.
                        when (event.shortcut) {
                            is Shortcut.Phone -> {
                                handler.mutableLiveData.k(
                                    ConsumableEvent(
                                        GlobalAction.CopyToClipboard(
                                            (event.shortcut as Shortcut.Phone).phone,
                                        ),
                                    ),
                                )
                                val analyticsParam1 = handler.conversationId.pageId
                                val analyticsParam2 =
                                    handler.conversationId.subscriberIdFor(handler.savedStateHandle, analyticsParam1)
                                handler.savedStateHandle.track(
                                    Message.Phone.Copy.ClickedEvent(
                                        analyticsParam1.toAccountIdParam(),
                                        analyticsParam2.toSubIdParam(),
                                    ),
                                )
                            }

                            is Shortcut.Email -> {
                                handler.mutableLiveData.k(
                                    ConsumableEvent(
                                        GlobalAction.CopyToClipboard(
                                            (event.shortcut as Shortcut.Email).email,
                                        ),
                                    ),
                                )
                                val analyticsParam1 = handler.conversationId.pageId
                                val analyticsParam2 =
                                    handler.conversationId.subscriberIdFor(handler.savedStateHandle, analyticsParam1)
                                handler.savedStateHandle.track(
                                    Message.Email.Copy.ClickedEvent(
                                        analyticsParam1.toAccountIdParam(),
                                        analyticsParam2.toSubIdParam(),
                                    ),
                                )
                            }

                            else -> LogForest.forest.warn("Copy to clipboard for unknown type", "shortcut" to event.shortcut)
                        }
                    } else if (event is ShortcutAction.AddToField) {
                        // This when only records analytics. The navigation for AddToField is
                        // decided separately below, so an unknown shortcut kind is logged here and
                        // then skipped there.
                        when (event.shortcut) {
                            is Shortcut.Phone -> {
                                // добавить клик по шорткату
                                val analyticsParam1 = handler.conversationId.pageId
                                val analyticsParam2 =
                                    handler.conversationId.subscriberIdFor(handler.savedStateHandle, analyticsParam1)
                                handler.savedStateHandle.track(
                                    Message.Phone.AddField.ClickedEvent(
                                        analyticsParam1.toAccountIdParam(),
                                        analyticsParam2.toSubIdParam(),
                                    ),
                                )
                            }

                            is Shortcut.Email -> {
                                val analyticsParam1 = handler.conversationId.pageId
                                val analyticsParam2 =
                                    handler.conversationId.subscriberIdFor(handler.savedStateHandle, analyticsParam1)
                                handler.savedStateHandle.track(
                                    Message.Email.AddField.ClickedEvent(
                                        analyticsParam1.toAccountIdParam(),
                                        analyticsParam2.toSubIdParam(),
                                    ),
                                )
                            }

                            else -> LogForest.forest.warn(
                                "Unknown type of shortcut to add field",
                                "shortcut" to event.shortcut,
                            )
                        }

                        // Binding the when subject to a local val lets each arm use shortcut as
                        // Phone or Email directly. For example, a Shortcut.Email becomes
                        // SufBo.Email carrying the same address, while any other kind yields null.
                        val bo =
                            when (val shortcut = event.shortcut) {
                                is Shortcut.Phone -> SufBo.Phone(shortcut.phone)
                                is Shortcut.Email -> SufBo.Email(shortcut.email)
                                else -> null
                            }
                        // Only a mapped shortcut leads to navigation, and the NavigateAction
                        // carries the page id, user id and the SufBo inside
                        // ConfirmChannelReplaceParams.
                        if (bo != null) {
                            handler.eventStore.post(
                                NavigateAction(
                                    NavigateToConfirmChannelReplace(
                                        ConfirmChannelReplaceParams(
                                            handler.conversationId.pageId,
                                            handler.conversationId.userId,
                                            bo,
                                        ),
                                    ),
                                ),
                            )
                        }
                    }
                }
            }

            1 -> {
                val key = p1 as String
                val bundle = attrs as Bundle
                // Same lookup as branch 0, but under the name "edit_system_field" and expecting a
                // SufBo.
                val field =
                    BundleResults.getParcelable(key, bundle, bundle, "edit_system_field", SufBo::class.java)
                if (field != null) {
                    // The when has no else arm. It compiles as an expression only because Email
                    // and Phone cover every SufBo subtype, so adding a subtype will force a new
                    // arm here.
                    val text =
                        when (field) {
                            is SufBo.Email -> R.string.profile_title_system_field_email
                            is SufBo.Phone -> R.string.profile_title_system_field_phone
                        }
                    // The field's title resource is formatted first and passed as the argument of
                    // shortcut_success_snack. For example, a SufBo.Phone result fills the snackbar
                    // text with the formatted profile_title_system_field_phone.
                    viewModel.shortcutHandler.eventStore.post(
                        SnackbarAction(
                            TextViewBinder.formatResource(
                                R.string.shortcut_success_snack,
                                TextViewBinder.formatResource(text),
                            ),
                        ),
                    )
                }
            }

            2 -> {
                val key = p1 as String
                val bundle = attrs as Bundle
                // This lookup uses the name "replace_channel" and expects a
                // ConfirmChannelReplaceResult.
                val result =
                    BundleResults.getParcelable(key, bundle, bundle, "replace_channel", ConfirmChannelReplaceResult::class.java)
                if (result != null) {
                    val handler = viewModel.shortcutHandler
                    // PrineNexParams takes result.value, the page id, the user id and
                    // result.valueToReplace in that order, so reordering these arguments changes
                    // what the deeplink carries.
                    handler.eventStore.post(
                        DeeplinkAction(
                            DeeplinkStrings.systemFieldEdit,
                            PrineNexParams(
                                result.value,
                                handler.conversationId.pageId,
                                handler.conversationId.userId,
                                result.valueToReplace,
                            ),
                        ),
                    )
                }
            }

            3 -> {
                // Only Result itself is checked by this cast. The Uri type argument is erased and
                // is not verified at runtime.
                val recordingResult = p1 as Result<Uri>
                val recordingStarted = attrs as RecordingStarted
                // isSuccess and isFailure are opposites, so exactly one of the two blocks below
                // runs for each result.
                if (recordingResult.isSuccess) {
                    val uri = recordingResult.getOrThrow()
                    // The duration is in milliseconds from the wall clock. For example,
                    // startTimeMs 10_000 and a current time of 13_500 give 3_500.
                    val duration = System.currentTimeMillis() - recordingStarted.startTimeMs
                    // The finished state takes a snapshot of the current waveform values converted
                    // by toSampleList and starts with playback STOPPED.
                    viewModel.recordingState.value =
                        FinishedState(
                            duration,
                            uri,
                            Waveform(viewModel.uiState.waveform.value.toSampleList()),
                            PlaybackState.STOPPED,
                        )
                }
                // On failure no FinishedState is set, and the view model's recording state is
                // reset instead.
                if (recordingResult.isFailure) {
                    viewModel.resetRecording()
                }
            }

            else -> {
                // For any index outside 0 to 3, both arguments are still cast, and the recording
                // is then reset whether the Result succeeded or failed.
                val recordingResult = p1 as Result<Uri>
                val recordingStarted = attrs as RecordingStarted
                viewModel.resetRecording()
            }
        }
        // Every branch returns Unit, so callers get no value from any index.
        return Unit
    }
}
