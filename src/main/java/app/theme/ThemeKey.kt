/*
 * Value key built from a theme and a resource id; toString labels it Key.
 */
package app.theme

import android.content.res.Resources

data class ThemeKey(
    private val theme: Resources.Theme,
    private val resourceId: Int,
) {
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
