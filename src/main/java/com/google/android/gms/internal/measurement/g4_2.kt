package com.google.android.gms.internal.measurement

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import com.squareup.moshi.Types
import filter.combinators.Modifier2
import java.lang.reflect.Type

/**
 * Library calls the code makes under this name, handed on to the library: v/w = Moshi Types,
 * f = Compose Size (packed), i = Modifier.alpha. (The other members the code calls here are not written yet.)
 */
object g4_2 {
    /** Types.getRawType. */
    @JvmStatic
    fun v(type: Type): Class<*> = Types.getRawType(type)

    /** Types.newParameterizedType. */
    @JvmStatic
    fun w(rawType: Type, vararg typeArguments: Type): Type = Types.newParameterizedType(rawType, *typeArguments)

    /** Size(width, height) in its packed form. */
    @JvmStatic
    fun f(width: Float, height: Float): Long = Size(width, height).packedValue

    /** Modifier.alpha. */
    @JvmStatic
    fun i(modifier: Modifier, alpha: Float): ui.UiModifier = Modifier2.of(modifier.alpha(alpha))
}
