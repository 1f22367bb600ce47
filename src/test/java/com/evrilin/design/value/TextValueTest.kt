// TextValue resolves to text through a Context and survives a Parcel round trip.
package com.evrilin.design.value

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextValueTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun charsResolveToThemselves() {
        assertEquals("hello", TextValue.Chars("hello").getString(context))
    }

    @Test
    fun resourceResolvesToTheString() {
        // The Resource subtype and the textResource helper both resolve through the Context string
        // lookup, so each must equal context.getString for the same id.
        assertEquals(context.getString(android.R.string.ok), TextValue.Resource(android.R.string.ok).getString(context))
        assertEquals(context.getString(android.R.string.ok), textResource(android.R.string.ok).getString(context))
    }

    @Test
    fun combinedJoinsItsParts() {
        val value = TextValue.CombinedTextValue(TextValue.Chars("a"), TextValue.Resource(android.R.string.ok), TextValue.Chars("b"))
        // The parts join left to right with nothing between them, so their order decides the
        // result.
        assertEquals("a" + context.getString(android.R.string.ok) + "b", value.getString(context))
    }

    @Test
    fun parcelRoundTrip() {
        // This value nests a styled Chars and a Plural as further arguments and sets a style using
        // NoColor plus isHtml. Equality after reading therefore covers nested parcelables, color
        // variants and flags.
        val value: TextValue = TextValue.Resource(
            android.R.string.ok,
            TextValue.Chars("x", TextStyle(color = ColorValue.Color(0xFF00FF00.toInt()))),
            TextValue.Plural(1, 2, TextValue.Chars("2")),
            style = TextStyle(appearance = 5, linkColor = ColorValue.NoColor),
            isHtml = true,
        )
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        // Rewinding to position zero is required; otherwise readParcelable starts at the end of
        // the written data.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<TextValue>(TextValue::class.java.classLoader)
        parcel.recycle()
        assertEquals(value, read)
    }
}
