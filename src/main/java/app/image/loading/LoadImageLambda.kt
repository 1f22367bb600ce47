/*
 * Suspending lambda that, when run, reads the current contents of three shared references, casts
 * each to its expected type and passes them with the fixed config, data and options to
 * ImageLoader.load, returning its result. Because the references are read at call time, values
 * stored after construction are used.
 */
package app.image.loading

import app.coroutine.cancel.CoroutineScope
import app.image.SourceFetchResult
import app.image.sources.LoadOptions
import app.image.sources.SectionState
import app.image.request.ConfigHolder
import app.image.request.FetchCallback
import kotlin.jvm.internal.Ref

class LoadImageLambda(private val imageLoader: ImageLoader, private val fetchResultRef: Ref.ObjectRef<*>, private val sectionStateRef: Ref.ObjectRef<*>, private val config: ConfigHolder?, private val data: Any, private val callbackRef: Ref.ObjectRef<*>, private val options: LoadOptions) :
        suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A reference holding null or another type makes its cast throw ClassCastException or
        // NullPointerException.
        return imageLoader.load(fetchResultRef.element as SourceFetchResult, sectionStateRef.element as SectionState, config, data, callbackRef.element as FetchCallback, options)}
}
