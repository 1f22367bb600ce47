/*
 * Bundles many unrelated deferred actions into one callable: each instance holds a target and an
 * integer kind, and invoke casts the target to the type that kind expects, runs that action and
 * returns its result. The instance keeps no state of its own between calls, so invoking it again
 * reruns the action from scratch. The heaviest branch is kind 7, which decodes a bitmap in stages:
 * a bounds pass, an optional EXIF read, a sampled and density-scaled full decode, and then a
 * redraw that applies any rotation or flip. The other large branch is kind 21, which builds a
 * navigation host controller for a fragment, wires its lifecycle, view model and navigators,
 * restores saved back-stack state and the graph id, and then sets the graph. The remaining kinds
 * navigate back, track analytics, build use cases or text values, or colour the system bars, and
 * any kind outside 0 to 28 falls to the last branch.
 */
package app.conversation.tabs

import runtime.TimedOwner
import runtime.ClientType

import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle

import androidx.lifecycle.a0_2
import androidx.lifecycle.i1_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.r_2
import androidx.lifecycle.x0_2

import app.profile.AccountSettingsUseCase
import accountsettings.AccountSettingsUseCaseFactory

import automations.AutomationStartersViewModel

import avatar.Avatar

import buffer.BlockRunner
import buffer.SourceInputStream

import app.bulk.BulkActionViewModel

import bundles.BundleLists

import app.network.okhttp.CallFactory

import checks.Preconditions

import app.drawing.Color2
import color.ColorMath

import com.braze.IBrazeDeeplinkHandler
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.j2_2
import com.braze.managers.g0_2
import com.braze.storage.z2_2
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.firebase.messaging.v_2
import com.evrilin.R
import com.evrilin.analytics.AccountParams
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.automations.results.metrics.info.KeyMetricsInfoFragment
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment
import com.evrilin.ui.questionnaire.AccountQuestionnaireParams
import com.evrilin.ui.settings.purchases.presentation.BillingWebViewFragment
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment
import com.evrilin.ui.video.VideoPlayerFragment
import com.mobile.analytics.generated.AutomationStarters
import com.mobile.analytics.generated.Questionnaire

import app.coroutine.cancel.CoroutineLauncher2

import decode.BitmapDecoder
import decode.BitmapPaint
import decode.DecodeResult
import decode.ExceptionCatchingSource
import decode.ExifData
import decode.ExifInputStream

import destinations.Screens

import dimension.SizePrecision
import dimension.TargetSize

import errors.Errors

import exif.ExifReader

import extras.EmptyExtras

import app.holder2.FlexibleHolder

import image.Images

import limits.LimiterMapper

import java.util.UUID

import kotlin.collections.ArrayDeque
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import nav.BackStackEntryState
import nav.BackStackViewModel
import nav.ChatEvent
import nav.GraphInflater
import nav.HostController
import nav.NavigationFactories

import navhost.DialogDestinationNavigator
import navhost.FragmentDestinationNavigator
import navhost.NavStateSaver
import navhost.NavigationHostFragment

import app.channels.events.DeeplinkAction
import navigation.NavigateBack

import navstate.SavedStateHandleViewModel

import profile.AvatarHolder

import app.connection.StateRelay

import request.DecodeKeys
import request.SizeExtras

import fensalia.accounts.ScreenState

import app.settings.SettingsActions
import app.settings.SettingsViewModel

import sizing.SizeMath

import systembars.SystemBars
import systembars.SystemUiController

import app.util3.AppUtils
import util.SavedStateErrors

import values.LazyValue

import app.core.ProviderFactory

import app.webview.WebViewFragmentBase

/**
 * Deferred action whose behaviour is chosen by [kind] and applied to [target].
 */
class DispatchingCallable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * Each branch casts target with an unchecked as, so a target of the wrong type throws
     * ClassCastException before any work is done. Branches that only have side effects return Unit
     * explicitly, and kinds 6, 7 and 21 return null on their failure paths.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Passes the parent of the tabbed fragment, not the fragment itself, and a parent may
            // be absent.
            0 -> Avatar.generate(
                (target as TabbedConversationFragment).parentFragment,
                DispatchingFunction(0)
            )
            // Kind 1 wakes a pending frame-clock awaiter, or fails if the owner is shutting down.
            1 -> {
                // The continuation is fetched and the state is checked under the same lock, so a
                // shutdown cannot land between the two steps.
                synchronized((target as ClientType).lock) {
                    val v = (target as ClientType).pendingContinuation()
                    // States ordered at or before ShuttingDown mean no further frames will come,
                    // so the call fails with a cancellation carrying closeCause instead of leaving
                    // the awaiter suspended.
                    if ((target as ClientType).state.value.compareTo(
                            TimedOwner.ShuttingDown
                        ) <= 0
                    ) {
                        throw CoroutineLauncher2.cancellation(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            (target as ClientType).closeCause
                        )
                    } else {
                        // Only the continuation leaves the lock, so resume(Unit) runs after the
                        // lock is released and the awaiter's code never executes while the lock is
                        // held; a null continuation means nobody is waiting and nothing is
                        // resumed.
                        v
                    }
                }?.resume(Unit)
                Unit
            }
            2 -> com.braze.dispatch.g_2.a((target as z2_2))
            3 -> UriAction.d((target as ResolveInfo))
            4 -> x0_2.i((target as m1_2))
            // Kind 5 returns the target itself, after checking that it is a CallFactory.
            5 -> (target as CallFactory)
            // Kind 6 yields the SavedStateHandle of a back-stack entry, returning null when the
            // entry is not attached yet or its lifecycle is DESTROYED.
            6 -> {
                val hVar = (target as ChatEvent).stateHolder
                if (!(hVar.attached)) {
                    j2_2.b("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                    null
                } else {
                    if ((hVar.lifecycle as a0_2).d == r_2.DESTROYED) {
                        j2_2.b("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                        null
                    } else {
                        // The provider is built from the entry and the default factory; reading
                        // the LazyValue's value creates that factory on first use.
                        val navGraphId = ProviderFactory.create(
                            hVar.entry as ChatEvent,
                            (hVar.defaultFactory as LazyValue).value as i1_2
                        )
                        val c = SavedStateHandleViewModel::class
                        val key = c.qualifiedName
                        // qualifiedName is null only for local or anonymous classes, which cannot
                        // be keyed; otherwise the view model is looked up under the default-key
                        // prefix followed by the class name, and its handle is returned.
                        if (key != null) {
                            ((navGraphId.a as v_2).z(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key,
                                c
                            ) as SavedStateHandleViewModel).handle
                        } else {
                            Preconditions.fail("Local and anonymous classes can not be ViewModels")
                            null
                        }
                    }
                }
            }
            // Kind 7 decodes an image source into a DecodeResult, or null when BitmapFactory
            // yields no bitmap.
            7 -> {
                val decoder = target as BitmapDecoder
                val options = BitmapFactory.Options()
                val requestOptions = decoder.options
                val imageSource = decoder.imageSource.source()
                // ExceptionCatchingSource records read failures; after each BitmapFactory call the
                // recorded exception is rethrown, so I/O errors surface instead of looking like an
                // undecodable image.
                val buffer = ExceptionCatchingSource(imageSource)
                val blockRunner = BlockRunner(buffer)
                // The bounds pass reads only the header through peek() and fills outWidth,
                // outHeight, outMimeType and outConfig, while the full decode further down reads
                // blockRunner itself.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(blockRunner.peek(), 1), null, options)
                (buffer.exception as Exception?)?.let { exception -> throw exception }
                options.inJustDecodeBounds = false
                var z = true
                // Mode 0 reads EXIF only for JPEG, WebP, HEIC and HEIF, and a missing MIME type
                // skips it. Mode 1 always reads it, and any other mode keeps the initial true, so
                // it also reads.
                when (decoder.exifPolicy.mode) {
                    0 -> {
                        if (options.outMimeType == null
                            || !(options.outMimeType == "image/jpeg"
                                    || options.outMimeType == "image/webp"
                                    || options.outMimeType == "image/heic"
                                    || options.outMimeType == "image/heif")
                        ) {
                            z = false
                        }
                    }
                    1 -> z = true
                }
                val exifOrientationHelper: ExifData = if (z) {
                    ExifReader.debug
                    val exifInterface = ExifReader(ExifInputStream(SourceInputStream(blockRunner.peek(), 1)))
                    val c2: Int = exifInterface.orientation()
                    // Standard EXIF orientations 2, 4, 5 and 7 are mirrored; 3 and 4 give 180
                    // degrees, 5 and 8 give 270, 6 and 7 give 90, and 1 or any unknown value gives
                    // 0. For example, 7 yields a flip plus 90 degrees.
                    val flipX = c2 == 2 || c2 == 7 || c2 == 4 || c2 == 5
                    val rotationDegrees: Int = when (exifInterface.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(rotationDegrees, flipX)
                } else {
                    ExifData.NONE
                }
                val rotationDegrees = exifOrientationHelper.rotationDegrees
                val flipX = exifOrientationHelper.isFlipped
                (buffer.exception as Exception?)?.let { exception -> throw exception }
                // The decoded bitmap is immutable; any rotation or flip is drawn into a separate
                // new bitmap instead.
                options.inMutable = false
                val colorSpace = Images.extra(requestOptions, DecodeKeys.colorSpace) as ColorSpace?
                val context = requestOptions.context
                // The preferred color space is set only when the request carries one, so the
                // platform default stays otherwise.
                if (colorSpace != null) {
                    options.inPreferredColorSpace = Images.extra(requestOptions, DecodeKeys.colorSpace) as ColorSpace?
                }
                options.inPremultiplied = Images.extra(requestOptions, DecodeKeys.premultipliedAlpha) as Boolean
                // Starts from the requested config, which may be null.
                var config = Images.extra(requestOptions, DecodeKeys.bitmapConfig) as Bitmap.Config?
                if ((flipX || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)
                ) {
                    // A rotation or flip draws the decoded bitmap onto a software Canvas below, so
                    // a null or HARDWARE config is replaced with ARGB_8888.
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha, so the downgrade applies only to JPEG and only when the
                // config is already ARGB_8888; other explicit configs stay as requested.
                if ((Images.extra(requestOptions, DecodeKeys.allowRgb565) as Boolean) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose header reports RGBA_F16 keeps F16 unless HARDWARE was asked for,
                // so wide-range data is not narrowed.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE
                    ) Bitmap.Config.RGBA_F16
                    else config
                // Non-positive bounds mean the header gave no size, so sizing is skipped and the
                // image decodes at full size with no scaling.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    // Width and height are swapped for 90 and 270 degrees, so the target is
                    // compared against the displayed orientation; a 4000x3000 image rotated 90
                    // counts as 3000x4000.
                    val initialWidth = if (rotationDegrees == 90 || rotationDegrees == 270
                    ) options.outHeight else options.outWidth
                    val initialHeight = if (rotationDegrees == 90 || rotationDegrees == 270
                    ) options.outWidth else options.outHeight
                    val b: Long = SizeMath.destinationSize(
                        initialWidth,
                        initialHeight,
                        requestOptions.size,
                        requestOptions.scale,
                        Images.extra(requestOptions, SizeExtras.maxSize) as TargetSize?
                    )
                    // SizeMath packs the destination size into one Long, with the width in the
                    // high 32 bits and the height in the low 32 bits.
                    val dstWidth = (b shr 32).toInt()
                    val dstHeight = (b and 0xffffffffL).toInt()
                    // highestOneBit rounds the ratio down to a power of two; for example 3000/1000
                    // = 3 becomes 2, and 4000/1333 = 3 also becomes 2.
                    val widthInSampleSize =
                        Integer.highestOneBit(initialWidth / dstWidth)
                    val heightInSampleSize =
                        Integer.highestOneBit(initialHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample so both sides stay at or above the
                    // target, and ordinal 1 takes the larger one. coerceAtLeast(1) covers images
                    // smaller than the target, where the ratio is 0 and highestOneBit(0) is 0.
                    val inSampleSize = when (requestOptions.scale.ordinal) {
                        0 -> min(widthInSampleSize, heightInSampleSize)
                        1 -> max(widthInSampleSize, heightInSampleSize)
                        else -> {
                            Errors.noBranch()
                            return null
                        }
                    }.coerceAtLeast(1)
                    options.inSampleSize = inSampleSize
                    // These are the scale factors still needed after sampling; with sample 2,
                    // 1000/(3000/2) gives about 0.667 and 1333/(4000/2) gives about 0.667.
                    var widthScale =
                        dstWidth / (initialWidth / inSampleSize.toDouble())
                    var heightScale =
                        dstHeight / (initialHeight / inSampleSize.toDouble())
                    // Ordinal 0 takes the larger factor so both sides cover the target, and
                    // ordinal 1 takes the smaller so both fit inside it, mirroring the choice of
                    // sample size.
                    var scale = when (requestOptions.scale.ordinal) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> {
                            Errors.noBranch()
                            return null
                        }
                    }
                    // Inexact requests never upscale, so any factor above 1.0 is clamped to 1.0.
                    if (requestOptions.precision == SizePrecision.INEXACT && scale > 1.0) {
                        scale = 1.0
                    }
                    // shouldScale is true exactly when the factor is 1.0, and inScaled is then
                    // turned off.
                    val shouldScale = scale == 1.0
                    options.inScaled = !shouldScale
                    if (!shouldScale) {
                        if (scale > 1.0) {
                            // BitmapFactory scales by inTargetDensity/inDensity, so one side is
                            // pinned at Integer.MAX_VALUE and the other is derived from scale for
                            // the most precision; a scale of 0.667 gives a target density of about
                            // 0.667 times MAX_VALUE.
                            options.inDensity = (Integer.MAX_VALUE / scale).roundToInt()
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = (Integer.MAX_VALUE * scale).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // The full decode consumes blockRunner, and use closes it afterwards, even when
                // decoding throws.
                var bitmap: Bitmap? = blockRunner.use {
                    BitmapFactory.decodeStream(SourceInputStream(blockRunner, 1), null, options)
                }
                (buffer.exception as Exception?)?.let { exception -> throw exception }
                val drawable: DecodeResult?
                if (bitmap != null) {
                    // Replaces the density left by the inDensity/inTargetDensity trick with the
                    // display's density, so BitmapDrawable does not rescale the intrinsic size by
                    // that huge value.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi)
                    if (flipX || rotationDegrees > 0) {
                        // The flip and the rotation both pivot on the centre. For a 100x50 bitmap
                        // rotated 90 degrees, the mapped bounds run from x 25 to 75 and from y -25
                        // to 75, so translating by (-25, 25) lands the result exactly on a 50x100
                        // canvas.
                        val matrix = Matrix()
                        val x = bitmap.width / 2.0f
                        val y = bitmap.height / 2.0f
                        if (flipX) {
                            matrix.postScale(-1.0f, 1.0f, x, y)
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees.toFloat(), x, y)
                        }
                        val boundingRect =
                            RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        matrix.mapRect(boundingRect)
                        if (boundingRect.left != 0.0f || boundingRect.top != 0.0f) {
                            matrix.postTranslate(-boundingRect.left, -boundingRect.top)
                        }
                        // For 90 and 270 degrees the output bitmap takes the swapped dimensions;
                        // for 0 and 180 it keeps the source size.
                        val newBitmap =
                            if (rotationDegrees == 90 || rotationDegrees == 270
                            ) bitmap.height to bitmap.width
                            else bitmap.width to bitmap.height
                        // bitmap.config can be null for some formats, so ARGB_8888 is used to
                        // allocate the output in that case.
                        var config2 = bitmap.config
                        if (config2 == null) {
                            config2 = Bitmap.Config.ARGB_8888
                        }
                        val default1: Bitmap =
                            Bitmap.createBitmap(newBitmap.first, newBitmap.second, config2)
                        val canvas = Canvas(default1)
                        val paint = BitmapPaint.paint
                        canvas.drawBitmap(bitmap, matrix, paint)
                        // The source bitmap is recycled right after it is drawn and must not be
                        // used afterwards; bitmap now refers to the transformed copy.
                        bitmap.recycle()
                        bitmap = default1
                    }
                    val bitmap2 = bitmap
                    val drawableAsDrawable =
                        BitmapDrawable(context.getResources(), bitmap2)
                    // The result counts as sampled when the decode was subsampled or
                    // density-scaled, so it is not marked as full resolution.
                    val isSampled = options.inSampleSize > 1 || options.inScaled
                    drawable = DecodeResult(Images.asImage(drawableAsDrawable), isSampled)
                } else {
                    drawable = null
                    // A null bitmap gives a null result; the message is passed to j2_2.b.
                    j2_2.b("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                drawable
            }
            // Kind 8 opens the app info screen through the settings actions.
            8 -> {
                (target as SettingsActions).openAppInfo()
                Unit
            }
            // Kind 9 builds a new AccountSettingsUseCase on each call, using the page id from the
            // view model's args and the sources and dispatcher held by its factory.
            9 -> {
                val settingsViewModel = target as SettingsViewModel
                val factory = settingsViewModel.factory as AccountSettingsUseCaseFactory
                val pageId = settingsViewModel.args.pageId
                AccountSettingsUseCase(
                    pageId,
                    factory.pageSource,
                    factory.sessionStore,
                    factory.accountSource,
                    factory.settingsSource,
                    factory.configSource,
                    factory.dispatcher
                )
            }
            // Kind 10 asks the screen state to update and returns Unit.
            10 -> {
                (target as ScreenState).update()
                Unit
            }
            // Kind 11 creates a fresh StateRelay, attaches it to the holder's web view fragment,
            // and returns the relay.
            11 -> {
                val flexibleHolder: FlexibleHolder = target as FlexibleHolder
                StateRelay().apply {
                    (flexibleHolder.delegate as WebViewFragmentBase).attach(this)
                }
            }
            // Kind 12 builds the success text for unsubscribing the selected subscribers.
            12 -> {
                val bulkActionViewModel: BulkActionViewModel = target as BulkActionViewModel
                // The count depends on both the selection and the selection mode.
                val count = LimiterMapper.countSelected(
                    bulkActionViewModel.selection(),
                    bulkActionViewModel.selectionMode()
                )
                // The same count both picks the plural form and is formatted as the number shown
                // inside it.
                TextValue.Resource(
                    R.string.bulk_action_unsubscribe_from_account_success,
                    arrayOf(TextValue.Plural(
                        R.plurals.subscriber_count,
                        count,
                        arrayOf(TextViewBinder.numberText(count))
                    ))
                )
            }
            // Kind 13 navigates back from the key metrics info screen.
            13 -> {
                AppUtils.navigate(
                    (target as KeyMetricsInfoFragment),
                    NavigateBack
                )
                Unit
            }
            14 -> (target as AvatarHolder).avatar
            15 -> com.braze.events.a_2.a((target as com.braze.events.e_2))
            16 -> {
                // Kind 16 returns a new random UUID string on every call.
                val randomUUID = UUID.randomUUID()
                val uuidString = randomUUID.toString()
                uuidString
            }
            17 -> BrazeDeeplinkHandler.Companion.a(
                (target as IBrazeDeeplinkHandler)
            )
            18 -> BrazeWebViewClient.e((target as BrazeWebViewClient))
            19 -> ContentCardsFragment.o((target as ContentCardsUpdatedEvent))
            20 -> DefaultInAppMessageViewWrapper.b((target as DefaultInAppMessageViewWrapper))
            // Kind 21 creates and wires the navigation controller for a NavigationHostFragment, or
            // returns null if the fragment has no context or the view model store cannot be set.
            21 -> {
                val fragment = target as NavigationHostFragment
                val context = fragment.getContext()
                if (context != null) {
                    val e0 = HostController(context)
                    val viewModelFactory = e0.graphInflater
                    val fragmentManager = e0.delegate
                    val navControllerLifecycleObserver = fragmentManager.lifecycleObserver
                    val dialogFragmentNavigatorObserver = fragmentManager.navigatorProvider
                    // This step runs only when lifecycleOwner is not already this fragment, so
                    // repeated calls do not register the observer again; any previous owner is
                    // given the observer before the fragment takes over as lifecycleOwner.
                    if (fragment != fragmentManager.lifecycleOwner) {
                        val fragment2 = fragmentManager.lifecycleOwner
                        if (fragment2 != null) {
                            fragment2.lifecycle?.b(
                                navControllerLifecycleObserver
                            )
                        }
                        fragmentManager.lifecycleOwner = fragment
                        fragment.getLifecycle().a(navControllerLifecycleObserver)
                    }
                    val viewModelStore = fragment.getViewModelStore()
                    val backStackEntryModel = fragmentManager.viewModel
                    val factory = v_2(viewModelStore, NavigationFactories.viewModelFactory, EmptyExtras)
                    val c2 = BackStackViewModel::class
                    val key = c2.qualifiedName
                    if (key == null) {
                        Preconditions.fail("Local and anonymous classes can not be ViewModels")
                        return null
                    }
                    // The back-stack view model must come from the fragment's own store, fetched
                    // under the default-key prefix plus the qualified class name. It may be
                    // replaced only while the back queue is empty; otherwise the call reports the
                    // message and returns null.
                    if (backStackEntryModel != factory.z(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key,
                            c2
                        ) as BackStackViewModel
                    ) {
                        if (fragmentManager.backQueue.isEmpty()) {
                            val factory2 = v_2(viewModelStore, NavigationFactories.viewModelFactory, EmptyExtras)
                            val c3 = BackStackViewModel::class
                            val key2 = c3.qualifiedName
                            if (key2 == null) {
                                Preconditions.fail("Local and anonymous classes can not be ViewModels")
                                return null
                            }
                            fragmentManager.viewModel = factory2.z(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key2,
                                c3
                            ) as BackStackViewModel
                        } else {
                            j2_2.b("ViewModelStore should be set before setGraph call")
                            return null
                        }
                    }
                    // The dialog navigator is added before the fragment navigator, and both use
                    // the fragment's child fragment manager.
                    dialogFragmentNavigatorObserver.addNavigator(
                        DialogDestinationNavigator(
                            fragment.requireContext(),
                            fragment.getChildFragmentManager()
                        )
                    )
                    val requireContext = fragment.requireContext()
                    val childFragmentManager = fragment.getChildFragmentManager()
                    val id = fragment.getId()
                    // An id of 0 or -1 is not a usable container id, so
                    // R.id.nav_host_fragment_container is used instead.
                    val actualId =
                        if (id != 0 && id != -1) id else R.id.nav_host_fragment_container
                    dialogFragmentNavigatorObserver.addNavigator(
                        FragmentDestinationNavigator(
                            requireContext,
                            childFragmentManager,
                            actualId
                        )
                    )
                    // State restored under navControllerState fills in the controller before a
                    // graph is set.
                    val registryState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState") as Bundle?
                    if (registryState != null) {
                        registryState.setClassLoader(context.getClassLoader())
                        // Existing back-stack states are cleared first, so only restored entries
                        // remain.
                        fragmentManager.backStackStates.clear()
                        val navigatorState: Bundle?
                        if (registryState.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = registryState.getBundle("android-support-nav:controller:navigatorState")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:navigatorState")
                        } else {
                            navigatorState = null
                        }
                        fragmentManager.navigatorState = navigatorState
                        var parcelableArray: Array<Bundle>?
                        if (registryState.containsKey("android-support-nav:controller:backStack")) {
                            val backStack: List<Bundle> =
                                BundleLists.parcelables(registryState, "android-support-nav:controller:backStack")
                            parcelableArray = backStack.toTypedArray()
                        } else {
                            parcelableArray = null
                        }
                        fragmentManager.backStack = parcelableArray
                        var backStackStates: List<Bundle>
                        if (registryState.containsKey("android-support-nav:controller:backStackDestIds")) {
                            if (registryState.containsKey("android-support-nav:controller:backStackIds")) {
                                val backStackDestIds =
                                    registryState.getIntArray("android-support-nav:controller:backStackDestIds")
                                        ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
                                val backStackIds =
                                    registryState.getStringArrayList("android-support-nav:controller:backStackIds")
                                        ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds")
                                // Destination ids and back-stack ids are parallel lists matched by
                                // index, and an empty string id is stored as null.
                                for ((idx, id) in backStackDestIds.withIndex()) {
                                    val backStackId = backStackIds[idx]
                                    fragmentManager.backStackMap[id] = if (backStackId != "") backStackId else null
                                }
                            }
                        }
                        if (registryState.containsKey("android-support-nav:controller:backStackStates")) {
                            val backStackIds = registryState.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates")
                            // Each listed id whose own key is present is rebuilt into a deque of
                            // BackStackEntryState in saved order; ids without such a key are
                            // skipped.
                            for (backStackId3 in backStackIds) {
                                val backStackId2 = backStackId3
                                if (registryState.containsKey("android-support-nav:controller:backStackStates:$backStackId2")) {
                                    backStackStates = BundleLists.parcelables(
                                        registryState,
                                        "android-support-nav:controller:backStackStates:$backStackId2"
                                    )
                                    val backStack: ArrayDeque<BackStackEntryState> =
                                        ArrayDeque<BackStackEntryState>(backStackStates.size)
                                    for (bundle in backStackStates) {
                                        backStack.addLast(BackStackEntryState(bundle))
                                    }
                                    fragmentManager.backStackStates[backStackId2] = backStack
                                }
                            }
                        }
                        // The flag is read once with a default of false and once with a default of
                        // true, so it becomes null only when the key is absent and then falls back
                        // to false; a stored true or false is kept as is.
                        val deepLinkHandled =
                            registryState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        e0.deepLinkHandled =
                            (if (!deepLinkHandled && registryState.getBoolean(
                                    "android-support-nav:controller:deepLinkHandled",
                                    true
                                )
                            ) null
                            else deepLinkHandled) ?: false
                    }
                    // Registers a saver under the same key that was just read, so later restores
                    // in this branch can find saved state.
                    fragment.savedStateRegistry.c(
                        "android-support-nav:fragment:navControllerState",
                        NavStateSaver(e0, 0)
                    )
                    val graphIdRegistry = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId") as Bundle?
                    if (graphIdRegistry != null) {
                        // A graph id restored from saved state takes priority over the one in the
                        // fragment arguments.
                        fragment.graphId = graphIdRegistry.getInt("android-support-nav:fragment:graphId")
                    }
                    fragment.getSavedStateRegistry().c(
                        "android-support-nav:fragment:graphId",
                        NavStateSaver(
                            fragment,
                            1
                        )
                    )
                    // A restored or already set graph id is used without start-destination
                    // arguments; otherwise the graph id and start arguments come from the fragment
                    // arguments, and a graph id of 0 means no graph is set.
                    if (fragment.graphId != 0) {
                        fragmentManager.setGraph(
                            (viewModelFactory.value as GraphInflater).inflate(fragment.graphId),
                            null
                        )
                    } else {
                        val graphId = fragment.getArguments()?.getInt("android-support-nav:fragment:graphId", 0) ?: 0
                        val startDestinationArgs = fragment.getArguments()?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (graphId != 0) {
                            fragmentManager.setGraph(
                                (viewModelFactory.value as GraphInflater).inflate(graphId),
                                startDestinationArgs
                            )
                        }
                    }
                    // The controller is returned even when no graph was set.
                    return e0
                } else {
                    j2_2.b("NavController cannot be created before the fragment is attached")
                    return null
                }
            }
            22 -> {
                AppUtils.navigate((target as VideoPlayerFragment), NavigateBack)
                Unit
            }
            // Kind 23 gives both system bars the same fixed colour.
            23 -> {
                val aVar = target as SystemUiController
                val fixedColor = Color2.defaultColor
                // Icons are dark when the colour's luminance is above 0.5, so they contrast with a
                // light bar.
                val darkIcons = ColorMath.luminance(fixedColor) > 0.5f
                val transformation = SystemBars.defaultTransformation
                aVar.setStatusBarColor(fixedColor, darkIcons, transformation)
                aVar.setNavigationBarColor(fixedColor, darkIcons, transformation)
                Unit
            }
            // Kind 24 records the click with the account id, then opens the account questionnaire
            // for the same account and channel.
            24 -> {
                val connectionSuccessFragment = target as ConnectionSuccessFragment
                connectionSuccessFragment.analytics.track(
                    Questionnaire.ChannelConnectionSuccess.GoToQuestions.ClickedEvent(
                        AccountParams.toParam(connectionSuccessFragment.screenParams().accountId)
                    )
                )
                val d = Screens.accountQuestionnaire
                val channel = connectionSuccessFragment.screenParams().channel
                val accountId = connectionSuccessFragment.screenParams().accountId
                AppUtils.navigate(
                    connectionSuccessFragment,
                    DeeplinkAction(d, AccountQuestionnaireParams(accountId, channel, false), true)
                )
                Unit
            }
            // Kind 25 tracks the back click before sending NavigateBack, so the event is recorded
            // ahead of navigation.
            25 -> {
                with(target as AutomationStartersViewModel) {
                    analytics.track(AutomationStarters.Back.ClickedEvent())
                    navigation.send(NavigateBack)
                }
                Unit
            }
            // Kind 26 navigates back and returns false instead of Unit, so callers get a Boolean.
            26 -> {
                val fragment = target as BillingWebViewFragment
                AppUtils.navigate(fragment, NavigateBack)
                false
            }
            27 -> com.braze.managers.c_2.a((target as com.braze.managers.c_2))
            28 -> g0_2.a((target as com.braze.events.internal.h_2))
            else -> g0_2.b((target as com.braze.models.dust.g_2))
        }
    }
}
