/*
 * Combines many unrelated roles in one class: each constructor picks a kind and fills the shared
 * payload, offset and count fields, and the methods called later read those fields with the
 * meaning that constructor gave them. As a node applier it forwards tree edits to a wrapped
 * applier. It adds offset to indices only at depth zero, which down and up track in count. Other
 * constructors make it a byte grid, a pair of cached lookups against the Google Play services
 * package, a tween duration spec, an insets handler that resizes a view, a checked offset
 * translator, an MP4 sample-size reader, a connection-source factory or a text record. Most
 * methods cast payload, so calling one that does not match the constructor used throws at that
 * cast.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import animation.DurationSpec
import animation.EasingCurve
import animation.TweenCurve
import animation.VectorValue
import constraints.ConstraintSnapshot
import constraints.Styleables
import datasource.ConnectionSource
import datasource.Source
import datasource.SourceFactory
import app.menu.InsetsListener
import insets.InsetsSnapshot
import java.lang.reflect.Array as ReflectArray
import kotlin.jvm.internal.Lambda
import maps.SmallMap
import media.TrackFormat
import mediautil.ByteReader
import mediautil.logWarning
import mediautil.pcmFrameSize
import mp4.LeafAtom
import mp4.SampleSizes
import app.message.flow.PackageManagers
import records.TextRecord
import textinput.OffsetTranslator
import tween.FloatSpecAdapter
import validation.checkOriginalOffset
import validation.checkTransformedOffset

class OffsetApplier : NodeApplier, SourceFactory, OffsetTranslator, SampleSizes, InsetsListener, DurationSpec {
    /**
     * Set by every constructor; only toString reads it, printing the grid for kind 3 and using the
     * default text for every other kind.
     */
    val kind: Int
    /**
     * Holds the object for the kind: wrapped applier, context, view, byte rows, atom reader, map,
     * translator, tween adapter, lambda or string, cast back by each method that uses it.
     */
    var payload: Any? = null
    /**
     * Meaning depends on the constructor: grid width, tween duration, cached version code, fixed
     * sample size, view height or index shift.
     */
    var offset: Int = 0
    /**
     * Meaning depends on the constructor: grid height, tween delay, cached lookup result, sample
     * count, extra top padding or applier depth.
     */
    var count: Int = 0

    /**
     * Reads two attributes from the XML tag, index 0 into offset and index 1 into count, and
     * inflates the index 1 resource into a ConstraintSnapshot when it is a layout; attributes
     * absent from the tag leave the defaults 0 and -1.
     */
    constructor(context: Context, parser: XmlResourceParser) {
        kind = 12
        payload = ArrayList<Any?>()
        count = -1
        val array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.stateAttrs)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val index = array.getIndex(i)
            if (index == 0) {
                offset = array.getResourceId(index, offset)
            } else if (index == 1) {
                val resourceId = array.getResourceId(index, count)
                count = resourceId
                val resourceTypeName = context.resources.getResourceTypeName(resourceId)
                context.resources.getResourceName(resourceId)
                if ("layout" == resourceTypeName) {
                    ConstraintSnapshot().copyFrom(LayoutInflater.from(context).inflate(resourceId, null) as ConstraintLayout)
                }
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // point.
        array.recycle()
    }

    constructor(payload: Any?, offset: Int, count: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.offset = offset
        this.count = count
    }

    constructor(offset: Int, count: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                payload = null
                this.offset = offset
                // Only the low three bits of count are kept and 0 becomes 8, so count 13 gives 5,
                // count 16 gives 8, and the result always lies from 1 to 8.
                val low = count and 0x07
                this.count = if (low == 0) 8 else low
            }
            else -> {
                // Creates count rows of offset bytes each, so rows are indexed by y and columns by
                // x, as set, get and toString expect; a 3-wide, 2-high grid is offset 3, count 2.
                payload = ReflectArray.newInstance(java.lang.Byte.TYPE, count, offset) as Array<ByteArray>
                this.offset = offset
                this.count = count
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                // Kind 8 starts an empty 256-slot table of nested appliers; kind 9 leaves payload
                // null and both numbers at zero.
                payload = arrayOfNulls<OffsetApplier>(256)
                offset = 0
                count = 0
            }
            9 -> Unit
            else -> {
                // Every other kind gets a SmallMap created with 20 and offset and count of 8000,
                // which create passes to ConnectionSource together with the map.
                payload = SmallMap(20)
                offset = 8000
                count = 8000
            }
        }
    }

    constructor(context: Context) {
        // Both count and offset start at 0, which marks both cached lookups as not yet done.
        kind = 7
        count = 0
        payload = context
    }

    constructor(applier: NodeApplier, offset: Int) {
        // count starts at 0, so offset is added to indices at the root level until down is first
        // called.
        kind = 0
        payload = applier
        this.offset = offset
    }

    constructor(offset: Int, function: Function0<*>, count: Int) {
        kind = 4
        this.offset = offset
        this.count = count
        // The cast requires the function to extend kotlin.jvm.internal.Lambda; any other Function0
        // implementation throws here.
        payload = function as Lambda<*>
    }

    constructor(view: View, offset: Int, count: Int) {
        kind = 11
        this.offset = offset
        payload = view
        this.count = count
    }

    constructor(offset: Int, count: Int, easing: EasingCurve) {
        kind = 13
        this.offset = offset
        this.count = count
        // offset becomes the duration and count the delay reported by durationMillis and
        // delayMillis, matching the arguments given to TweenCurve.
        payload = FloatSpecAdapter(TweenCurve(offset, count, easing))
    }

    constructor(offset: Int, count: Int, sparseArray: SparseArray<*>) {
        kind = 10
        this.offset = offset
        this.count = count
        payload = sparseArray
    }

    /**
     * Parses the fixed part of an MP4 stsz box: from byte 12 it reads the shared sample size and
     * then the sample count, leaving the reader at the first per-sample entry.
     */
    constructor(atom: LeafAtom, format: TrackFormat) {
        kind = 6
        val data = atom.data
        payload = data
        data.setPosition(12)
        var sampleSize = data.readUnsignedIntToInt()
        if ("audio/raw" == format.sampleMimeType) {
            val frameSize = pcmFrameSize(format.pcmEncoding, format.channelCount)
            // For raw PCM, a zero size or one that is not a multiple of the frame size is
            // replaced: with frameSize 4 and stsz size 6, 6 % 4 is 2, so 4 is used and a warning
            // is logged.
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                logWarning(
                    "AtomParsers",
                    "Audio sample size mismatch. stsd sample size: $frameSize, stsz sample size: $sampleSize"
                )
                sampleSize = frameSize
            }
        }
        // -1 marks per-sample sizes, which readNextSampleSize then reads one at a time from the
        // box.
        offset = if (sampleSize == 0) -1 else sampleSize
        count = data.readUnsignedIntToInt()
    }

    /**
     * Stores value cut to a byte at row y, column x; coordinates outside the grid throw
     * ArrayIndexOutOfBoundsException.
     */
    fun set(x: Int, y: Int, value: Int) {
        (payload as Array<ByteArray>)[y][x] = value.toByte()
    }

    fun set(x: Int, y: Int, value: Boolean) {
        (payload as Array<ByteArray>)[y][x] = (if (value) 1 else 0).toByte()
    }

    fun get(x: Int, y: Int): Byte {
        return (payload as Array<ByteArray>)[y][x]
    }

    /**
     * Looks up the version code once and caches it in offset. A missing package leaves offset at
     * 0, so the next call tries again. Synchronization makes a second caller wait and then read
     * the cached value.
     */
    @Synchronized
    fun getVersionCode(): Int {
        var packageInfo: PackageInfo?
        if (offset == 0) {
            try {
                packageInfo =
                    PackageManagers.of(payload as Context).getPackageInfo(0, "com.google.android.gms")
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("Metadata", "Failed to find package ".plus(e.toString()))
                packageInfo = null
            }
            if (packageInfo != null) {
                offset = packageInfo.versionCode
            }
        }
        return offset
    }

    /**
     * Caches its result in count. If the permission is denied it returns 0 without caching, so
     * later calls check again. Otherwise it stores and returns 2 whether or not a token-request
     * receiver is found; a miss only adds a warning.
     */
    @Synchronized
    fun resolveIidMode(): Int {
        if (count != 0) {
            return count
        }

        var packageManager: PackageManager?
        val context = payload as Context
        packageManager = context.packageManager
        if (PackageManagers.of(context)
                .context
                .packageManager
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED
        ) {
            Log.e("Metadata", "Google Play services missing or without correct permission.")
            return 0
        }

        val intent = Intent("com.google.iid.TOKEN_REQUEST")
        intent.setPackage("com.google.android.gms")
        val resolveInfos = packageManager.queryBroadcastReceivers(intent, 0)
        if (resolveInfos != null && resolveInfos.isNotEmpty()) {
            count = 2
            return 2
        }

        Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
        count = 2
        return 2
    }

    /**
     * Indices are shifted by offset only while count is 0: with offset 5, index 2 becomes 7 before
     * any down and stays 2 after one.
     */
    override fun insertTopDown(index: Int, instance: Any?) {
        (payload as NodeApplier).insertTopDown(index + (if (count == 0) offset else 0), instance)
    }

    /**
     * count tracks how deep the applier is; both inserts, move and remove read it to decide
     * whether to shift.
     */
    override fun down(node: Any?) {
        count++
        (payload as NodeApplier).down(node)
    }

    override fun clear() {
        (payload as NodeApplier).clear()
    }

    override fun move(from: Int, to: Int, itemCount: Int) {
        val shift = if (count == 0) offset else 0
        (payload as NodeApplier).move(from + shift, to + shift, itemCount)
    }

    override fun remove(index: Int, itemCount: Int) {
        (payload as NodeApplier).remove(index + (if (count == 0) offset else 0), itemCount)
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: VectorValue,
        targetValue: VectorValue,
        initialVelocity: VectorValue
    ): VectorValue {
        return (payload as FloatSpecAdapter).valueAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun durationMillis(): Int {
        return offset
    }

    /**
     * Validates only positions from 0 to count, with offset as the bound; positions outside that
     * range return the translated value unchecked.
     */
    override fun toTransformed(position: Int): Int {
        val transformed = (payload as OffsetTranslator).toTransformed(position)
        if (position >= 0 && position <= count) {
            checkTransformedOffset(transformed, offset, position)
        }
        return transformed
    }

    /**
     * A call with no matching down is reported through reportRuntimeError before count is
     * decremented and the call forwarded.
     */
    override fun up() {
        if (count <= 0) {
            reportRuntimeError("OffsetApplier up called with no corresponding down")
        }
        count--
        (payload as NodeApplier).up()
    }

    override fun applyChange(value: Any?, block: Function2<Any?, Any?, Unit>) {
        (payload as NodeApplier).applyChange(value, block)
    }

    override fun insertBottomUp(index: Int, instance: Any?) {
        (payload as NodeApplier).insertBottomUp(index + (if (count == 0) offset else 0), instance)
    }

    override val current: Any?
        get() = (payload as NodeApplier).current

    /**
     * Applies the top value of getInsets(7) to the view. A non-negative offset sets the height to
     * offset plus top, and the top padding becomes count plus top. With offset 56, count 0 and top
     * 24, the height is 80 and the top padding 24. The insets are returned unchanged.
     */
    override fun onInsets(insets: InsetsSnapshot, view: View): InsetsSnapshot {
        val target = payload as View
        val top = insets.impl.getInsets(7).top
        val height = offset
        if (height >= 0) {
            target.layoutParams.height = height + top
            // Assigning layoutParams again makes the view request a new layout; changing the
            // height field alone does not.
            target.layoutParams = target.layoutParams
        }
        target.setPadding(target.paddingLeft, count + top, target.paddingRight, target.paddingBottom)
        return insets
    }

    override fun delayMillis(): Int {
        return count
    }

    override fun sampleCount(): Int {
        return count
    }

    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: VectorValue,
        targetValue: VectorValue,
        initialVelocity: VectorValue
    ): VectorValue {
        return (payload as FloatSpecAdapter).velocityAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * For kind 3 it prints the grid row by row, two characters per cell: " 0", " 1", or two spaces
     * for any other byte, with a newline after each row.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> {
                val width = offset
                val height = count
                // Reserves two characters per cell plus two, so a 3-by-2 grid reserves 14.
                val builder = StringBuilder(width * 2 * height + 2)
                for (y in 0 until height) {
                    val row = (payload as Array<ByteArray>)[y]
                    for (x in 0 until width) {
                        when (row[x].toInt()) {
                            0 -> builder.append(" 0")
                            1 -> builder.append(" 1")
                            else -> builder.append("  ")
                        }
                    }
                    builder.append('\n')
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * With a fixed size every call returns that size. Otherwise each call reads the next unsigned
     * 32-bit entry, so calls must follow sample order and stop at sampleCount.
     */
    override fun readNextSampleSize(): Int {
        val fixedSize = offset
        if (fixedSize == -1) {
            return (payload as ByteReader).readUnsignedIntToInt()
        }
        return fixedSize
    }

    override fun fixedSampleSize(): Int {
        return offset
    }

    /**
     * Each call builds a new ConnectionSource and passes it the same SmallMap instance held in
     * payload.
     */
    override fun create(): Source {
        return ConnectionSource(offset, count, payload as SmallMap)
    }

    /**
     * Mirrors toTransformed with the roles swapped: positions from 0 to offset are checked, with
     * count as the bound.
     */
    override fun toOriginal(position: Int): Int {
        val original = (payload as OffsetTranslator).toOriginal(position)
        if (position >= 0 && position <= offset) {
            checkOriginalOffset(original, count, position)
        }
        return original
    }

    /**
     * Copies the three fields into a new TextRecord; payload must be a String or null, or the cast
     * throws.
     */
    fun toRecord(): TextRecord {
        val record = TextRecord()
        record.offset = offset
        record.count = count
        record.text = payload as String?
        return record
    }
}
