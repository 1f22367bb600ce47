package com.evrilin.ui.livechat.conversation.base.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.common.util.doOnSuccess
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.channels.events.Navigate
import com.evrilin.di.userScopedInjector
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.mobile.analytics.generated.Dialog
import app.channels.systemfield.Screens
import gn.handleErrors
import app.holder.LifecycleCompositionStrategy
import app.compose.support.ObserverAdapter
import kn.BaseFragment
import kn.FragmentDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.playback.ConversationViewModelFactory
import app.ui.state.ViewClickListener
import mb.setResultListener
import app.discard.DiscardChangesClickListener
import app.livechat.ui.PermissionFragmentHelper
import app.util7.findResultHost
import automation.cards.LambdaViewModelFactory
import app.livechat.conversation.MessageListFragmentArgs
import app.di4.BaseActivity
import app.bundle.util.getFileName
import app.inbox.PageStorage

class MessageListFragment() : BaseFragment(0) {

    lateinit var viewModelFactory: ConversationViewModelFactory
    lateinit var fragmentFactory: ViewModelFactory
    lateinit var appPreferences: PageStorage

    /**
     * Built lazily on first access, keyed by args.channelId. The viewModelFactory it reads is only
     * assigned in onAttach, so touching viewModel before attach throws on the uninitialized
     * lateinit.
     */
    val viewModel: MessageListViewModel by ViewModelLazy(
        MessageListViewModel::class,
        { viewModelStore },
        { LambdaViewModelFactory { viewModelFactory.create(args.channelId) } },
        { CreationExtras.Empty },
    )

    val args: MessageListFragmentArgs by navArgs()

    /**
     * Built at construction. The lambdas delay each viewModel access until a handler fires, after
     * attach.
     */
    override val handlers: List<FragmentDelegate> = listOf(
        DiscardChangesClickListener(this) {
            viewModel.onDiscardChangesConfirmed()
        },
        ViewClickListener(
            { viewModel.navigationActions },
            { viewLifecycleOwner },
            this::observeNavigation,
        ),
        PermissionFragmentHelper(
            this,
            { viewModel.onRecordAudioPermissionDenied() },
            { viewModel.onRecordAudioPermissionGranted() },
        ),
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled pickers are ignored, and so are results with no Intent or no uri. No error is
        // shown for them.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // An image was picked: open its preview before it is attached
                100 -> if (data != null) {
                    data.data?.let { uri ->
                        val model = viewModel
                        // Must match imageRequestKey in onViewCreated, or the preview result never
                        // reaches onImagePreviewResult. For the WhatsApp channel both give
                        // "image_attach_Whatsapp".
                        val requestKey = "image_attach_${model.channelId.name}"
                        val params = ImagePreviewParams(uri, true, requestKey)
                        model.navigationActions.post(Navigate(Screens.imagePreview, params, 4))
                    }
                }
                // A file was picked: read it off the main thread and send it
                101 -> if (data != null) {
                    data.data?.let { uri ->
                        val fileName = getFileName(requireContext(), uri)
                        val model = viewModel
                        model.analytics.track(Dialog.InputBar.FileSelectedEvent(model.pageId.toAccountIdParam()))
                        val repository = model.fileRepository
                        // flowOn moves only readFile onto IO. sendFile in onEach runs on the
                        // collector's dispatcher.
                        val sendFile = flow { emit(repository.readFile(uri)) }
                            .flowOn(Dispatchers.IO)
                            .onEach { file -> model.sendFile(uri, fileName, file) }
                        model.withProgress(
                            model.handleErrors(sendFile.doOnSuccess { model.onFileSent() }) { error ->
                                model.onFileSendFailed(error)
                            }
                        ).launchIn(model.viewModelScope)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(
            requireContext(),
        ).apply {
            setViewCompositionStrategy(
                LifecycleCompositionStrategy(viewLifecycleOwner)
            )
            setContent {
                ConversationTheme {
                    MessageListScreen(
                        viewModel = viewModel,
                        addSnippetResultFragmentFactory = fragmentFactory.addSnippetResultFragment(viewModel.pageId),
                        addAiResultFragmentFactory = fragmentFactory.addAiAssistantResultFragment(viewModel.pageId.value),
                        addAttachmentResultHandlerFragmentFactory = fragmentFactory.addAttachmentResultHandler(),
                        appPreferences = appPreferences.value,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Runs on every resume, so returning to this screen marks its conversation active again.
        model.conversationTracker.setActiveConversation(model.conversationKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle. The observer is dropped with the view and added again when
        // it is recreated.
        viewModel.toastMessages.observe(
            viewLifecycleOwner,
            ObserverAdapter { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        )
        // Template results are handled only for WhatsApp. Other channels register no listener
        // under this key.
        if (args.channelId == ChannelId.Whatsapp) {
            setResultListener(
                findResultHost(parentFragment) { it.isAdded },
                "template"
            ) { result -> viewModel.onTemplateSelected(result) }
        }
        // The channel name in the key keeps conversations on different channels from receiving
        // each other's results.
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            "lc_ai_assistant_result_${args.channelId.name}"
        ) { result -> viewModel.onAiAssistantResult(result) }
        val snippetRequestKey = "select_snippet_${args.channelId.name}"
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            snippetRequestKey
        ) { result -> viewModel.onSnippetSelected(snippetRequestKey, result) }
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            SelectFlowFragment.getResultKey(args.channelId)
        ) { result -> viewModel.onFlowSelected(result) }
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            "edit_scheduled_message_result"
        ) { result -> viewModel.onScheduledMessageEdited(result) }
        // Registered on this fragment itself, not on the host found from parentFragment. The
        // result has to be posted to this fragment to arrive.
        setResultListener(
            this,
            "record_audio_denied"
        ) { viewModel.onRecordAudioDenied() }
        val imageRequestKey = "image_attach_${args.channelId.name}"
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            imageRequestKey
        ) { result -> viewModel.onImagePreviewResult(imageRequestKey, result) }
        setResultListener(
            this,
            "scheduled_message_assignment_alert"
        ) { result -> viewModel.onScheduledMessageAssignmentResult(result) }
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            "message_menu"
        ) { result -> viewModel.onMessageMenuAction(result) }
        // Location picking is wired only for WhatsApp.
        if (args.channelId == ChannelId.Whatsapp) {
            setResultListener(
                findResultHost(parentFragment) { it.isAdded },
                "location"
            ) { result -> viewModel.onLocationSelected(result) }
        }
        val shortcutModel = viewModel
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            "shortcut_menu"
        ) { result -> shortcutModel.onShortcutMenuResult(result) }
        val replaceChannelModel = viewModel
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            "replace_channel"
        ) { result -> replaceChannelModel.onReplaceChannelResult(result) }
        val systemFieldModel = viewModel
        setResultListener(
            findResultHost(parentFragment) { it.isAdded },
            "edit_system_field"
        ) { result -> systemFieldModel.onPrineNexResult(result) }
    }
}
