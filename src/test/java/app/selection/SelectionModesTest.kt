package app.selection

import org.junit.Assert.assertEquals
import org.junit.Test

/** A bulk action sends its audience selection as "include" or "exclude" (the API's wire names). */
class SelectionModesTest {

    @Test
    fun selectionModesUseTheirWireNames() {
        assertEquals("include", SelectionModes.toWireName(SelectionMode.INCLUDE))
        assertEquals("exclude", SelectionModes.toWireName(SelectionMode.EXCLUDE))
    }
}
