// An empty screen shows only the buttons it has text for, and its button hands the screen's reason to the callback.
package com.evrilin.common.presentation.emptyview

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evrilin.R
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.widget.EmptyView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmptyViewsTest {

    @Test
    fun buttonReportsTheReasonAndTheMissingSecondButtonStaysHidden() {
        // Built from the plain application context, with no theme wrapper.
        val view = EmptyView(ApplicationProvider.getApplicationContext())
        var clicked: EmptyVsReason? = null
        // Only buttonText is given, with no text for a second button, so the secondary button must
        // stay GONE.
        view.bindViewState(
            EmptyVs(
                payload = EmptyVsReason.NoTags,
                icon = R.drawable.avatar_fallback.toImageValue(),
                title = "No tags".toTextValueChars(),
                subtitle = "Create one".toTextValueChars(),
                buttonText = "Create tag".toTextValueChars(),
            ),
            EmptyViewCallbacks(onButtonClick = { clicked = it }),
        )

        assertEquals("Create tag", view.primaryButton.text.toString())
        assertEquals(View.GONE, view.secondaryButton.visibility)
        // The test never waits on a looper, so the callback has to run during performClick itself.
        // It must receive the payload passed in the view state, not a value of its own.
        view.primaryButton.performClick()
        assertEquals(EmptyVsReason.NoTags, clicked)
    }
}
