/*
 * Gathers top-level helpers of two kinds: composable UI functions and plain utilities for futures,
 * dates, files, reflection, parcels, bundles, byte escaping and arrays. Every composable follows
 * the same sequence. It builds a dirty bit set from its changed and defaults arguments and the
 * composer's comparisons, then either emits content or takes the skip branch, and finally hands a
 * restart object to the value from composer.s() when that value is non-null. ImageSection calls
 * DateLabel and ImageRow, ImageRow calls ProfileCard, and MapContainer calls MapLifecycle.
 * initVideoEffectClasses is the only code here that writes the five top-level reflection fields.
 * The copy, copyOfRange and fill helpers delegate to System.arraycopy and java.util.Arrays.
 */
package app.compose.util

import androidx.compose.runtime.MutableState
import app.callbacks.r0_2
import app.callbacks.s_2
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.LayoutWeightElement
import r8.AndroidCompositionLocals_androidKt
import blockrestart.ContentBlockRestart
import blocks.BlockViews
import callbacksrestart.ObserveCallbacksRestart
import chat.ChatState
import clicks.ClickLambda
import com.braze.j2_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.android.gms.maps.GoogleMapOptions
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import content.ContentItem
import contentcallbacks.ContentCallback
import daterestart.DateLabelRestart
import dates.DateFormatting
import datetime.DateTimes
import dismiss.DismissLambda
import entries.ListEntry
import entryviews.EntryViews
import app.ui.actioncard.ActionListener
import fieldrestart.LabeledFieldRestart
import g0.j_2
import g0.p1_2
import g0.w1_2
import g0.w_2
import compose.lazy.q_2
import compose.lazy.r_2
import images.ImageSource
import indicators.IndicatorLambda
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Date
import java.util.Locale
import app.database.k_2
import labels.HeaderLabels
import lifecycleeffect.LifecycleCallbacksEffect
import listrestart.ListColumnRestart
import m7.x_2
import mapping.MappedEmpty
import mapping.MappedError
import mapping.MappedState
import menus.SectionMenus
import filter.combinators.p_2
import n7.m_2
import noop.NoOpLambda
import app.flow.ops.PageBase
import pages.PageBaseEmpty
import pages.PageBaseValue
import app.flow.ops.PageTagSuccess
import app.ui.theme3.AppColors
import profile.ProfileHeader
import refresh.DebouncedRefresh
import refresh.DebouncedSwitchRestart
import rowrestart.ImageRowRestart
import sectionrestart.SectionRestart
import sections.ActionRequest
import sections.SectionClickLambda
import sections.SectionOptions
import styledtext.StyledContent
import styledtext.StyledTextRestart
import theme.ThemeLocals
import app.permissions.instagram.ThemeColors
import tl.d0_2
import tl.g0_2
import tl.n_2
import tl.v_2
import tl.y_2
import androidx.compose.material.Typography
import app.ui.b5
import androidx.compose.ui.graphics.RectangleShape
import app.bundle.util.d_2
import app.ui.lambdas.m4_2
import app.ui.lambdas.s1_2

/**
 * The five reflection handles start as null and are filled only by initVideoEffectClasses. Code
 * that invokes them must call that function first, or it will find null.
 */
var scaleBuilderConstructor: Constructor<*>? = null
var setRotationDegreesMethod: Method? = null
var scaleBuilderBuildMethod: Method? = null
/**
 * This pair is loaded together, separately from the three scale-builder handles above, so a
 * failure on one class leaves the other group as it was.
 */
var factoryBuilderConstructor: Constructor<*>? = null
var factoryBuildMethod: Method? = null

/**
 * Passes the whole index range of the receiver to fillRange, so every element becomes the same
 * value. If the array's runtime element type cannot hold a ChatState, Arrays.fill throws
 * ArrayStoreException.
 */
fun Array<Any?>.fillAll(value: ChatState) {
    fillRange(fromIndex = 0, toIndex = this.size, element = value, array = this)
}

/**
 * Waits only on a future that already reports done. The value from get() is discarded, so the only
 * effects are the interrupt handling and whatever exception get() raises.
 */
fun getDone(future: d_2) {
    var interrupted = false
    try {
        // When the future is not done, the formatted message is passed to j2_2.b and the function
        // returns before calling get().
        if (!future.isDone()) {
            j2_2.b(com.bumptech.glide.c_2.m("Future was expected to be done: %s", future))
            return
        }
        // An InterruptedException from get() sets the flag and retries, so the loop exits only
        // after get() returns normally. Any other exception leaves the loop uncaught, and the
        // finally block still runs.
        while (true) {
            try {
                future.get()
            } catch (ex: InterruptedException) {
                interrupted = true
                continue
            }
            break
        }
    } finally {
        // The interrupt swallowed inside the loop is re-asserted here on the current thread, so
        // code further up the stack can still see it.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Builds the formatter from the skeleton "yMMMd" and the default locale as it stands at call time,
 * then formats the epoch-millisecond value through java.util.Date.
 */
fun formatMonthDay(timestampMs: Long): String {
    return sh.m_2.b("yMMMd", Locale.getDefault()).format(Date(timestampMs))
}

/**
 * Does nothing unless the old androidx.work.workdb file exists in the app's database directory.
 * Otherwise each companion file is moved into noBackupFilesDir under the same name.
 */
fun migrateWorkDatabase(context: Context) {
    if (context.getDatabasePath("androidx.work.workdb").exists()) {
        x_2.d().a(m_2.a, "Migrating WorkDatabase to the no-backup directory")
        val oldPath = context.getDatabasePath("androidx.work.workdb")
        val newPath = File(context.noBackupFilesDir, "androidx.work.workdb")

        // Each element of m_2.b is appended as a suffix to both the old and the new path. The main
        // database file is added as the last pair. For example, a suffix "-wal" pairs
        // ".../databases/androidx.work.workdb-wal" with ".../no_backup/androidx.work.workdb-wal".
        val spec = m_2.b
            .associate { File("${oldPath.path}$it") to File("${newPath.path}$it") }
            .plus(oldPath to newPath)

        // Sources that do not exist are skipped without a log line. Existing targets are only
        // logged before the rename.
        for ((source, dest) in spec) {
            if (source.exists()) {
                if (dest.exists()) {
                    x_2.d().g(m_2.a, "Over-writing contents of $dest")
                }
                // A failed rename is logged, and the loop carries on with the next pair. Nothing
                // is retried, so a partly moved set of files can remain.
                val renamed = source.renameTo(dest)
                if (renamed) {
                    x_2.d().a(m_2.a, "Migrated ${source}to $dest")
                } else {
                    x_2.d().a(m_2.a, "Renaming $source to $dest failed")
                }
            }
        }
    }
}

/**
 * Looks up the two builder classes by name and stores their constructors and methods in the
 * top-level fields. Class.forName and getMethod throw ClassNotFoundException or
 * NoSuchMethodException when the library is not on the classpath, and in that case nothing in that
 * group is stored.
 */
@Throws(ClassNotFoundException::class, NoSuchMethodException::class)
fun initVideoEffectClasses() {
    // The group is reloaded when any one of its three handles is null, so a partial earlier state
    // is repaired and a complete one is reused.
    if (scaleBuilderConstructor == null || setRotationDegreesMethod == null || scaleBuilderBuildMethod == null) {
        val classScaleBuilder =
            Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation\$Builder")
        scaleBuilderConstructor = classScaleBuilder.getConstructor()
        // setRotationDegrees is resolved with the primitive float parameter, so callers must pass
        // a Float value when invoking it.
        setRotationDegreesMethod = classScaleBuilder.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
        scaleBuilderBuildMethod = classScaleBuilder.getMethod("build")
    }
    // This block runs independently of the first one, so after a failure in the first block this
    // one is not reached in that call.
    if (factoryBuilderConstructor == null || factoryBuildMethod == null) {
        val classFactoryBuilder =
            Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
        factoryBuilderConstructor = classFactoryBuilder.getConstructor()
        factoryBuildMethod = classFactoryBuilder.getMethod("build")
    }
}

/**
 * Maps the page states onto render states. A PageBaseValue becomes MappedError carrying its value,
 * while both PageTagSuccess and PageBaseEmpty become MappedEmpty.
 */
fun PageBase.toRenderState(): MappedState = when (this) {
    is PageBaseValue -> MappedError(value)
    is PageTagSuccess -> MappedEmpty
    is PageBaseEmpty -> MappedEmpty
}

// Mean of the items' `q` values plus `r`.
fun computeMeanSpan(layoutInfo: q_2): Int {
    // Casts layoutInfo.k to a list and each of its elements to r_2. A different element type
    // throws ClassCastException.
    val items = layoutInfo.k as List<*>
    val count = items.size
    var total = 0
    for (index in 0 until count) {
        total += (items[index] as r_2).q
    }
    // Integer division truncates: q values 10 and 11 give 21 / 2 = 10, then r is added. An empty
    // list divides by zero and throws ArithmeticException.
    return total / items.size + layoutInfo.r
}

/**
 * Writes a presence marker before the payload. 1 is followed by the parcelable's own fields
 * written with flags 0, and 0 is written alone for null. A reader must read this int first to know
 * whether a parcelable follows.
 */
fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
        return
    }
    parcel.writeInt(0)
}

/**
 * Fills a Bundle for Google ID sign-in. The server client id is the given value and may be null,
 * the nonce and hosted-domain filter are explicitly null, auto-select is enabled, and the token
 * subtype names the SIWG credential type.
 */
fun buildGoogleIdBundle(serverClientId: String?): Bundle {
    return Bundle().apply {
        putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
        putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", null)
        putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
        putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
        putString(
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL",
        )
    }
}

/**
 * Produces a C-style escaped string. Named control characters and the backslash and quote
 * characters get two-character escapes, printable ASCII is copied as is, and every other byte
 * becomes a backslash plus three octal digits.
 */
fun escapeBytes(input: z4_2): String {
    val builder = StringBuilder(input.m())
    var i = 0
    while (i < input.m()) {
        // Each branch of this when compares signed bytes. Bytes 0x80 to 0xFF are negative, so they
        // fail the 0x20..0x7E range test and take the octal branch.
        when (val b = input.e(i)) {
            7.toByte() -> builder.append("\\a")
            '\b'.code.toByte() -> builder.append("\\b")
            '\t'.code.toByte() -> builder.append("\\t")
            '\n'.code.toByte() -> builder.append("\\n")
            0x0B.toByte() -> builder.append("\\v")
            0x0C.toByte() -> builder.append("\\f")
            '\r'.code.toByte() -> builder.append("\\r")
            '\\'.code.toByte() -> builder.append("\\\\")
            '\''.code.toByte() -> builder.append("\\\'")
            '\"'.code.toByte() -> builder.append("\\\"")
            else -> if (b >= 0x20.toByte() && b <= 0x7E.toByte()) {
                // The byte value is used directly as a UTF-16 char, which is correct here only
                // because the range is restricted to 0x20..0x7E.
                builder.append(b.toInt().toChar())
            } else {
                // Octal escape of the byte
                builder.append('\\')
                // The byte is first masked to 0..255, then shifted and masked. For 0x80, masking
                // gives 128, and 128 ushr 6 = 2, (128 ushr 3) and 7 = 0, 128 and 7 = 0, so the
                // output is "\200". 0x7F gives "\177".
                builder.append(('0'.code + (0xff and b.toInt() ushr 6 and 0x03)).toChar())
                builder.append(('0'.code + (0xff and b.toInt() ushr 3 and 0x07)).toChar())
                builder.append(('0'.code + (0xff and b.toInt() ushr 0 and 0x07)).toChar())
            }
        }
        i++
    }
    return builder.toString()
}

/**
 * Emits a layout node holding one entryRow per item, with a spacer after every item except the
 * last. Each row's tap handler is kept in the composer and rebuilt only when its inputs change.
 */
@Suppress("UNCHECKED_CAST")
fun ListColumn(
    items: List<ListEntry>,
    onItemClick: Function1<ListEntry, Unit>,
    composer: s_2,
    changed: Int,
) {
    composer.Y(1453033539)
    // The composer's comparison results are packed in next to changed. items uses 4 or 2, and
    // onItemClick uses 32 or 16. For example, with changed = 0 and neither compare true, dirty = 2
    // | 16 = 18.
    val dirty = (if (composer.i(items)) 4 else 2) or changed or (if (composer.i(onItemClick)) 32 else 16)
    // (dirty and 0x13) != 18 is false only when bit 0 is clear and both arguments carry their 2
    // and 16 bits. With the example value 18 from the line above, this becomes the second argument
    // to composer.N.
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val companion = n1.m_2.b
        val columnModifier = androidx.compose.foundation.layout.a_2.m(
            com.bumptech.glide.f_2.A(
                androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                com.bumptech.glide.f_2.z(composer),
                false,
            ),
            16f,
        )
        // Layout node: measure policy, composition locals, key hash and modifier
        val measurePolicy = w1_2.a(j_2.a, n1.c_2.j, composer, 0)
        val keyHash = composer.S.hashCode()
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, columnModifier)
        val factory = k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, k_2.f)
        a1.c_2.i(composer, localMap, k_2.e)
        val setKeyHash = k_2.g
        if (composer.R || composer.K() != keyHash) {
            s1_2.l(keyHash, composer, keyHash, setKeyHash)
        }
        a1.c_2.i(composer, materialized, k_2.d)
        composer.W(-1128712197)
        items.forEachIndexed { index, item ->
            // wrap taps
            val invalid = ((dirty and 0x70) == 32) or composer.i(item)
            // The stored handler is replaced when onItemClick's bits read 32, when
            // composer.i(item) reports a change, or when the slot holds Composer.Empty. Otherwise
            // the earlier ClickLambda instance is reused.
            var onClick = composer.K()
            if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = ClickLambda(3, onItemClick, item)
                composer.h0(onClick)
            }
            // The stored value is cast to Function0, so whatever was written into this slot must
            // be a no-argument function.
            EntryViews.entryRow(null, item, onClick as Function0<Unit>, 0, composer, 3136)
            // separator
            if (index != items.size - 1) {
                composer.W(-1467505881)
                g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.p(companion, 8f))
            } else {
                composer.W(-1468888946)
            }
            composer.q(false)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.Q()
    }
    // The restart object records the original items, onItemClick and changed values, not the
    // computed dirty bits.
    val scope = composer.s()
    if (scope != null) {
        scope.d = ListColumnRestart(items, onItemClick, changed)
    }
}

/**
 * Passes the modifier and item to BlockViews.contentBlock together with two ContentCallback
 * instances kept in the composer. When bit 1 of defaults is set, the modifier argument is replaced
 * by n1.m_2.b.
 */
@Suppress("UNCHECKED_CAST")
fun ContentBlock(
    modifier: p_2?,
    item: ContentItem,
    composer: s_2,
    changed: Int,
    defaults: Int,
) {
    composer.Y(1830362817)
    val modifierDefault = defaults and 1
    // A defaulted modifier is marked with 6 without consulting the composer. Otherwise
    // composer.g(modifier) chooses 4 or 2, unless changed already carries bits in 0x6, in which
    // case changed is kept.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // item's bits go in the 0x30 group, so 32 and 16 mirror the 4 and 2 used for the modifier.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(item)) 32 else 16)
    }
    val resolvedModifier: p_2?
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        resolvedModifier = if (modifierDefault != 0) n1.m_2.b else modifier
        val empty = androidx.compose.runtime.Composer.Empty
        var first = composer.K()
        // ContentCallback(12) and ContentCallback(13) are created only when their slots hold
        // androidx.compose.runtime.Composer.Empty, then reused.
        if (first === empty) {
            first = ContentCallback(12)
            composer.h0(first)
        }
        val onFirst = first as Function1<Any?, Unit>
        var second = composer.K()
        if (second === empty) {
            second = ContentCallback(13)
            composer.h0(second)
        }
        // The flags passed down keep the modifier bits (0xe) and item bits (0x70) from dirty and
        // add 0xd80 for the two callback parameters.
        BlockViews.contentBlock(
            resolvedModifier,
            item,
            onFirst,
            second as Function1<Any?, Unit>,
            composer,
            (dirty and 0xe) or 0xd80 or (dirty and 0x70),
        )
    } else {
        composer.Q()
        resolvedModifier = modifier
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ContentBlockRestart(resolvedModifier, item, changed, defaults, 8)
    }
}

/**
 * Shows one line of text built from a string resource whose two arguments are the date and time of
 * the timestamp. The text is padded by 16f and 8f and drawn with the theme's labelColor.
 */
fun DateLabel(
    timestamp: Long,
    composer: s_2,
    changed: Int,
) {
    composer.Y(778390542)
    // A Long parameter is compared with composer.f, and the result goes to bit 4 or 2. The skip
    // test then only examines bits 0 and 1 of dirty.
    val dirty = changed or (if (composer.f(timestamp)) 4 else 2)
    if (composer.N(dirty and 1, (dirty and 3) != 2)) {
        val labelModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.d_2.s(
                androidx.compose.foundation.layout.d_2.c(n1.m_2.b, 1.0f),
            ),
            16f,
            8f,
        )
        // Both arguments are derived from the same timestamp and the same
        // DateFormatting.timeZone(). The default locale is read separately for each, at
        // composition time.
        val formatArgs = arrayOfNulls<Any>(2)
        val dateLocale = Locale.getDefault()
        formatArgs[0] = DateTimes.ofEpochMillis(timestamp, DateFormatting.timeZone()).format("MMM D", dateLocale)
        val timeLocale = Locale.getDefault()
        formatArgs[1] = DateFormatting.formatTime(DateTimes.ofEpochMillis(timestamp, DateFormatting.timeZone()), timeLocale)
        // formatArgs must hold exactly the date at index 0 and the time at index 1, matching
        // scheduled_messages_date_time_pattern.
        val text = i8.g_2.E(R.string.scheduled_messages_date_time_pattern, formatArgs, composer)
        val style = (composer.k(b5.b) as Typography).l
        u0.z4_2.b(
            text, labelModifier, (composer.k(ThemeLocals.LocalColors) as AppColors).labelColor(), 0L, null, 0L,
            h3.k_2(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016,
        )
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = DateLabelRestart(changed, 2, timestamp)
    }
}

/**
 * Hosts a map view that is built once per slot from the options factory. The view is wrapped in an
 * interop node and its lifecycle is wired through MapLifecycle. A v_2 holder and the updated
 * inputs are then handed to an n_2 effect.
 */
fun MapContainer(
    modifier: p_2?,
    mapState: tl.e_2?,
    createMapConfig: Function0<GoogleMapOptions>?,
    bundle: y_2?,
    settings: d0_2?,
    source: tl.i_2?,
    onError: Function0<Unit>?,
    contentPadding: p1_2?,
    extraOverlays: Function2<s_2, Int, Unit>?,
    composer: s_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.Y(-779704634)
    // Bits for parameters this function never compares are set directly: 6 here, 0xc00, 0x80000,
    // 0x6000000, and the 0x30000000 group. Only modifier, mapState, createMapConfig, settings and
    // the overlays slot go through composer.g or composer.i.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.g(mapState)) 256 else 128)
    }
    var dirtyWithFactory = dirty or 0xc00
    val factoryDefault = defaults and 0x10
    var optionsFactory = createMapConfig
    if (factoryDefault != 0) {
        dirtyWithFactory = dirty or 0x6c00
    } else if ((0xe000 and changed) == 0) {
        dirtyWithFactory = dirtyWithFactory or (if (composer.i(createMapConfig)) 16384 else 8192)
    }
    var dirtyWithSettings = dirtyWithFactory or 0x80000
    if ((0x1c00000 and changed) == 0) {
        dirtyWithSettings = dirtyWithSettings or (if (composer.g(settings)) 8388608 else 4194304)
    }
    var dirtyAll = 0x6000000 or dirtyWithSettings
    var overlays: Function2<s_2, Int, Unit>? = null
    // When bit 0x200 of defaults is set, the overlays group is forced to 0x30000000. Otherwise
    // composer.i(null) chooses between 536870912 and 268435456.
    if ((defaults and 0x200) != 0) {
        dirtyAll = 0x36000000 or dirtyWithSettings
    } else if ((0x70000000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.i(null)) 536870912 else 268435456)
    }
    val overlaysDefault = 0x10000 and defaults
    if (overlaysDefault == 0 && (changed1 and 0x380000) == 0) {
        composer.i(extraOverlays)
    }
    composer.S()
    val resolvedSource: tl.i_2?
    val resolvedPadding: p1_2?
    if ((changed and 1) != 0 && !composer.x()) {
        composer.Q()
        resolvedSource = source
        overlays = extraOverlays
        resolvedPadding = contentPadding
    } else {
        // On this path the source and contentPadding arguments are replaced by tl.i_2.a and
        // g0_2.a. createMapConfig is replaced by tl.f_2.j only when bit 0x10 of defaults is set.
        if (factoryDefault != 0) {
            optionsFactory = tl.f_2.j
        }
        val defaultPadding = g0_2.a
        resolvedSource = tl.i_2.a
        resolvedPadding = defaultPadding
        if (overlaysDefault == 0) {
            overlays = extraOverlays
        }
    }
    composer.r()
    composer.X(1548707133)
    // When the composition local read here is true, only g0.q_2.a is emitted with the modifier,
    // and no map view, lifecycle wiring or effect is created.
    if (composer.k(m2.u1_2.a) as Boolean) {
        // Inspection mode: only a placeholder box
        g0.q_2.a(modifier, composer, (dirtyAll shr 3) and 0xe)
        composer.q(false)
        val scope = composer.s()
        if (scope != null) {
            // The final argument 0 marks this branch's restart object, and the full branch below
            // passes 1. Both objects carry the same resolved arguments.
            scope.d = tl.k_2(
                modifier, mapState, optionsFactory, bundle, settings, resolvedSource, onError, resolvedPadding,
                overlays, changed, changed1, defaults, 0,
            )
            return
        }
    } else {
        composer.q(false)
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.X(-492369756)
        var mapViewSlot = composer.K()
        val empty = androidx.compose.runtime.Composer.Empty
        if (mapViewSlot === empty) {
            // The map view is created once, when the slot holds androidx.compose.runtime.Composer.Empty. optionsFactory must be
            // non-null then or !! throws. A different factory on a later pass does not rebuild the
            // existing view.
            mapViewSlot = tg.b_2(context, optionsFactory!!.invoke() as GoogleMapOptions)
            composer.h0(mapViewSlot)
        }
        composer.q(false)
        // The slot value is cast to tg.b_2, so nothing else may ever be stored at this position.
        val mapView = mapViewSlot as tg.b_2
        androidx.compose.ui.viewinterop.a_2.b(tl.l(mapView, 0), modifier, null, composer, dirtyAll and 0x70, 4)
        MapLifecycle(mapView, composer, 8)
        composer.X(-492369756)
        var callbacksSlot = composer.K()
        if (callbacksSlot === empty) {
            callbacksSlot = v_2()
            composer.h0(callbacksSlot)
        }
        composer.q(false)
        // The holder is created once per slot and reused. Its fields are overwritten on every pass
        // through this branch.
        val callbacks = callbacksSlot as v_2
        // On every pass, a receives the resolved source and d receives onError, while b, c, e, f
        // and g are set to null.
        callbacks.a.setValue(resolvedSource)
        callbacks.b.setValue(null)
        callbacks.c.setValue(null)
        callbacks.d.setValue(onError)
        callbacks.e.setValue(null)
        callbacks.f.setValue(null)
        callbacks.g.setValue(null)
        // Each input is passed through androidx.compose.runtime.d_2.k, together with the
        // composition context from a1.c_2.h. The effect receives these wrapped values rather than
        // the raw arguments.
        val currentFirst = androidx.compose.runtime.d_2.k(null, composer)
        val currentSecond = androidx.compose.runtime.d_2.k(null, composer)
        val currentState = androidx.compose.runtime.d_2.k(mapState, composer)
        val currentPadding = androidx.compose.runtime.d_2.k(resolvedPadding, composer)
        val currentSettings = androidx.compose.runtime.d_2.k(settings, composer)
        val currentBundle = androidx.compose.runtime.d_2.k(bundle, composer)
        val compositionContext = a1.c_2.h(composer)
        val currentOverlays = androidx.compose.runtime.d_2.k(overlays, composer)
        val launched = n_2(
            mapView, compositionContext, callbacks, currentFirst, currentState, currentPadding, currentSecond,
            currentBundle, currentSettings, currentOverlays, null,
        )
        // n_2 receives the map view, composition context, callback holder and every wrapped value,
        // and r0_2.e is called with Unit as its key.
        r0_2.e(composer, Unit, launched)
        val scope = composer.s()
        if (scope != null) {
            scope.d = tl.k_2(
                modifier, mapState, optionsFactory, bundle, settings, resolvedSource, onError, resolvedPadding,
                overlays, changed, changed1, defaults, 1,
            )
        }
    }
}

/**
 * Lays out a row padded by 16f, 4f, 8f and 4f. The row holds a weighted field drawn by
 * com.bumptech.glide.d_2.d, an 8f spacer, and a 24f icon only when disabledId is not null.
 */
fun LabeledField(
    modifier: p_2?,
    input: String?,
    previous: String?,
    current: String,
    title: String?,
    enabledId: Int?,
    disabledId: Int?,
    onPrefix: ActionListener,
    colors: ThemeColors?,
    composer: s_2,
    changed: Int,
) {
    composer.Y(1491809642)
    // Each argument occupies a 3-bit group starting at 0x30. The low bit of the pair (16, 128,
    // 1024 and so on) is set when the composer reports no change, and the high bit (32, 256, 2048
    // and so on) when it reports one. The null compared at 0x180 stands for an argument that is
    // not passed in.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(input)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(previous)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(current)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(title)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.g(enabledId)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.g(disabledId)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onPrefix)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.i(colors)) 536870912 else 268435456)
    }
    var resolvedModifier = modifier
    // 306783378 is 0x12492492, so the test is false only when bit 0 is clear and every masked
    // group holds just its low comparison bit, as the non-skip path requires.
    if (composer.N(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.S()
        val companion = n1.m_2.b
        val rowModifier: p_2?
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            rowModifier = modifier
        } else {
            rowModifier = companion
        }
        composer.r()
        val small = 4f
        val medium = 8f
        // Padding of 16f at start, 4f on top and bottom, and 8f at end is applied to the resolved
        // row modifier. That is n1.m_2.b unless the caller's modifier was kept on the skip branch.
        val padded = androidx.compose.foundation.layout.a_2.p(rowModifier, 16f, small, medium, small)
        val alignment = n1.c_2.l
        val measurePolicy = w1_2.a(j_2.a, alignment, composer, 48)
        val keyHash = composer.S.hashCode()
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, padded)
        val factory = k_2.b
        composer.a0()
        resolvedModifier = rowModifier
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, k_2.f)
        a1.c_2.i(composer, localMap, k_2.e)
        val setKeyHash = k_2.g
        if (composer.R || composer.K() != keyHash) {
            s1_2.l(keyHash, composer, keyHash, setKeyHash)
        }
        a1.c_2.i(composer, materialized, k_2.d)
        if (!(1.0f > 0.0)) {
            h0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        val shifted = dirty shl 3
        // The flag expression moves each argument's 3-bit group into the slot order of the callee.
        // For example, colors moves from 0x30000000 via shr 24 into 0x70, and title moves from
        // 0x30000 via shl 3 into 0x1c0000 masked by 0x1c00000.
        com.bumptech.glide.d_2.d(
            weight, colors, null, previous, current, title, false, enabledId, input, onPrefix, composer,
            ((dirty shr 24) and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or
                (0x70000 and dirty) or (0x1c00000 and shifted) or ((dirty shl 21) and 0xe000000) or
                (shifted and 0x70000000),
            64,
        )
        g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.l(companion, medium))
        // Both branches call composer.W with adjacent numbers, so the single composer.q(false)
        // below closes whichever one ran. The icon is drawn with an empty content description.
        if (disabledId == null) {
            composer.W(1553674740)
        } else {
            composer.W(1553674741)
            val iconModifier = androidx.compose.foundation.layout.d_2.l(companion, 24f)
            com.bumptech.glide.e_2.f(
                fu.g_2.w(disabledId, (dirty shr 21) and 0xe, composer), "", iconModifier, null, j2.k_2.a, 0.0f,
                null, composer, 25008, 104,
            )
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = LabeledFieldRestart(
            resolvedModifier, input, previous, current, title, enabledId, disabledId, onPrefix, colors, changed, 0,
        )
    }
}

/**
 * Registers seven callbacks through one LifecycleCallbacksEffect tied to the current lifecycle
 * owner. Defaulted callbacks become NoOpLambda instances kept in the composer, and the effect is
 * rebuilt when the owner or any wrapped callback changes.
 */
@Suppress("UNCHECKED_CAST")
fun ObserveCallbacks(
    onPlayEpisode: Function0<Unit>?,
    onPaidOptionClick: Function0<Unit>?,
    onRefresh: Function0<Unit>?,
    onComplete: Function0<Unit>?,
    onCancel: Function0<Unit>?,
    onDismiss: Function0<Unit>?,
    onInitialContentPlace: Function0<Unit>?,
    composer: s_2,
    changed: Int,
    defaults: Int,
) {
    composer.Y(-480420201)
    val playDefault = defaults and 1
    var dirty: Int
    var playCallback = onPlayEpisode
    // Bits 1, 2, 4, 8 and 0x20 of defaults mark play, paid, refresh, complete and dismiss as
    // defaulted. onCancel and onInitialContentPlace have no defaults bit.
    if (playDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.i(onPlayEpisode)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val paidDefault = defaults and 2
    var paidCallback = onPaidOptionClick
    if (paidDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onPaidOptionClick)) 32 else 16)
    }
    val refreshDefault = defaults and 4
    var refreshCallback = onRefresh
    if (refreshDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onRefresh)) 256 else 128)
    }
    val completeDefault = defaults and 8
    var completeCallback = onComplete
    if (completeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onComplete)) 2048 else 1024)
    }
    var dirtyAll = dirty or 0x6000
    val dismissDefault = defaults and 0x20
    var dismissCallback = onDismiss
    if (dismissDefault != 0) {
        dirtyAll = 0x36000 or dirty
    } else if ((0x30000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.i(onDismiss)) 131072 else 65536)
    }
    val cancelCallback: Function0<Unit>?
    val initialCallback: Function0<Unit>?
    if (((dirtyAll or 0x180000) and 0x92493) == 599186 && composer.z()) {
        // The skip test compares against 599186, which is 0x92492, after forcing 0x180000. So it
        // skips only when bit 0 is clear, each compared group holds its low bit, and composer.z()
        // is true.
        composer.Q()
        cancelCallback = onCancel
        initialCallback = onInitialContentPlace
    } else {
        val empty = androidx.compose.runtime.Composer.Empty
        // A defaulted callback becomes a NoOpLambda stored in its own slot. Once the slot no
        // longer holds androidx.compose.runtime.Composer.Empty, the same instance is reused on later passes.
        if (playDefault != 0) {
            var slot = composer.K()
            if (slot === empty) {
                slot = NoOpLambda(7)
                composer.h0(slot)
            }
            playCallback = slot as Function0<Unit>
        }
        if (paidDefault != 0) {
            var slot = composer.K()
            if (slot === empty) {
                slot = NoOpLambda(7)
                composer.h0(slot)
            }
            paidCallback = slot as Function0<Unit>
        }
        if (refreshDefault != 0) {
            var slot = composer.K()
            if (slot === empty) {
                slot = NoOpLambda(7)
                composer.h0(slot)
            }
            refreshCallback = slot as Function0<Unit>
        }
        if (completeDefault != 0) {
            var slot = composer.K()
            if (slot === empty) {
                slot = NoOpLambda(7)
                composer.h0(slot)
            }
            completeCallback = slot as Function0<Unit>
        }
        // On this path onCancel and onInitialContentPlace are not used: both callbacks always come
        // from NoOpLambda slots. The number and order of composer.K() reads before this depend on
        // which defaults bits are set.
        var cancelSlot = composer.K()
        if (cancelSlot === empty) {
            cancelSlot = NoOpLambda(7)
            composer.h0(cancelSlot)
        }
        cancelCallback = cancelSlot as Function0<Unit>
        if (dismissDefault != 0) {
            var slot = composer.K()
            if (slot === empty) {
                slot = NoOpLambda(7)
                composer.h0(slot)
            }
            dismissCallback = slot as Function0<Unit>
        }
        // This is the last callback slot. Its position after the dismiss slot matters, because
        // each composer.K() read takes the next position in order.
        var initialSlot = composer.K()
        if (initialSlot === empty) {
            initialSlot = NoOpLambda(7)
            composer.h0(initialSlot)
        }
        initialCallback = initialSlot as Function0<Unit>
        val lifecycleOwner =
            composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.y_2
        val currentPlay = androidx.compose.runtime.d_2.k(playCallback, composer)
        val currentPaid = androidx.compose.runtime.d_2.k(paidCallback, composer)
        val currentRefresh = androidx.compose.runtime.d_2.k(refreshCallback, composer)
        val currentComplete = androidx.compose.runtime.d_2.k(completeCallback, composer)
        val currentCancel = androidx.compose.runtime.d_2.k(cancelCallback, composer)
        val currentDismiss = androidx.compose.runtime.d_2.k(dismissCallback, composer)
        val currentInitial = androidx.compose.runtime.d_2.k(initialCallback, composer)
        // The effect is rebuilt when composer.i reports a new lifecycle owner or composer.g
        // reports a different wrapped callback. Otherwise the stored LifecycleCallbacksEffect is
        // reused.
        val invalid = composer.i(lifecycleOwner) or composer.g(currentPlay) or composer.g(currentPaid) or
            composer.g(currentRefresh) or composer.g(currentComplete) or composer.g(currentCancel) or
            composer.g(currentDismiss) or composer.g(currentInitial)
        var effect = composer.K()
        if (invalid || effect === empty) {
            val created = LifecycleCallbacksEffect(
                lifecycleOwner, currentPlay, currentPaid, currentRefresh, currentComplete, currentCancel,
                currentDismiss, currentInitial, 0,
            )
            composer.h0(created)
            effect = created
        }
        // The lifecycle owner and the effect are passed to r0_2.c, so a new owner leads to a new
        // LifecycleCallbacksEffect on the line above.
        r0_2.c(lifecycleOwner, effect as Function1<Any?, Any?>, composer)
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart object receives the resolved callbacks, including the stored NoOpLambda
        // instances, together with the original changed and defaults values.
        scope.d = ObserveCallbacksRestart(
            playCallback, paidCallback, refreshCallback, completeCallback, cancelCallback, dismissCallback,
            initialCallback, changed, defaults,
        )
    }
}

/**
 * Connects a map view to the Android lifecycle. A state that holds the last event and starts at
 * ON_CREATE is kept in the composer, then the view, lifecycle, context and an ff0.a_2 built from
 * them are passed to r0_2.a.
 */
fun MapLifecycle(mapView: tg.b_2, composer: s_2, changed: Int) {
    composer.Y(-1013003870)
    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
    val lifecycle =
        (composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.y_2)
            .getLifecycle()
    composer.X(-492369756)
    // The event state is created once per slot. Later passes reuse it, so updates made through
    // ff0.a_2 persist across recompositions.
    var lastEventSlot = composer.K()
    if (lastEventSlot === androidx.compose.runtime.Composer.Empty) {
        lastEventSlot = androidx.compose.runtime.d_2.j(androidx.lifecycle.q_2.ON_CREATE)
        composer.h0(lastEventSlot)
    }
    composer.q(false)
    val lastEvent = lastEventSlot as MutableState<Any?>
    // r0_2.a receives context, lifecycle and mapView as its leading arguments, and r0_2.c then
    // receives the same view with tl.l(mapView, 1).
    r0_2.a(context, lifecycle, mapView, ff0.a_2(mapView, lastEvent, lifecycle, context), composer)
    r0_2.c(mapView, tl.l(mapView, 1), composer)
    val scope = composer.s()
    if (scope != null) {
        scope.d = c0.f2_2(changed, 11, mapView)
    }
}

/**
 * Shows a full-width row padded by 16f and 8f. It places a ProfileCard, an 8f spacer and an image
 * built from imageUrl, and only the card receives the callbacks and options.
 */
fun ImageRow(
    header: ProfileHeader?,
    imageUrl: ImageValue.Url?,
    onImageClick: Function0<Unit>,
    options: SectionOptions,
    onClick: Function1<Any?, Unit>,
    composer: s_2,
    changed: Int,
) {
    composer.Y(163884640)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(header)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // When bit 0x40 of changed is set, imageUrl is compared with composer.i instead of
        // composer.g. The result still goes to 32 or 16.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(imageUrl) else composer.i(imageUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onImageClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(options)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 16384 else 8192)
    }
    // 9362 is 0x2492, so the row skips only when bit 0 is clear and all four compared groups under
    // 0x2493 hold their low bits.
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        val companion = n1.m_2.b
        val rowBase = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.c(companion, 1.0f))
        val gap = 8f
        val padded = androidx.compose.foundation.layout.a_2.n(rowBase, 16f, gap)
        val measurePolicy = w1_2.a(j_2.b, n1.c_2.l, composer, 54)
        val keyHash = composer.S.hashCode()
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, padded)
        val factory = k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, k_2.f)
        a1.c_2.i(composer, localMap, k_2.e)
        val setKeyHash = k_2.g
        if (composer.R || composer.K() != keyHash) {
            s1_2.l(keyHash, composer, keyHash, setKeyHash)
        }
        a1.c_2.i(composer, materialized, k_2.d)
        // imageUrl is not passed to ProfileCard, so each later group moves down by one.
        // onImageClick goes from 0x380 to 0x70, options from 0xc00 to 0x180, and onClick from
        // 0x6000 to 0xc00, while header keeps 0xe.
        val shifted = dirty shr 3
        ProfileCard(
            header, onImageClick, options, onClick, composer,
            (shifted and 0x1c00) or ((dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380)),
        )
        g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.l(companion, gap))
        // The image call's flags are ImageValue.$stable shifted into the second group, and no
        // change bits from this row are passed along.
        h5_2.b(null, ImageSource(imageUrl), null, composer, ImageValue.`$stable` shl 3)
        composer.q(true)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ImageRowRestart(header, imageUrl, onImageClick, options, onClick, changed, 3)
    }
}

/**
 * Draws styled content on a background of resolvedColor, clipped at 12f and padded by 6f and 2f.
 * It uses the theme for any color whose defaults bit is set: 4 for color, 8 for errorColor and
 * 0x10 for highlightColor.
 */
fun StyledText(
    content: StyledContent,
    modifier: p_2?,
    color: Long,
    errorColor: Long,
    highlightColor: Long,
    composer: s_2,
    changed: Int,
    defaults: Int,
) {
    composer.Y(-2111737822)
    var resolvedColor = color
    var resolvedErrorColor = errorColor
    var resolvedHighlightColor = highlightColor
    // content and modifier are compared every time, whatever changed holds. A defaulted color is
    // never compared and gets the low bit, for example 128 when bit 4 of defaults is set.
    var dirty = (if (composer.g(content)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && composer.f(resolvedColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && composer.f(resolvedErrorColor)) 2048 else 1024)
    }
    // The highlight group is always recomputed, unlike color and errorColor, which respect bits
    // already set in changed.
    dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(resolvedHighlightColor)) 16384 else 8192)
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.S()
        // On the skip branch the passed colors are kept as given, but the dirty groups of
        // defaulted colors are still cleared, so the flags for BlockViews treat them as unset.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            // Defaulted values come from LocalColors. The background uses u1.p_2.b with 0.6f and
            // primaryColor, while both the error and highlight colors use contentColor.
            if ((defaults and 4) != 0) {
                resolvedColor = u1.p_2.b(0.6f, (composer.k(ThemeLocals.LocalColors) as AppColors).primaryColor())
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                resolvedErrorColor = (composer.k(ThemeLocals.LocalColors) as AppColors).contentColor()
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                resolvedHighlightColor = (composer.k(ThemeLocals.LocalColors) as AppColors).contentColor()
                dirty = dirty and 0xe000.inv()
            }
        }
        composer.r()
        // resolvedColor is used only as the background here. BlockViews.styledText receives just
        // the error and highlight colors.
        val textModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.a_2.b(h5_2.r(modifier, o0.g_2.b(12f)), resolvedColor, RectangleShape),
            6f,
            2f,
        )
        val shifted = dirty shr 3
        BlockViews.styledText(
            content, textModifier, resolvedErrorColor, resolvedHighlightColor, composer,
            (dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00),
        )
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart object receives the resolved colors together with the original defaults, so
        // any color still marked as defaulted is resolved again on the next non-skip pass.
        scope.d = StyledTextRestart(
            content, modifier, resolvedColor, resolvedErrorColor, resolvedHighlightColor, changed, defaults,
        )
    }
}

/**
 * Draws a switch through y0.l.b whose visible checked state is a boolean kept in the composer and
 * starting as false. Taps go to a DebouncedRefresh built with onCheckedChange, a remembered
 * coroutine scope and that state.
 */
@Suppress("UNCHECKED_CAST")
fun DebouncedSwitch(
    modifier: p_2?,
    delayMillis: Long,
    onCheckedChange: Function0<Unit>,
    iconTint: i1.b_2?,
    composer: s_2,
    changed: Int,
) {
    composer.Y(851172514)
    var resolvedDelay = delayMillis
    // The delay group is forced to 0x30 and never compared. delayMillis does not affect the
    // switch, and 1000L is used instead.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or 0x30 or (if (composer.i(onCheckedChange)) 256 else 128)
    if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
        val state = y0.l.d(composer)
        var checkedSlot = composer.K()
        val empty = androidx.compose.runtime.Composer.Empty
        // The checked state and the coroutine scope are created once each and reused, so the
        // visible state survives recomposition.
        if (checkedSlot === empty) {
            checkedSlot = androidx.compose.runtime.d_2.j(false)
            composer.h0(checkedSlot)
        }
        val isVisuallyChecked = checkedSlot as MutableState<Any?>
        var scopeSlot = composer.K()
        if (scopeSlot === empty) {
            scopeSlot = r0_2.h(composer)
            composer.h0(scopeSlot)
        }
        val coroutineScope = scopeSlot as ee0.b0_2
        // (dirty and 0x380) == 256 means composer.i reported a new onCheckedChange. Together with
        // a new scope or an empty slot, this rebuilds the debounced handler.
        val callbackChanged = (dirty and 0x380) == 256
        val invalid = composer.i(coroutineScope) or callbackChanged
        var toggleSlot = composer.K()
        if (invalid || toggleSlot === empty) {
            val created = DebouncedRefresh(onCheckedChange, coroutineScope, isVisuallyChecked, 1000L)
            composer.h0(created)
            toggleSlot = created
        }
        val debouncedToggle = toggleSlot as Function0<Unit>
        y0.l.b(
            isVisuallyChecked.getValue() as Boolean, debouncedToggle, modifier, state, null,
            i1.c_2.e(-856506199, IndicatorLambda(16, state, isVisuallyChecked), composer), iconTint, composer,
            ((dirty shl 6) and 0x380) or 0x1b0000,
        )
        // The restart object therefore records 1000L after a non-skip pass, and the caller's
        // delayMillis only on the skip branch.
        resolvedDelay = 1000L
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = DebouncedSwitchRestart(modifier, resolvedDelay, onCheckedChange, iconTint, changed)
    }
}

/**
 * Stacks a DateLabel for the request's timestamp above an ImageRow built from the request's
 * header, image, options and the two callbacks.
 */
fun ImageSection(
    modifier: p_2?,
    request: ActionRequest,
    onImageClick: Function0<Unit>,
    onClick: Function1<Any?, Unit>,
    composer: s_2,
    changed: Int,
) {
    composer.Y(-889537486)
    // The modifier group is forced to 6 without a comparison. request uses composer.i instead of
    // composer.g when bit 0x40 of changed is set.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(request) else composer.i(request)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onImageClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 2048 else 1024)
    }
    val resolvedModifier: p_2?
    if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
        val companion = n1.m_2.b
        // The column's modifier is built from n1.m_2.b with 1.0f, not from the modifier argument.
        // After this branch resolvedModifier is n1.m_2.b.
        val columnModifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.c(companion, 1.0f))
        val alignment = n1.c_2.n
        val measurePolicy = w_2.a(j_2.c, alignment, composer, 48)
        val keyHash = composer.S.hashCode()
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, columnModifier)
        val factory = k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, k_2.f)
        a1.c_2.i(composer, localMap, k_2.e)
        val setKeyHash = k_2.g
        if (composer.R || composer.K() != keyHash) {
            s1_2.l(keyHash, composer, keyHash, setKeyHash)
        }
        a1.c_2.i(composer, materialized, k_2.d)
        // DateLabel gets 0 for changed, so it always compares the timestamp itself.
        DateLabel(request.timestamp, composer, 0)
        // onImageClick stays in 0x380, and onClick moves from 0xc00 to 0x6000 by shl 3. request's
        // own bits are not passed, so ImageRow compares header and imageUrl itself.
        ImageRow(
            request.header, request.imageUrl, onImageClick, request.options, onClick, composer,
            (ImageValue.`$stable` shl 3) or (dirty and 0x380) or ((dirty shl 3) and 0xe000),
        )
        composer.q(true)
        resolvedModifier = companion
    } else {
        composer.Q()
        resolvedModifier = modifier
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = SectionRestart(resolvedModifier, request, onImageClick, onClick, changed, 8)
    }
}

/**
 * Shows a clickable surface box with the header title, followed by a section menu. A boolean state
 * kept in the composer, starting as false, is shared between the click lambda, the menu's
 * visibility value and a DismissLambda.
 */
@Suppress("UNCHECKED_CAST")
fun ProfileCard(
    header: ProfileHeader?,
    onPremiumClick: Function0<Unit>,
    options: SectionOptions,
    onImageClick: Function1<Any?, Unit>,
    composer: s_2,
    changed: Int,
) {
    composer.Y(441431489)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(header)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onPremiumClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(options)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onImageClick)) 2048 else 1024)
    }
    if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
        val measurePolicy = g0.q_2.d(n1.c_2.a, false)
        val keyHash = composer.S.hashCode()
        val localMap = composer.m()
        val companion = n1.m_2.b
        val materialized = n1.a_2.c(composer, companion)
        val factory = k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, k_2.f)
        a1.c_2.i(composer, localMap, k_2.e)
        val setKeyHash = k_2.g
        if (composer.R || composer.K() != keyHash) {
            s1_2.l(keyHash, composer, keyHash, setKeyHash)
        }
        a1.c_2.i(composer, materialized, k_2.d)
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        // The isPublic state is created once. SectionClickLambda and DismissLambda both capture
        // this same instance, so a change made through either is seen by the menu on the next
        // pass.
        var publicSlot = composer.K()
        val empty = androidx.compose.runtime.Composer.Empty
        if (publicSlot === empty) {
            publicSlot = androidx.compose.runtime.d_2.j(false)
            composer.h0(publicSlot)
        }
        val isPublic = publicSlot as MutableState<Any?>
        composer.W(671980395)
        // The box is sized with 0.0f and 240f through d_2.r, then clipped with a 12f corner shape
        // and given the theme's surfaceColor background.
        val sized = androidx.compose.foundation.layout.d_2.t(
            androidx.compose.foundation.layout.d_2.r(companion, 0.0f, 240f, 1),
            null,
            3,
        )
        val corner = 12f
        val clipped = h5_2.r(sized, o0.g_2.b(corner))
        val colorsLocal = ThemeLocals.LocalColors
        val background = androidx.compose.foundation.a_2.b(clipped, (composer.k(colorsLocal) as AppColors).surfaceColor(), RectangleShape)
        val interactionSlot = composer.K()
        // When the slot holds Composer.Empty, g6.a_2.h(composer) supplies the interaction source,
        // and no h0 call follows here.
        val interactionSource = (if (interactionSlot === empty) g6.a_2.h(composer) else interactionSlot) as e0.i_2
        val indication = m4_2.a(0.0f, 6, 0L, true)
        // (dirty and 0x70) == 32 means composer.i reported a new onPremiumClick. In that case, or
        // when the slot is empty, the SectionClickLambda is rebuilt.
        val clickChanged = (dirty and 0x70) == 32
        var clickSlot = composer.K()
        if (clickChanged || clickSlot === empty) {
            clickSlot = SectionClickLambda(onPremiumClick, isPublic, 0)
            composer.h0(clickSlot)
        }
        val onLongClick = clickSlot as Function0<Unit>
        var noOpSlot = composer.K()
        if (noOpSlot === empty) {
            noOpSlot = NoOpLambda(7)
            composer.h0(noOpSlot)
        }
        // SectionClickLambda and the stored NoOpLambda are passed as the last two lambdas, with
        // 444 as the final argument.
        val clickable = androidx.compose.foundation.d_2.d(
            background, interactionSource, indication, false, onLongClick, noOpSlot as Function0<Unit>, 444,
        )
        composer.q(false)
        val textModifier = androidx.compose.foundation.layout.a_2.n(clickable, corner, 8f)
        val text = HeaderLabels.title(header, context)
        val style = (composer.k(b5.b) as Typography).i
        u0.z4_2.b(
            text, textModifier, (composer.k(colorsLocal) as AppColors).primaryColor(), 0L, null, 0L, h3.k_2(6), 0L,
            0, false, 0, 0, null, style, composer, 0, 0, 65016,
        )
        val publicValue = isPublic.getValue() as Boolean
        // DismissLambda is created once and captures isPublic. It is not rebuilt when other
        // arguments change.
        var dismissSlot = composer.K()
        if (dismissSlot === empty) {
            dismissSlot = DismissLambda(isPublic, 3)
            composer.h0(dismissSlot)
        }
        // onImageClick's bits move from 0xc00 to 0x180 by shr 3, and options moves from 0x180 to
        // 0xc00 by shl 3. 0x6000 marks the dismiss lambda's group.
        SectionMenus.sectionMenu(
            publicValue, 0L, onImageClick, options, dismissSlot as Function1<Any?, Unit>, composer,
            ((dirty shr 3) and 0x380) or 0x6000 or ((dirty shl 3) and 0x1c00),
            2,
        )
        composer.q(true)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        // This uses the same restart class as ImageSection but passes 7 instead of 8 as its final
        // argument.
        scope.d = SectionRestart(header, onPremiumClick, options, onImageClick, changed, 7)
    }
}

/**
 * Deep equality across nested arrays, including primitive and unsigned arrays.
 * Other values are compared with `equals`.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@Suppress("UNCHECKED_CAST")
fun deepArrayEquals(a: Array<Any?>?, b: Array<Any?>?): Boolean {
    // Checks identity, then nulls, then length before comparing elements, so two nulls count as
    // equal and null never equals a non-null array.
    if (a === b) return true
    if (a == null || b == null) return false
    if (a.size != b.size) return false
    for (i in a.indices) {
        val x = a[i]
        val y = b[i]
        // Identical or both-null elements pass at once. Only then is a single null treated as a
        // mismatch.
        if (x === y) continue
        if (x == null || y == null) return false
        when {
            // Object arrays recurse, and primitive arrays of the same kind use Arrays.equals. A
            // mismatch of kinds, such as IntArray against LongArray, falls through to the else
            // branch, where != on arrays is reference inequality, so the result is false.
            x is Array<*> && y is Array<*> -> if (!deepArrayEquals(x as Array<Any?>, y as Array<Any?>)) return false
            x is ByteArray && y is ByteArray -> if (!Arrays.equals(x, y)) return false
            x is ShortArray && y is ShortArray -> if (!Arrays.equals(x, y)) return false
            x is IntArray && y is IntArray -> if (!Arrays.equals(x, y)) return false
            x is LongArray && y is LongArray -> if (!Arrays.equals(x, y)) return false
            x is FloatArray && y is FloatArray -> if (!Arrays.equals(x, y)) return false
            x is DoubleArray && y is DoubleArray -> if (!Arrays.equals(x, y)) return false
            x is CharArray && y is CharArray -> if (!Arrays.equals(x, y)) return false
            x is BooleanArray && y is BooleanArray -> if (!Arrays.equals(x, y)) return false
            // Unsigned arrays are compared as their signed views, and the bit patterns are
            // identical, so equal contents give equal signed arrays.
            x is UByteArray && y is UByteArray -> if (!Arrays.equals(x.toByteArray(), y.toByteArray())) return false
            x is UShortArray && y is UShortArray -> if (!Arrays.equals(x.toShortArray(), y.toShortArray())) return false
            x is UIntArray && y is UIntArray -> if (!Arrays.equals(x.toIntArray(), y.toIntArray())) return false
            x is ULongArray && y is ULongArray -> if (!Arrays.equals(x.toLongArray(), y.toLongArray())) return false
            else -> if (x != y) return false
        }
    }
    return true
}

/** Appends a deep `contentToString()` representation onto [sb], tracking visited arrays to avoid cycles. */
@OptIn(ExperimentalUnsignedTypes::class)
@Suppress("UNCHECKED_CAST")
fun appendDeepArray(array: Array<Any?>, sb: StringBuilder, seen: ArrayList<Any?>) {
    // seen holds only the arrays on the current recursion path, and contains uses equals, which
    // for arrays is identity. An array nested inside itself prints as "[...]", so arrayOf(1, a)
    // with a[1] = a gives "[1, [...]]".
    if (seen.contains(array)) {
        sb.append("[...]")
        return
    }
    // The array is pushed before its elements are visited and popped at the end. A sibling that
    // repeats the same array is therefore printed in full rather than as "[...]".
    seen.add(array)
    sb.append('[')
    for (i in array.indices) {
        if (i != 0) sb.append(", ")
        when (val e = array[i]) {
            null -> sb.append("null")
            is Array<*> -> appendDeepArray(e as Array<Any?>, sb, seen)
            is ByteArray -> sb.append(e.contentToString())
            is ShortArray -> sb.append(e.contentToString())
            is IntArray -> sb.append(e.contentToString())
            is LongArray -> sb.append(e.contentToString())
            is FloatArray -> sb.append(e.contentToString())
            is DoubleArray -> sb.append(e.contentToString())
            is CharArray -> sb.append(e.contentToString())
            is BooleanArray -> sb.append(e.contentToString())
            is UByteArray -> sb.append(e.joinToString(", ", "[", "]"))
            is UShortArray -> sb.append(e.joinToString(", ", "[", "]"))
            is UIntArray -> sb.append(e.joinToString(", ", "[", "]"))
            is ULongArray -> sb.append(e.joinToString(", ", "[", "]"))
            else -> sb.append(e.toString())
        }
    }
    sb.append(']')
    // Removing the last element matches the push above, and the caller must not change seen
    // between the two.
    seen.removeAt(seen.size - 1)
}

/** Copies [startIndex, endIndex) of [source] into [dest] at [destinationOffset]. */
fun copyInts(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, dest: IntArray) {
    // The length is endIndex - startIndex. If endIndex is below startIndex, or either range falls
    // outside its array, System.arraycopy throws IndexOutOfBoundsException. Note that the four
    // copy helpers take their parameters in different orders.
    System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex)
}

/** Copies [startIndex, endIndex) of [source] into [dest] at [destinationOffset]. */
fun copyBytes(source: ByteArray, destinationOffset: Int, dest: ByteArray, startIndex: Int, endIndex: Int) {
    // Same contract as copyInts, with parameters ordered source, destinationOffset, dest,
    // startIndex, endIndex.
    System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex)
}

/** Copies [startIndex, endIndex) of [source] into [dest] at [destinationOffset]. */
fun copyLongs(source: LongArray, dest: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex)
}

/** Copies [startIndex, endIndex) of [source] into [dest] at [destinationOffset]. */
fun copyObjects(source: Array<Any?>, destinationOffset: Int, dest: Array<Any?>, startIndex: Int, endIndex: Int) {
    System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex)
}

/** [copyInts] from index 0, with [mask] selecting defaults: offset 0 and end = source size. */
fun copyIntsDefault(
    destinationOffset: Int, endIndex: Int, mask: Int, source: IntArray, dest: IntArray,
) {
    // Only mask bits 2 and 8 are read. For example, mask 10 with a 5-element source copies all 5
    // values into dest[0..4], and mask 0 copies source[0 until endIndex] to destinationOffset.
    copyInts(
        destinationOffset = if ((mask and 2) != 0) 0 else destinationOffset,
        startIndex = 0,
        endIndex = if ((mask and 8) != 0) source.size else endIndex,
        source = source,
        dest = dest,
    )
}

/** [copyObjects] to offset 0, with [mask] selecting defaults: start 0 and end = source size. */
fun copyObjectsDefault(
    source: Array<Any?>, startIndex: Int, dest: Array<Any?>, endIndex: Int, mask: Int,
) {
    // Only mask bits 4 and 8 are read, and the destination offset is always 0. mask 12 copies the
    // whole source to the front of dest.
    copyObjects(
        source = source,
        destinationOffset = 0,
        dest = dest,
        startIndex = if ((mask and 4) != 0) 0 else startIndex,
        endIndex = if ((mask and 8) != 0) source.size else endIndex,
    )
}

/** Array variants of copyOfRange that bounds-check `toIndex` against array size. */
fun copyOfRangeBytes(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
    // Arrays.copyOfRange on its own accepts a toIndex past the end and pads the result with zeros
    // or nulls, so checkToIndex runs first. fromIndex greater than toIndex still makes
    // Arrays.copyOfRange throw IllegalArgumentException.
    checkToIndex(toIndex, array.size)
    return Arrays.copyOfRange(array, fromIndex, toIndex)
}

/** Array variants of copyOfRange that bounds-check `toIndex` against array size. */
fun copyOfRangeObjects(array: Array<Any?>, fromIndex: Int, toIndex: Int): Array<Any?> {
    checkToIndex(toIndex, array.size)
    return Arrays.copyOfRange(array, fromIndex, toIndex)
}

/**
 * toIndex equal to size passes, so a range ending exactly at the end of the array is accepted.
 * Only larger values reach qc.q_2.h with the message.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        qc.q_2.h("toIndex (" + toIndex + ") is greater than size (" + size + ").")
    }
}

/** Fills [fromIndex, toIndex) of [array] with [element]. */
fun fillRange(fromIndex: Int, toIndex: Int, element: Any?, array: Array<Any?>) {
    // Arrays.fill throws IllegalArgumentException when fromIndex is greater than toIndex and
    // ArrayIndexOutOfBoundsException when the range leaves the array. It throws
    // ArrayStoreException when element does not fit the array's runtime type.
    Arrays.fill(array, fromIndex, toIndex, element)
}

/** Array variant of fill with default range = whole array. */
fun fillInts(array: IntArray, element: Int) {
    // The range 0 to array.size covers every element, so an empty array is left unchanged without
    // error. fillLongs below does the same for LongArray.
    Arrays.fill(array, 0, array.size, element)
}

/** Array variant of fill with default range = whole array. */
fun fillLongs(array: LongArray, element: Long) {
    Arrays.fill(array, 0, array.size, element)
}
