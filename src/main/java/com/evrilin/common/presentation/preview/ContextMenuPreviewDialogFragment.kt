/*
 * Shows the context-menu preview as a full-screen, transparent dialog with Compose content, and
 * closes itself when the conversation logic reports activity. In onAttach it gets the preview
 * dependency component from the application, creating and caching it on first use, and keeps the
 * two factories from it. The presenter and interactor are created lazily from those factories,
 * only for conversation content. Their event streams are observed in onCreateView, and any event
 * dismisses the dialog.
 */
package com.evrilin.common.presentation.preview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed as LifecycleCompositionStrategy
import conversationpreview.ConversationPresenter
import conversationpreview.ConversationPresenterFactory
import com.evrilin.common.navigation.deeplinkParams
import di.PreviewComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import previewactions.PreviewInteractor
import previewactions.PreviewInteractorFactory
import screens.BaseActivity

class ContextMenuPreviewDialogFragment : DialogFragment() {

    /**
     * Assigned in onAttach, so the lazy presenter and interactor must not be read before the
     * fragment is attached.
     */
    private lateinit var presenterFactory: ConversationPresenterFactory
    private lateinit var interactorFactory: PreviewInteractorFactory

    private val params: ContextMenuPreviewParams by deeplinkParams()

    /**
     * The lazy is null for any content that is not a conversation, and it is unsynchronized, so it
     * is only read from the main thread.
     */
    private val presenter: ConversationPresenter? by lazy(LazyThreadSafetyMode.NONE) {
        (params.contentType as? ContextMenuPreviewContent.Conversation)?.let {
            presenterFactory.create(it.conversationId, it.channelId)
        }
    }

    private val interactor: PreviewInteractor? by lazy(LazyThreadSafetyMode.NONE) {
        (params.contentType as? ContextMenuPreviewContent.Conversation)?.let {
            interactorFactory.create(it.conversationId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog.window ?: return dialog).run {
            dialog.context.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(MATCH_PARENT, MATCH_PARENT)
                // The transparent statusBarColor below only takes effect with this flag set.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // Blur background on Android 12+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                    attributes = attributes.apply {
                        // The radius is 15 dp in pixels, for example 45 at density 3.0.
                        blurBehindRadius = (15 * resources.displayMetrics.density).toInt()
                    }
                }
            }
            statusBarColor = Color.TRANSPARENT
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a BaseActivity.
        val application: EvriLinApplication = e_2.i(requireActivity() as BaseActivity)
        // Reuse the cached component or create and cache it once
        val component = synchronized(PreviewComponent::class.java) {
            application.getComponent(PreviewComponent::class.java)
                ?: e_2.m(application).appComponent().previewComponent().also {
                    application.putComponent(PreviewComponent::class.java, it)
                }
        } as PreviewComponent
        // These casts throw if the holders contain other factory types.
        presenterFactory = component.presenterFactoryHolder.instance as ConversationPresenterFactory
        interactorFactory = component.interactorFactoryHolder.instance as PreviewInteractorFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog so the frameless translucent style is used for the
        // dialog.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Any emission dismisses the dialog, and collection is active only while the view
        // lifecycle is at least STARTED.
        presenter?.events?.let { events ->
            val owner = viewLifecycleOwner
            events.flowWithLifecycle(owner.lifecycle)
                .onEach { dismiss() }
                .launchIn(owner.lifecycle.coroutineScope)
        }

        interactor?.let {
            // Any store update dismisses the dialog, and the observer is bound to the view
            // lifecycle.
            it.store.updates().observe(viewLifecycleOwner) { dismiss() }
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, not when the view
            // is detached.
            setViewCompositionStrategy(LifecycleCompositionStrategy(viewLifecycleOwner))

            setContent {
                ContextMenuPreview(
                    params = params,
                    onDismiss = { dismiss() }
                )
            }
        }
    }
}
