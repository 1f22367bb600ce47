@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r8

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalView

/**
 * compose-ui's AndroidCompositionLocals (file class androidx.compose.ui.platform.AndroidCompositionLocals_androidKt)
 * under the short names R8 gave its locals, in declaration order: a = LocalConfiguration, b = LocalContext,
 * c = LocalImageVectorCache, d = LocalResourceIdCache, e = LocalSavedStateRegistryOwner, f = LocalView.
 * Kotlin cannot name a library's file class, so the decompiled files import this holder instead.
 */
object AndroidCompositionLocals_androidKt {
    @JvmField val a: ProvidableCompositionLocal<android.content.res.Configuration> = LocalConfiguration
    @JvmField val b: ProvidableCompositionLocal<android.content.Context> = LocalContext
    @JvmField val c: ProvidableCompositionLocal<*> = LocalImageVectorCache
    @JvmField val d: ProvidableCompositionLocal<*> = LocalResourceIdCache
    @JvmField val e = LocalSavedStateRegistryOwner
    @JvmField val f: ProvidableCompositionLocal<android.view.View> = LocalView

    @JvmStatic fun getLocalContext(): ProvidableCompositionLocal<android.content.Context> = LocalContext

    @JvmStatic fun getLocalLifecycleOwner() = androidx.lifecycle.compose.LocalLifecycleOwner
}
