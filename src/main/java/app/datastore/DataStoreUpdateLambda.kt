/*
 * Runs one of three suspend actions chosen by an integer kind. Kind 0 does a read-modify-write on
 * a DataStore: it loads the current state, runs the callback on it under the given coroutine
 * context, and stores the result. Other kinds call attachFile or attachImage on a CacheConfig's
 * config with a mapped value. The constructors pack their arguments into untyped fields, and
 * invoke casts them back.
 */
package app.datastore

import card.MaterialCardView0
import com.braze.j2_2
import app.coroutine.cancel.CoroutineLauncher2
import app.download.CacheConfig
import graph.GraphMatcher0
import app.coroutine.MultiCaseSuspendLambda
import mapping.LimiterMapper
import payload.Payload
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class DataStoreUpdateLambda private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : suspend () -> Any? {

    constructor(dataStore: DataStore, context: CoroutineContext, callback: Function2<*, *, *>) :
        this(0, null, dataStore, context, callback)

    /**
     * Kind 1 selects attachFile; any value other than 0 or 1 selects attachImage.
     */
    constructor(config: CacheConfig, key: String, name: String, payload: Payload, kind: Int) :
        this(kind, config, key, name, payload)

    override suspend operator fun invoke(): Any? = when (kind) {
        0 -> updateState()
        1 -> (receiver as CacheConfig).config.attachFile(
            first as String,
            LimiterMapper.map(second as String, third as MaterialCardView0)
        )
        else -> (receiver as CacheConfig).config.attachImage(
            first as String,
            LimiterMapper.map(second as String, third as GraphMatcher0)
        )
    }

    private suspend fun updateState(): Any? {
        val dataStore = first as DataStore
        val context = second as CoroutineContext
        val callback = third as Function2<Any?, Continuation<Any?>, Any?>
        // The check below compares the state's index with the hash of its value after the callback
        // has run.
        val state = dataStore.loadState(true) as ValueState
        val updated = CoroutineLauncher2.runWithContext(
            context,
            MultiCaseSuspendLambda(callback, state, null)
        )
        // A hash that no longer matches means the stored value was mutated in place.
        return if ((state.value?.hashCode() ?: 0) == state.index) {
            // An equal result skips storeState, so a callback that returns the same value writes
            // nothing.
            if (state.value != updated) {
                dataStore.storeState(updated, true)
            }
            updated
        } else {
            // A mutated value is reported and the callback's result is discarded, so the caller
            // receives null.
            j2_2.b("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            null
        }
    }
}
