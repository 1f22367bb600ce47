// A flow button (keyboard) is checked before the flow is saved: caption length and the URL of a link button.
package com.evrilin.ui.automations.common.domain.keyboard

import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.ui.automations.common.domain.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under Robolectric with a plain Application, so the app's own Application is never created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyboardValidationTest {

    /**
     * Each case builds a URL-type button with the fixed id "b1" and varies only the caption and
     * the URL.
     */
    private fun button(caption: String, url: String) = KeyboardBo("b1", KeyboardTypeBo.Url(url), caption)

    @Test
    fun linkButtonWithShortCaptionAndWebUrlIsValid() {
        assertEquals(ValidationResult.Valid, button("Open shop", "https://example.com/shop").validate())
    }

    @Test
    fun longCaptionAndBadUrlAreBothReported() {
        // The caption has 27 characters and "not a url" has no scheme or host, so the caption
        // check and the URL check both fail.
        val result = button("A caption over twenty chars", "not a url").validate()
        // The expected errors form one set: validate must report every failure together, not just
        // the first, and the order it finds them in is not checked.
        assertEquals(
            ValidationResult.Invalid(setOf(KeyboardValidationError.TooLongCaption, KeyboardValidationError.InvalidUrl)),
            result,
        )
    }

    @Test
    fun emptyCaptionAndEmptyUrlReportOnlyTheEmptyErrors() {
        // Empty caption and empty URL: the expected set holds only the two empty errors, so an
        // empty URL must not also count as InvalidUrl.
        val result = button("", "").validate()
        assertEquals(
            ValidationResult.Invalid(setOf(KeyboardValidationError.EmptyCaption, KeyboardValidationError.EmptyUrl)),
            result,
        )
    }
}
