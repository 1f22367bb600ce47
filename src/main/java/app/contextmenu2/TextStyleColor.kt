package app.contextmenu2

import android.content.Context
import com.evrilin.design.value.TextStyle

/** The style's single text color as an ARGB int, or null when the style sets none (cf. TextStyle.getLinkColor). */
fun TextStyle.getColor(context: Context): Int? = color?.getColor(context)
