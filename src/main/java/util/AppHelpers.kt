/*
 * Gathers static helpers on AppHelpers's companion: ASCII case conversion, enum lookups by code,
 * id, JSON and date conversions, preference keys, SQL argument binding, header lists, flow
 * wrappers, a dynamic proxy factory, text selection anchors, and four Compose card and sheet
 * composables. obtainCreator, createCreator and remoteContext share the mapsContext and creator
 * fields. obtainCreator asks createCreator for a creator, and createCreator asks remoteContext for
 * the module context, so whatever remoteContext caches first is what the later steps get. The
 * composables start and end their groups by hand and read remembered slots by hand, so each must
 * keep its group pairing and its slot order.
 */
package util

import actions.CardHandler
import android.content.Context
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.util.Size
import android.webkit.WebSettings
import r8.AndroidCompositionLocals_androidKt
import androidx.recyclerview.widget.g0_2
import availability.ServicesAvailability
import card.CardActions
import card.CardCallbacks
import card.CardDimensions
import card.CardState
import cardlambdas.ControllerAction
import cards.CardContent
import cards.CardModel
import checks.Checks
import colors.ColorPalette
import com.braze.j2_2
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.internal.play_billing.m0_2
import com.google.firebase.messaging.v_2
import com.evrilin.R
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.domain.entity.Message
import components.Components
import composition.ComposableLambdas
import datetime.DateTimeValue
import datetime.ZoneValue
import dynamite.ModuleLoader
import entities.FlowStep
import entities.JsonMeta
import entities.JsonPayload
import entities.Outcome
import entities.SizeStrategies
import entities.StoredState
import entities.StoredType
import entities.SuccessOutcome
import feedback.FeedbackHandler
import flowops.TransformedFlow
import flows.LambdaFlow
import foundation.FlowBlock
import foundation.LatestBlock
import foundation.StrokeSpec
import graphics.Shapes
import graphics.SolidBrush
import headers.HeaderChecks
import http.HeaderList
import imagelambdas.ImageClick
import images.ImageOptions
import imaging.ImageDimensions
import interaction.InteractionState
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.time.DateTimeException
import java.time.LocalDateTime
import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import json.RenneNix
import kotlin.reflect.KFunction
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.DateTimeArithmeticException
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import lookups.LookupFailures
import material.KeyHashes
import material.Ripples
import measure.Scalings
import messages.ChipRestart
import node.NodeOps
import palette.PaletteLocals
import paragraphs.WordBounds
import parcels.ParcelWriter
import platform.PlatformLocals
import prefs.PreferenceKey
import ranges.Ranges
import rating.RateReminder
import ratingrestart.RatingRestart
import ratingui.RatingContent
import references.ShortcutClickReference
import reflection.ReflectionFailures
import refs.DismissReference
import remembering.Remembers
import remote.RemoteFailures
import resources.Painters
import restarts.CardRestart
import richtext.RichText
import runtime.ComposeContext
import runtime.NodeUpdater
import runtime.Sentinels
import selection.Anchor
import selection.AnchorProvider
import selection.BoundaryAdjust
import selection.CrossStatus
import selection.SelectionRange
import selection.WordIndexProvider
import selectioninfo.SelectionInfo
import shapes.RoundedShapes
import shared.CardParts
import shared.CreatorProxy
import sizes.FixedSize
import sqlite.Statement
import strings.StringTrim
import style.TextAlignment
import text.Icons
import text.TextList
import text.TextStyles
import text.TextViews
import text.TypographyLocals
import textlayout.ArgumentFailures
import textlayout.LayoutResult
import theme.ThemeHolder
import theme.ThemeLocals
import theme.ThemeStyle
import theme.ThemeStyles
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierChain
import ui.ModifierMaterializer
import units.ScreenDensity
import webkit.WebFeatures
import webkitadapter.SettingsAdapters
import webkitcompat.FeatureChecks

abstract class AppHelpers {
    abstract fun onMessage(message: v_2)
    abstract fun onFailure(exception: Throwable)

    /**
     * The two mutable fields below are the only state the companion keeps. remoteContext fills
     * mapsContext and obtainCreator fills creator, and later calls reuse both until
     * obtainCreator's legacy fallback clears mapsContext and replaces creator.
     */
    companion object {
        // Context of the loaded maps module, cached after the first lookup.
        @JvmField
        var mapsContext: Context? = null

        // Maps creator proxy, cached after the first successful initialization.
        @JvmField
        var creator: CreatorProxy? = null

        // Wraps the raw string in a PreferenceKey as it is. wrapLabel, wrapValue, wrapName,
        // wrapTag and wrapEntry have the same body.
        @JvmStatic
        fun wrapKey(raw: String): PreferenceKey {
            return PreferenceKey(raw)
        }

        // Scans StoredState.values() in declaration order and returns the first constant whose
        // code equals code, so when two constants share a code the earlier one wins.
        @JvmStatic
        fun storedStateFromCode(code: Int): StoredState? {
            for (state in StoredState.values()) {
                if (state.code == code) {
                    return state
                }
            }
            // Reached only when no constant matches; the result is null only if
            // LookupFailures.noMatch returns instead of throwing.
            LookupFailures.noMatch("Array contains no element matching the predicate.")
            return null
        }

        // Null input gives null. Any other text goes through String.toLong, so text such as "12a"
        // or a number beyond Long's range throws NumberFormatException rather than giving null.
        @JvmStatic
        fun parseMessageId(string: String?): Message.Id? {
            if (string != null) {
                return Message.Id(string.toLong())
            }
            return null
        }

        // Resolves the local date-time in zone.zoneId to a java.time instant, then hands its nano
        // part and its epoch seconds, in that order, to Instant.Companion.b.
        @JvmStatic
        fun toInstant(dateTime: DateTimeValue, zone: ZoneValue): Instant {
            val instant = dateTime.value.atZone(zone.zoneId).toInstant()
            val epochSecond = instant.epochSecond
            return Instant.Companion.b(instant.nano, epochSecond)
        }

        // Goes the reverse way from toInstant: rebuilds a java.time instant from instant.a and
        // instant.b, then reads its local date-time in the given zone.
        @JvmStatic
        fun toDateTimeValue(instant: Instant, zone: ZoneValue): DateTimeValue {
            try {
                // instant.b is widened to Long because ofEpochSecond takes its nanosecond
                // adjustment as a Long.
                val javaInstant = java.time.Instant.ofEpochSecond(instant.a, instant.b.toLong())
                val time = LocalDateTime.ofInstant(javaInstant, zone.zoneId)
                return DateTimeValue(time)
            } catch (e: DateTimeException) {
                // A DateTimeException from java.time, thrown for an instant outside the range
                // LocalDateTime supports, reaches callers as kotlinx-datetime's
                // DateTimeArithmeticException, with the original as its cause.
                throw DateTimeArithmeticException(e)
            }
        }

        // Lowercases ASCII letters only; returns the same instance when nothing changes.
        @JvmStatic
        fun toLowerAscii(value: String): String {
            // The scan stops at the first ASCII capital. No array is built until then, so a string
            // with no 'A'..'Z' comes back as the very same object.
            val length = value.length
            var i = 0
            while (i < length) {
                val charAt = value[i]
                if (charAt >= 'A' && charAt <= 'Z') {
                    // From the first capital onward each 'A'..'Z' has its 0x20 bit flipped, e.g.
                    // 'Q' (0x51) becomes 'q' (0x71) and "HeLLo" becomes "hello". Non-ASCII
                    // capitals such as 'Ä' fall outside the range and stay as they are.
                    val chars = value.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    // toCharArray copied the characters before the first capital unchanged, so the
                    // result has the same length as value.
                    return String(chars)
                }
                i++
            }
            return value
        }

        // Null JSON gives null without touching the adapter. Otherwise RenneNix.payloadAdapter
        // parses the text and the result is cast to JsonPayload?.
        @JvmStatic
        fun payloadFromJson(json: String?): JsonPayload? {
            if (json != null) {
                return RenneNix.payloadAdapter.fromJson(json) as JsonPayload?
            }
            return null
        }

        // Handles null the same way as payloadFromJson, but parses through RenneNix.metaAdapter.
        @JvmStatic
        fun metaFromJson(json: String?): JsonMeta? {
            if (json != null) {
                return RenneNix.metaAdapter.fromJson(json) as JsonMeta?
            }
            return null
        }

        // Uses the same first-match scan and the same failure path as storedStateFromCode, over
        // StoredType.
        @JvmStatic
        fun storedTypeFromCode(code: Int): StoredType? {
            for (type in StoredType.values()) {
                if (type.code == code) {
                    return type
                }
            }
            LookupFailures.noMatch("Array contains no element matching the predicate.")
            return null
        }

        // Uppercases ASCII letters only; returns the same instance when nothing changes.
        @JvmStatic
        fun toUpperAscii(value: String): String {
            // Works like toLowerAscii in the other direction. The first 'a'..'z' triggers the
            // copy, and flipping the 0x20 bit turns 'q' (0x71) into 'Q' (0x51). A string with no
            // ASCII lowercase letter is returned as is.
            val length = value.length
            var i = 0
            while (i < length) {
                val charAt = value[i]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = value.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return value
        }

        // Returns the cached creator when there is one. Otherwise it checks availability, builds a
        // creator, makes its remote calls in a fixed order and keeps the result in creator, so
        // later calls skip all of this work.
        @JvmStatic
        @Throws(GooglePlayServicesNotAvailableException::class)
        fun obtainCreator(context: Context): CreatorProxy? {
            Checks.requireNonNull(context)
            Log.d("a", "preferredRenderer: " + "null")
            val cached = creator
            if (cached == null) {
                // A nonzero status from ServicesAvailability.check ends the call with
                // GooglePlayServicesNotAvailableException carrying that status, and nothing is
                // cached.
                val status = ServicesAvailability.check(context, 13400000)
                if (status != 0) {
                    throw GooglePlayServicesNotAvailableException(status)
                }
                // Renderer 0 makes remoteContext pick the core maps module. The new creator is
                // stored before the remote query below, so the field stays set even if that query
                // fails.
                val created = createCreator(context, 0)
                creator = created
                val readInt: Int
                try {
                    // A parcel from H is sent through F with code 9. The int read back decides
                    // whether the call with code 11 runs, and the parcel is recycled after that
                    // single read.
                    val parcel = created!!.F(created.H(), 9)
                    readInt = parcel.readInt()
                    parcel.recycle()
                } catch (e: RemoteException) {
                    RemoteFailures.rethrow(e)
                    return null
                }
                if (readInt == 2) {
                    try {
                        val proxy: x_2 = creator!!
                        val remote = remoteContext(context, 0)
                        val wrapped = WrappedObject(remote)
                        val parcel = proxy.H()
                        ParcelWriter.writeBinder(parcel, wrapped)
                        proxy.I(parcel, 11)
                    } catch (e: UnsatisfiedLinkError) {
                        // On UnsatisfiedLinkError both caches are reset. mapsContext is cleared so
                        // that remoteContext loads the legacy module for renderer 1, and creator
                        // is rebuilt from that module.
                        Log.w(
                            "a",
                            "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead."
                        )
                        mapsContext = null
                        creator = createCreator(context, 1)
                    } catch (e: RemoteException) {
                        RemoteFailures.rethrow(e)
                        return null
                    }
                }
                // The call with code 6 runs on whichever creator is now cached.
                // remoteContext(context, 0) returns the cached mapsContext, which is the legacy
                // module's context after the fallback, because the renderer argument counts only
                // when the cache is empty.
                try {
                    val proxy: x_2 = creator!!
                    val remote = remoteContext(context, 0)!!
                    val resources = remote.resources
                    val wrapped = WrappedObject(resources)
                    val parcel = proxy.H()
                    ParcelWriter.writeBinder(parcel, wrapped)
                    // The int 18020000 is written after the resources binder, so the parcel holds
                    // both in that order.
                    parcel.writeInt(18020000)
                    proxy.I(parcel, 6)
                } catch (e: RemoteException) {
                    RemoteFailures.rethrow(e)
                    return null
                }
                // Returns the field rather than the local created, so after the fallback the
                // caller gets the legacy creator.
                return creator
            }
            return cached
        }

        // Calls compareAndSet until it succeeds, then returns true. It returns false once the
        // field no longer holds expected, compared by identity, so a failed attempt while the
        // field still holds expected is retried rather than reported.
        @JvmStatic
        fun casValue(
            updater: AtomicReferenceFieldUpdater<m0_2, Any?>,
            target: m0_2,
            expected: Any?,
            update: Any?,
        ): Boolean {
            do {
                if (updater.compareAndSet(target, expected, update)) {
                    return true
                }
            } while (updater.get(target) === expected || updater.get(target) === expected)
            return false
        }

        // Returns mapsContext whenever it is set, whatever renderer is asked for. On an empty
        // cache, renderer 1 loads the legacy module and any other value loads the core one, and
        // the outcome is cached.
        @JvmStatic
        fun remoteContext(context: Context, renderer: Int): Context? {
            val cached = mapsContext
            if (cached == null) {
                val moduleName = if (renderer == 1) {
                    "com.google.android.gms.maps_legacy_dynamite"
                } else {
                    "com.google.android.gms.maps_core_dynamite"
                }
                var loaded: Context?
                try {
                    loaded = ModuleLoader.load(context, ModuleLoader.preferRemote, moduleName).moduleContext
                } catch (e: Exception) {
                    // A failed first load is retried with the maps_dynamite module. If that also
                    // throws, a package context of com.google.android.gms is tried instead.
                    if (moduleName != "com.google.android.gms.maps_dynamite") {
                        try {
                            Log.d("a", "Attempting to load maps_dynamite again.")
                            loaded = ModuleLoader.load(
                                context,
                                ModuleLoader.preferRemote,
                                "com.google.android.gms.maps_dynamite"
                            ).moduleContext
                        } catch (e2: Exception) {
                            Log.e("a", "Failed to load maps module, use pre-Chimera", e2)
                            loaded = try {
                                context.createPackageContext("com.google.android.gms", 3)
                            } catch (e3: PackageManager.NameNotFoundException) {
                                // If the package is missing, the loaded context is null.
                                null
                            }
                        }
                    } else {
                        Log.e("a", "Failed to load maps module, use pre-Chimera", e)
                        loaded = try {
                            context.createPackageContext("com.google.android.gms", 3)
                        } catch (e3: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                }
                // A null outcome is stored as null, which the check at the top treats as empty, so
                // the next call tries to load again.
                mapsContext = loaded
                return loaded
            }
            return cached
        }

        // Loads CreatorImpl by name through the remote module's class loader and instantiates it
        // with its no-argument constructor. The instance comes back as a CreatorProxy, and the
        // binder is wrapped in a new one when its local interface is not one already.
        @JvmStatic
        fun createCreator(context: Context, renderer: Int): CreatorProxy? {
            Log.i("a", "Making Creator dynamically")
            // A null remote context throws NullPointerException here, before any class is loaded.
            val classLoader = remoteContext(context, renderer)!!.classLoader
            var instance: Any? = null
            try {
                Checks.requireNonNull(classLoader)
                val creatorClass = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
                try {
                    // Class.newInstance needs an accessible no-argument constructor. Instantiation
                    // and access failures become IllegalStateException naming the class.
                    instance = creatorClass.newInstance()
                } catch (e: InstantiationException) {
                    throw IllegalStateException("Unable to instantiate the dynamic class " + creatorClass.name, e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException("Unable to call the default constructor of " + creatorClass.name, e)
                }
            } catch (e: ClassNotFoundException) {
                // If ReflectionFailures.fail returns, a missing class gives null.
                ReflectionFailures.fail("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e)
                return null
            }
            // The instance must be an IBinder; any other type fails this cast with
            // ClassCastException.
            val binder = instance as IBinder?
            if (binder == null) {
                return null
            }
            // queryLocalInterface returns a local implementation only when one is registered in
            // this process under that descriptor; otherwise a new CreatorProxy is built around the
            // binder.
            val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
            if (local is CreatorProxy) {
                return local
            }
            return CreatorProxy(binder, "com.google.android.gms.maps.internal.ICreator", 6)
        }

        // Pairs the width with a SolidBrush made from the packed colour value.
        @JvmStatic
        fun borderStroke(width: Float, color: Long): StrokeSpec {
            return StrokeSpec(width, SolidBrush(color))
        }

        // Draws a clickable column card: an optional image, an optional title, then rich or plain
        // text, followed by CardParts.footer. changed carries per-argument change bits, and bit 0
        // of defaults marks modifier as left out.
        @JvmStatic
        fun messageCard(
            modifier: ModifierChain?,
            state: CardState,
            selected: Boolean,
            actions: CardActions,
            composer: ComposeContext,
            changed: Int,
            defaults: Int,
        ) {
            val title = state.title
            val image = state.image
            // Each start call below is matched by one end call on every path. An unbalanced group
            // or a changed group key desynchronises the composer's slot table.
            composer.startRestartGroup(1096920769)
            val modifierDefault = defaults and 1
            val dirty: Int
            var currentModifier: ModifierChain?
            if (modifierDefault != 0) {
                // A left-out modifier gets 6 in its slot (3 shifted by 1), the static value, so it
                // never counts as changed.
                dirty = changed or 6
                currentModifier = modifier
            } else {
                currentModifier = modifier
                dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            }
            // Each argument owns three bits from bit 1 on: modifier 1-3, state 4-6, selected 7-9,
            // actions 10-12. 2 shifted into a slot means unchanged and 4 means changed, so four
            // unchanged arguments give 2|16|128|1024 = 1170.
            val flags = dirty or (if (composer.changed(state)) 32 else 16) or
                (if (composer.changedBoolean(selected)) 256 else 128) or
                (if (composer.changed(actions)) 2048 else 1024)
            // 0x493 keeps bit 0 and the lowest bit of each slot. The test is false only when bit 0
            // is clear and every slot's low bit is set, as with 1170 above, and the else branch
            // then keeps the previous output.
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                val empty = EmptyModifier.instance
                // A left-out modifier is replaced by the empty modifier, and this substitute is
                // what CardRestart receives.
                if (modifierDefault != 0) {
                    currentModifier = empty
                }
                composer.consume(PlatformLocals.feedback) as FeedbackHandler
                val themeLocal = ThemeLocals.theme
                composer.consume(themeLocal) as ThemeHolder
                composer.startReplaceGroup(1113948032)
                val colorsLocal = PaletteLocals.colors
                // The card background and text colours come from the palette local, each read
                // inside its own replace group.
                val backgroundColor = (composer.consume(colorsLocal) as ColorPalette).cardBackground()
                composer.endGroup(false)
                composer.consume(themeLocal) as ThemeHolder
                composer.startReplaceGroup(1932453728)
                val textColor = (composer.consume(colorsLocal) as ColorPalette).cardText()
                composer.endGroup(false)
                // One remembered controller feeds both click actions and the footer.
                val controller = CardParts.rememberController(composer)
                val sized = androidx.compose.foundation.layout.d_2.p(currentModifier, CardDimensions.width)
                // The corner value 12 goes to RoundedShapes.rounded here and is passed again as an
                // argument to the title and text modifiers below.
                val corner = 12f
                val background = androidx.compose.foundation.a_2.b(
                    h5_2.r(sized, RoundedShapes.rounded(corner)),
                    backgroundColor,
                    Shapes.rectangle
                )
                val ripple = Ripples.create(0.0f, 6, 0L, true)
                // Remembered slots are read in a fixed order on each composition. Moving, adding
                // or dropping a rememberedValue call shifts every later slot onto the wrong value.
                val remembered = composer.rememberedValue()
                val emptyMarker = Sentinels.empty
                // Sentinels.empty marks a slot that has never been written; only then is
                // Remembers.interactionState consulted.
                val interactions = (if (remembered === emptyMarker) Remembers.interactionState(composer) else remembered) as InteractionState
                val controllerChanged = composer.changed(controller)
                var onClick = composer.rememberedValue()
                // The click action is rebuilt only when the controller changed or the slot is new,
                // so the same instance survives ordinary recompositions.
                if (controllerChanged || onClick === emptyMarker) {
                    onClick = ControllerAction(controller, 7)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as () -> Unit
                var onLongClick = composer.rememberedValue()
                // The long-click callback depends on no argument, so it is stored once and kept.
                if (onLongClick === emptyMarker) {
                    onLongClick = CardCallbacks.noOp
                    composer.updateRememberedValue(onLongClick)
                }
                val clickable = androidx.compose.foundation.d_2.d(
                    background,
                    interactions,
                    ripple,
                    false,
                    clickAction,
                    (onLongClick as KFunction<*>) as () -> Unit,
                    444
                )
                // The column's policy, locals, key hash and materialized modifier are computed
                // before the node starts, then written into it.
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, clickable)
                val factory = NodeOps.factory
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, NodeOps.setPolicy)
                NodeUpdater.set(composer, locals, NodeOps.setLocals)
                val keyHashSetter = NodeOps.setKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, keyHashSetter)
                }
                NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                if (image != null) {
                    composer.startReplaceGroup(-829739426)
                    composer.startReplaceGroup(-26765404)
                    // Density turns the card image size into pixels here, and turns the fitted
                    // size back into dp for the image modifier.
                    val density = composer.consume(PlatformLocals.density) as ScreenDensity
                    composer.startReplaceGroup(-157428022)
                    val imageSize: ImageSizeDto = image.size
                    var maxSide = density.toPx(CardDimensions.imageSize).toInt()
                    val width = imageSize.width
                    val height = imageSize.height
                    val dimensions: ImageDimensions
                    // Scales the image so that neither side exceeds the maximum size.
                    if (width != 0 && height != 0) {
                        var scaledHeight: Int
                        var scaledWidth: Int
                        if (width < maxSide) {
                            // Long arithmetic keeps maxSide*1000*height from overflowing Int. For
                            // example, with maxSide 600 and a 300x450 image the narrow width is
                            // scaled up: height = 600*1000*450/300/1000 = 900 and width = 600.
                            scaledHeight = (maxSide.toLong() * 1000 * height / width / 1000).toInt()
                            scaledWidth = maxSide
                        } else {
                            scaledWidth = width
                            scaledHeight = height
                        }
                        if (scaledWidth > maxSide) {
                            scaledHeight = (maxSide.toLong() * 1000 * height / width / 1000).toInt()
                            scaledWidth = maxSide
                        }
                        // Continuing that example, 900 > 600, so width becomes
                        // 600*1000*300/450/1000 = 400 and the result is 400x600. A 1200x600 image
                        // instead ends at 600x300, with maxSide taking the scaled height.
                        if (scaledHeight > maxSide) {
                            scaledWidth = (maxSide.toLong() * 1000 * width / height / 1000).toInt()
                        } else {
                            maxSide = scaledHeight
                        }
                        dimensions = ImageDimensions(scaledWidth, maxSide)
                    } else {
                        // A zero width or height skips the divisions and gives a maxSide square.
                        dimensions = ImageDimensions(maxSide, maxSide)
                    }
                    val size = Size(dimensions.width, dimensions.height)
                    composer.endGroup(false)
                    composer.startReplaceGroup(-26750325)
                    val strategy = image.strategy
                    // A null strategy falls back to SizeStrategies.defaultStrategy. The pair it
                    // returns is read through Number, so any numeric type fits.
                    val pair = (strategy ?: SizeStrategies.defaultStrategy).fit(size.width, size.height)
                    val fittedWidth = (pair.first as Number).toInt()
                    val fittedHeight = (pair.second as Number).toInt()
                    val fitted = Size(fittedWidth, fittedHeight)
                    composer.endGroup(false)
                    val imageModifier = androidx.compose.foundation.layout.d_2.m(
                        empty,
                        density.toDp(fitted.width),
                        density.toDp(fitted.height)
                    )
                    val scaling = Scalings.imageScaling
                    val options = ImageOptions(null, scaling, 123)
                    // Painter for img_automation_promo_bot_preview, passed to Components.image as
                    // its placeholder argument.
                    val placeholder = Painters.painterResource(R.drawable.img_automation_promo_bot_preview, 0, composer)
                    // 0x70 masks state's slot, and 32 means state changed, so the image click is
                    // rebuilt for the new state.
                    val stateChanged = (flags and 0x70) == 32
                    var onImageClick = composer.rememberedValue()
                    if (stateChanged || onImageClick === emptyMarker) {
                        onImageClick = ImageClick(state, 9)
                        composer.updateRememberedValue(onImageClick)
                    }
                    Components.image(
                        onImageClick as () -> Unit, imageModifier, null, null, FixedSize(fitted, 1), null, options, null,
                        placeholder, null, null, composer, 12582912, 0, 15212
                    )
                    composer.endGroup(false)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(empty, 8f))
                } else {
                    // An empty group keeps the count even: the single endGroup after the branch
                    // closes either the image group or this one.
                    composer.startReplaceGroup(-832910633)
                }
                composer.endGroup(false)
                // Same pattern as the image: the missing-title case opens an empty group, so the
                // following endGroup always has one group to close.
                if (title != null) {
                    composer.startReplaceGroup(-828456925)
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(empty, 1.0f),
                        corner, 8f, corner, 0.0f, 8
                    )
                    TextViews.text(
                        state.title, titleModifier, textColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                        (composer.consume(TypographyLocals.typography) as TextStyles).bodyStyle, composer, 0, 3120, 55288
                    )
                } else {
                    composer.startReplaceGroup(-832910633)
                }
                composer.endGroup(false)
                val shortcuts: Collection<*>? = state.shortcuts
                // A non-empty shortcut list picks the rich text, and null or empty picks the plain
                // one. Each branch sits in its own replace group with its own key and remembers
                // its two callbacks in opposite orders, so the branches never read each other's
                // slots.
                if (shortcuts != null && !shortcuts.isEmpty()) {
                    composer.startReplaceGroup(-827590475)
                    val textModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.c(empty, 1.0f),
                        corner, 8f
                    )
                    val text = state.text
                    val shortcutList = state.shortcuts
                    val formatting = state.formatting
                    val textControllerChanged = composer.changed(controller)
                    var onTextClick = composer.rememberedValue()
                    if (textControllerChanged || onTextClick === emptyMarker) {
                        onTextClick = ControllerAction(controller, 9)
                        composer.updateRememberedValue(onTextClick)
                    }
                    val textClickAction = onTextClick as () -> Unit
                    // 0x1c00 masks actions' slot, and 2048 means changed. The reference to
                    // actions.onTextShortcutClick is rebuilt only for a changed actions argument
                    // or a new slot.
                    val actionsChanged = (flags and 0x1c00) == 2048
                    var onShortcut = composer.rememberedValue()
                    if (actionsChanged || onShortcut === emptyMarker) {
                        val reference = ShortcutClickReference(
                            1, actions, CardActions::class.java, "onTextShortcutClick",
                            "onTextShortcutClick(Lcom/evrilin/design/compose/common/annotation/Shortcut;)V", 0, 16
                        )
                        composer.updateRememberedValue(reference)
                        onShortcut = reference
                    }
                    RichText.withShortcuts(
                        textModifier, text, shortcutList, formatting, textColor, 0L, textClickAction,
                        (onShortcut as KFunction<*>) as (Any?) -> Unit, composer, 0, 32
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-828018182)
                    val textModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.c(empty, 1.0f),
                        corner, 8f
                    )
                    val text = state.text
                    val formatting = state.formatting
                    val actionsChanged = (flags and 0x1c00) == 2048
                    var onShortcut = composer.rememberedValue()
                    if (actionsChanged || onShortcut === emptyMarker) {
                        val reference = ShortcutClickReference(
                            1, actions, CardActions::class.java, "onTextShortcutClick",
                            "onTextShortcutClick(Lcom/evrilin/design/compose/common/annotation/Shortcut;)V", 0, 15
                        )
                        composer.updateRememberedValue(reference)
                        onShortcut = reference
                    }
                    val shortcutFunction = onShortcut as KFunction<*>
                    val textControllerChanged = composer.changed(controller)
                    var onTextClick = composer.rememberedValue()
                    if (textControllerChanged || onTextClick === emptyMarker) {
                        onTextClick = ControllerAction(controller, 8)
                        composer.updateRememberedValue(onTextClick)
                    }
                    RichText.plain(
                        textModifier, text, formatting, textColor, 0L, onTextClick as () -> Unit,
                        shortcutFunction as (Any?) -> Unit, composer, 0, 16
                    )
                    composer.endGroup(false)
                }
                // Ends the column node begun by startReusableNode.
                composer.endGroup(true)
                val id = state.id
                // The footer receives title and text in that order, and either may be null.
                val texts = arrayOfNulls<String>(2)
                val text = state.text
                texts[0] = title
                texts[1] = text
                // The footer flags reuse the caller's bits. 0x380 keeps selected's slot where it
                // is, as the footer's third argument, and shifting left by 3 moves actions' bits
                // 10-12 to bits 13-15, the footer's fifth slot.
                CardParts.footer(
                    id, TextList(texts), selected, controller, actions, composer,
                    (flags and 0x380) or ((flags shl 3) and 0xe000)
                )
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope gets a CardRestart that reruns messageCard with the same arguments
            // and change bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CardRestart(currentModifier, state, selected, actions, changed, defaults)
            }
        }

        // Draws a box with a 36 argument and chip background, holding a row with an optional 20
        // icon and spacer before the upper-cased label. Bit 2 (value 4) of defaults marks iconRes
        // as left out, and iconRes then becomes null.
        @JvmStatic
        fun labelChip(
            modifier: ModifierChain,
            label: String,
            iconRes: Int?,
            composer: ComposeContext,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(1235919574)
            // Modifier's slot is checked only when the caller left bits 1-2 clear, while label is
            // always compared.
            val base = (if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed) or
                (if (composer.changed(label)) 32 else 16)
            val iconDefault = defaults and 4
            val dirty: Int
            var currentIcon: Int?
            if (iconDefault != 0) {
                // A left-out icon gets 0x180 in bits 7-8, that is 3 shifted by 7, the same static
                // value that 6 gives modifier.
                dirty = base or 0x180
                currentIcon = iconRes
            } else {
                currentIcon = iconRes
                dirty = base or (if (composer.changed(iconRes)) 256 else 128)
            }
            // If modifier, label and icon are all unchanged, the flags are 2|16|128 = 146 and
            // masking with 0x93 still gives 146, so the test is false and the chip is not redrawn.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (iconDefault != 0) {
                    currentIcon = null
                }
                val sized = androidx.compose.foundation.layout.d_2.f(modifier, 36f, 0.0f, 2)
                val colorsLocal = PaletteLocals.colors
                val chipBackground = (composer.consume(colorsLocal) as ColorPalette).chipBackground()
                // The value 8 serves as the chip's corner radius, as an argument to a_2.n and as
                // the icon gap.
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(sized, chipBackground, RoundedShapes.rounded(spacing)),
                    12f, spacing
                )
                // The box node holds the row node. Both use the same factory and setters, and the
                // two endGroup(true) calls at the end close the row first, then the box.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.chipAlignment, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val factory = NodeOps.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.setPolicy
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                val setLocals = NodeOps.setLocals
                NodeUpdater.set(composer, locals, setLocals)
                val keyHashSetter = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, keyHashSetter)
                }
                val setModifier = NodeOps.setModifier
                NodeUpdater.set(composer, materialized, setModifier)
                val empty = EmptyModifier.instance
                val rowModifier = androidx.compose.foundation.layout.d_2.c(empty, 1.0f)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, keyHashSetter)
                }
                NodeUpdater.set(composer, rowMaterialized, setModifier)
                if (currentIcon != null) {
                    composer.startReplaceGroup(-1679258545)
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(empty, 20f)
                    // (dirty shr 6) and 0xe moves the icon's slot bits 7-9 down to bits 1-3, where
                    // painterResource reads the change state of its first argument.
                    Icons.icon(
                        Painters.painterResource(currentIcon, (dirty shr 6) and 0xe, composer),
                        null,
                        iconModifier,
                        (composer.consume(colorsLocal) as ColorPalette).chipContent(),
                        composer,
                        432,
                        0
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(empty, spacing))
                } else {
                    composer.startReplaceGroup(-1686273566)
                }
                composer.endGroup(false)
                val locale = Locale.getDefault()
                // Upper-casing uses the device's default locale, so results can differ by setting;
                // under Turkish, "title" becomes "TİTLE".
                val upper = label.uppercase(locale)
                val labelStyle = (composer.consume(TypographyLocals.typography) as TextStyles).labelStyle
                TextViews.text(
                    upper, null, (composer.consume(colorsLocal) as ColorPalette).chipContent(), 0L, null, 0L,
                    TextAlignment(3), 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 54778
                )
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ChipRestart receives currentIcon, which is null for a left-out icon, along with
                // the original changed and defaults.
                scope.block = ChipRestart(modifier, label, currentIcon, changed, defaults, 1)
            }
        }

        // Draws a full-width box whose CardParts.container is filled by CardContent, followed by
        // the footer. Handler is compared with changedInstance when bit 12 (0x1000) of changed is
        // set, and with changed otherwise.
        @JvmStatic
        fun modelCard(
            modifier: ModifierChain,
            model: CardModel,
            selected: Boolean,
            handler: CardHandler,
            composer: ComposeContext,
            changed: Int,
        ) {
            composer.startRestartGroup(-800365907)
            // Modifier and model are always compared. Selected is compared only when the caller
            // left bits 7-8 clear, and handler only when bits 10-11 are clear.
            var dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(model)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 256 else 128)
            }
            val flags = if ((changed and 0xc00) == 0) {
                dirty or (if (if ((changed and 0x1000) == 0) composer.changed(handler) else composer.changedInstance(handler)) 2048 else 1024)
            } else {
                dirty
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                // AndroidCompositionLocals_androidKt.b is LocalContext, so this is the Android
                // Context of the composition.
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val controller = CardParts.rememberController(composer)
                val style: ThemeStyle
                // fixedStyle takes ThemeStyles.fixedStyle instead of the theme's style. The theme
                // local is read on both paths, each inside its own replace group.
                if (!model.fixedStyle) {
                    composer.startReplaceGroup(-352480388)
                    style = (composer.consume(ThemeLocals.theme) as ThemeHolder).style()
                } else {
                    composer.startReplaceGroup(-352479049)
                    composer.consume(ThemeLocals.theme) as ThemeHolder
                    style = ThemeStyles.fixedStyle
                }
                composer.endGroup(false)
                val boxModifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.cardAlignment, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                val factory = NodeOps.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, NodeOps.setPolicy)
                NodeUpdater.set(composer, locals, NodeOps.setLocals)
                val keyHashSetter = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, keyHashSetter)
                }
                NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                // style.resolve(composer) runs before container does. The content lambda is
                // remembered under its key together with model, handler, style, controller and
                // context.
                CardParts.container(
                    androidx.compose.foundation.layout.d_2.t(EmptyModifier.instance, null, 3),
                    model.content,
                    0.0f,
                    style.resolve(composer),
                    ComposableLambdas.remember(-246748004, CardContent(model, handler, style, controller, context, 0), composer),
                    composer,
                    24582,
                    4
                )
                // Uses the same flag remapping as messageCard: selected's slot stays in place, and
                // handler's slot moves to the footer's fifth position.
                CardParts.footer(
                    model.id, model.footerTexts, selected, controller, handler, composer,
                    (flags and 0x380) or (0xe000 and (flags shl 3))
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart passes a fixed 4 as its last argument rather than a caller value.
                scope.block = CardRestart(modifier, model, selected, handler, changed, 4)
            }
        }

        // Shows Components.sheet. Dismissing calls reminder.onRemindToRateDismiss through a
        // remembered reference, and the content is RatingContent for the reminder.
        @JvmStatic
        fun remindToRateSheet(reminder: RateReminder, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1382421076)
            val dirty: Int
            if ((changed and 6) == 0) {
                // When the caller gave no change bits for reminder, bit 3 (value 8) selects
                // changedInstance over changed.
                dirty = (if (if ((changed and 8) == 0) composer.changed(reminder) else composer.changedInstance(reminder)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // (dirty and 3) != 2 is false only when bit 0 is clear and reminder's slot reads
            // unchanged (2).
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // The dismiss reference is rebuilt when reminder's slot reads changed (4), or when
                // bit 3 is set and changedInstance reports a new instance.
                val reminderChanged = (dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changedInstance(reminder)
                var onDismiss = composer.rememberedValue()
                if (reminderChanged || onDismiss === Sentinels.empty) {
                    val reference = DismissReference(
                        0, reminder, RateReminder::class.java, "onRemindToRateDismiss", "onRemindToRateDismiss()V", 0, 12
                    )
                    composer.updateRememberedValue(reference)
                    onDismiss = reference
                }
                Components.sheet(
                    (onDismiss as KFunction<*>) as () -> Unit,
                    null,
                    ComposableLambdas.remember(-1580717795, RatingContent(reminder, 12), composer),
                    composer,
                    384,
                    2
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // RatingRestart receives changed, the value 2 and reminder, in that order.
                scope.block = RatingRestart(changed, 2, reminder)
            }
        }

        // Builds both ends of a selection from selection.layoutInfo. crossed is true only for
        // CrossStatus.CROSSED, and that same flag decides which half of each word boundary each
        // end takes.
        @JvmStatic
        fun selectionRange(selection: SelectionInfo, adjust: BoundaryAdjust): SelectionRange {
            val status = selection.crossStatus()
            val info = selection.layoutInfo as g0_2
            val crossed = status == CrossStatus.CROSSED
            return SelectionRange(
                boundaryAnchor(info, crossed, true, adjust),
                boundaryAnchor(info, crossed, false, adjust),
                crossed
            )
        }

        // Picks the anchor for the dragged handle. isStartHandle chooses info.b or info.c as the
        // offset, and both the word index and the AnchorProvider anchor are computed only on the
        // paths that use them.
        @JvmStatic
        fun adjustAnchor(selection: SelectionInfo, info: g0_2, previous: Anchor): Anchor {
            val end = info.c
            val start = info.b
            val isStart = selection.isStartHandle
            val offset = if (isStart) start else end
            val layout = info.e as LayoutResult
            val previousOffset = info.d
            val wordIndex = WordIndexProvider(offset, info)
            val mode = LazyThreadSafetyMode.NONE
            // LazyThreadSafetyMode.NONE does no locking, so both lazies must be read on a single
            // thread, as they are in this method.
            val lazyWord = lazy(mode, wordIndex)
            val otherOffset = if (isStart) end else start
            val lazyAnchor = lazy(mode, AnchorProvider(info, offset, otherOffset, selection, lazyWord))
            // A previous anchor whose selectableId is not 1 leads straight to the computed anchor.
            if (1L != previous.selectableId) {
                return lazyAnchor.value as Anchor
            }
            // If the offset equals info.d, the previous anchor object is returned unchanged.
            if (offset == previousOffset) {
                return previous
            }
            // If the word index from WordIndexProvider differs from the line that holds info.d,
            // the computed anchor is returned.
            val line = layout.paragraphs.lineForOffset(previousOffset)
            if ((lazyWord.value as Number).toInt() != line) {
                return lazyAnchor.value as Anchor
            }
            val previousAnchorOffset = previous.offset
            val boundary = layout.wordBoundary(previousAnchorOffset)
            if (previousOffset != -1) {
                if (offset == previousOffset) {
                    return info.c(offset)
                }
                val crossedStatus = CrossStatus.CROSSED
                // Compares start with end: start < end is NOT_CROSSED, start > end is CROSSED, and
                // equal is COLLAPSED.
                val status = if (start < end) CrossStatus.NOT_CROSSED else if (start > end) crossedStatus else CrossStatus.COLLAPSED
                // For a start handle of an uncrossed selection, false xor true asks for offset >=
                // previousOffset; moving from 10 to 12 with end at 20 returns info.c(12). Crossed
                // selections and end handles flip the test to offset <= previousOffset.
                if (if ((status == crossedStatus) xor isStart) offset >= previousOffset else offset <= previousOffset) {
                    return info.c(offset)
                }
            }
            // The boundary packs the word start in the high and the word end in the low 32 bits.
            if (previousAnchorOffset != (boundary shr 32).toInt() && previousAnchorOffset != (0xffffffffL and boundary).toInt()) {
                // A previous anchor offset on neither edge of its word gives info.c(offset). Only
                // one sitting on a word edge gets the computed anchor.
                return info.c(offset)
            }
            return lazyAnchor.value as Anchor
        }

        // Snaps one end of the selection to a word edge. Mode 0 finds the word on the raw text
        // with WordBounds, any other mode asks LayoutResult.wordBoundary, and both give a packed
        // Long.
        @JvmStatic
        fun boundaryAnchor(info: g0_2, crossed: Boolean, isStart: Boolean, adjust: BoundaryAdjust): Anchor {
            val offset = if (isStart) info.b else info.c
            val boundary: Long = when (adjust.mode) {
                0 -> {
                    val text = (info.e as LayoutResult).layoutInput.text.raw
                    Ranges.pack(WordBounds.wordStart(text, offset), WordBounds.wordEnd(text, offset))
                }
                else -> (info.e as LayoutResult).wordBoundary(offset)
            }
            // crossed xor isStart takes the high half for the start of an uncrossed selection and
            // the low half for its end. Crossing swaps them: a crossed start gives true xor true =
            // false, the low half.
            val packed = if (crossed xor isStart) {
                boundary shr 32
            } else {
                0xffffffffL and boundary
            }
            return info.c(packed.toInt())
        }

        // Binds the arguments to 1-based statement positions.
        @JvmStatic
        fun bindStatementArgs(statement: Statement, args: Array<Any?>?) {
            // Null args binds nothing. Each element is bound by its runtime type, and index is
            // raised before binding, so args[0] lands at position 1.
            if (args != null) {
                val size = args.size
                var index = 0
                while (index < size) {
                    val arg = args[index]
                    index++
                    when (arg) {
                        // Null is tested first. Float, Int, Short and Byte are widened to Double
                        // or Long, Boolean is stored as 1 or 0, and any other type throws naming
                        // the position.
                        null -> statement.bindNull(index)
                        is ByteArray -> statement.bindBlob(index, arg)
                        is Float -> statement.bindDouble(index, arg.toDouble())
                        is Double -> statement.bindDouble(index, arg)
                        is Long -> statement.bindLong(index, arg)
                        is Int -> statement.bindLong(index, arg.toLong())
                        is Short -> statement.bindLong(index, arg.toLong())
                        is Byte -> statement.bindLong(index, arg.toLong())
                        is String -> statement.bindString(index, arg)
                        is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun wrapLabel(raw: String): PreferenceKey {
            return PreferenceKey(raw)
        }

        // A null handler gives null. Otherwise Proxy.newProxyInstance builds an object that
        // implements only type, defined through AppHelpers's class loader, and every call on it
        // goes to handler.
        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            // type must be an interface visible to that loader, or Proxy throws
            // IllegalArgumentException.
            return type.cast(Proxy.newProxyInstance(AppHelpers::class.java.classLoader, arrayOf(type), handler))
        }

        // Builds an anchor at offset with the direction LayoutResult gives for that offset,
        // keeping anchor's selectableId.
        @JvmStatic
        fun anchorAt(anchor: Anchor, info: g0_2, offset: Int): Anchor {
            val direction = (info.e as LayoutResult).directionAt(offset)
            val selectableId = anchor.selectableId
            return Anchor(direction, offset, selectableId)
        }

        // Wraps function in a FlowBlock, with null as its second argument, and returns that block
        // inside a LambdaFlow.
        @JvmStatic
        fun lambdaFlow(function: Function1<Any?, Any?>): LambdaFlow {
            val block = FlowBlock(function, null)
            return LambdaFlow(block)
        }

        @JvmStatic
        fun wrapValue(raw: String): PreferenceKey {
            return PreferenceKey(raw)
        }

        // Does nothing unless WebFeatures reports ALGORITHMIC_DARKENING. When the installed
        // WebView lacks the feature, the settings stay unchanged and j2_2.a receives the message.
        @JvmStatic
        fun allowAlgorithmicDarkening(settings: WebSettings) {
            if (WebFeatures.isSupported("ALGORITHMIC_DARKENING")) {
                if (FeatureChecks.algorithmicDarkening.isSupportedByWebView()) {
                    SettingsAdapters.forSettings(settings).enableDarkening()
                    return
                }
                j2_2.a("This method is not supported by the current version of the framework and the current WebView APK")
            }
        }

        // Compares two strings ignoring the case of ASCII letters only.
        @JvmStatic
        fun equalsIgnoreAsciiCase(first: String, second: String): Boolean {
            // The same instance gives true at once and different lengths give false. Otherwise
            // characters are compared in pairs, and only unequal pairs are examined further.
            val length = first.length
            if (first !== second) {
                if (length == second.length) {
                    for (i in 0 until length) {
                        val charAt = first[i]
                        val otherChar = second[i]
                        if (charAt != otherChar) {
                            // Or-ing 0x20 and subtracting 97 maps 'A' or 'a' to 0 up to 'Z' or 'z'
                            // at 25. Anything else lands at 26 or above, with negatives wrapping
                            // to large chars: '@' gives 0xFFFF and '[' gives 26, so such pairs
                            // count as different.
                            val lower = ((charAt.code or 0x20) - 97).toChar()
                            if (lower >= '\u001a' || lower != ((otherChar.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun wrapName(raw: String): PreferenceKey {
            return PreferenceKey(raw)
        }

        // Null gives null; otherwise Message.Id.asStringId supplies the text.
        @JvmStatic
        fun messageIdToString(messageId: Message.Id?): String? {
            if (messageId != null) {
                return messageId.asStringId()
            }
            return null
        }

        // A null payload gives null; otherwise RenneNix.payloadAdapter serialises it.
        @JvmStatic
        fun payloadToJson(payload: JsonPayload?): String? {
            if (payload != null) {
                return RenneNix.payloadAdapter.toJson(payload)
            }
            return null
        }

        // Only a SuccessOutcome yields its value. Any other Outcome gives null, and so does a
        // success that holds null, so callers cannot tell these cases apart.
        @JvmStatic
        fun unwrapValue(value: Outcome): Any? {
            val success = if (value is SuccessOutcome) value else null
            if (success != null) {
                return success.value
            }
            return null
        }

        @JvmStatic
        fun wrapTag(raw: String): PreferenceKey {
            return PreferenceKey(raw)
        }

        @JvmStatic
        fun wrapEntry(raw: String): PreferenceKey {
            return PreferenceKey(raw)
        }

        // Builds a HeaderList from alternating names and values; for example ("Accept", "
        // text/html ") gives ["Accept", "text/html"].
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): HeaderList? {
            val copied = namesAndValues.copyOf()
            if (copied.size % 2 == 0) {
                val trimmed = copied.copyOf()
                val length = trimmed.size
                for (i in 0 until length) {
                    // A Java caller can pass null elements, and the first null fails the call.
                    if (trimmed[i] == null) {
                        ArgumentFailures.fail("Headers cannot be null")
                        return null
                    }
                    // Each element is trimmed before any check, so names and values are validated
                    // without surrounding whitespace.
                    trimmed[i] = StringTrim.trimmed(copied[i]).toString()
                }
                // Steps two at a time, and the even count checked above keeps i + 1 in range.
                for (i in trimmed.indices step 2) {
                    val name = trimmed[i]
                    val value = trimmed[i + 1]
                    HeaderChecks.checkName(name)
                    HeaderChecks.checkValue(value, name)
                }
                return HeaderList(trimmed)
            }
            // An odd count fails here. If ArgumentFailures.fail returns, the result is null.
            ArgumentFailures.fail("Expected alternating header names and values")
            return null
        }

        // Wraps flow in a TransformedFlow around a LatestBlock built from function. LatestBlock
        // gets 15 and TransformedFlow gets 17 as their first and last arguments.
        @JvmStatic
        fun mapFlowLatest(function: Function2<Any?, Any?, Any?>, flow: Flow<*>): TransformedFlow {
            val block = LatestBlock(15, function, null)
            return TransformedFlow(flow, block, 17)
        }

        // Builds the same TransformedFlow around a FlowStep made with 0 as its third argument.
        @JvmStatic
        fun mapFlowDistinct(function: Function2<Any?, Any?, Any?>, flow: Flow<*>): TransformedFlow {
            val step = FlowStep(function, null, 0)
            return TransformedFlow(flow, step, 17)
        }

        // Uses FlowStep's two-argument form with a single-argument function, inside the same
        // TransformedFlow wrapping.
        @JvmStatic
        fun transformFlow(flow: Flow<*>, function: Function1<Any?, Any?>): TransformedFlow {
            val step = FlowStep(function, null)
            return TransformedFlow(flow, step, 17)
        }
    }
}
