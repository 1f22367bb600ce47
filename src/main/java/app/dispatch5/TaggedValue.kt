/*
 * Wraps a single untyped value together with an integer kind, and implements many unrelated
 * callback, reader, scroll, encoding and logging interfaces on top of that pair. Each method casts
 * value to the one type it needs, so a method works only on an instance built with the matching
 * constructor. On any other instance the cast throws ClassCastException. Only accept and toString
 * branch on kind; the other methods ignore it. The secondary constructors choose the kind, and the
 * Int-only constructor also creates the backing object itself.
 */
package app.dispatch5

import android.content.Context
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import androidx.core.widget.NestedScrollView

import input.Cursor2
import input.Layout2

import parsing.ConversationChannelUnknownCreator
import parsing.SourceInputStream

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.internal.measurement.x_2

import app.request.ActionRequest
import app.selection2.Binder2
import app.state.ChatListState
import app.holder2.ValueHolder
import app.delegate.DelegateHolder
import app.menu.MenuHandler
import app.ui.lambdas.Composition
import app.bridge2.AppRuntime
import app.bridge2.ActivateFlowSaveCoroutine
import app.bridge2.ColumnScope
import app.bridge2.ConsentSource
import app.bridge2.EventLogListener
import app.bridge2.MeasurementService

import adapters.HolderLoader
import analytics.EventCallback
import apiclient.ConnectionFailureListener
import creators.EmailCreator
import credentials.RestoreCredentialCallback
import credentials.RestoreCredentialClient
import credentials.RestoreCredentialService
import credentials.RestoreCredentialServiceProxy
import encoding.EncoderConfig
import encoding.EncoderContext
import errors.IllegalStateThrower
import events.MeasurementTask
import functions.ValueLookup
import gmsclient.Checks
import gmsclient.ConnectionFailedCallback
import gmsclient.ConnectionReportCallbacks
import handles.ResultSink
import hashing.ChannelIdCompanion
import loaders.LoaderRegistry
import loaders.ResourceLoader
import loaders.ToolbarIconType
import ranges.RangeChecks
import selections.IndexedOptions
import services.ServiceHandle
import social.ChannelCollector
import social.ConversationChannelInstagramCreator
import streams.StreamHandler
import support.InstanceFactory
import tasks.TaskCompletion
import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy
import text.TokenIterator

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.Objects

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS

import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * kind is fixed at construction, but value stays mutable because several constructors assign it
 * after delegating. The primary constructor is private, so instances come only from the secondary
 * constructors.
 */
class TaggedValue private constructor(@JvmField val kind: Int, @JvmField var value: Any?) :
    ConversationChannelUnknownCreator, ChannelIdCompanion, MenuHandler, ToolbarIconType, DFS.Neighbors<Any?>,
    EmailCreator, StreamHandler, ValueLookup, ConnectionReportCallbacks, ConnectionFailedCallback, Layout2,
    EventLogListener {

    constructor(handle: ServiceHandle) : this(16, handle) {
        Checks.checkNotNull(handle)
        value = handle
    }

    constructor(sink: ResultSink) : this(2, sink) {
        value = sink
    }

    constructor(client: com.google.android.gms.common.internal.a_2) : this(18, client) {
        Objects.requireNonNull(client)
        value = client
    }

    /**
     * The holder's value must be a play_billing s_2; otherwise the cast throws ClassCastException
     * during construction.
     */
    constructor(holder: ValueHolder) : this(8, holder.value as com.google.android.gms.internal.play_billing.s_2)

    /**
     * Creates the backing object from the kind alone. Kind 4 gives the DelegateHolder used by
     * createLoader, 12 the 4-byte buffer used by updateDigest, and 13 whatever
     * InstanceFactory.create returns. Kind 26 gives an empty consent map, and every other number
     * gives the XmlPullParserFactory used by parseXml.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            4 -> value = DelegateHolder(29)
            12 -> value = ByteBuffer.allocate(4)
            13 -> value = InstanceFactory.create()
            26 -> value = EnumMap<ColumnScope, ConsentSource>(ColumnScope::class.java)
            else -> try {
                value = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                // A failure to build the factory ends construction with an exception instead of
                // leaving value null.
                IllegalStateThrower.throwIllegalState("Couldn't create XmlPullParserFactory instance", e)
                throw NullPointerException()
            }
        }
    }

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Copies the given entries into a fresh EnumMap, so later setConsent or setConsentStatus calls
     * on this instance leave the caller's map unchanged.
     */
    constructor(map: EnumMap<ColumnScope, ConsentSource>) : this(26, null) {
        value = EnumMap<ColumnScope, ConsentSource>(ColumnScope::class.java)
        (value as EnumMap<ColumnScope, ConsentSource>).putAll(map)
    }

    /**
     * Same as the primary constructor with the arguments swapped, so callers can pair any kind
     * with an arbitrary value.
     */
    constructor(value: Any?, kind: Int) : this(kind, value)

    /**
     * A null bundle becomes an empty Bundle, so the URI builder always receives parameters.
     * Actions listed by ConversationChannelInstagramCreator go under the fixed authority string
     * with path /dialog/<action>. Any other action uses dialogAuthority and prefixes the path with
     * graphApiVersion; for example, "share" becomes graphApiVersion + "/dialog/share".
     */
    constructor(bundle: Bundle?, action: String) : this(23, null) {
        val params = bundle ?: Bundle()
        val arrayList = ArrayList<String>(
            ConversationChannelInstagramCreator.values().map { it.action }
        )
        value = if (arrayList.contains(action)) {
            // Formatting a single argument with "%s" yields that argument unchanged.
            val format = String.format("%s", *Arrays.copyOf(arrayOf("fb.gg"), 1))
            ChannelCollector.buildUri(format, "/dialog/$action", params)
        } else {
            ChannelCollector.buildUri(ChannelCollector.dialogAuthority(), ActionRequest.graphApiVersion() + "/dialog/" + action, params)
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and either one sends the event name only to the
     * error log. Even that happens only when the service has a runtime; otherwise nothing is
     * recorded.
     */
    override fun logEvent(appId: String?, eventName: String?, params: Bundle?) {
        val service = value as MeasurementService
        if (TextUtils.isEmpty(appId)) {
            val runtime = service.runtime
            if (runtime != null) {
                val logger = runtime.logger
                AppRuntime.checkInitialized(logger)
                logger.error.logWithArg(eventName, "AppId not known when logging event")
            }
        } else {
            // Events with a known app id are not logged here but queued on the scheduler as a
            // MeasurementTask carrying this instance and the constant 9.
            service.scheduler().enqueue(MeasurementTask(this, appId, eventName, params, 9))
        }
    }

    /**
     * Kind 1 performs a two-way binder call with the stored request. Every other kind sends the
     * stored telemetry one-way and completes the task immediately.
     */
    override fun accept(o1: Any?, o2: Any?) {
        when (kind) {
            1 -> {
                val request = value as ClearRestoreCredentialRequest
                val client = o1 as RestoreCredentialClient
                val completion = o2 as TaskCompletion
                val callback = RestoreCredentialCallback(completion)
                val service = (client.t() as RestoreCredentialService) as RestoreCredentialServiceProxy
                val parcel = Parcel.obtain()
                // The parcel is written in this order: interface token, presence marker 1, the
                // request, then the callback binder.
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(callback)
                val reply = Parcel.obtain()
                try {
                    // readException rethrows an exception reported by the remote process. The
                    // finally block recycles both parcels whether or not the call throws.
                    service.remote.transact(4, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
            else -> {
                val client = o1 as TelemetryClient
                val completion = o2 as TaskCompletion
                val proxy: x_2 = client.t() as TelemetryServiceProxy
                val telemetryData = value as TelemetryData?
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.i)
                // A leading 0 or 1 tells the receiver whether a TelemetryData follows, so a null
                // value still produces a parcel with the marker.
                if (telemetryData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    telemetryData.writeToParcel(parcel, 0)
                }
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call
                    // does not wait for the remote side.
                    proxy.h.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The task is completed with null right after the send, without any confirmation
                // from the remote side. If transact throws, this line is skipped, after the parcel
                // has been recycled.
                completion.setResult(null)
            }
        }
    }

    /**
     * A successful result is passed to client.h together with client.s(). A failed one goes to
     * client.p and is dropped when p is null.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        val client = value as com.google.android.gms.common.internal.a_2
        if (result.isSuccess()) {
            client.h(null, client.s())
        } else {
            client.p?.notifyResult(result)
        }
    }

    /**
     * Maps each supertype of the class descriptor to a ClassDescriptor, giving the edges a DFS
     * walk follows. Supertypes whose lookup yields no ClassDescriptor are dropped by mapNotNull.
     * For the rest, a non-null result of customizer.f replaces the descriptor; otherwise the
     * descriptor itself is kept.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val customizer = value as JvmBuiltInsCustomizer
        val classDescriptor = current as ClassDescriptor
        val supertypes = classDescriptor.j().a()
        return supertypes
            .map { (it as KotlinType).K0().b()?.a() as? ClassDescriptor }
            .mapNotNull { superDescriptor ->
                superDescriptor?.let { customizer.f(it) } ?: superDescriptor
            }
    }

    /**
     * Forwards the failure unchanged to the stored listener.
     */
    override fun notifyResult(result: ConnectionResult) {
        (value as ConnectionFailureListener).onConnectionFailed(result)
    }

    /**
     * Feeds the key bytes, then the option as four big-endian bytes, into the digest; option 258
     * adds bytes 0,0,1,2. A null option returns before anything, leaving the digest untouched. The
     * 4-byte buffer is shared by all calls on this instance, so it is locked and rewound first.
     * Without the rewind, putInt would overflow on the second call.
     */
    override fun updateDigest(keyBytes: ByteArray, optionValue: Any?, digest: MessageDigest) {
        val num = optionValue as Int? ?: return
        digest.update(keyBytes)
        synchronized(value as ByteBuffer) {
            ((value as ByteBuffer) as Buffer).position(0)
            digest.update((value as ByteBuffer).putInt(num).array())
        }
    }

    /**
     * Each call takes a fresh parser from the shared factory, and a null encoding lets the parser
     * detect it from the stream. XmlPullParserException is rethrown through ParserException.b;
     * other exceptions pass through.
     */
    override fun parseXml(uri: Uri, inputStream: SourceInputStream): Any? {
        return try {
            val parser = (value as XmlPullParserFactory).newPullParser()
            parser.setInput(inputStream, null)
            ConnectedStatus(uri.toString()).parse(parser) as ListFragmentAction
        } catch (e: XmlPullParserException) {
            throw ParserException.b(null, e)
        }
    }

    /**
     * Combines two single-byte reads with the first one high, so bytes 0x12 then 0x34 give 0x1234.
     */
    override fun readInt(): Int {
        val shortOne = readShort().toInt()
        val shortTwo = readShort().toInt()
        return (shortOne shl 8) or shortTwo
    }

    /**
     * Returns one unsigned byte in 0..255; end of stream becomes EndOfFileException instead of -1.
     */
    override fun readShort(): Short {
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Zero velocity returns false and leaves any running scroll alone. Otherwise the running
     * animation is stopped before k starts a new one. The float is truncated toward zero, so 2.9
     * passes 2 and 0.5 passes 0, yet the method still returns true.
     */
    override fun scrollBy(velocity: Float): Boolean {
        if (velocity == 0.0f) return false
        stopScroll()
        (value as NestedScrollView).k(velocity.toInt())
        return true
    }

    /**
     * Maps an offset by the range it falls in. With firstBreak 3, secondBreak 6 and originalLength
     * 10, offsets up to 2 stay the same and 3..5 lose 1. Offsets 6..11 lose 2, and anything above
     * 11 clamps to 10.
     */
    override fun toOriginalIndex(offset: Int): Int {
        val composition = value as Composition
        return if (offset <= composition.firstBreak - 1) offset
        else if (offset <= composition.secondBreak - 1) offset - 1
        else {
            val num = composition.originalLength
            if (offset <= num + 1) offset - 2 else num
        }
    }

    /**
     * Repeats reads until byteCount bytes are in buffer or the stream ends, since one read may
     * return fewer bytes. A short count is returned when the stream ends after some data.
     * EndOfFileException is thrown only when the stream ends before the first byte. A byteCount of
     * 0 returns 0 without reading.
     */
    override fun readFully(byteCount: Int, buffer: ByteArray): Int {
        var totalRead = 0
        var read = 0
        while (true) {
            if (totalRead >= byteCount) break
            read = (value as InputStream).read(buffer, totalRead, byteCount - totalRead)
            if (read == -1) break
            totalRead += read
        }
        if (totalRead == 0 && read == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }

    override fun getScrollFactor(): Float {
        return -(value as NestedScrollView).getVerticalScrollFactorCompat()
    }

    /**
     * Translates through index space. The name's position in options plus mapping.offset is looked
     * up, and the returned int minus the offset indexes back into options. With offset 1 and
     * options [a, b], name b looks up 2, and a result of 2 returns b. A null result returns null,
     * and a name missing from options looks up offset - 1.
     */
    override fun lookupValue(key: Any?, name: Any?): Any? {
        val entry = name as String
        val indexed = value as IndexedOptions
        val mapping = indexed.mapping
        val intValue = mapping.delegate.lookup(key, indexed.options.indexOf(entry) + mapping.offset) as Int?
        return intValue?.let { indexed.options[it - mapping.offset] as String }
    }

    /**
     * Also called by scrollBy before it starts a new scroll.
     */
    override fun stopScroll() {
        (value as NestedScrollView).d.abortAnimation()
    }

    /**
     * Encodes obj with the configured encoders into an in-memory writer. An IOException is
     * swallowed, so the caller gets whatever text was written before the failure, possibly empty.
     */
    fun toXmlString(obj: Any?): String {
        val writer = StringWriter()
        try {
            val config = value as EncoderConfig
            val encoderContext = EncoderContext(
                writer, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.ignoreNullValues
            )
            encoderContext.add(obj)
            encoderContext.close()
            encoderContext.writer.flush()
        } catch (e: IOException) {
            // ignore
        }
        return writer.toString()
    }

    /**
     * value is the parent directory. A missing file gives null; an existing one goes to d_2.v with
     * the context.
     */
    fun getFileUri(context: Context, fileName: String): Uri? {
        val file = File(value as File, fileName)
        return if (file.exists()) com.bumptech.glide.d_2.v(context, file) else null
    }

    fun reset() {}

    /**
     * Wraps the DelegateHolder that the kind 4 constructor creates.
     */
    override fun createLoader(registry: LoaderRegistry): ResourceLoader {
        return HolderLoader(value as DelegateHolder)
    }

    /**
     * Registers the listener at most once. The duplicate check and the insertion both happen under
     * the lock on measurement.c, and a listener already present as a pair's first element only
     * logs a warning and returns. The wrapper is recorded before any registration attempt, so a
     * later duplicate call is rejected even if registration below fails.
     */
    fun addEventListener(listener: EventCallback) {
        val measurement = value as i1_2
        val wrapper: f1_2 = synchronized(measurement.c) {
            if (measurement.c.any { listener == (it as Pair<*, *>).first }) {
                Log.w("FA", "OnEventListener already registered.")
                return
            }
            val created = f1_2(listener)
            measurement.c.add(Pair(listener, created))
            created
        }
        // Tries registration on the calling thread when measurement.f is set. Each listed
        // exception is logged and falls through to the fallback; any other exception propagates.
        if (measurement.f != null) {
            try {
                measurement.f!!.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when f is null or the direct call failed. The wrapper is passed to measurement.c
        // inside a v0_2 built with the constant 4.
        measurement.c(v0_2(measurement, wrapper, 4))
    }

    /**
     * Returns how many bytes were actually skipped, and negative counts return 0. When skip
     * reports no progress, one byte is read to tell a stalled stream from its end. The loop
     * therefore stops only at byteCount or at end of stream; skip(10) with 6 bytes left returns 6.
     */
    override fun skip(byteCount: Long): Long {
        val stream = value as InputStream
        if (byteCount < 0) return 0
        var remaining = byteCount
        while (remaining > 0) {
            var skip = stream.skip(remaining)
            if (skip > 0) {
                remaining -= skip
            } else {
                if (stream.read() == -1) break
                skip = 1L
                remaining -= skip
            }
        }
        return byteCount - remaining
    }

    /**
     * Drains a TokenIterator built over the holder and this instance into a read-only list; each
     * token must be a String.
     */
    fun tokenize(sequence: CharSequence): List<String> {
        val holder = value as ValueHolder
        val iterator = TokenIterator(holder, this, sequence)
        val arrayList = ArrayList<String>()
        while (iterator.hasNext()) {
            arrayList.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(arrayList)
    }

    /**
     * For kind 26 the text is "1" followed by one consent code per ColumnScope in declaration
     * order. Scopes missing from the map use UNSET's code. Other kinds use the default Object
     * text.
     */
    override fun toString(): String {
        return when (kind) {
            26 -> {
                val sb = StringBuilder("1")
                for (type in ColumnScope.values()) {
                    sb.append((value as EnumMap<ColumnScope, ConsentSource>)[type]?.code ?: ConsentSource.UNSET.code)
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * The binder's handle state becomes Cursor when the updated range is collapsed and Selection
     * otherwise.
     */
    fun applySelection(cursor: Cursor2, offset: Long, isStart: Boolean, adjustment: IllegalStateThrower) {
        val binder = value as Binder2
        binder.setHandleState(
            if (RangeChecks.isCollapsed(Binder2.updateSelection(binder, cursor, offset, isStart, false, adjustment, false)))
                ChatListState.Cursor
            else
                ChatListState.Selection
        )
    }

    /**
     * level - 1 picks the channel: 0 debug, 1 the error family, 3 verbose, 4 the warning family,
     * anything else info. So level 2 means error and level 5 means warning. Within a family, a
     * true serviceFlag selects the monitored channel. Otherwise a false clientFlag selects the
     * not-monitored channel, and a true one selects the plain channel.
     */
    fun logEventWithParams(level: Int, message: String, args: List<*>, serviceFlag: Boolean, clientFlag: Boolean) {
        val coroutine = value as ActivateFlowSaveCoroutine
        val channel = when (level - 1) {
            1 -> if (serviceFlag) {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.errorMonitored
            } else if (!clientFlag) {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.errorNotMonitored
            } else {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.error
            }
            0 -> {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.debug
            }
            3 -> {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.verbose
            }
            4 -> if (serviceFlag) {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.warningMonitored
            } else if (!clientFlag) {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.warningNotMonitored
            } else {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.warning
            }
            else -> {
                val logger = (coroutine.host as AppRuntime).logger
                AppRuntime.checkInitialized(logger)
                logger.info
            }
        }
        // Up to three args are passed on. An empty list, or one with more than three args, logs
        // the message alone and drops the args.
        when (args.size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithArgs(args[0], message, args[1])
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * Maps a numeric code to a source: -30 TCF, -20 and 0 API, -10 MANIFEST, 30 INITIALIZATION.
     * Any other code, such as 10, gives UNSET. The map exists only on instances from a kind 26
     * constructor.
     */
    fun setConsentStatus(type: ColumnScope, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (value as EnumMap<ColumnScope, ConsentSource>)[type] = source
    }

    /**
     * Shifts an offset by the range it falls in. With firstBreak 3, secondBreak 6 and
     * originalLength 10, offsets 0..2 stay the same and 3..5 gain 1. Offsets 6..10 gain 2, and
     * anything beyond 10 clamps to 12.
     */
    override fun toForwardIndex(offset: Int): Int {
        val composition = value as Composition
        return if (offset < composition.firstBreak) offset
        else if (offset < composition.secondBreak) offset + 1
        else {
            val num = composition.originalLength
            if (offset <= num) offset + 2 else num + 2
        }
    }

    /**
     * Stores the source directly, replacing any earlier entry for that scope.
     */
    fun setConsent(type: ColumnScope, source: ConsentSource) {
        (value as EnumMap<ColumnScope, ConsentSource>)[type] = source
    }
}
