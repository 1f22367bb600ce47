/*
 * Gathers static helpers in a companion object: Compose builders for a location preview, a loading
 * row and an action button, and unrelated utilities for work scheduling, layout constraints, HTTP
 * responses, navigation parameters, hashing, cue styles and list items. locationPreview picks
 * locationCard when the location has a title and mapOnlyPreview otherwise. Both of those embed
 * liteMap, which draws a cached snapshot if one exists and a lite-mode Google map if not. Each
 * composable opens a restart group, hands per-argument change bits to its children and reads
 * remembered slots in a fixed order, so the sequence of composer calls must not vary between
 * compositions.
 */
package app.util3

import android.content.ClipData
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.util.LruCache
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.fragment.app.Fragment
import com.evrilin.common.navigation.navigationParamsStore
import com.evrilin.common.navigation.paramsId
import app.actionbutton.ActionButtonRestart
import app.actionlabel.ActionLabelLambda
import app.badges.Badge
import app.badgeview.BadgeViews
import app.bubble.BubbleColors
import app.callbacks.ComposeState
import app.callbacks.ComposeUtils
import app.callbacks.Composer
import app.callbacks.MutableState
import app.compose.checks.Preconditions
import androidx.compose.ui.platform.ClipEntry
import app.compose.containers.Arrangements
import app.compose.containers.BoxLayouts
import app.compose.containers.ColumnLayouts
import app.compose.containers.Spacers
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.graphics.Shapes
import app.compose.lambda.ComposableLambdaKt
import app.compose.layout.ContentScales
import app.compose.material.CompositionHelpers
import app.compose.material.RippleFactory
import app.compose.node.NodeOps
import androidx.compose.ui.graphics.painter.Painter
import app.compose.saveable.SaveableUtils
import app.compose.shapes.RoundedShapes
import app.compose.sources.InteractionSources
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.typography.TextComposables
import app.compose.typography.Typography
import app.compose.typography.TypographyLocals
import app.compose.ui.Alignment
import app.compose.ui.Alignments
import app.compose.ui.EmptyModifier
import androidx.compose.ui.Modifier
import app.compose.ui.ModifierMaterializer
import androidx.compose.ui.unit.Constraints
import app.cues.CueStyle
import app.flags.FlagLambda
import okhttp3.internal.http.StatusLine
import app.listitems.ListItem
import app.loaderrow.LoaderRowRestart
import app.locationpreview.CameraPositionInit
import app.locationpreview.LocationCardRestart
import app.locationpreview.LocationClickLambda
import app.locationpreview.LocationData
import app.locationpreview.LocationTextsRestart
import app.locationpreview.MapOnlyPreviewRestart
import app.locationpreview.MapPreviewRestart
import app.mapcompose.MapComposables
import app.mapcontent.MapContentLambda
import app.mapoptions.MapOptionsProvider
import app.maps.CameraState
import app.maps.MapProperties
import app.maps.MapSettings
import app.maps.MarkerState
import com.evrilin.common.navigation.NavigationActivityHost as NavHostActivity
import com.android.volley.Header
import com.android.volley.VolleyLog as NetworkLog
import com.android.volley.NetworkResponse
import com.android.volley.Request
import app.overlay.OverlayContentLambda
import app.progress.ProgressIndicators
import okhttp3.Protocol
import app.restart.RestartLambda
import app.rules.KeyRule
import app.support.ErrorUtils
import app.support.PainterUtils
import app.initializers.StateInitLambda
import app.theme.AppTheme
import app.ui.theme3.AppColors
import app.work.BackoffPolicy
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16RecordComponentsLoader
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.ProtocolException
import java.util.Objects
import java.util.TreeSet

abstract class MiscUtils {

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(text: String, out: ByteArray, offset: Int, length: Int): Int

    companion object {

        private const val TAG_ANNOTATION_ITEM = "androidx.compose.text.SpanStyle"

        @JvmField
        var recordComponentsCache: Java16RecordComponentsLoader.Cache? = null

        /** The activity's navigation params store of [fragment] (NavigationEx's navigationParamsStore; null if none). */
        @JvmStatic
        fun parcelableStore(fragment: Fragment): MutableMap<String, Parcelable>? = fragment.navigationParamsStore

        /** The key of [fragment]'s params in that store (NavigationEx's paramsId). */
        @JvmStatic
        fun storeKey(fragment: Fragment): String? = fragment.paramsId

        /** The same store under the other R8 names its Java callers use. */
        @JvmStatic
        fun getNavigationParams(fragment: Fragment): MutableMap<String, Parcelable>? = parcelableStore(fragment)

        @JvmStatic
        fun getParams(fragment: Fragment): MutableMap<String, Parcelable>? = parcelableStore(fragment)

        @JvmStatic
        fun getParamsMap(fragment: Fragment): MutableMap<String, Parcelable>? = parcelableStore(fragment)

        @JvmStatic
        fun findParamsMap(fragment: Fragment): MutableMap<String, Parcelable>? = parcelableStore(fragment)

        /** The same key under the other R8 names its Java callers use. */
        @JvmStatic
        fun getParamsId(fragment: Fragment): String? = storeKey(fragment)

        @JvmStatic
        fun getParamsKey(fragment: Fragment): String? = storeKey(fragment)

        /** Copies styled text to the clipboard, encoding each span style as a Base64 parcel annotation. */
        @JvmStatic
        fun toClipEntry(annotated: AnnotatedString): ClipEntry {
            // compose-ui's own conversion (styles as parcelled annotation spans); see ClipboardText.
            val content: CharSequence = ClipboardText.toCharSequence(annotated)
            // ClipData keeps the CharSequence as given, so the annotation spans travel with the
            // text, while a receiver that reads only plain text still gets the characters.
            val data = ClipData.newPlainText("plain text", content)
            return ClipEntry(data)
        }

        /**
         * Emits the label through IconLabels.iconLabel and then a Box with layout weight 1 and
         * fill enabled, so the Box takes the remaining row space and centers a spinner tinted with
         * the accent colour from AppTheme.LOCAL_COLORS.
         */
        @JvmStatic
        fun loadingLabelRow(iconRes: Int, changed: Int, composer: Composer, label: String, modifier: Modifier?) {
            var currentModifier = modifier
            composer.startRestartGroup(1094167910)
            // Only label is compared here: 256 marks it changed and 128 unchanged, in its
            // three-bit slot at bits 7–9. The constant 0xc00 is always OR-ed in, and the caller's
            // bits in changed cover the remaining slots.
            val dirty = (if (composer.changed(label)) 256 else 128) or changed or 0xc00
            // The body runs when an argument is flagged changed or the force bit (bit 0) is set;
            // otherwise skipToGroupEnd keeps what the previous composition emitted.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // dirty and 0x3fe forwards bits 1–9, the first three slots without the force bit,
                // so iconLabel can rely on comparisons already made here.
                IconLabels.iconLabel(iconRes, label, composer, dirty and 0x3fe)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val weighted = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.c(LayoutWeightElement(1.0f, true), 1.0f), 16f
                )
                val center: Alignment = Alignments.CENTER
                val boxPolicy = BoxLayouts.measurePolicy(center, false)
                // The compound key hash identifies this position in the composition. It is written
                // to the node only when inserting or when the remembered hash differs, so an
                // unchanged position costs no update.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, weighted)
                val constructor = NodeOps.CONSTRUCTOR
                // A node is created on the first composition and reused afterwards. The
                // ComposeUtils.set calls that follow target this node, so they must stay between
                // startReusableNode and the matching end(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, NodeOps.SET_MEASURE_POLICY)
                ComposeUtils.set(composer, localMap, NodeOps.SET_LOCAL_MAP)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.set(composer, materialized, NodeOps.SET_MODIFIER)
                val emptyModifier = EmptyModifier.INSTANCE
                val sized = androidx.compose.foundation.layout.d_2.l(emptyModifier, 20f)
                val aligned = androidx.compose.foundation.layout.b_2.a.b(sized, center)
                ProgressIndicators.spinner(
                    0, 0, (composer.consume(AppTheme.LOCAL_COLORS) as AppColors).accent(), composer, aligned
                )
                // Closes the Box node opened by startReusableNode; the spinner above is its only
                // child.
                composer.end(true)
                currentModifier = emptyModifier
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means there is nothing to re-run. Otherwise the stored block captures
            // the same arguments and changed, so this row can later be recomposed on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LoaderRowRestart(iconRes, label, currentModifier, changed)
            }
        }

        @JvmStatic
        fun actionButton(
            iconRes: Int,
            changed: Int,
            composer: Composer,
            label: String,
            onClick: () -> Unit,
            modifier: Modifier
        ) {
            composer.startRestartGroup(544821705)
            // Each argument gets a three-bit slot: modifier at bits 1–3, label at 4–6, iconRes at
            // 7–9 and onClick at 10–12. A comparison sets the higher of two flags when the value
            // changed; for example, label sets 32 when changed and 16 when not.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or
                (if (composer.changed(label)) 32 else 16) or
                (if (composer.changedInt(iconRes)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024)
            // 1170 is 2 + 16 + 128 + 1024, the value dirty takes when all four comparisons report
            // no change. Masking with 0x493 keeps the force bit and the low bit of each slot, so
            // any change or a forced recomposition makes the masked value differ and runs the
            // body.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // (dirty shr 9) and 0xe moves onClick's slot down to bits 1–3, and (dirty shl 3)
                // and 0x70 moves modifier's slot up to bits 4–6, matching the order in which
                // onClick and modifier are passed.
                com.bumptech.glide.c_2.c(
                    onClick, modifier, false, null,
                    ComposableLambdaKt.rememberComposableLambda(748050438, ActionLabelLambda(iconRes, 1, label), composer),
                    composer, ((dirty shr 9) and 0xe) or 0x30000 or ((dirty shl 3) and 0x70), 28
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block repeats the call with the same arguments and the caller's
                // original changed bits, not the locally computed dirty value.
                scope.block = ActionButtonRestart(modifier, label, iconRes, onClick, changed)
            }
        }

        /**
         * Lays out a title and an optional subtitle in a Column with top arrangement and start
         * alignment, styled with the theme's titleSmall and bodySmall text styles.
         */
        @JvmStatic
        fun locationTexts(
            modifier: Modifier,
            title: String,
            subtitle: String?,
            titleColor: Long,
            subtitleColor: Long,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-341566031)
            var dirty: Int
            // Each argument is compared only when its slot in changed is zero, meaning the caller
            // had no knowledge of it; a non-zero slot is trusted as given.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedLong(titleColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedLong(subtitleColor)) 16384 else 8192)
            }
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the all-unchanged pattern across the five slots:
            // modifier, title, subtitle, titleColor and subtitleColor.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(composer, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                ComposeUtils.set(composer, localMap, NodeOps.SET_LOCAL_MAP)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.set(composer, materialized, NodeOps.SET_MODIFIER)
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
                // (dirty shr 3) and 0x38e moves title's slot (bits 4–6) to bits 1–3 and
                // titleColor's slot (bits 10–12) to bits 7–9. Those are the slots of the first and
                // third arguments of text.
                TextComposables.text(
                    title, null, titleColor, 0L, null, 0L, TextAlign.Start, 0L, 2, false, 2, 0, null, titleStyle,
                    composer, (dirty shr 3) and 0x38e, 3120, 54778
                )
                // The two branches open replace groups with different keys, so adding or removing
                // the subtitle replaces this region instead of misreading its slots. The single
                // end(false) below closes whichever group was started.
                if (subtitle != null) {
                    composer.startReplaceGroup(129262986)
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    // (dirty shr 6) and 0x38e does the same for subtitle (bits 7–9 down to 1–3)
                    // and subtitleColor (bits 13–15 down to 7–9).
                    TextComposables.text(
                        subtitle, null, subtitleColor, 0L, null, 0L, TextAlign.Start, 0L, 2, false, 2, 0, null,
                        subtitleStyle, composer, (dirty shr 6) and 0x38e, 3120, 54778
                    )
                } else {
                    composer.startReplaceGroup(119583515)
                }
                composer.end(false)
                // Closes the Column node; the end(false) just before it closes the subtitle's
                // replace group.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LocationTextsRestart(modifier, title, subtitle, titleColor, subtitleColor, changed)
            }
        }

        /** Shows a cached snapshot of the location when there is one, otherwise a lite-mode map. */
        @JvmStatic
        fun liteMap(
            modifier: Modifier,
            bitmapCache: ComposeState<*>,
            latitude: Double,
            longitude: Double,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1192917248)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(bitmapCache)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedDouble(latitude)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedDouble(longitude)) 2048 else 1024)
            }
            // 1170 is 2 + 16 + 128 + 1024, the pattern when modifier, bitmapCache, latitude and
            // longitude are all unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Each remembered slot is filled only when it still reads Composer.Empty, that is,
                // on the first composition. position therefore keeps the first latitude and
                // longitude; later calls with other coordinates mark the group dirty but do not
                // replace it.
                var positionValue = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (positionValue === empty) {
                    positionValue = LatLng(latitude, longitude)
                    composer.updateRememberedValue(positionValue)
                }
                val position = positionValue as LatLng
                var propertiesValue = composer.rememberedValue()
                if (propertiesValue === empty) {
                    // Properties and settings are each wrapped in state once and read back on
                    // every composition. Every MapSettings flag is false.
                    propertiesValue = androidx.compose.runtime.d_2.j(MapProperties(15.0f, 15.0f, 31))
                    composer.updateRememberedValue(propertiesValue)
                }
                val propertiesState: ComposeState<*> = propertiesValue as MutableState<*>
                var settingsValue = composer.rememberedValue()
                if (settingsValue === empty) {
                    settingsValue = androidx.compose.runtime.d_2.j(
                        MapSettings(false, false, false, false, false, false, false, false, false, false)
                    )
                    composer.updateRememberedValue(settingsValue)
                }
                val settingsState: ComposeState<*> = settingsValue as MutableState<*>
                // The camera starts at position. rememberSaveable stores it through
                // CameraState.SAVER, so the camera state can be restored when the composition is
                // recreated from saved state.
                val cameraInit = CameraPositionInit(position, 0)
                composer.startReplaceableGroup(-1911106014)
                val cameraSaver = CameraState.SAVER
                val cameraState = SaveableUtils.rememberSaveable(
                    arrayOfNulls<Any>(0), cameraSaver, StateInitLambda(cameraInit, 7), composer, 72, 0
                ) as CameraState
                composer.end(false)
                var optionsValue = composer.rememberedValue()
                if (optionsValue === empty) {
                    // Lite mode renders the map as a static image. The options are built once from
                    // the camera's initial position and remembered, so later camera moves do not
                    // alter them.
                    optionsValue = GoogleMapOptions().liteMode(true).camera(cameraState.position.value as CameraPosition)
                    composer.updateRememberedValue(optionsValue)
                }
                val options = optionsValue as GoogleMapOptions
                var loadedValue = composer.rememberedValue()
                if (loadedValue === empty) {
                    loadedValue = androidx.compose.runtime.d_2.j(false)
                    composer.updateRememberedValue(loadedValue)
                }
                // mapLoaded starts false and is shared by the load callback and the map content
                // lambda, which both receive the same state object.
                val mapLoaded = loadedValue as MutableState<*>
                composer.startReplaceableGroup(-665345564)
                val markerPosition: LatLng
                if ((1 and 2) != 0) {
                    markerPosition = LatLng(0.0, 0.0)
                } else {
                    markerPosition = position
                }
                val markerSaver = MarkerState.SAVER
                // The marker starts at position and is saved through MarkerState.SAVER.
                val markerState = SaveableUtils.rememberSaveable(
                    arrayOfNulls<Any>(0), markerSaver, StateInitLambda(markerPosition, 24), composer, 72, 0
                ) as MarkerState
                composer.end(false)
                var cachedValue = composer.rememberedValue()
                if (cachedValue === empty) {
                    // The LruCache, keyed by LatLng, is read once and the result is remembered. A
                    // snapshot put into the cache after the first composition therefore does not
                    // switch this call from the map to the image.
                    cachedValue = (bitmapCache.value as LruCache<LatLng, ImageBitmap>).get(position)
                    composer.updateRememberedValue(cachedValue)
                }
                val bitmap = cachedValue as ImageBitmap?
                if (bitmap != null) {
                    // With a snapshot, the painter built from it is reused until a different
                    // bitmap is seen. It is passed with ContentScales.CROP and Alignments.CENTER.
                    composer.startReplaceGroup(-1636730756)
                    val bitmapChanged = composer.changed(bitmap)
                    var painterValue = composer.rememberedValue()
                    if (bitmapChanged || painterValue === empty) {
                        painterValue = PainterUtils.bitmapPainter(bitmap, 1)
                        composer.updateRememberedValue(painterValue)
                    }
                    com.bumptech.glide.e_2.f(
                        painterValue as Painter, null, EmptyModifier.INSTANCE, Alignments.CENTER, ContentScales.CROP,
                        1.0f, null, composer, 48, 0
                    )
                    composer.end(false)
                } else {
                    // Without a snapshot, googleMap receives the remembered camera state, options
                    // provider, properties and settings. The provider is rebuilt only when a
                    // different options instance appears.
                    composer.startReplaceGroup(-1636586792)
                    val properties = propertiesState.value as MapProperties
                    val settings = settingsState.value as MapSettings
                    val optionsChanged = composer.changedInstance(options)
                    var optionsFactory = composer.rememberedValue()
                    if (optionsChanged || optionsFactory === empty) {
                        optionsFactory = MapOptionsProvider(options, 12)
                        composer.updateRememberedValue(optionsFactory)
                    }
                    val googleMapOptionsFactory = optionsFactory as () -> Unit
                    // The load callback is created once around mapLoaded. The content lambda is
                    // given markerState, position, bitmapCache and mapLoaded.
                    var onLoaded = composer.rememberedValue()
                    if (onLoaded === empty) {
                        onLoaded = FlagLambda(mapLoaded, 19)
                        composer.updateRememberedValue(onLoaded)
                    }
                    MapComposables.googleMap(
                        modifier, cameraState, googleMapOptionsFactory, properties, settings, null,
                        onLoaded as () -> Unit, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            152122753, MapContentLambda(markerState, position, bitmapCache, mapLoaded, 21), composer
                        ),
                        composer, ((dirty shl 3) and 0x70) or 0x30040000, 1572912, 62793
                    )
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MapPreviewRestart(modifier, bitmapCache, latitude, longitude, changed)
            }
        }

        /**
         * Chooses between a titled card and a bare map for a shared location. Both receive the
         * same cache, badge, colours and callbacks.
         */
        @JvmStatic
        fun locationPreview(
            bitmapCache: ComposeState<*>,
            location: LocationData,
            badge: Badge?,
            colors: BubbleColors,
            onMapClick: (Double, Double) -> Unit,
            onLongClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1535378296)
            // Slots in order: bitmapCache at bits 1–3, location at 4–6, badge at 7–9, colors at
            // 10–12 and onMapClick at 13–15. onLongClick is not compared here, so its slot comes
            // only from changed.
            val dirty = changed or (if (composer.changed(bitmapCache)) 4 else 2) or
                (if (composer.changed(location)) 32 else 16) or
                (if (composer.changed(badge)) 256 else 128) or
                (if (composer.changed(colors)) 2048 else 1024) or
                (if (composer.changedInstance(onMapClick)) 16384 else 8192)
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged pattern over six slots;
            // the last term lies in onLongClick's slot.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val title = location.title
                // A non-null title selects the card layout. The replace-group keys differ, so
                // switching between card and map-only replaces the subtree.
                if (title != null) {
                    composer.startReplaceGroup(947189322)
                    val latitude = location.latitude
                    val longitude = location.longitude
                    val subtitle = location.subtitle
                    // dirty shl 9 moves badge (bits 7–9), colors (10–12) and onMapClick (13–15) to
                    // bits 16–18, 19–21 and 22–24, their slots in locationCard. bitmapCache keeps
                    // bits 1–3, and 0x6000000 fills onLongClick's slot so that locationCard does
                    // not compare it.
                    val shifted = dirty shl 9
                    locationCard(
                        bitmapCache, latitude, longitude, title, subtitle, badge, colors, onMapClick, onLongClick,
                        composer,
                        (shifted and 0x1c00000) or
                            ((0x70000 and shifted) or (dirty and 0xe) or (0x380000 and shifted)) or 0x6000000
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(947558377)
                    val latitude = location.latitude
                    val longitude = location.longitude
                    // dirty shl 3 moves badge, colors and onMapClick to bits 10–12, 13–15 and
                    // 16–18, their slots in mapOnlyPreview. 0x180000 fills onLongClick's slot so
                    // that it is not compared there.
                    val shifted = dirty shl 3
                    mapOnlyPreview(
                        bitmapCache, latitude, longitude, badge, colors, onMapClick, onLongClick, composer,
                        (shifted and 0x70000) or
                            ((dirty and 0xe) or (shifted and 0x1c00) or (0xe000 and shifted)) or 0x180000
                    )
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(bitmapCache, location, badge, colors, onMapClick, onLongClick, changed, 3)
            }
        }

        /**
         * Builds a rounded card. It holds a map area with a clickable overlay, a spacer, the title
         * and subtitle texts, and an optional badge aligned to the end. Both clickable layers take
         * onLongClick and a LocationClickLambda built from onMapClick and the coordinates.
         */
        @JvmStatic
        fun locationCard(
            bitmapCache: ComposeState<*>,
            latitude: Double,
            longitude: Double,
            title: String,
            subtitle: String?,
            badge: Badge?,
            colors: BubbleColors,
            onMapClick: (Double, Double) -> Unit,
            onLongClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1288897496)
            // Slots: bitmapCache at bits 1–3, latitude 4–6, longitude 7–9, title 10–12, subtitle
            // 13–15, badge 16–18, colors 19–21, onMapClick 22–24 and onLongClick 25–27. The first
            // five are always compared; the last four only when the caller left their slot at
            // zero.
            var dirty = changed or (if (composer.changed(bitmapCache)) 4 else 2) or
                (if (composer.changedDouble(latitude)) 32 else 16) or
                (if (composer.changedDouble(longitude)) 256 else 128) or
                (if (composer.changed(title)) 2048 else 1024) or
                (if (composer.changed(subtitle)) 16384 else 8192)
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(badge)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                // The top bit of the colors slot, 0x200000, switches the comparison from changed
                // to changedInstance.
                dirty = dirty or (if (if ((changed and 0x200000) == 0) composer.changed(colors) else composer.changedInstance(colors)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMapClick)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLongClick)) 67108864 else 33554432)
            }
            // 38347922 is the sum of the nine unchanged flags, 2 through 33554432. The body is
            // skipped only when every slot reports no change and the force bit is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                val emptyModifier = EmptyModifier.INSTANCE
                val clipped = h5_2.r(androidx.compose.foundation.layout.d_2.p(emptyModifier, 256f), RoundedShapes.rounded(12f))
                // Moves the colors slot (bits 19–21) down to bits 1–3 for the badgeColor calls
                // further down.
                val colorsMask = (dirty shr 18) and 0xe
                val withBackground = androidx.compose.foundation.a_2.b(clipped, colors.background(composer), Shapes.RECTANGLE)
                val sourceValue = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                val interactionSource = (if (sourceValue === empty) InteractionSources.create(composer) else sourceValue) as InteractionSource
                val ripple = RippleFactory.ripple(0.0f, 6, 0L, true)
                val onClickMask = dirty and 0x1c00000
                val latitudeMask = dirty and 0x70
                val longitudeMask = dirty and 0x380
                // 8388608, 32 and 256 are the changed flags of the onMapClick, latitude and
                // longitude slots. For example, a new latitude makes dirty and 0x70 equal 32,
                // which rebuilds the remembered click handler.
                val clickInvalid = (if (onClickMask == 8388608) 1 else 0) or
                    (if (latitudeMask == 32) 1 else 0) or (if (longitudeMask == 256) 1 else 0)
                var clickValue = composer.rememberedValue()
                if (clickInvalid != 0 || clickValue === empty) {
                    clickValue = LocationClickLambda(onMapClick, latitude, longitude, 1)
                    composer.updateRememberedValue(clickValue)
                }
                val clickable = androidx.compose.foundation.d_2.d(
                    withBackground, interactionSource, ripple, false, onLongClick, clickValue as () -> Unit, 444
                )
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.a_2.m(clickable, spacing)
                val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The setter and constructor references are kept in locals because the inner Box
                // node below reuses them.
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                ComposeUtils.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SET_LOCAL_MAP
                ComposeUtils.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                ComposeUtils.set(composer, materialized, setModifier)
                val mapModifier = androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 1.6666666f
                )
                val corner = 4f
                val mapClipped = h5_2.r(mapModifier, RoundedShapes.rounded(corner))
                // The inner Box places the map and its overlay at top start. It is a second node
                // nested in the Column and is closed by end(true) after the overlay.
                val boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(composer, mapClipped)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, setMeasurePolicy)
                ComposeUtils.set(composer, boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    CompositionHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeUtils.set(composer, boxMaterialized, setModifier)
                val fillMax: FillElement = androidx.compose.foundation.layout.d_2.c
                // dirty shl 3 moves bitmapCache, latitude and longitude up one slot to match
                // liteMap's parameters after modifier. The 6 fills the modifier slot, so liteMap
                // does not compare the shared fillMax value.
                val mapMask = dirty shl 3
                liteMap(
                    fillMax, bitmapCache, latitude, longitude, composer,
                    (mapMask and 0x1c00) or ((mapMask and 0x70) or 6 or (mapMask and 0x380))
                )
                // Transparent layer on top of the map so that taps reach the card's handlers
                val overlaySourceValue = composer.rememberedValue()
                // The overlay has its own interaction source and ripple. Its handler is
                // invalidated by the same three changed flags as the card's handler.
                val overlaySource = (if (overlaySourceValue === empty) InteractionSources.create(composer) else overlaySourceValue) as InteractionSource
                val overlayRipple = RippleFactory.ripple(0.0f, 6, 0L, true)
                val overlayInvalid = (if (latitudeMask == 32) 1 else 0) or
                    (if (onClickMask == 8388608) 1 else 0) or (if (longitudeMask == 256) 1 else 0)
                var overlayClick = composer.rememberedValue()
                if (overlayInvalid != 0 || overlayClick === empty) {
                    overlayClick = LocationClickLambda(onMapClick, latitude, longitude, 2)
                    composer.updateRememberedValue(overlayClick)
                }
                BoxLayouts.box(
                    androidx.compose.foundation.d_2.d(
                        fillMax, overlaySource, overlayRipple, false, onLongClick, overlayClick as () -> Unit, 444
                    ),
                    composer, 0
                )
                // Closes the inner Box; the spacer, texts and badge that follow are children of
                // the Column.
                composer.end(true)
                Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(emptyModifier, spacing))
                val textsModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
                // Title and subtitle both take colors.textColor, so they are drawn in the same
                // colour.
                val titleColor = colors.textColor(composer)
                val subtitleColor = colors.textColor(composer)
                // dirty shr 6 moves title (bits 10–12) and subtitle (13–15) to bits 4–6 and 7–9,
                // locationTexts' second and third slots. The 6 marks its modifier slot as not to
                // be compared, and the two colour slots are left for locationTexts to compare.
                val textsMask = dirty shr 6
                locationTexts(
                    textsModifier, title, subtitle, titleColor, subtitleColor, composer,
                    6 or (textsMask and 0x70) or (textsMask and 0x380)
                )
                // The two replace-group keys differ, so a badge appearing or disappearing replaces
                // this region. The end(false) after the branch closes whichever group was opened.
                if (badge == null) {
                    composer.startReplaceGroup(-67635015)
                } else {
                    composer.startReplaceGroup(-67635014)
                    // (dirty shr 15) and 0xe brings the badge slot (bits 16–18) down to bits 1–3,
                    // matching badge as the first argument.
                    BadgeViews.badge(
                        badge,
                        androidx.compose.foundation.layout.a_2.q(emptyModifier, 0.0f, 0.0f, corner, 0.0f, 11)
                            .then(HorizontalAlignElement(Alignments.END)),
                        colors.badgeColor(colorsMask, composer), colors.badgeColor(colorsMask, composer), composer,
                        (dirty shr 15) and 0xe
                    )
                }
                composer.end(false)
                // Closes the outer Column node.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LocationCardRestart(
                    bitmapCache, latitude, longitude, title, subtitle, badge, colors, onMapClick, onLongClick, changed
                )
            }
        }

        /**
         * Shows only the map in a rounded box, with an optional badge drawn inside
         * AppTheme.overlayTheme. A clickable layer built from onMapClick and onLongClick covers
         * both.
         */
        @JvmStatic
        fun mapOnlyPreview(
            bitmapCache: ComposeState<*>,
            latitude: Double,
            longitude: Double,
            badge: Badge?,
            colors: BubbleColors,
            onMapClick: (Double, Double) -> Unit,
            onLongClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1811390770)
            // Slots: bitmapCache at bits 1–3, latitude 4–6, longitude 7–9, badge 10–12, colors
            // 13–15, onMapClick 16–18 and onLongClick 19–21. 0x8000, the top bit of the colors
            // slot, selects changedInstance over changed.
            var dirty = (if (composer.changed(bitmapCache)) 4 else 2) or changed or
                (if (composer.changedDouble(latitude)) 32 else 16) or
                (if (composer.changedDouble(longitude)) 256 else 128)
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(badge)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((0x8000 and changed) == 0) composer.changed(colors) else composer.changedInstance(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMapClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLongClick)) 1048576 else 524288)
            }
            // 599186 is the unchanged sum over these seven slots: 2 + 16 + 128 + 1024 + 8192 +
            // 65536 + 524288.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val clipped = h5_2.r(
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.p(EmptyModifier.INSTANCE, 240f), 1.6666666f
                    ),
                    RoundedShapes.rounded(12f)
                )
                val boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, clipped)
                val constructor = NodeOps.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(composer, boxPolicy, NodeOps.SET_MEASURE_POLICY)
                ComposeUtils.set(composer, localMap, NodeOps.SET_LOCAL_MAP)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.set(composer, materialized, NodeOps.SET_MODIFIER)
                val fillMax: FillElement = androidx.compose.foundation.layout.d_2.c
                val mapMask = dirty shl 3
                // Same remapping as in locationCard: bitmapCache, latitude and longitude shift up
                // one slot, and 6 marks the modifier slot so it is not compared.
                liteMap(
                    fillMax, bitmapCache, latitude, longitude, composer,
                    (mapMask and 0x70) or 6 or (mapMask and 0x380) or (mapMask and 0x1c00)
                )
                // The badge is emitted before the clickable box, and later children of a Box are
                // drawn above earlier ones, so the click layer covers the badge too.
                if (badge == null) {
                    composer.startReplaceGroup(732543000)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(732543001)
                    AppTheme.overlayTheme(
                        false,
                        ComposableLambdaKt.rememberComposableLambda(-1654363102, OverlayContentLambda(23, colors, badge), composer),
                        composer, 54, 0
                    )
                    composer.end(false)
                }
                val sourceValue = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                val interactionSource = (if (sourceValue === empty) InteractionSources.create(composer) else sourceValue) as InteractionSource
                val ripple = RippleFactory.ripple(0.0f, 6, 0L, true)
                // The handler is rebuilt on the changed flags for longitude (256), onMapClick
                // (131072) or latitude (32).
                val clickInvalid = (if ((dirty and 0x380) == 256) 1 else 0) or
                    ((if ((0x70000 and dirty) == 131072) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0))
                var clickValue = composer.rememberedValue()
                if (clickInvalid != 0 || clickValue === empty) {
                    clickValue = LocationClickLambda(onMapClick, latitude, longitude, 0)
                    composer.updateRememberedValue(clickValue)
                }
                BoxLayouts.box(
                    androidx.compose.foundation.d_2.d(
                        fillMax, interactionSource, ripple, false, onLongClick, clickValue as () -> Unit, 444
                    ),
                    composer, 0
                )
                // Closes the Box node that holds the map, the badge and the click layer.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MapOnlyPreviewRestart(
                    bitmapCache, latitude, longitude, badge, colors, onMapClick, onLongClick, changed
                )
            }
        }

        /**
         * Returns the next run time in the units of lastEnqueueTime. The override for periodic
         * work takes precedence, then backoff, then the periodic schedule, then the one-time
         * delay.
         */
        @JvmStatic
        fun calculateNextRunTime(
            isBackedOff: Boolean,
            runAttemptCount: Int,
            backoffPolicy: BackoffPolicy,
            backoffDelay: Long,
            lastEnqueueTime: Long,
            periodCount: Int,
            isPeriodic: Boolean,
            initialDelay: Long,
            flexDuration: Long,
            intervalDuration: Long,
            scheduleOverride: Long
        ): Long {
            // Long.MAX_VALUE means no override. Non-periodic work ignores scheduleOverride
            // entirely.
            if (scheduleOverride != Long.MAX_VALUE && isPeriodic) {
                // The first period may run at the override directly. Later ones are pushed to
                // lastEnqueueTime + 900000 if the override is earlier; for example, last 1000000
                // with override 1500000 yields 1900000.
                if (periodCount != 0) {
                    // Overridden periodic runs stay at least 15 minutes apart
                    val earliest = lastEnqueueTime + 900000L
                    if (scheduleOverride < earliest) {
                        return earliest
                    }
                }
                return scheduleOverride
            }
            if (isBackedOff) {
                val delay: Long
                // Linear backoff grows by backoffDelay per attempt. Otherwise scalb doubles it for
                // each attempt after the first: 30000 at attempt 3 gives 30000·2² = 120000. That
                // path goes through Float, so large delays lose precision. Any result above
                // 18000000 is cut to 18000000.
                if (backoffPolicy == BackoffPolicy.LINEAR) {
                    delay = backoffDelay * runAttemptCount
                } else {
                    delay = Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
                }
                // Backoff is capped at five hours
                return lastEnqueueTime + (if (delay > 18000000L) 18000000L else delay)
            }
            // Periodic work that is not backing off: the first period starts initialDelay after
            // enqueue, later ones one interval after the last enqueue.
            if (isPeriodic) {
                val scheduled: Long
                if (periodCount == 0) {
                    scheduled = lastEnqueueTime + initialDelay
                } else {
                    scheduled = lastEnqueueTime + intervalDuration
                }
                // Only the first period is shifted to the start of the flex window, interval −
                // flex later. With interval 3600000, flex 900000 and initialDelay 0, the result is
                // lastEnqueueTime + 2700000.
                if (flexDuration != intervalDuration && periodCount == 0) {
                    return intervalDuration - flexDuration + scheduled
                }
                return scheduled
            }
            // One-time work with lastEnqueueTime of −1 has not been enqueued, so it is reported as
            // never due.
            if (lastEnqueueTime == -1L) {
                return Long.MAX_VALUE
            }
            return lastEnqueueTime + initialDelay
        }

        /** Compares two values, ordering null before non-null. */
        @JvmStatic
        fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
            if (first != null && second != null) {
                return first.compareTo(second)
            }
            // Exactly one side is null here: (null, 5) gives −1 and (5, null) gives 1. Two nulls
            // fall through to 0.
            if (first != null || second != null) {
                if (first == null && second != null) {
                    return -1
                }
                if (first != null && second == null) {
                    return 1
                }
            }
            return 0
        }

        /**
         * Expects an object whose values are objects holding a comma-separated "k" and a "v".
         * Non-object values and entries whose "k" is missing or empty are skipped. optString
         * yields an empty string for a missing key, so a missing "v" becomes an empty value.
         */
        @JvmStatic
        fun loadKeyRules(json: JSONObject) {
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val entry = json.optJSONObject(key)
                if (entry == null) {
                    continue
                }
                val keys = entry.optString("k")
                val value = entry.optString("v")
                if (keys.length == 0) {
                    continue
                }
                // One KeyRule is appended per surviving entry, named by its top-level key. split
                // keeps surrounding spaces, so "a, b" yields "a" and " b".
                KeyRule.registry()
                    .add(KeyRule(Objects.requireNonNull(key), keys.split(","), Objects.requireNonNull(value)))
            }
        }

        @JvmStatic
        fun dataStoreFile(context: Context, fileName: String): File {
            // Resolves to filesDir/datastore/fileName of the application context, so any context
            // gives the same path. fileName is appended as is, so it may contain further path
            // segments.
            return File(context.applicationContext.filesDir, "datastore/" + fileName)
        }

        /**
         * Builds packed Constraints in which height keeps its requested range and width is clamped
         * to whatever precision remains. Height values are first limited to 262142, while
         * Int.MAX_VALUE stays infinite.
         */
        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            var widthLimit = 262142
            val clampedMinHeight = Math.min(minHeight, 262142)
            val infinity = Int.MAX_VALUE
            val clampedMaxHeight: Int
            if (maxHeight == Int.MAX_VALUE) {
                clampedMaxHeight = Int.MAX_VALUE
            } else {
                clampedMaxHeight = Math.min(maxHeight, 262142)
            }
            // The height deciding the split is the finite maximum, or the minimum when the maximum
            // is infinite.
            val heightForBits: Int
            if (clampedMaxHeight == Int.MAX_VALUE) {
                heightForBits = clampedMinHeight
            } else {
                heightForBits = clampedMaxHeight
            }
            // The larger the height, the fewer bits remain for the width
            if (heightForBits >= 8191) {
                // Tiers: below 8191, width keeps 262142; below 32767, 65534; below 65535, 32766;
                // otherwise 8190. For example, maxHeight 40000 caps widths at 32766, so minWidth
                // 50000 becomes 32766.
                if (heightForBits < 32767) {
                    widthLimit = 65534
                } else if (heightForBits < 65535) {
                    widthLimit = 32766
                } else {
                    if (heightForBits >= 262143) {
                        Constraints.throwInvalidSize(heightForBits)
                        ErrorUtils.throwUnreachable()
                        return 0L
                    }
                    widthLimit = 8190
                }
            }
            // An infinite maxWidth stays infinite; a finite one is clamped to the tier's limit.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else infinity
            return Constraints.create(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        /**
         * Mirror of fitPrioritizingHeight with the roles swapped: width keeps its range and height
         * is clamped to the remaining precision.
         */
        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            var heightLimit = 262142
            val clampedMinWidth = Math.min(minWidth, 262142)
            val infinity = Int.MAX_VALUE
            val clampedMaxWidth: Int
            if (maxWidth == Int.MAX_VALUE) {
                clampedMaxWidth = Int.MAX_VALUE
            } else {
                clampedMaxWidth = Math.min(maxWidth, 262142)
            }
            val widthForBits: Int
            if (clampedMaxWidth == Int.MAX_VALUE) {
                widthForBits = clampedMinWidth
            } else {
                widthForBits = clampedMaxWidth
            }
            // The larger the width, the fewer bits remain for the height
            if (widthForBits >= 8191) {
                // Same tiers as for height. For example, maxWidth 10000 leaves heights capped at
                // 65534.
                if (widthForBits < 32767) {
                    heightLimit = 65534
                } else if (widthForBits < 65535) {
                    heightLimit = 32766
                } else {
                    if (widthForBits >= 262143) {
                        Constraints.throwInvalidSize(widthForBits)
                        ErrorUtils.throwUnreachable()
                        return 0L
                    }
                    heightLimit = 8190
                }
            }
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else infinity
            return Constraints.create(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight)
        }

        /**
         * consume registers the caller as a reader of the composition local, so a new AppColors
         * value recomposes it.
         */
        @JvmStatic
        fun appColors(composer: Composer): AppColors {
            return composer.consume(AppTheme.LOCAL_COLORS) as AppColors
        }

        /**
         * Returns the store only when the fragment's context is a NavHostActivity. A detached
         * fragment has a null context, so it yields null just like a fragment hosted by another
         * activity type.
         */
        @JvmStatic
        fun navigationParams(fragment: Fragment): Map<*, *>? {
            val context = fragment.context
            val activity: NavHostActivity?
            if (context is NavHostActivity) {
                activity = context
            } else {
                activity = null
            }
            if (activity != null) {
                return activity.navigationParamsStore
            }
            return null
        }

        /** Builds a 304 response, adding cached headers that the new response does not override. */
        @JvmStatic
        fun notModifiedResponse(request: Request<*>, responseHeaders: List<Header>, networkTimeMs: Long = 0L): NetworkResponse {
            // Without a cache entry, the 304 carries only the new headers and no body.
            val cacheEntry = request.cacheEntry
            if (cacheEntry == null) {
                return NetworkResponse(304, null, true, networkTimeMs, responseHeaders)
            }
            // Names are gathered case-insensitively, so a fresh "Date" suppresses a cached "date".
            val headerNames = TreeSet(String.CASE_INSENSITIVE_ORDER)
            if (!responseHeaders.isEmpty()) {
                for (header in responseHeaders) {
                    headerNames.add(header.name)
                }
            }
            // New headers come first and always win; cached headers are appended only when their
            // name is absent.
            val combined = ArrayList(responseHeaders)
            val allHeaders = cacheEntry.allResponseHeaders
            if (allHeaders != null) {
                if (!allHeaders.isEmpty()) {
                    for (header in cacheEntry.allResponseHeaders as List<Header>) {
                        if (!headerNames.contains(header.name)) {
                            combined.add(header)
                        }
                    }
                }
            } else if (!cacheEntry.responseHeaders.isEmpty()) {
                for (entry in cacheEntry.responseHeaders.entries) {
                    if (!headerNames.contains(entry.key)) {
                        combined.add(Header(entry.key as String, entry.value as String))
                    }
                }
            }
            // The body comes from the cache entry, and the not-modified flag is true. For example,
            // new [Date] with cached [date, ETag] yields [Date, ETag].
            return NetworkResponse(304, cacheEntry.data, true, networkTimeMs, combined)
        }

        /**
         * Reads the "paramsId" argument; the result is null when the fragment has no arguments or
         * the key is absent.
         */
        @JvmStatic
        fun paramsId(fragment: Fragment): String? {
            val arguments: BaseBundle? = fragment.arguments
            if (arguments != null) {
                return arguments.getString("paramsId")
            }
            return null
        }

        @JvmStatic
        fun typography(composer: Composer): Typography {
            return composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography
        }

        /** Folds a value into the hash, descending into arrays element by element. */
        @JvmStatic
        fun deepHashCode(seed: Int, value: Any?): Int {
            // null multiplies by 37. A non-array multiplies by 37 and adds its hashCode: seed 17
            // with "a" (hash 97) gives 17·37 + 97 = 726.
            var hash = seed
            if (value == null) {
                return hash * 37
            }
            // Arrays contribute only through their elements, read reflectively so that primitive
            // arrays are boxed. An empty array returns the seed unchanged, and nesting flattens,
            // so [[1],[2]] and [1,2] hash alike.
            if (value.javaClass.isArray) {
                val length = java.lang.reflect.Array.getLength(value)
                for (index in 0 until length) {
                    hash = deepHashCode(hash, java.lang.reflect.Array.get(value, index))
                }
                return hash
            }
            return hash * 37 + value.hashCode()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inputStreamToBytes(stream: InputStream, contentLength: Int, pool: ByteArrayPool): ByteArray {
            // The output stream draws its storage from the same pool, with contentLength as the
            // starting size.
            val output = PoolingByteArrayOutputStream(pool, contentLength)
            var buffer: ByteArray? = null
            try {
                // The scratch buffer, of at least 1024 bytes, comes from the pool and is handed
                // back in finally.
                buffer = pool.getBuf(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        // toByteArray is evaluated before finally runs, so the result is taken
                        // before output.close().
                        return output.toByteArray()
                    }
                    output.write(buffer, 0, read)
                }
            } finally {
                try {
                    // A failure to close is only logged; it does not replace the returned bytes or
                    // an exception already in flight.
                    stream.close()
                } catch (e: IOException) {
                    NetworkLog.v("Error occurred when closing InputStream")
                }
                pool.returnBuf(buffer)
                output.close()
            }
        }

        /**
         * Parses lines such as "HTTP/1.1 200 OK" or "ICY 200 OK" into protocol, three-digit code
         * and message, and throws ProtocolException on any other form.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            val isHttp1 = statusLine.startsWith("HTTP/1.", false)
            var protocol = Protocol.HTTP_1_0
            val codeStart: Int
            if (isHttp1) {
                val length = statusLine.length
                codeStart = 9
                // The length test must come first, so that index 8 is read only when nine
                // characters exist. That character must be the space after "HTTP/1.x".
                if (length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // Subtracting 48, the code of '0', turns the minor digit into a number; only 0 and
                // 1 are accepted.
                val minorVersion = statusLine[7].code - 48
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: " + statusLine)
                    }
                    protocol = Protocol.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ", false)) {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // ICY lines carry no version, so protocol stays HTTP_1_0 and the code starts right
                // after "ICY ".
                codeStart = 4
            }
            val length = statusLine.length
            val codeEnd = codeStart + 3
            if (length < codeEnd) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            // Trace for "HTTP/1.1 200 OK": codeStart is 9, codeEnd is 12 and the code is "200".
            // The space at index 12 passes, and the message is the text from index 13, "OK".
            val code = statusLine.substring(codeStart, codeEnd).toIntOrNull()
            if (code == null) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val statusCode: Int = code
            val message: String
            if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                // A line ending right after the code, such as "HTTP/1.0 404", gets an empty
                // message.
                message = ""
            }
            return StatusLine(protocol, statusCode, message)
        }

        @JvmStatic
        fun putStringList(bundle: Bundle, key: String, list: List<String>) {
            val collection: Collection<String> = list
            // Bundle stores string lists only as ArrayList, so an ArrayList is passed through as
            // it is and any other list is converted into one.
            bundle.putStringArrayList(
                key,
                if (collection is ArrayList<String>) collection else ArrayList(collection)
            )
        }

        /**
         * Merges the styles named in names into one CueStyle, starting from style when given.
         * Lookups that miss yield null, which is passed to chain like any other value.
         */
        @JvmStatic
        fun resolveStyle(style: CueStyle?, names: Array<String>?, styles: Map<String, CueStyle>): CueStyle? {
            var index = 0
            if (style == null) {
                if (names == null) {
                    return null
                }
                // With no starting style and one name, the map's own entry is returned, not a new
                // object. Several names chain each entry into a fresh CueStyle, and an empty array
                // falls through to null.
                if (names.size == 1) {
                    return styles[names[0]]
                }
                if (names.size > 1) {
                    val merged = CueStyle()
                    val length = names.size
                    while (index < length) {
                        merged.chain(styles[names[index]])
                        index++
                    }
                    return merged
                }
            } else {
                // With a starting style, each named entry is chained into it in order, and the
                // same instance is returned. Null or empty names leave style as it is.
                if (names != null && names.size == 1) {
                    style.chain(styles[names[0]])
                    return style
                }
                if (names != null && names.size > 1) {
                    val length = names.size
                    while (index < length) {
                        style.chain(styles[names[index]])
                        index++
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun withHighlighted(item: ListItem, highlighted: Boolean): ListItem {
            // Returns the same instance when the flag already matches, so an unchanged item keeps
            // its identity. Otherwise id, content, decoration and group are copied into a new
            // item.
            if (item.highlighted == highlighted) {
                return item
            }
            val id = item.id
            val content = item.content
            val decoration = item.decoration
            val group = item.group
            return ListItem(id, content, decoration, group, highlighted)
        }
    }
}
