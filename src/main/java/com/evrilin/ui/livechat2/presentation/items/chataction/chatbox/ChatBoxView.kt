/*
 * Runs a chat input bar that switches one container between a text input field, a preview field
 * and a recording view, with icon rows, an action button and a hint drawn by ComposeViews.
 * bindViewState writes view state into MutableState holders that those ComposeViews read, then
 * picks a content state for the field kind. Each kind's view is built on first use and reused on
 * later binds. setCurrentContentState hides the previous content and shows the new one in
 * messageFieldContainer. showHint briefly swaps the field and right icons for an animated hint.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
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
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose.ActionButtonState
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.InputMessageFieldCallbacks
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.InputMessageFieldView
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.PreviewMessageFieldCallbacks
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.PreviewMessageFieldView

internal class ChatBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read each time the action button composes; as a plain property, assigning it does not by
     * itself cause recomposition.
     */
    var callbacks: ChatBoxActionButtonCallbacks? = null
    /**
     * Attached only when the input field view is first created, so assigning it after the first
     * input bind does not reach that view.
     */
    var inputMessageFieldCallbacks: InputMessageFieldCallbacks? = null
    /**
     * Like inputMessageFieldCallbacks, this is read once, when the preview field view is created.
     */
    var previewMessageFieldCallbacks: PreviewMessageFieldCallbacks? = null

    private val leftIconsContainer: ComposeView
    private val messageFieldContainer: ViewGroup
    private val rightIconsContainer: ComposeView
    private val hintView: ComposeView

    private val actionButton: ComposeView

    private val inputMessageFieldInternalCallback: InputMessageFieldCallbacks

    /**
     * One cached content per field kind, filled lazily; currentContentState starts as None so the
     * first real bind always counts as a switch.
     */
    private var inputContentState: ContentState.Input? = null
    private var previewContentState: ContentState.Preview? = null
    private var recordingContentState: ContentState.Recording? = null
    private var currentContentState: ContentState = ContentState.None


    /**
     * These holders are read inside setContent lambdas, so writing them recomposes the matching
     * ComposeView.
     */
    private val actionButtonVs: MutableState<ChatActionVs.ChatBoxVs.ActionVs?> = mutableStateOf(null)
    private val leftIconsState: MutableState<List<IconButtonVs>> = mutableStateOf(emptyList())
    private val rightIconsState: MutableState<List<IconButtonVs>> = mutableStateOf(emptyList())
    private val actionButtonState: MutableState<ActionButtonState> = mutableStateOf(ActionButtonState.Gone)

    /**
     * Slide distance of 24dp converted to pixels, for example 48px at a display density of 2.0.
     */
    private val hintTranslationPx: Float by fastLazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics)
    }
    private val hintAnimDurationMillis: Long by fastLazy { 300L }
    /**
     * The hide animation starts 3000ms after showHint; after the 300ms show animation, the hint
     * stays fully visible for about 2700ms.
     */
    private val hintDurationMillis: Long by fastLazy { 3000L }
    private val hintInterpolator: Interpolator by fastLazy { DecelerateInterpolator() }

    private val hintText: MutableState<String> = mutableStateOf("")

    init {
        inflate(context, R.layout.view_chat_box, this)
        setPadding(dip2px(12), dip2px(8), dip2px(12), dip2px(8))
        minimumHeight = dip2px(52)
        // Turning off clipping lets children such as the translated hint draw outside their bounds
        // during the slide.
        clipChildren = false
        clipToPadding = false

        leftIconsContainer = findViewById<ComposeView>(R.id.icons_left_container).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvriLinTheme { ChatBoxLeftIconsContainerContent(leftIconsState.value) } }
        }

        messageFieldContainer = findViewById(R.id.message_field_container)

        rightIconsContainer = findViewById<ComposeView>(R.id.icons_right_container).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvriLinTheme { ChatBoxRightIconsContainerContent(rightIconsState.value) } }
        }

        hintView = findViewById<ComposeView>(R.id.hint).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvriLinTheme { ChatBoxHintContent(hintText.value) } }
        }

        // action button
        actionButton = findViewById<ComposeView>(R.id.btn_action).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EvriLinTheme {
                    ChatBoxActionButtonContent(actionButtonState.value, actionButtonVs.value, callbacks)
                }
            }
        }

        // Shared by the input field: it toggles the right icons by whether the text is empty and
        // sets the action button to Input or InputEmpty.
        inputMessageFieldInternalCallback = InputMessageFieldCallbacks { text: String ->
            rightIconsContainer.visible { text.isEmpty() }
            actionButtonState.value = if (text.isNotEmpty()) {
                ActionButtonState.Input
            } else {
                ActionButtonState.InputEmpty
            }
        }
    }

    /**
     * Left icons and action data are bound first, then the field, then the right icons; for
     * InputVs the button state is not set here but by the field's text callback.
     */
    fun bindViewState(state: ChatActionVs.ChatBoxVs) {
        bindIconsLeft(state.iconsLeft)
        actionButtonVs.value = state.actionButton

        when (val fieldVs = state.fieldVs) {
            is MessageFieldVs.InputVs -> bindMessageFieldVs(fieldVs)
            is MessageFieldVs.PreviewVs -> {
                actionButtonState.value = ActionButtonState.Preview
                bindPreviewFieldVs(fieldVs)
            }
            is MessageFieldVs.RecordingVs -> {
                actionButtonState.value = ActionButtonState.Recording
                bindRecordFieldVs(fieldVs)
            }
        }

        bindIconsRight(state.iconsRight)
    }

    /**
     * Each call posts its own delayed restore, so calls that overlap schedule several restores and
     * hide animations.
     */
    fun showHint(@StringRes textRes: Int) {
        hintText.value = context.str(textRes)
        rightIconsContainer.gone()
        messageFieldContainer.gone()
        hintView.translationX = hintTranslationPx
        hintView.alpha = 0f
        hintView.visible()
        hintView.animate()
            .setDuration(hintAnimDurationMillis)
            .setInterpolator(hintInterpolator)
            .alpha(1f)
            .translationX(0f)

        // After hintDurationMillis the field and right icons reappear at once, while the hint
        // fades and slides back out and is set gone only when that animation ends.
        postDelayed({
            rightIconsContainer.visible(true)
            messageFieldContainer.visible(true)
            hintView.animate()
                .setDuration(hintAnimDurationMillis)
                .setInterpolator(hintInterpolator)
                .alpha(0f)
                .translationX(hintTranslationPx)
                .withEndAction {
                    hintView.gone()
                }
        }, hintDurationMillis)
    }

    /**
     * A null or empty list keeps the icons already shown, whereas bindIconsRight clears the right
     * row on null.
     */
    private fun bindIconsLeft(icons: List<IconButtonVs>?) {
        if (icons.isNullOrEmpty()) return

        leftIconsState.value = icons
    }

    private fun bindIconsRight(icons: List<IconButtonVs>?) {
        rightIconsState.value = icons ?: emptyList()
    }

    /**
     * On first use the view gets the external callback, if one is set, plus the internal one;
     * later binds reuse that view and its callbacks.
     */
    private fun bindMessageFieldVs(state: MessageFieldVs.InputVs) {
        val contentState = getOrCreateContentState(inputContentState) {
            ContentState.Input(
                InputMessageFieldView(context).apply {
                    this@ChatBoxView.inputMessageFieldCallbacks?.let { addCallback(it) }
                    addCallback(inputMessageFieldInternalCallback)
                }
            )
        }

        // The content is bound before the switch, so it already holds the new data when it is
        // shown.
        contentState.bind(state)
        inputContentState = contentState
        setCurrentContentState(contentState)
    }

    /**
     * Follows the same path as the input field, but attaches only the external preview callback,
     * so text changes do not drive the action button here.
     */
    private fun bindPreviewFieldVs(state: MessageFieldVs.PreviewVs) {
        val contentState = getOrCreateContentState(previewContentState) {
            ContentState.Preview(PreviewMessageFieldView(context).apply {
                this@ChatBoxView.previewMessageFieldCallbacks?.let { addCallback(it) }
            })
        }

        contentState.bind(state)
        previewContentState = contentState
        setCurrentContentState(contentState)
    }

    private fun bindRecordFieldVs(state: MessageFieldVs.RecordingVs) {
        val contentState = getOrCreateContentState(recordingContentState) {
            // The first RecordingVs seeds a state holder that the ComposeView reads; later binds
            // write into that holder instead of building a new view.
            val recordingState = mutableStateOf(state)
            ContentState.Recording(
                recordingState,
                ComposeView(context).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { EvriLinTheme { RecordingMessageFieldContent(recordingState.value) } }
                }
            )
        }

        contentState.bind(state)
        recordingContentState = contentState
        setCurrentContentState(contentState)
    }

    /**
     * Returns the cached content if there is one, otherwise calls the factory; the callers store
     * the result themselves.
     */
    private fun <T : ContentState> getOrCreateContentState(state: T?, factory: () -> T) = state ?: factory()

    private fun <T : ContentState> setCurrentContentState(state: T) {
        // Compares with data-class equality, which for these types compares the wrapped view, so
        // binding the same kind again skips the hide and show.
        if (currentContentState != state) {
            val previousState = currentContentState
            currentContentState = state

            // The current state is updated even when the new state has no view, but the hide and
            // show step runs only when it has one.
            if (state.view != null) {
                previousState.hideIn(messageFieldContainer)
                state.showIn(messageFieldContainer)
            }
        }
    }

    /**
     * Wraps the view shown for one field kind and controls how that view is attached to and
     * detached from the container.
     */
    sealed class ContentState(val view: View?) {

        open fun hideIn(parent: ViewGroup) {
            view?.gone()
        }

        open fun showIn(parent: ViewGroup) {
            // The local copy of view is needed because a smart cast does not work on an open
            // property of a class.
            val view = view ?: return
            // The field view is attached once and then only toggled
            if (parent.indexOfChild(view) == -1) {
                parent.addView(view)
            }
            view.visible()
        }

        data class Input(val itemView: InputMessageFieldView) : ContentState(itemView) {
            fun bind(state: MessageFieldVs.InputVs) {
                itemView.bindViewState(state)
                // Focus is requested only when focused is true; false leaves the current focus as
                // it is.
                if (state.focused) itemView.requestMessageFieldFocus()
            }
        }

        data class Preview(val itemView: PreviewMessageFieldView) : ContentState(itemView) {
            fun bind(state: MessageFieldVs.PreviewVs) {
                itemView.bindViewState(state)
            }
        }

        data class Recording(val state: MutableState<MessageFieldVs.RecordingVs>, val itemView: ComposeView) : ContentState(itemView) {
            /**
             * Unlike the other kinds, the recording view is removed from the parent when hidden,
             * so showIn adds it again on the next switch.
             */
            override fun hideIn(parent: ViewGroup) {
                super.hideIn(parent)
                parent.removeView(itemView)
            }

            fun bind(state: MessageFieldVs.RecordingVs) {
                this.state.value = state
            }
        }
        /**
         * Has no view, so hideIn and showIn do nothing for it.
         */
        object None : ContentState(null)
    }
}
