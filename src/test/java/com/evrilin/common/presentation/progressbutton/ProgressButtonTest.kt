// A progress button: while its action runs it shows the spinner instead of the label, and gets its label back after.
package com.evrilin.common.presentation.progressbutton

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evrilin.R
import com.evrilin.design.component.button.ButtonDelegate
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.value.TextValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressButtonTest {

    @Test
    fun progressHidesTheLabelAndGivesItBack() {
        // The button builds its own children, and the test reaches the label and spinner by their
        // ids inside it.
        val button = ProgressButton(RuntimeEnvironment.getApplication())
        val label = button.findViewById<TextView>(R.id.tv_text)
        val spinner = button.findViewById<ProgressBar>(R.id.pb_progress)
        // The label is bound before progress starts, so setProgress(false) has a text to restore.
        button.bindText(TextValue.Chars("Save"))

        button.setProgress(true)
        assertEquals(View.VISIBLE, spinner.visibility)
        // While loading, the label's text is emptied rather than hidden, which is why the
        // assertion reads the text and not its visibility.
        assertEquals("", label.text.toString())

        button.setProgress(false)
        assertEquals(View.GONE, spinner.visibility)
        assertEquals("Save", label.text.toString())
    }

    @Test
    fun aButtonBoundWhileLoadingTakesNoClicks() {
        // The parent is themed with EvriLinTheme so that the delegate's view can resolve theme
        // attributes when rendered.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.EvriLinTheme))
        // Both ButtonDelegate lambdas are empty. The view render adds becomes the parent's first
        // child, which the next line reads.
        ButtonDelegate({}) {}.render(TextButtonVs(value = TextValue.Chars("Save"), loading = true), parent)
        // A button rendered with loading = true must refuse clicks outright, not just show a
        // spinner.
        assertFalse(parent.getChildAt(0).isClickable)
    }
}
