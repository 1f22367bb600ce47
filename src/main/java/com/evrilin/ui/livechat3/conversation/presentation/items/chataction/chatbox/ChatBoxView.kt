/*
 * Hosts a chat input bar that puts Compose icon rows, a hint and an action button around one
 * swappable message-field area. bindViewState pushes icon and button data into snapshot states
 * that the Compose content receives through this view. It then picks an input, preview or
 * recording content state for the field area. Each content state is created once, cached, and
 * swapped into messageFieldContainer by setCurrentContentState, which hides the old view and shows
 * the new one. showHint briefly replaces the right icons and the field with an animated hint, then
 * restores them after a delay.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.str
import com.evrilin.android.ex.visible
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ActionButtonState
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.InputMessageFieldCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.InputMessageFieldView
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.MessageFieldVs
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.PreviewMessageFieldCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.PreviewMessageFieldView

class ChatBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by the host; this class's own code only stores it.
     */
    var callbacks: ChatBoxActionButtonCallbacks? = null

    /**
     * Read once, when the input field view is first created, so it must be assigned before the
     * first input state is bound.
     */
    var inputMessageFieldCallbacks: InputMessageFieldCallbacks? = null

    /**
     * Like inputMessageFieldCallbacks, only attached when the preview view is first created.
     */
    var previewMessageFieldCallbacks: PreviewMessageFieldCallbacks? = null

    private val leftIconsContainer: ComposeView
    private val messageFieldContainer: ViewGroup
    private val rightIconsContainer: ComposeView

    private val hintView: ComposeView
    private val actionButton: ComposeView

    /**
     * These cache one content state per field kind, so rebinding the same kind reuses its view
     * instead of inflating a new one.
     */
    private var inputContentState: ContentState.Input? = null
    private var previewContentState: ContentState.Preview? = null
    private var recordingContentState: ContentState.Recording? = null

    /**
     * None has no view, so the first real state never has to hide anything.
     */
    private var currentContentState: ContentState = ContentState.None

    /**
     * Snapshot state written by the bind methods and the input callback; each write recomposes any
     * Compose content that reads it.
     */
    internal val actionButtonVs = mutableStateOf<ChatActionVs.ChatBoxVs.ActionVs?>(null)
    internal val leftIconsState = mutableStateOf<List<IconButtonVs>>(emptyList())
    internal val rightIconsState = mutableStateOf<List<IconButtonVs>>(emptyList())
    internal val actionButtonState = mutableStateOf<ActionButtonState>(ActionButtonState.Gone)

    /**
     * Computed on the first showHint call and reused for both the fade-in and the fade-out.
     */
    private val hintTranslationPx: Float by fastLazy { getHintTranslationPx(context) }
    private val hintAnimDurationMillis: Long by fastLazy { getHintAnimDurationMillis() }
    private val hintDurationMillis: Long by fastLazy { getHintDurationMillis() }
    private val hintInterpolator: Interpolator by fastLazy { getHintInterpolator() }

    init {
        inflate(context, R.layout.view_chat_box, this)
        // Sets horizontal padding of 12 dp and vertical padding of 8 dp.
        setPadding(
            dip2px(12),
            dip2px(8),
            dip2px(12),
            dip2px(8),
        )
        minimumHeight = dip2px(52)
        // Turning off clipping lets children, such as the hint shifted by hintTranslationPx, draw
        // outside their bounds and the padding.
        clipChildren = false
        clipToPadding = false

        leftIconsContainer = findViewById<ComposeView>(R.id.icons_left_container).apply {
            // The composition survives detach and reattach and is only disposed when the view
            // tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvriLinTheme { ChatBoxLeftIconsContent(this@ChatBoxView) } }
        }

        messageFieldContainer = findViewById(R.id.message_field_container)

        rightIconsContainer = findViewById<ComposeView>(R.id.icons_right_container).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvriLinTheme { ChatBoxRightIconsContent(this@ChatBoxView) } }
        }

        hintView = findViewById<ComposeView>(R.id.hint).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvriLinTheme { ChatBoxHintContent(this@ChatBoxView) } }
        }

        actionButton = findViewById<ComposeView>(R.id.btn_action).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvriLinTheme { ChatBoxActionButtonContent(this@ChatBoxView) } }
        }
    }

    fun bindViewState(state: ChatActionVs.ChatBoxVs) {
        bindIconsLeft(state.iconsLeft)

        // A null action is stored as well, which clears the previous one.
        actionButtonVs.value = state.actionButton

        val messageFieldVs = state.fieldVs
        // The Input branch leaves actionButtonState alone; inputMessageFieldInternalCallback sets
        // it from the typed text. A fieldVs of any other kind leaves the field area unchanged.
        when {
            messageFieldVs is MessageFieldVs.InputVs -> {
                bindMessageFieldVs(messageFieldVs)
            }

            messageFieldVs is MessageFieldVs.PreviewVs -> {
                actionButtonState.value = ActionButtonState.Preview
                bindPreviewFieldVs(messageFieldVs)
            }

            messageFieldVs is MessageFieldVs.RecordingVs -> {
                actionButtonState.value = ActionButtonState.Recording
                bindRecordFieldVs(messageFieldVs)
            }
        }

        bindIconsRight(state.iconsRight)
    }

    fun showHint(@StringRes textRes: Int) {
        // The text is set before the hint becomes visible, so it never shows stale text.
        hintText.value = context.str(textRes)
        rightIconsContainer.gone()
        messageFieldContainer.gone()
        hintView.apply {
            // Starts shifted by hintTranslationPx at alpha 0, then slides to translationX 0 and
            // alpha 1.
            this.translationX = hintTranslationPx
            this.alpha = 0f
            visible()
            animate()
                .alpha(1f)
                .translationX(0f)
                .setInterpolator(hintInterpolator)
                .setDuration(hintAnimDurationMillis)
        }

        // After hintDurationMillis, the hidden views return and the hint reverses its animation.
        // The end action marks it gone only after it is fully faded.
        this@ChatBoxView.postDelayed({
            rightIconsContainer.visible(true)
            messageFieldContainer.visible(true)
            hintView.animate()
                .withEndAction { hintView.gone() }
                .alpha(0f)
                .translationX(hintTranslationPx)
                .setInterpolator(hintInterpolator)
                .setDuration(hintAnimDurationMillis)
        }, hintDurationMillis)
    }

    private fun bindIconsLeft(state: List<IconButtonVs>?) {
        // A null or empty list keeps the previous left icons. For example, binding [a, b] and then
        // null still shows a and b.
        if (state.isNullOrEmpty()) return
        leftIconsState.value = state
    }

    private fun bindIconsRight(state: List<IconButtonVs>?) {
        // Unlike the left icons, null here clears the row by storing an empty list.
        rightIconsState.value = state.orEmpty()
    }

    private fun bindMessageFieldVs(state: MessageFieldVs.InputVs) {
        val contentState: ContentState.Input = getOrCreateContentState(inputContentState) {
            val itemView = InputMessageFieldView(context)
                .apply {
                    // The external callback is registered before the internal one.
                    this@ChatBoxView.inputMessageFieldCallbacks?.let { addCallback(it) }
                    addCallback(inputMessageFieldInternalCallback)
                }
            ContentState.Input(itemView)
        }
        contentState.bind(state)
        // Storing the result keeps the cache filled after the first creation.
        inputContentState = contentState
        setCurrentContentState(contentState)
    }

    private fun bindPreviewFieldVs(state: MessageFieldVs.PreviewVs) {
        val contentState = getOrCreateContentState(previewContentState) {
            val itemView = PreviewMessageFieldView(context).apply {
                this@ChatBoxView.previewMessageFieldCallbacks?.let { addCallback(it) }
            }
            ContentState.Preview(itemView)
        }
        contentState.bind(state)
        previewContentState = contentState
        setCurrentContentState(contentState)
    }

    private fun bindRecordFieldVs(state: MessageFieldVs.RecordingVs) {
        val contentState = getOrCreateContentState(recordingContentState) {
            // The current state seeds the new recording state. The bind call below then writes the
            // same value again.
            ChatBoxRecordingContentState(state, this)
        }
        contentState.bind(state)
        recordingContentState = contentState
        setCurrentContentState(contentState)
    }

    /**
     * Returns the cached state, or runs create only when nothing is cached yet.
     */
    private inline fun <T : ContentState> getOrCreateContentState(
        state: T?,
        create: () -> T
    ): T = state ?: create()

    private fun <T : ContentState> setCurrentContentState(state: T) {
        // Uses data-class equality, so rebinding the same cached state does not hide and re-show
        // its view.
        if (currentContentState != state) {
            val oldState = currentContentState
            currentContentState = state
            // Only None has a null view. Switching to None updates currentContentState but leaves
            // the old view on screen.
            if (state.view != null) {
                with(messageFieldContainer) {
                    oldState.hideIn(this)
                    state.showIn(this)
                }
            }
        }
    }

    sealed class ContentState(val view: View?) {
        open fun showIn(parent: ViewGroup) {
            val v = view ?: return
            // The view is added to the parent only once; later calls just make it visible again.
            if (parent.indexOfChild(v) == -1) parent.addView(v)
            v.visible()
        }

        /**
         * The default hide keeps the view attached to the parent, so it can be shown again without
         * re-adding it.
         */
        open fun hideIn(parent: ViewGroup) {
            view?.gone()
        }

        object None : ContentState(null)

        data class Input(val itemView: InputMessageFieldView) : ContentState(itemView) {
            fun bind(state: MessageFieldVs.InputVs) = with(itemView) {
                bindViewState(state)
                // Focus is requested only when the state asks for it. An unfocused state does not
                // clear existing focus.
                if (state.focused) requestMessageFieldFocus()
            }
        }

        data class Preview(val itemView: PreviewMessageFieldView) : ContentState(itemView) {
            fun bind(state: MessageFieldVs.PreviewVs) = itemView.bindViewState(state)
        }

        /**
         * bind writes into this MutableState, so the recording composition updates without
         * rebuilding the view.
         */
        data class Recording(val state: MutableState<MessageFieldVs.RecordingVs>, val itemView: ComposeView) : ContentState(itemView) {
            fun bind(state: MessageFieldVs.RecordingVs) {
                this.state.value = state
            }

            /**
             * Unlike input and preview, the recording view is detached on hide. The next showIn
             * adds it back because indexOfChild returns -1.
             */
            override fun hideIn(parent: ViewGroup) {
                super.hideIn(parent)
                parent.removeView(itemView)
            }
        }
    }

    /**
     * Runs on each text change in the input field. Right icons are shown only for empty text, and
     * the action button switches between Input and InputEmpty. For example, typing "h" hides the
     * icons and selects Input, and deleting it restores both.
     */
    private val inputMessageFieldInternalCallback = InputMessageFieldCallbacks { text: String ->
        rightIconsContainer.visible { text.isEmpty() }
        actionButton.apply {
            actionButtonState.value =
                if (text.isNotEmpty()) ActionButtonState.Input else ActionButtonState.InputEmpty
        }
    }

    internal val hintText = mutableStateOf("")
}
