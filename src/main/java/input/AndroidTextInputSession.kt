/*
 * Connects text editing state to the Android input method for one view. Requests to start, stop,
 * show or hide the keyboard are not run at once: sendInputCommand queues them in requests and
 * schedules a runnable through choreographerWrapper only when pendingRunnable is null. updateState
 * stores layout data in inputConnection under its lock, while updateText keeps value and the live
 * observers in step and picks between a selection update, an input restart or a full extracted
 * text update. stopInput swaps the callbacks to the shared SelectorLambda instances.
 */
package input

import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.m0_2
import callbacks.ImeOptions
import app.coroutine.ProviderLambda
import app.sequences.SizedObjectArray
import geometry.Rect2
import handlers.EditCommandHandler
import handlers.ImeActionHandler
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import platform.FontLoadState
import uitext.SelectionState
import uitext.TextRange

internal class AndroidTextInputSession constructor(
    view: View,
    composeView: AndroidComposeView
): PlatformTextInputService {
    /**
     * True between startInputSession and stopInput.
     */
    internal var isStarted: Boolean = false
    internal var cursorRect: Rect? = null
    /**
     * sendInputCommand schedules a new runnable only while this is null.
     */
    internal var pendingRunnable: m0_2? = null
    internal val view: View = view
    internal val imm: FontLoadState = FontLoadState(view)
    /**
     * Choreographer.getInstance needs a thread with a Looper, so the session must be created on
     * such a thread.
     */
    internal val choreographerWrapper: ChoreographerWrapper =
        ChoreographerWrapper(Choreographer.getInstance(), 0)
    /**
     * Until a session starts, the callbacks are shared SelectorLambda objects that only cast their
     * argument and return Unit.
     */
    internal var onEditCommand: Lambda<*> = SelectorLambda.UnitPassThrough
    internal var onImeAction: Function1<*, *> = SelectorLambda.IntReader
    internal var value: Cursor2 = Cursor2("", TextRange.Zero)
    internal var imeAction: ImeAction = ImeAction.Default

    /**
     * Weak references; entries whose observer is gone are skipped, not removed.
     */
    internal val observers = ArrayList<WeakReference<TextInputObserver>>()

    /**
     * LazyThreadSafetyMode.NONE does no locking, so this must be read from one thread.
     */
    internal val lazyImm = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(this, 6))

    val inputConnection = TextInputSnapshot(composeView, imm)

    // Pending commands, handled on the next frame
    private val requests = SizedObjectArray(arrayOfNulls<InputCommand>(16))

    override fun updateState(
        textValue: Cursor2?,
        layout: Layout2,
        selection: SelectionState,
        imeOptions: ImeOptions,
        rect: Rect2,
        boundsRect: Rect2
    ) {
        val snapshot = inputConnection
        synchronized(snapshot.lock) {
            snapshot.value = textValue
            snapshot.layout = layout
            snapshot.selection = selection
            snapshot.imeOptions = imeOptions
            snapshot.rect = rect
            snapshot.boundsRect = boundsRect
            // Without monitoring or a pending request the values are only stored for a later
            // update.
            if (snapshot.monitorEnabled || snapshot.hasPendingRequest) {
                snapshot.update()
            }
        }
    }

    override fun startInput() {
        sendInputCommand(InputCommand.StartInput)
    }

    override fun showKeyboard() {
        sendInputCommand(InputCommand.ShowKeyboard)
    }

    override fun stopInput() {
        isStarted = false
        onEditCommand = SelectorLambda.UnitPassThroughAlt
        onImeAction = SelectorLambda.IntReaderAlt
        cursorRect = null

        sendInputCommand(InputCommand.StopInput)
    }

    override fun updateCursorRect(rect: Rect2) {
        // Float bounds are rounded to pixels, for example a left of 10.4 becomes 10 and a right of
        // 20.6 becomes 21.
        cursorRect = Rect(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )

        // Only asks the view to bring the cursor on screen while no input connection is alive
        if (observers.isEmpty()) {
            // A copy is passed, leaving the stored cursorRect untouched by the view.
            cursorRect?.let { view.requestRectangleOnScreen(Rect(it)) }
        }
    }

    override fun updateText(oldValue: Cursor2?, newValue: Cursor2) {
        // Compared against the previous value, which must happen before value is replaced below.
        val selectionChanged =
            value.selection != newValue.selection ||
            value.composition != newValue.composition

        this.value = newValue

        observers.forEach { it.get()?.let { observer ->
            observer.value = newValue
        } }

        val snapshot = inputConnection
        synchronized(snapshot.lock) {
            // Clears the layout data stored by updateState, so it has to be sent again for the new
            // text.
            snapshot.value = null
            snapshot.layout = null
            snapshot.selection = null
            snapshot.imeOptions = SelectorLambda.FloatsReader
            snapshot.rect = null
            snapshot.boundsRect = null
        }

        // For example, text changing from ab to abc restarts input, while a cursor move within the
        // same text, or any call with a null oldValue, takes the last branch.
        if (oldValue == newValue) {
            // Tells the input method about a selection or composition change of the same value
            if (selectionChanged) {
                // Composition bounds are sent as -1 when there is no composition.
                imm.inputMethodManager.value.updateSelection(
                    imm.view,
                    newValue.selection.start,
                    newValue.selection.end,
                    value.composition?.start ?: -1,
                    value.composition?.end ?: -1,
                )
            }
        } else if (
            oldValue != null &&
            (oldValue.annotatedString.text != newValue.annotatedString.text ||
                    oldValue.selection == newValue.selection && oldValue.composition != newValue.composition)
        ) {
            imm.inputMethodManager.value.restartInput(imm.view)
        } else {
            observers.forEach { it.get()?.let { observer ->
                val state = value
                // Inactive observers get nothing; active ones also receive extracted text, tagged
                // with their token, when they monitor it.
                if (observer.isActive) {
                    observer.value = state
                    if (observer.isMonitoringExtractedText) {
                        imm.inputMethodManager.value.updateExtractedText(
                            imm.view,
                            observer.extractedTextToken,
                            com.bumptech.glide.c_2.p(state),
                        )
                    }
                    imm.inputMethodManager.value.updateSelection(
                        imm.view,
                        state.selection.start,
                        state.selection.end,
                        state.composition?.start ?: -1,
                        state.composition?.end ?: -1,
                    )
                }
            } }
        }
    }

    override fun hideKeyboard() {
        sendInputCommand(InputCommand.HideKeyboard)
    }

    override fun startInputSession(
        value: Cursor2,
        imeAction: ImeAction,
        onEditCommand: EditCommandHandler,
        onImeAction: ImeActionHandler
    ) {
        isStarted = true
        this.value = value
        this.imeAction = imeAction
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeAction

        sendInputCommand(InputCommand.StartInput)
    }

    /**
     * Commands sent within one frame pile up, for example showKeyboard then hideKeyboard both stay
     * queued for the single scheduled runnable.
     */
    fun sendInputCommand(command: InputCommand) {
        requests.add(command)
        if (pendingRunnable == null) {
            val runnable = m0_2(this, 2)
            choreographerWrapper.execute(runnable)
            pendingRunnable = runnable
        }
    }
}
