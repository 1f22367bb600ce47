/*
 * Collects stateless helpers and composables. The helpers cover Android resources, bitmaps,
 * host-name canonicalization, Retrofit response mapping with retry, bit packing, Parcel field
 * encoding, reflection, a byte-stream timestamp reader and Play services task completion. The
 * composables draw the comment-keyword step, an avatar button, a dialog host, remote images,
 * thumbnails and channel rows. Parcel fields follow one protocol: a header int, an optional length
 * placeholder, the payload, then a back-patch of that length, so writeObjectHeader and
 * finishObjectHeader must bracket every variable-size payload. Each composable takes a composer
 * and changed-flag masks, opens a restart group, skips or rebuilds its body, and registers a
 * restart block when the group returns a scope.
 */
package app.util6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.MutableState
import r8.AndroidCompositionLocals_androidKt
import api.error.ApiErrors
import java.util.Arrays as ArrayToList
import asyncimage.AsyncImages
import asyncimage.EqualityLocals
import asyncimage.ModelEquality
import asyncimage.Transforms
import asyncmodel.ImageRequestModel
import avatar.AvatarButtonRestart
import avatar.AvatarContents
import avatar.IconContent
import avatar.ProgressContent
import avatarmodel.AvatarContent
import border.Borders
import glide.util.GlideNames
import channels.ChannelItemRestart
import com.braze.j2_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.util.Result
import app.keywords2.SwitchableContent as AnyWordOptionRestart
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs.Selection as CommentMode
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsCallbacks as CommentStepCallbacks
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs as CommentStepState
import app.keywords2.KeywordListContent as KeywordChipsRestart
import app.keywords2.SearchContent as SpecificWordsRestart
import commentstep.CommentStepRestart
import contenthost.ContentHosts
import ui.popup.ContentLambda
import dialog.DialogContent
import dialog.DialogDisposer
import dialog.DialogMeasure
import dialog.DialogOptions
import dialog.DialogUpdater
import dialog.DialogWrapper
import app.util6.ComposeValues as Generators
import errors.Errors
import fields.TextFields
import glideimage.GlideImages
import graphics.ColorValue
import graphics.GradientBrush
import app.util6.ComposeValues as Shapes
import handlers.NoOpCallback
import imageoptions.ImageModel
import imageoptions.ImageOptions
import imaging.GlideDefaults
import imaging.ImageListenerDefaults
import imaging.ImageSource
import imaging.RemoteImageContent
import imaging.RemoteImageRestart
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSource
import app.util6.ComposeValues as Interactions
import keywordinput.AddKeywordLambda
import com.evrilin.ui.automations.base.domain.CommentContainsError as KeywordError
import app.compose.lambda.ComposableLambda
import app.compose.lambda.ComposableLambdaKt as ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import app.util6.ComposeWidgets as FlowRows
import layoutrestart.LayoutRestart
import listeners.ListenerSet
import loaders.DefaultLoaderFactory
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderHolder
import loaders.LoaderHolders
import logging.LogForest as Logger
import app.ui.lambdas.HashUtils as ComposeHelpers
import app.util6.ComposeWidgets as IconComposables
import app.util6.ComposeValues as Ripples
import measure.ScaleModes
import com.google.android.exoplayer2.util.ParsableByteArray as ParsableBytes
import node.NodeSetters
import options.KeywordChangeHandler
import options.OptionRows
import app.util6.ComposeWidgets as Painters
import app.util6.ComposeValues as InspectionLocals
import app.util6.ComposeValues as Locals
import preview.PreviewPainter
import requests.RequestOptionsBase
import restarts.DialogRestart
import app.compose.support.Failure as ErrorResult
import retrofit2.Call
import retrofit2.Response
import runtime.CallbackLambda
import app.util6.ComposeWidgets as Effects
import runtime.GroupComposer
import androidx.compose.runtime.Composer
import app.callbacks.NodeUpdaters as Updaters
import app.util6.ComposeWidgets as Saveables
import selection.SelectionBorders
import app.util6.ComposeValues as RoundedShapes
import androidx.sqlite.SQLiteConnection as SqlConnection
import com.google.android.gms.common.internal.ApiExceptionUtil as StatusErrors
import app.network.model.StringResources as Strings
import com.google.android.gms.tasks.TaskCompletionSource as TaskCompletion
import text.KeyActions
import text.KeyOptions
import app.ui.theme3.AppColors
import themelocals.ColorLocals
import thumbnail.ThumbnailRestart
import thumbnail.ThumbnailStyle
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import ui.Alignments
import filter.combinators.ModifierCompanion
import ui.ModifierMaterializer
import ui.UiModifier
import androidx.compose.ui.unit.LayoutDirection as Direction
import androidx.compose.ui.unit.Density as ScreenDensity
import valueupdate.ValueUpdateLambda
import widgets.FieldDefaults
import app.util6.ComposeWidgets as Icons
import app.util6.ComposeWidgets as ProgressIndicators
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import java.util.Objects
import java.util.UUID

object AppHelpers {

    /**
     * Formats with Resources.getString(resId, args), which applies the locale of the current
     * configuration; an unknown resId throws Resources.NotFoundException rather than returning a
     * fallback.
     */
    @JvmStatic
    fun getFormattedString(context: Context, resId: Int, vararg args: Any): String =
        context.resources.getString(resId, *args)

    /**
     * The quantity only picks the plural form for the locale and is not inserted into the text. A
     * string with a placeholder for the count therefore needs that number passed again in args,
     * e.g. getQuantityFormattedString(ctx, id, 3, 3).
     */
    fun getQuantityFormattedString(
        context: Context,
        resId: Int,
        quantity: Int,
        vararg args: Any,
    ): String =
        context.resources.getQuantityString(resId, quantity, *args)

    /**
     * Unlike getString, getText keeps the resource's styling spans, so the result may be a Spanned
     * rather than a plain String.
     */
    fun getText(context: Context, resId: Int): CharSequence =
        context.resources.getText(resId)

    /**
     * Multiplies by the display density and truncates toward zero instead of rounding: 3 dp at
     * density 2.625 gives 7.875 and returns 7.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    /**
     * Returns a bitmap of the drawable's intrinsic size. A BitmapDrawable's own bitmap is returned
     * as is when it already has that size, so the caller may receive the drawable's live bitmap.
     * Any other drawable is rendered into a new ARGB_8888 bitmap, and createBitmap needs a
     * positive intrinsic width and height.
     */
    fun toBitmap(drawable: Drawable) : Bitmap? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        return when(drawable) {
            is BitmapDrawable -> {
                // A BitmapDrawable can hold a null bitmap; that case falls through to the run
                // block below.
                drawable.bitmap?.let {
                    if (width == it.width && height == it.height) {
                        it
                    } else {
                        // The sizes differ when the drawable's intrinsic size is density-scaled
                        // from the bitmap's pixel size. The filtered copy is a new bitmap, and the
                        // drawable keeps its own.
                        Bitmap.createScaledBitmap(it, width, height, true)
                    }
                } ?: run {
                    // Errors.raise reports the missing bitmap; if it returns, null is the result.
                    Errors.raise("bitmap is null")
                    null
                }
            }

            else -> {
                // draw paints into the drawable's bounds, so the current bounds are saved here
                // before they are replaced.
                val rect = drawable.bounds
                val savedLeft = rect.left
                val savedTop = rect.top
                val savedRight = rect.right
                val savedBottom = rect.bottom

                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    // The bounds are set to the bitmap's full area so the drawable paints at its
                    // intrinsic size from the origin. For example, bounds (10, 10, 50, 50) with a
                    // 24x24 intrinsic size draw into (0, 0, 24, 24).
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(it))
                    // Restoring leaves the drawable's bounds as the caller had set them, so
                    // rendering a bitmap has no visible effect on the drawable itself.
                    drawable.setBounds(savedLeft, savedTop, savedRight, savedBottom)
                }
            }
        }
    }

    /**
     * Returns a canonical ASCII host, or null when the input cannot be one. A colon marks an IP
     * literal, accepted with or without surrounding brackets. Anything else is treated as a domain
     * name: it is converted with IDN.toASCII, lowercased and checked for characters a host may not
     * contain.
     */
    fun canonicalizeHost(input: String): String? {
        return if (input.contains(":")) {
            val inetAddressBytes = (
                    if (input.startsWith("[") && input.endsWith("]")) {
                        // Brackets are stripped by passing 1 and length - 1 as the decode range,
                        // so the decoder sees only the address text. A null decode makes the whole
                        // method return null.
                        HostNames.decodeIpv6(1, input.length - 1, input)
                    } else {
                        HostNames.decodeIpv6(0, input.length, input)
                    }
                    ) ?: return null
            // getByAddress turns a 16-byte IPv4-mapped address into an Inet4Address whose address
            // is 4 bytes. That is how a colon input reaches the 4-byte branch below and comes back
            // in dotted form.
            val address = InetAddress.getByAddress(inetAddressBytes)
            val bytes = address.address
            if (bytes.size == 16) {
                // Other 16-byte addresses are printed in compressed lowercase hex by
                // inet6AddressToAscii; for example, fifteen zero bytes followed by 1 become "::1".
                bytes.inet6AddressToAscii()
            } else if (bytes.size == 4) {
                address.hostAddress
            } else {
                Errors.raiseInvalid("Invalid IPv6 address: '$input'")
                null
            }
        } else {
            val result = try {
                // IDN.toASCII converts Unicode labels to their ASCII form and throws
                // IllegalArgumentException for labels it rejects. That exception is turned into
                // null.
                IDN.toASCII(input)!!
            } catch (_: IllegalArgumentException) {
                return null
            }

            // Locale.US keeps the lowercasing free of locale-specific rules such as the Turkish
            // dotted and dotless i.
            val lowercase = result.lowercase(Locale.US)

            // Rejects an empty result and any character that is a control character (code 0x1f or
            // below), DEL or non-ASCII (0x7f or above), a space, or one of # % / : ? @ [ \ ]. For
            // example, "a b" fails on the space.
            if (lowercase.isEmpty() ||
                lowercase.any { it.code <= 0x1f || it.code >= 0x7f || it in " #%/:?@[\\]" }) {
                null
            } else {
                lowercase
            }
        }
    }

    /**
     * Formats exactly 16 bytes as eight colon-separated 16-bit groups in lowercase hex without
     * leading zeros, and replaces the longest run of zero groups with "::". Only runs of at least
     * two groups (4 bytes) are compressed. Among equally long runs, the first one wins because the
     * comparison is strict.
     */
    private fun ByteArray.inet6AddressToAscii(): String {
        var longestRunOffset = -1
        var longestRunLength = 0

        var i = 0
        while (i < 16) {
            val currentRunOffset = i
            // i is always even here, so this[i + 1] stays within the 16 bytes; the inner loop
            // walks over consecutive all-zero groups.
            while (i < 16 && this[i].toInt() == 0 && this[i + 1].toInt() == 0) {
                i += 2
            }
            val currentRunLength = i - currentRunOffset
            // A single zero group (run length 2) is not compressed and prints as "0", so groups 1,
            // 0, 2 print as 1:0:2 rather than 1::2.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = currentRunOffset
                longestRunLength = currentRunLength
            }
            // Steps past the non-zero group that ended the run; after a run that reaches the end,
            // i becomes 18 and the scan stops.
            i += 2
        }

        return buildString {
            i = 0
            while (i < this@inet6AddressToAscii.size) {
                // The run start emits one ':', and the group after the run adds its own leading
                // ':' because i > 0, giving "a::b". At the start this yields "::b". A run that
                // reaches byte 16 adds the second ':' here, giving "a::", or "::" for all zeros.
                if (i == longestRunOffset) {
                    append(':')
                    i += longestRunLength
                    if (i == 16) {
                        append(':')
                    }
                    continue
                }

                if (i > 0) {
                    append(':')
                }

                // Combines the two bytes as unsigned values into one group and prints it in base
                // 16, so bytes 0x0d and 0xb8 give "db8".
                append(
                    ((this@inet6AddressToAscii[i].toInt() and 0xff) shl 8 or (this@inet6AddressToAscii[i + 1].toInt() and 0xff)).toString(
                        16
                    )
                )

                i += 2
            }
        }
    }

    /**
     * Turns a Retrofit response into a Result. On a 2xx status the body is required and is passed
     * through mapper; otherwise the response is logged and ApiErrors.fromResponse builds the
     * error. A null body (checkNotNull throws IllegalStateException) or an exception from mapper
     * or from the error conversion is caught, logged and wrapped in ErrorResult instead of
     * propagating.
     */
    fun mapResponseBody(response: Response<*>, mapper: (Any?) -> Any?): Result<Any?> =
        try {
            if (response.isSuccessful) {
                val data = checkNotNull(response.body())
                Result<Any?>(mapper(data))
            } else {
                Logger.instance.error(
                    "Unsuccessful api response received",
                    "response" to response,
                )

                val error = ApiErrors.fromResponse(response)
                Result<Any?>(ErrorResult(error))
            }
        } catch (exception: Exception) {
            Logger.instance.logError(exception, null)
            Result<Any?>(ErrorResult(exception))
        }

    /** Runs [request] and maps its response, retrying after a one second pause while attempts remain. */
    suspend fun callWithRetry(request: suspend () -> Response<*>, attempts: Int): Result<Any?> {
        // Only exceptions thrown by request itself lead to another attempt. An unsuccessful HTTP
        // status is mapped by mapResponseBody and returned at once, without a retry.
        val failure: Exception
        try {
            val response = request()
            return mapResponseBody(response) { it }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops, instead of being
            // counted as a failed attempt and retried after the delay.
            throw cancellation
        } catch (exception: Exception) {
            failure = exception
        }
        // attempts counts the calls including this one. With 3, failures at about 0 s, 1 s and 2 s
        // end with the third exception wrapped in ErrorResult. A value of 1 or less still makes
        // exactly one call.
        if (attempts <= 1) {
            return Result<Any?>(ErrorResult(failure))
        }
        delay(1000L)
        // Each retry is a recursive suspend call, so the recursion depth grows with attempts.
        return callWithRetry(request, attempts - 1)
    }

    /**
     * Runs the call synchronously on the calling thread and returns the body unchanged inside the
     * Result.
     */
    fun executeCall(call: Call<*>): Result<Any?> =
        executeCallWith(call) { it }

    /**
     * call.execute blocks until the response arrives. Retrofit allows only one execution per Call,
     * so executing it a second time throws. That exception and I/O failures are logged here and
     * wrapped in ErrorResult; mapping failures are already handled inside mapResponseBody.
     */
    fun executeCallWith(call: Call<*>, mapper: (Any?) -> Any?): Result<Any?> =
        try {
            val response = call.execute()
            mapResponseBody(response, mapper)
        } catch (exception: Exception) {
            Logger.instance.logError(exception, null)
            Result<Any?>(ErrorResult(exception))
        }

    /** Converts a packed pair of ints into a packed pair of their float bit patterns. */
    @JvmStatic
    fun swapFloatHalves(value: Long): Long {
        // Each half is read as a signed int, converted numerically to float and replaced by that
        // float's bit pattern. For example, a high half of 1 becomes 0x3F800000 and a low half of
        // 2 becomes 0x40000000, giving 0x3F80000040000000. The halves keep their positions, and
        // ints beyond 2^24 in magnitude lose precision in the conversion.
        val hi = ((value shr 32).toInt().toFloat().toRawBits()).toLong()
        // The low bits are masked because toLong sign-extends patterns with the top bit set, such
        // as that of -1.0f, which would otherwise overwrite the high half.
        return (value.toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (hi shl 32)
    }

    /**
     * Size of the length field that finishObjectHeader steps back over.
     */
    private const val INT_BYTES = 4

    /** Marks a field header that is followed by a length field. */
    private const val TYPE_MASK = 0xFFFF0000.toInt()

    /** Writes a field header with the id in the low and [majorType] in the high 16 bits. */
    @JvmStatic
    fun Parcel.writeHeader(
        fieldId: Int,
        majorType: Int,
    ) {
        // fieldId must fit in 16 bits, or its upper bits merge with majorType; fieldId 3 with
        // majorType 4 packs to 0x00040003.
        val packed = fieldId or (majorType shl 16)
        writeInt(packed)
    }

    /** Writes a field header with a placeholder length and returns where the payload starts. */
    fun Parcel.writeObjectHeader(fieldId: Int): Int {
        // Lays out [header int][length int][payload], where the header is fieldId with TYPE_MASK
        // in its upper half and the length starts as 0. fieldId is expected below 0x10000, so
        // fieldId 5 gives 0xFFFF0005. The returned position must reach finishObjectHeader once the
        // payload is written; without that call the length stays 0.
        val type = fieldId or TYPE_MASK
        writeInt(type)
        writeInt(0)
        // remember the position of the insertion point to update the size afterwards
        return dataPosition()
    }

    /** Back-patches the length field written by [writeObjectHeader]. */
    @JvmStatic
    fun Parcel.finishObjectHeader(startInsertionPoint: Int) {
        // Measures the payload from startInsertionPoint to the current position and writes the
        // result into the placeholder four bytes earlier. For example, with the header at 100, the
        // length at 104 and a payload from 108 to 120, 12 is written at 104. The position then
        // returns to 120, so later fields append after the payload.
        val currentPosition = dataPosition()

        // the payload field size doesn't include the header fields
        val fieldSize = currentPosition - startInsertionPoint

        // move back to the length field just before the payload
        setDataPosition(startInsertionPoint - INT_BYTES)
        writeInt(fieldSize)

        // restore the write position
        setDataPosition(currentPosition)
    }

    /**
     * The variable-size field writers below share this shape. A null value writes nothing, not
     * even a header, so the field is absent; otherwise the payload sits between writeObjectHeader
     * and finishObjectHeader. Here the payload is the Bundle as Parcel.writeBundle encodes it.
     */
    fun Parcel.writeBundleField(
        fieldId: Int,
        bundle: Bundle?,
    ) {
        if (bundle == null) return

        val startInsertionPoint = writeObjectHeader(fieldId)
        writeBundle(bundle)
        finishObjectHeader(startInsertionPoint)
    }

    /**
     * Parcel.writeByteArray itself writes the array length before the bytes, so the patched field
     * length includes that extra int. For example, 10 bytes give 4 + 10, padded by the parcel to
     * 16.
     */
    fun Parcel.writeByteArrayField(
        fieldId: Int,
        bytesValue: ByteArray?,
    ) {
        if (bytesValue == null) return

        // remember the position of the insertion point to update the size afterwards
        val startInsertionPoint = writeObjectHeader(fieldId)
        writeByteArray(bytesValue)
        finishObjectHeader(startInsertionPoint)
    }

    /**
     * The payload is the object that writeStrongBinder emits. A null binder is skipped like the
     * other nullable fields instead of being written as a null binder.
     */
    fun Parcel.writeBinderField(
        fieldId: Int,
        binder: IBinder?,
    ) {
        if (binder == null) return

        val startInsertionPoint = writeObjectHeader(fieldId)
        writeStrongBinder(binder)
        finishObjectHeader(startInsertionPoint)
    }

    /** Writes a fixed-width int field; does nothing for a null [value]. */
    fun Parcel.writeIntegerField(
        fieldId: Int,
        value: Int?,
    ) {
        if (value == null) return

        // There is no length placeholder because the value has a fixed width. The field is the
        // packed header followed by the int, 8 bytes in all: fieldId 2 and value 7 write
        // 0x00040002, then 7.
        writeHeader(fieldId, 4)
        writeInt(value)
    }

    /**
     * Calls writeToParcel directly, so no class name is written and whoever reads the field must
     * already know the concrete type. parcelableFlags is passed through unchanged.
     */
    fun Parcel.writeParcelableField(
        fieldId: Int,
        parcelable: Parcelable?,
        parcelableFlags: Int,
    ) {
        if (parcelable == null) return

        val startInsertionPoint = writeObjectHeader(fieldId)
        parcelable.writeToParcel(this, parcelableFlags)
        finishObjectHeader(startInsertionPoint)
    }

    /**
     * A null string writes no field at all, while an empty string still writes a header and a
     * payload.
     */
    fun Parcel.writeStringField(
        fieldId: Int,
        value: String?,
    ) {
        if (value == null) return

        val startInsertionPoint = writeObjectHeader(fieldId)
        writeString(value)
        finishObjectHeader(startInsertionPoint)
    }

    /**
     * writeStringList writes the element count and then each string. An empty list yields a field
     * whose payload holds a count of 0, unlike a null list, which writes nothing.
     */
    fun Parcel.writeStringListField(
        fieldId: Int,
        listValue: List<String>?,
    ) {
        if (listValue == null) return

        val startInsertionPoint = writeObjectHeader(fieldId)
        writeStringList(listValue)
        finishObjectHeader(startInsertionPoint)
    }

    /**
     * The payload is the element count followed by one slot per element from
     * writeNullableParcelable, so null elements keep their index. For example, [a, null] writes 2,
     * then a's slot, then a single 0.
     */
    fun Parcel.writeParcelableArrayField(
        fieldId: Int,
        parcelables: Array<Parcelable?>?,
        flags: Int,
    ) {
        if (parcelables == null) return

        val startInsertionPoint = writeObjectHeader(fieldId)
        val arrayLength = parcelables.size
        writeInt(arrayLength)
        for (parcelable in parcelables) {
            writeNullableParcelable(parcelable, flags)
        }
        finishObjectHeader(startInsertionPoint)
    }

    /**
     * Same layout as writeParcelableArrayField, except that every element is written with flags 0
     * and the elements are reached by index.
     */
    fun Parcel.writeParcelableListField(
        fieldId: Int,
        parcelables: List<Parcelable?>?,
    ) {
        if (parcelables == null) return

        val startInsertionPoint = writeObjectHeader(fieldId)
        val arraySize = parcelables.size
        writeInt(arraySize)
        for (i in 0 until arraySize) {
            writeNullableParcelable(parcelables[i], 0)
        }
        finishObjectHeader(startInsertionPoint)
    }

    /**
     * Writes an int ahead of each element. Null writes 0 and nothing else. Otherwise the 1 written
     * first is a placeholder, replaced by the number of bytes writeToParcel produced (24 for a
     * 24-byte element), and the position moves back past the element.
     */
    private fun Parcel.writeNullableParcelable(
        parcelable: Parcelable?,
        parcelableFlags: Int,
    ) {
        if (parcelable == null) {
            writeInt(0)
        } else {
            val sizePos = dataPosition()
            writeInt(1) // there is a parcelable
            val beforeParcelable = dataPosition()
            parcelable.writeToParcel(this, parcelableFlags)
            val afterParcelable = dataPosition()
            setDataPosition(sizePos)
            writeInt(afterParcelable - beforeParcelable)
            setDataPosition(afterParcelable)
        }
    }

    /**
     * Hands a mismatch to SizeErrors.report with the expected size, the actual size and the
     * message fragment; equal sizes do nothing. For example, size 2 with a 3-element list reports
     * (tag, 2, 3, " operation requires ").
     */
    fun <T> checkExactSize(
        size: Int,
        list: List<T>,
        tag: String,
    ) {
        if (list.size != size) {
            SizeErrors.report(tag, size, list.size, " operation requires ")
        }
    }

    /**
     * Only a list shorter than size is reported; longer lists pass.
     */
    fun <T> checkMinSize(
        size: Int,
        list: List<T>,
        tag: String,
    ) {
        if (list.size < size) {
            SizeErrors.report(tag, size, list.size, " operation requires at least ")
        }
    }

    /**
     * The argument order differs from the other checks: tag comes before the list, and the list
     * must be an ArrayList. Only a list longer than maxSize is reported.
     */
    fun <T> checkMaxSize(
        maxSize: Int,
        tag: String,
        list: ArrayList<T>,
    ) {
        if (list.size > maxSize) {
            SizeErrors.report(tag, maxSize, list.size, " operation requires at most ")
        }
    }

    /**
     * A null value gives false without reaching zzg.zzb; otherwise the result is whatever zzg.zzb
     * returns.
     */
    fun isNonNegativeInteger(value: com.google.android.gms.internal.measurement.zzaq?): Boolean =
        value != null && com.google.android.gms.internal.measurement.zzg.zzb(value)

    fun getCommandById(commandId: String?): com.google.android.gms.internal.measurement.zzbv? =
        com.google.android.gms.internal.measurement.zzg.zza(commandId)

    fun valuesEqual(a: com.google.android.gms.internal.measurement.zzaq, b: com.google.android.gms.internal.measurement.zzaq): Boolean =
        com.google.android.gms.internal.measurement.zzg.zza(a, b)

    /**
     * NaN, the infinities and zero map to 0. Other values are truncated toward zero, reduced
     * modulo 2^32 with the sign of the input kept, and the low 32 bits are taken as an int, so the
     * result wraps. For example, 4294967297.5 gives 1, 2147483648.0 gives -2147483648 and -1.7
     * gives -1.
     */
    fun doubleToInt32(d: Double): Int =
        if (d.isNaN() || d.isInfinite() || d == 0.0) {
            0
        } else {
            val i = (if (d > 0.0) 1.0 else -1.0) * Math.floor(
                Math.abs(
                    d,
                ),
            )
            (i % 4.294967296E9).toLong().toInt()
        }

    /**
     * NaN becomes 0.0, while the infinities and both zeros are returned unchanged; -0.0 keeps its
     * sign because -0.0 == 0.0 holds. Other values drop their fraction toward zero, so -2.7 gives
     * -2.0 and 2.7 gives 2.0.
     */
    fun truncateTowardZero(d: Double): Double =
        if (d.isNaN()) {
            0.0
        } else if (d.isInfinite() || d == 0.0) {
            d
        } else {
            (if (d > 0.0) 1.0 else -1.0) * Math.floor(Math.abs(d))
        }

    fun toJavaObject(value: com.google.android.gms.internal.measurement.zzaq): Any? =
        com.google.android.gms.internal.measurement.zzg.zza(value)

    /**
     * The map from zzg.zza is copied into a new HashMap, so changes to the returned map do not
     * reach the map that zzg.zza produced.
     */
    fun bundleToHashMap(bundle: com.google.android.gms.internal.measurement.zzap): HashMap<String, Any> =
        HashMap(com.google.android.gms.internal.measurement.zzg.zza(bundle))

    fun incrementRuntimeCounter(state: com.google.android.gms.internal.measurement.zzh) {
        com.google.android.gms.internal.measurement.zzg.zza(state)
    }

    /**
     * The low int is masked so that its sign extension does not fill the high half: high 1 and low
     * -1 pack to 0x00000001FFFFFFFF.
     */
    fun packLongPair(
        high: Int,
        low: Int,
    ): Long = (low.toLong() and 0x00000000FFFFFFFFL) or (high.toLong() shl 32)

    /**
     * Halves each 32-bit half of a value built like packLongPair's on its own, using an arithmetic
     * shift that rounds toward negative infinity. For example, packLongPair(6, -4) becomes
     * packLongPair(3, -2), and a half of -5 becomes -3. shl 32 then shr 33 moves the low half to
     * the top so the shift sees its sign bit, and the mask drops the sign-extended upper bits. shr
     * 33 on the whole value drops the low half and the high half's lowest bit together.
     */
    fun shiftPackedLong(packed: Long): Long {
        val low = (packed shl 32 shr 33 and 0x00000000FFFFFFFFL)
        val high = (packed shr 33) shl 32
        return low or high
    }

    /**
     * SQLite's changes() counts the rows modified by the most recently completed INSERT, UPDATE or
     * DELETE on this connection, so this must run on the same connection right after that
     * statement. use closes the prepared statement even if step or getLong throws, and the count
     * is narrowed to Int.
     */
    fun countChanges(connection: SqlConnection): Int {
        val statement = connection.prepare("SELECT changes()")
        val changes = statement.use {
            it.step()
            it.getLong(0)
        }
        return changes.toInt()
    }

    /**
     * No active default network gives false. So does a null capabilities object, which happens
     * when the network disappears between the two calls. NET_CAPABILITY_INTERNET says the network
     * is meant to reach the internet, not that a connection was verified.
     */
    @JvmStatic
    fun hasInternetCapability(manager: ConnectivityManager): Boolean {
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Character.getType returns an Int for a code point while the category constants are Byte,
     * hence toInt on each one. Only the seven punctuation categories count, so '_' and '«' return
     * true, while symbols such as '$' or '+' and whitespace return false.
     */
    fun isPunctuation(codePoint: Int): Boolean {
        return when (Character.getType(codePoint)) {
            Character.CONNECTOR_PUNCTUATION.toInt(),
            Character.DASH_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            Character.OTHER_PUNCTUATION.toInt(),
            -> true

            else -> false
        }
    }

    /** Loads a class by [name], or returns null. */
    fun findClassOrNull(name: String): Class<*>? {
        // All four reflection helpers begin with this check: when AppHelpers is in
        // CrashShield.disabledClasses, they return null without using reflection.
        if (CrashShield.disabledClasses.contains(AppHelpers::class.java)) {
            return null
        }

        return try {
            // Class.forName loads and initializes the class with this class's loader, so a failing
            // static initializer surfaces as a Throwable handled below.
            Class.forName(name)
        } catch (_: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(
                AppHelpers::class.java,
                t
            )
            null
        }
    }

    /**
     * getDeclaredMethod finds methods of any visibility declared by clazz itself, but not
     * inherited ones, and the vararg types must match the parameter list exactly. A missing method
     * returns null quietly; other throwables go to CrashShield.handleThrowable.
     */
    fun findDeclaredMethodOrNull(
        clazz: Class<*>,
        name: String,
        vararg parameterTypes: Class<*>,
    ): Method? {
        if (CrashShield.disabledClasses.contains(AppHelpers::class.java)) {
            return null
        }

        return try {
            clazz.getDeclaredMethod(name, *parameterTypes)
        } catch (_: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(
                AppHelpers::class.java,
                t
            )
            null
        }
    }

    /**
     * Unlike findDeclaredMethodOrNull, getMethod finds only public methods, including those
     * inherited from superclasses and interfaces.
     */
    fun findPublicMethodOrNull(
        clazz: Class<*>,
        name: String,
        vararg parameterTypes: Class<*>,
    ): Method? {
        if (CrashShield.disabledClasses.contains(AppHelpers::class.java)) {
            return null
        }

        return try {
            clazz.getMethod(name, *parameterTypes)
        } catch (_: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(
                AppHelpers::class.java,
                t
            )
            null
        }
    }

    /**
     * Returns the invoked method's result, or null on any failure, so a null result does not tell
     * a failure apart from a method that returns null or void. A null receiver is passed through
     * as is, which suits static methods.
     */
    fun invokeReflective(
        clazz: Class<*>,
        method: Method,
        receiver: Any?,
        vararg args: Any?,
    ): Any? {
        if (CrashShield.disabledClasses.contains(AppHelpers::class.java)) {
            return null
        }

        return try {
            // cast throws ClassCastException when receiver is not an instance of clazz; the outer
            // catch handles it and reports it to CrashShield.handleThrowable.
            val target = if (receiver != null) clazz.cast(receiver) else receiver
            try {
                method.invoke(
                    target,
                    *args
                )
            } catch (_: IllegalAccessException) {
                // Access failures and exceptions thrown inside the invoked method give null
                // without being reported. Other errors, such as IllegalArgumentException for wrong
                // arguments, reach the outer handler.
                null
            } catch (_: InvocationTargetException) {
                null
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(
                AppHelpers::class.java,
                t
            )
            null
        }
    }

    /**
     * Reads from the position given by continueFlags and returns a 33-bit value, or
     * -9223372036854775807 when any check fails. Every read advances the position, and the &&
     * chain below reads further bytes only once the earlier tests pass, so the order of the
     * conditions is the order of the bytes.
     */
    fun readTimestamp(data: ParsableBytes, continueFlags: Int, expectedTrackType: Int): Long {
        data.setPosition(
            continueFlags
        )
        // At least 5 bytes are needed: the 4-byte int read next plus the byte behind it.
        if (data.bytesLeft() < 5) {
            return -9223372036854775807L
        } else {
            val auHeader = data.readInt()
            // Kotlin's infix functions bind tighter than != and group left to right, so these
            // tests are (auHeader and 0x800000) != 0 and ((auHeader shr 8) and 0x1FFF) !=
            // expectedTrackType. A set 0x800000 bit or a 13-bit mismatch rejects the input.
            return if (0x800000 and auHeader != 0) {
                -9223372036854775807L
            } else if (auHeader shr 8 and 0x1FFF != expectedTrackType) {
                -9223372036854775807L
            } else if (auHeader and 0x20 != 0
                && data.readUnsignedByte() >= 7
                && data.bytesLeft() >= 7
            ) {
                // Reached when the 0x20 bit is set, the next byte is at least 7 and 7 more bytes
                // remain. The byte after that must also have its 0x10 bit set before the six bytes
                // are read.
                if (data.readUnsignedByte() and 0x10 == 0x10) {
                    val pcrBytes = ByteArray(6)
                    data.readBytes(pcrBytes, 0, pcrBytes.size)
                    // Builds a 33-bit value from the first five of the six bytes, each masked with
                    // 0xFF so negative bytes do not sign-extend. Byte 0 supplies bits 25 to 32,
                    // bytes 1 to 3 supply bits 17 to 24, 9 to 16 and 1 to 8, and only the top bit
                    // of byte 4 supplies bit 0. For example, bytes 01 00 00 00 80 give 2^25 + 1 =
                    // 33554433.
                    val pcrBaseLong =
                        pcrBytes[1].toLong() and 0xFF shl 17 or
                                (pcrBytes[2].toLong() and 0xFF shl 9) or
                                (pcrBytes[3].toLong() and 0xFF shl 1) or
                                (pcrBytes[4].toLong() and 0xFF shr 7)
                    pcrBaseLong or (pcrBytes[0].toLong() and 0xFF shl 25)
                } else {
                    -9223372036854775807L
                }
            } else {
                -9223372036854775807L
            }
        }
    }

    /**
     * Completes the task from a Play services Status. On success, data, which may be null, goes to
     * setResult; otherwise StatusErrors.fromStatus turns the status into an exception for
     * setException. TaskCompletionSource throws IllegalStateException if it is already completed,
     * so each completion object must be used for only one call.
     */
    fun completeTask(
        status: Status,
        data: Any?,
        completion: TaskCompletion<Any?>
    ) {
        when {
            status.isSuccess -> {
                completion.setResult(data)
            }

            else -> {
                completion.setException(StatusErrors.fromStatus(status))
            }
        }
    }

    /**
     * Draws the "any word" choice as a bordered, rounded, clickable option row. The dirty mask
     * gives each tracked argument a 3-bit slot: selected sets 32 when the composer reports it
     * changed and 16 otherwise, and onClick sets 256 or 128. The modifier's slot carries only what
     * changedFlags brings, since the modifier is never compared here.
     */
    fun AnyWordOption(
        changedFlags: Int,
        composer: GroupComposer,
        onClick: () -> Unit,
        modifier: UiModifier,
        selected: Boolean,
    ) {
        composer.startRestartGroup(-1010413314)
        val dirty = changedFlags or (if (composer.changedBoolean(selected)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128)
        // The second argument is false only when bit 0 is clear and the 2, 16 and 128 bits are all
        // set. If the caller marks the modifier unchanged (2) and nothing else changed, the masked
        // value is 2 | 16 | 128 = 146. If selected changed, it is 2 | 32 | 128, which masks to
        // 130.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The border color is the theme's outline color, read through ColorLocals.localColors.
            val borderColor = (composer.consume(ColorLocals.localColors) as AppColors).outline()
            val padding = 16f
            val shaped = h5_2.r(
                SelectionBorders.border(modifier, 0f, borderColor, padding, 4, 1),
                RoundedShapes.rounded(12f),
            )
            // The interaction source comes from the remembered slot; while that slot is still
            // Composer.Empty, Interactions.newSource supplies a new one.
            val interaction = composer.rememberedValue()
            // The flags argument (dirty shl 3) and 0x1f80 moves this call's selected slot (bits
            // 4-6) and onClick slot (bits 7-9) to bits 7-12. Those are the slots of optionRow's
            // third and fourth arguments, so optionRow reuses the change results computed here.
            OptionRows.optionRow(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.d_2.b(
                        shaped,
                        (if (interaction === Composer.Empty) Interactions.newSource(composer) else interaction) as InteractionSource,
                        Ripples.ripple(0f, 7, 0L, false),
                        false,
                        null,
                        onClick,
                        28,
                    ),
                    padding,
                    24f,
                ),
                Strings.stringResource(R.string.easy_builder_step_comment_any_word, composer),
                selected,
                onClick,
                composer,
                (dirty shl 3) and 0x1f80,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // When endRestartGroup returns a scope, that scope gets an AnyWordOptionRestart built from
        // the same arguments, so it can re-run this option on its own.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AnyWordOptionRestart(modifier, selected, onClick, changedFlags, 0)
        }
    }

    /**
     * Lays out the comment step as a column: a section title, then the specific-words option (with
     * input and chips when selected), then the any-word option, both at full width. The selection
     * mode and keywords come from state. Each callbacks member is wrapped in a remembered bound
     * reference, so the children receive the same function instances between runs unless callbacks
     * is reported changed.
     */
    @Suppress("UNCHECKED_CAST")
    fun CommentStepContent(
        modifier: UiModifier,
        state: CommentStepState,
        errors: Set<Any?>,
        callbacks: CommentStepCallbacks,
        onKeywordsFocus: () -> Unit,
        composer: GroupComposer,
        changedFlags: Int,
    ) {
        val mode = state.selection
        composer.startRestartGroup(1467143625)
        // The modifier slot (6) and the focus slot (0x6000) are set unconditionally, so only
        // state, errors and callbacks are compared. 0x2493 tests bit 0 plus the low bit of each of
        // the five slots, and 9362 (0x2492) is the all-unchanged pattern.
        val dirty = changedFlags or 6 or (if (composer.changed(state)) 32 else 16) or
            (if (composer.changedInstance(errors)) 256 else 128) or
            (if (composer.changed(callbacks)) 2048 else 1024) or 0x6000
        val currentModifier: UiModifier
        val currentFocus: () -> Unit
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Remembered once as a no-op lambda, so the same instance reaches SpecificWordsOption
            // on every run. It is the first remembered slot in this group, and the slots that
            // follow depend on this order.
            var focusAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (focusAction === empty) {
                focusAction = {}
                composer.updateRememberedValue(focusAction)
            }
            currentFocus = focusAction as () -> Unit
            // Builds a layout node by hand: startReusableNode, then create the node when inserting
            // or reuse the existing one, then set the measure policy, composition locals, key hash
            // and modifier through the setters. The node stays open while the children below
            // compose into it.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val base = ModifierCompanion.INSTANCE
            val materialized = ModifierMaterializer.materialize(composer, base)
            val factory = NodeSetters.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // it, so an unchanged hash is not set again on every run.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            OptionRows.sectionTitle(null, Strings.stringResource(R.string.easy_builder_step_comment_title, composer), composer, 0)
            val specificModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            val keywords = KeywordList(state.keywords)
            val specificSelected = mode == CommentMode.SpecificWords
            // dirty and 0x1c00 isolates the callbacks slot, where 2048 is the "changed" value.
            // Each of the four references below is rebuilt and stored only then, or while its slot
            // still holds Composer.Empty, as on first composition.
            val callbacksBits = dirty and 0x1c00
            val specificChanged = callbacksBits == 2048
            // rememberedValue takes no key, so the four cached references are matched purely by
            // call order. Adding or removing a remember between them would hand each one another's
            // cached value.
            var onSpecificClick = composer.rememberedValue()
            currentModifier = base
            if (specificChanged || onSpecificClick === empty) {
                val reference = callbacks::onSpecificWordsClick
                composer.updateRememberedValue(reference)
                onSpecificClick = reference
            }
            val addChanged = callbacksBits == 2048
            var onAdd = composer.rememberedValue()
            if (addChanged || onAdd === empty) {
                val reference = callbacks::onSpecificWordAddClick
                composer.updateRememberedValue(reference)
                onAdd = reference
            }
            val deleteChanged = callbacksBits == 2048
            var onDelete = composer.rememberedValue()
            if (deleteChanged || onDelete === empty) {
                val reference = callbacks::onSpecificWordDeleteClick
                composer.updateRememberedValue(reference)
                onDelete = reference
            }
            // (dirty shl 3) and 0x1c00 moves this call's errors slot (bits 7-9) to bits 10-12, the
            // errors slot of SpecificWordsOption. 0xc00006 marks the child's modifier and onFocus
            // slots as fixed, and the remaining slots are left for the child to compare.
            SpecificWordsOption(
                specificModifier, keywords, specificSelected, errors, onSpecificClick as () -> Unit,
                onAdd as (String) -> Unit, onDelete as (String) -> Unit, currentFocus, composer,
                ((dirty shl 3) and 0x1c00) or 0xc00006,
            )
            val anyWordModifier = androidx.compose.foundation.layout.d_2.c(currentModifier, 1.0f)
            val anySelected = mode == CommentMode.AnyWord
            val anyChanged = callbacksBits == 2048
            var onAnyClick = composer.rememberedValue()
            if (anyChanged || onAnyClick === empty) {
                val reference = callbacks::onAnyWordClick
                composer.updateRememberedValue(reference)
                onAnyClick = reference
            }
            // changedFlags 6 fixes only the modifier slot; AnyWordOption compares selected and
            // onClick itself.
            AnyWordOption(6, composer, onAnyClick as () -> Unit, anyWordModifier, anySelected)
            // Closes the column node opened by startReusableNode.
            composer.end(true)
        } else {
            // When the body is skipped, the incoming modifier and focus callback are kept for the
            // restart block.
            composer.skipToGroupEnd()
            currentModifier = modifier
            currentFocus = onKeywordsFocus
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CommentStepRestart(currentModifier, state, errors, callbacks, currentFocus, changedFlags, 1)
        }
    }

    /**
     * Draws a 40-unit circular clickable button whose inside depends on content. Loading shows an
     * indeterminate spinner with a close icon, IconContent shows a 24-unit icon, and
     * ProgressContent shows a determinate ring with a close icon. In defaultFlags, 1 marks the
     * modifier, 4 the progress color, 0x10 the icon tint and 0x20 the background as defaulted; the
     * defaulted colors are filled from the theme.
     */
    fun AvatarButton(
        modifier: UiModifier,
        content: AvatarContent,
        progressColor: Long,
        rippleColor: Long,
        iconTint: Long,
        background: Long,
        onClick: () -> Unit,
        composer: GroupComposer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        var progressColorValue = progressColor
        var rippleColorValue = rippleColor
        var iconTintValue = iconTint
        var backgroundValue = background
        composer.startRestartGroup(-1784083223)
        val modifierDefault = defaultFlags and 1
        var dirty: Int
        var currentModifier: UiModifier
        if (modifierDefault != 0) {
            dirty = changedFlags or 6
            currentModifier = modifier
        } else if ((changedFlags and 6) == 0) {
            currentModifier = modifier
            dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
        } else {
            currentModifier = modifier
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(content)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            val colorBits = if ((defaultFlags and 4) == 0 && composer.changedLong(progressColorValue)) {
                256
            } else {
                128
            }
            dirty = dirty or colorBits
        }
        // The ripple color slot is set to 0x400 without comparing rippleColor.
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or 0x400
        }
        if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if ((defaultFlags and 0x10) == 0 && composer.changedLong(iconTintValue)) 16384 else 8192)
        }
        if ((0x30000 and changedFlags) == 0) {
            dirty = dirty or (if ((defaultFlags and 0x20) == 0 && composer.changedLong(backgroundValue)) 131072 else 65536)
        }
        if ((0x180000 and changedFlags) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
        }
        // 0x92493 covers bit 0 and the low bit of all seven slots; 599186 (0x92492) is the pattern
        // where every slot is marked unchanged.
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            composer.startDefaults()
            val base = ModifierCompanion.INSTANCE
            var flags: Int
            // With bit 0 of changedFlags set and defaults still valid, the values passed in are
            // the resolved ones the restart block stored. The defaults group is then skipped, and
            // only the slots of defaulted colors are cleared from the mask.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaultFlags and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                var cleared = dirty and 0x1c00.inv()
                if ((defaultFlags and 0x10) != 0) {
                    cleared = dirty and 0xfc00.inv()
                }
                flags = if ((defaultFlags and 0x20) != 0) cleared and 0x70000.inv() else cleared
            } else {
                // A fresh defaults pass takes each defaulted value from the theme: accent for
                // progress, iconTint for the icon and outline for the background. Each one's slot
                // bits are then cleared, for example with and 0x380.inv() for progress, so the
                // children compare the theme value themselves instead of relying on the caller's
                // flag.
                if (modifierDefault != 0) {
                    currentModifier = base
                }
                if ((defaultFlags and 4) != 0) {
                    progressColorValue = (composer.consume(ColorLocals.localColors) as AppColors).accent()
                    dirty = dirty and 0x380.inv()
                }
                flags = dirty and 0x1c00.inv()
                if ((defaultFlags and 0x10) != 0) {
                    iconTintValue = (composer.consume(ColorLocals.localColors) as AppColors).iconTint()
                    flags = dirty and 0xfc00.inv()
                }
                if ((defaultFlags and 0x20) != 0) {
                    backgroundValue = (composer.consume(ColorLocals.localColors) as AppColors).outline()
                    flags = flags and 0x70000.inv()
                }
                // the ripple always follows the progress color once defaults are applied
                rippleColorValue = progressColorValue
            }
            composer.endDefaults()
            val size = 40f
            val shaped = androidx.compose.foundation.a_2.b(
                h5_2.r(androidx.compose.foundation.layout.d_2.l(currentModifier, size), RoundedShapes.circle),
                backgroundValue,
                Shapes.rectangle,
            )
            val interaction = composer.rememberedValue()
            val clickable = androidx.compose.foundation.d_2.b(
                shaped,
                (if (interaction === Composer.Empty) Interactions.newSource(composer) else interaction) as InteractionSource,
                Ripples.ripple(0f, 2, rippleColorValue, true),
                false,
                null,
                onClick,
                28,
            )
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, clickable)
            val factory = NodeSetters.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            // The equality test against AvatarContents.loading runs before the IconContent and
            // ProgressContent type tests.
            val loading = content == AvatarContents.loading
            val center = Alignments.Center
            val boxScope = androidx.compose.foundation.layout.b_2.a
            if (loading) {
                // Each branch opens a replace group with its own key, so switching between
                // loading, icon and progress replaces the children instead of reusing slots built
                // for another kind.
                composer.startReplaceGroup(1034847378)
                val progressModifier = boxScope.b(androidx.compose.foundation.layout.d_2.l(base, size), center)
                // flags shr 3 moves the progress color slot (bits 7-9) to bits 4-6, the color slot
                // of indeterminate, and the icon tint slot (bits 13-15) to bits 10-12, the tint
                // slot of icon. The masks keep just those slots.
                val shifted = flags shr 3
                ProgressIndicators.indeterminate(progressModifier, progressColorValue, 2f, 0L, 0, composer, (shifted and 0x70) or 0x180)
                val iconModifier = boxScope.b(androidx.compose.foundation.layout.d_2.l(base, 16f), center)
                Icons.icon(Painters.painterResource(R.drawable.ic_close, 0, composer), null, iconModifier, iconTintValue, composer, (shifted and 0x1c00) or 0x30, 0)
                composer.end(false)
            } else if (content is IconContent) {
                composer.startReplaceGroup(1035503338)
                val iconModifier = boxScope.b(androidx.compose.foundation.layout.d_2.l(base, 24f), center)
                Icons.icon(Painters.painterResource(content.iconRes, 0, composer), null, iconModifier, iconTintValue, composer, ((flags shr 3) and 0x1c00) or 0x30, 0)
                composer.end(false)
            } else {
                if (content !is ProgressContent) {
                    // Any other AvatarContent is not handled: the value from
                    // GlideNames.throwUnhandledState is thrown.
                    throw GlideNames.throwUnhandledState(composer, -1490639153, false)
                }
                composer.startReplaceGroup(1035877539)
                val progressModifier = boxScope.b(androidx.compose.foundation.layout.d_2.l(base, size), center)
                // The progress color slot stays at bits 7-9 here because color is also the third
                // argument of determinate, after content.progress and the modifier.
                ProgressIndicators.determinate(content.progress, progressModifier, progressColorValue, 2f, 0L, composer, (flags and 0x380) or 0xc00)
                val iconModifier = boxScope.b(androidx.compose.foundation.layout.d_2.l(base, 16f), center)
                Icons.icon(Painters.painterResource(R.drawable.ic_close, 0, composer), null, iconModifier, iconTintValue, composer, ((flags shr 3) and 0x1c00) or 0x30, 0)
                composer.end(false)
            }
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block keeps the resolved colors, so a re-run with bit 0 set skips the
            // theme lookup.
            scope.updateBlock = AvatarButtonRestart(currentModifier, content, progressColorValue, rippleColorValue, iconTintValue, backgroundValue, onClick, changedFlags, defaultFlags)
        }
    }

    /**
     * Hosts content in a dialog window held by a remembered DialogWrapper. The wrapper is created,
     * attached to the parent composition context and composed once. It is rebuilt only when the
     * host view or density changes. A disposable effect keyed on the wrapper gets DialogDisposer,
     * and DialogUpdater, rebuilt when onDismiss, properties, direction or the wrapper change, goes
     * to Effects.sideEffect.
     */
    @Suppress("UNCHECKED_CAST")
    fun ComposeDialog(
        onDismiss: () -> Unit,
        properties: DialogOptions,
        content: ComposableLambda,
        composer: GroupComposer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        composer.startRestartGroup(-2032877254)
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changedInstance(onDismiss)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // defaultFlags bit 2 means properties was left at its default. Its slot is then marked
        // fixed, and DialogOptions(7) replaces it inside the body.
        val propertiesDefault = defaultFlags and 2
        var currentProperties: DialogOptions
        if (propertiesDefault != 0) {
            dirty = dirty or 0x30
            currentProperties = properties
        } else if ((changedFlags and 0x30) == 0) {
            currentProperties = properties
            dirty = dirty or (if (composer.changed(properties)) 32 else 16)
        } else {
            currentProperties = properties
        }
        val flags = if ((changedFlags and 0x180) == 0) {
            dirty or (if (composer.changedInstance(content)) 256 else 128)
        } else {
            dirty
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            if (propertiesDefault != 0) {
                currentProperties = DialogOptions(7)
            }
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            val density = composer.consume(Locals.density) as ScreenDensity
            val direction = composer.consume(Locals.layoutDirection) as Direction
            val parentContext = a1.c_2.h(composer)
            val currentContent = androidx.compose.runtime.d_2.k(content, composer)
            val dialogId = Saveables.rememberSaveable(arrayOf<Any?>(), null, Generators.uuid, composer, 3072, 6) as UUID
            // The non-short-circuit or makes both changed calls run every time. With ||, a changed
            // view would skip the density check and shift every later remembered slot.
            val hostChanged = composer.changed(view) or composer.changed(density)
            var wrapper = composer.rememberedValue()
            val empty = Composer.Empty
            if (hostChanged || wrapper === empty) {
                val created = DialogWrapper(onDismiss, currentProperties, view, direction, density, dialogId)
                wrapper = created
                val body = DialogContent(currentContent, 0)
                val lambda = ComposableLambda(body, 488261145, true)
                val layout = created.layout
                // The parent composition context and the content are set before initialized and
                // compose(), so the dialog's content composes under this composition from its
                // first pass.
                layout.setParentCompositionContext(parentContext)
                layout.content.setValue(lambda)
                layout.initialized = true
                layout.compose()
                composer.updateRememberedValue(wrapper)
            }
            val dialog = wrapper as DialogWrapper
            // The disposer is rebuilt whenever a new wrapper instance appears. Because the wrapper
            // is the effect's key, a replaced wrapper leads to a new effect with a disposer for
            // the new instance.
            val dialogChanged = composer.changedInstance(dialog)
            var disposer = composer.rememberedValue()
            if (dialogChanged || disposer === empty) {
                disposer = DialogDisposer(dialog, 0)
                composer.updateRememberedValue(disposer)
            }
            Effects.disposableEffect(dialog, disposer as Function1<Any?, Any?>, composer)
            // (flags and 0xe) == 4 means onDismiss changed, and (flags and 0x70) == 32 means
            // properties changed. Either one, a new wrapper or a changed direction rebuilds the
            // DialogUpdater.
            val updateChanged = composer.changedInstance(dialog) or ((flags and 0xe) == 4) or
                ((flags and 0x70) == 32) or composer.changed(direction)
            var updater = composer.rememberedValue()
            if (updateChanged || updater === empty) {
                val created = DialogUpdater(dialog, onDismiss, currentProperties, direction, 0)
                composer.updateRememberedValue(created)
                updater = created
            }
            Effects.sideEffect(updater as () -> Unit, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DialogRestart(onDismiss, currentProperties, content, changedFlags, defaultFlags, 3)
        }
    }

    /**
     * Shows a remote image through GlideImages.image. It first resolves defaults, then either
     * draws previewPainter in inspection mode or builds a request from the manager, the request
     * options and the model. changedFlags and changedFlags1 carry the slots of the two groups of
     * arguments. In defaultFlags, 0x10 marks request options, 0x80 options, 0x400 preview, 0x800
     * loading and 0x2000 failure as defaulted.
     */
    @Suppress("UNCHECKED_CAST")
    fun RemoteImage(
        model: () -> Any?,
        modifier: UiModifier,
        source: ImageSource,
        requestManager: (GroupComposer, Int) -> Any?,
        requestOptions: (GroupComposer, Int) -> Any?,
        listeners: ListenerSet,
        options: ImageOptions,
        onState: Function1<*, *>,
        previewPainter: PreviewPainter?,
        loading: Function4<*, *, *, *>?,
        failure: Function4<*, *, *, *>?,
        composer: GroupComposer,
        changedFlags: Int,
        changedFlags1: Int,
        defaultFlags: Int,
    ) {
        model.javaClass
        composer.startRestartGroup(250087190)
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changedInstance(model)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        // Several slots here, and later 0x30000, 0xb0000 and 0x36000000, are set without comparing
        // their arguments, so only the model, modifier, request options, options, preview, loading
        // and failure are ever compared.
        var withDefaults = dirty or 0x180
        if ((changedFlags and 0xc00) == 0) {
            withDefaults = dirty or 0x580
        }
        if ((changedFlags and 0x6000) == 0) {
            withDefaults = withDefaults or
                (if ((defaultFlags and 0x10) == 0 && composer.changedInstance(requestOptions)) 16384 else 8192)
        }
        var withListeners = 0x30000 or withDefaults
        if ((0x180000 and changedFlags) == 0) {
            withListeners = 0xb0000 or withDefaults
        }
        val optionsDefault = defaultFlags and 0x80
        var currentOptions: ImageOptions
        if (optionsDefault != 0) {
            withListeners = withListeners or 0xc00000
            currentOptions = options
        } else if ((changedFlags and 0xc00000) == 0) {
            currentOptions = options
            withListeners = withListeners or (if (composer.changed(options)) 8388608 else 4194304)
        } else {
            currentOptions = options
        }
        val allFlags = withListeners or 0x36000000
        val previewDefault = defaultFlags and 0x400
        var dirty1 = if (previewDefault != 0) {
            changedFlags1 or 6
        } else {
            (if (!composer.changedInstance(previewPainter)) 2 else 4) or changedFlags1
        }
        val loadingDefault = defaultFlags and 0x800
        var currentLoading = loading
        if (loadingDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changedFlags1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(loading)) 32 else 16)
        }
        var allFlags1 = dirty1 or 0x180
        val failureDefault = defaultFlags and 0x2000
        var currentFailure = failure
        if (failureDefault != 0) {
            allFlags1 = dirty1 or 0xd80
        } else if ((changedFlags1 and 0xc00) == 0) {
            allFlags1 = allFlags1 or (if (composer.changedInstance(failure)) 2048 else 1024)
        }
        val currentSource: ImageSource
        val currentManager: (GroupComposer, Int) -> Any?
        val currentListeners: ListenerSet
        val currentOnState: Function1<*, *>
        val currentPreview: PreviewPainter?
        val currentRequestOptions: (GroupComposer, Int) -> Any?
        if ((allFlags and 0x12492493) == 306783378 && (allFlags1 and 0x493) == 1170 && composer.skipping()) {
            // Reached only when every tracked slot in both masks has its unchanged pattern and
            // composer.skipping() is true; all arguments are then kept as passed for the restart
            // block.
            composer.skipToGroupEnd()
            currentSource = source
            currentManager = requestManager
            currentListeners = listeners
            currentOnState = onState
            currentPreview = previewPainter
            currentRequestOptions = requestOptions
        } else {
            composer.startDefaults()
            val flags: Int
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                currentManager = requestManager
                currentRequestOptions = requestOptions
                currentListeners = listeners
                currentOnState = onState
                currentPreview = previewPainter
                flags = (if ((defaultFlags and 0x10) != 0) allFlags and 0xfc00.inv() else allFlags and 0x1c00.inv()) and 0x380000.inv()
                currentSource = source
            } else {
                // On a fresh defaults pass the request manager comes from GlideDefaults and the
                // source becomes ImageSource.DRAWABLE, whatever was passed. Request options,
                // options, preview, loading and failure are replaced only when their default bits
                // are set.
                currentManager = GlideDefaults.requestManager as (GroupComposer, Int) -> Any?
                var cleared = allFlags and 0x1c00.inv()
                if ((defaultFlags and 0x10) != 0) {
                    currentRequestOptions = GlideDefaults.requestOptions as (GroupComposer, Int) -> Any?
                    cleared = allFlags and 0xfc00.inv()
                } else {
                    currentRequestOptions = requestOptions
                }
                val listenerContent = ImageListenerDefaults.content
                composer.startReplaceGroup(-212168686)
                composer.startReplaceGroup(91457797)
                // A ListenerSet is built and filled by ImageListenerDefaults.content on every
                // fresh pass, but only the first one is stored; later passes read the remembered
                // set and drop the new one.
                val collected = ArrayList<Any?>()
                var created: Any? = ListenerSet(ArrayList(collected))
                listenerContent.invoke(created, composer, 48)
                composer.end(false)
                composer.startReplaceGroup(-762480885)
                val remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (remembered === empty) {
                    composer.updateRememberedValue(created)
                } else {
                    created = remembered
                }
                currentListeners = created as ListenerSet
                composer.end(false)
                composer.end(false)
                flags = cleared and 0x380000.inv()
                currentOptions = if (optionsDefault != 0) ImageOptions(null, null, 127) else currentOptions
                composer.startReplaceGroup(1933854520)
                // The no-op state callback is remembered once, so the same instance is passed on
                // every run.
                var stateCallback = composer.rememberedValue()
                if (stateCallback === empty) {
                    stateCallback = NoOpCallback(27)
                    composer.updateRememberedValue(stateCallback)
                }
                currentOnState = stateCallback as Function1<*, *>
                composer.end(false)
                currentPreview = if (previewDefault != 0) null else previewPainter
                if (loadingDefault != 0) {
                    currentLoading = null
                }
                currentSource = ImageSource.DRAWABLE
                currentFailure = if (failureDefault != 0) null else failure
            }
            composer.endDefaults()
            composer.startReplaceGroup(1933866445)
            // in inspection mode the preview painter is drawn instead of loading the image
            if ((composer.consume(InspectionLocals.inspectionMode) as Boolean) && currentPreview != null) {
                val alignment = currentOptions.alignment
                val contentScale = currentOptions.contentScale
                val alpha = currentOptions.alpha
                val colorFilter = currentOptions.colorFilter
                com.bumptech.glide.e_2.f(
                    currentPreview, currentOptions.contentDescription, modifier, alignment, contentScale, alpha,
                    colorFilter, composer, (allFlags1 and 0xe) or ((flags shl 3) and 0x380), 0,
                )
                // This branch closes its replace group and the restart group itself and then
                // returns, so the code after it, including the second endRestartGroup, runs only
                // when no preview is drawn. The two exits pass 0 and 1 as the last
                // RemoteImageRestart argument.
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = RemoteImageRestart(
                        model, modifier, currentSource, currentManager, currentRequestOptions, currentListeners,
                        currentOptions, currentOnState, currentPreview, currentLoading, currentFailure, changedFlags,
                        changedFlags1, defaultFlags, 0,
                    )
                    return
                }
                return
            }
            composer.end(false)
            // model is invoked twice, once for the displayed model and once for the request, so it
            // should return the same value on both calls.
            val imageModel = ImageModel(model.invoke())
            val shifted = flags shr 12
            // The manager's result is cast to com.bumptech.glide.m_2 and the request options'
            // result to RequestOptionsBase; a different type throws ClassCastException.
            // Objects.requireNonNull throws NullPointerException if the built request is null.
            GlideImages.image(
                imageModel,
                modifier,
                currentOptions,
                currentSource,
                ImageModel(
                    Objects.requireNonNull(
                        (currentManager.invoke(composer, 0) as com.bumptech.glide.m_2)
                            .a(currentRequestOptions.invoke(composer, shifted and 0xe) as RequestOptionsBase)
                            .H(model.invoke())
                    )
                ),
                ImageModel(null),
                ComposableLambdas.rememberLambda(
                    -804168495,
                    RemoteImageContent(currentListeners, currentOptions, currentLoading, currentFailure, model, currentSource, currentOnState, currentManager),
                    composer,
                ),
                composer,
                (flags and 0x70) or 0xc00000 or ((flags shr 15) and 0x380) or ((flags shl 3) and 0x1c00) or (0xe000 and shifted),
                0,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RemoteImageRestart(
                model, modifier, currentSource, currentManager, currentRequestOptions, currentListeners,
                currentOptions, currentOnState, currentPreview, currentLoading, currentFailure, changedFlags,
                changedFlags1, defaultFlags, 1,
            )
        }
    }

    /**
     * Lays out the keywords as wrapping chips in a full-width flow row with 8-unit gaps between
     * items and between rows; ContentLambda(12, keywords, onDelete) supplies the row content.
     */
    fun KeywordChips(
        keywords: KeywordList,
        onDelete: (String) -> Unit,
        composer: GroupComposer,
        changedFlags: Int,
    ) {
        composer.startRestartGroup(-317404160)
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changed(keywords)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDelete)) 32 else 16)
        }
        // 0x13 tests bit 0 and the low bits of the keywords and onDelete slots; 18 (2 | 16) means
        // both are unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val fill = androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f)
            val padding = 16f
            // The bottom padding is 16 only when there are keywords, so an empty list leaves no
            // gap under the row.
            val padded = androidx.compose.foundation.layout.a_2.p(fill, padding, padding, padding, if (!keywords.isEmpty()) padding else 0f)
            val spacing = 8f
            FlowRows.flowRow(
                padded, Arrangements.spacedBy(spacing), Arrangements.spacedBy(spacing), null, 0, 0,
                ComposableLambdas.rememberLambda(-162340955, ContentLambda(12, keywords, onDelete), composer),
                composer, 1573296, 56,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = KeywordChipsRestart(keywords, onDelete, changedFlags)
        }
    }

    /**
     * Shows a text field for typing a keyword. The focus flag and the current text live in two
     * MutableState holders remembered in this group. The done key action, the trailing content and
     * the value-change handler all share the text holder. When errors contains
     * KeywordError.EmptyKeywords, the hint string moves from the supporting-text position to the
     * error position.
     */
    @Suppress("UNCHECKED_CAST")
    fun KeywordInput(
        errors: Set<Any?>,
        onAdd: (String) -> Unit,
        onFocus: () -> Unit,
        composer: GroupComposer,
        changedFlags: Int,
    ) {
        composer.startRestartGroup(-201833163)
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changedInstance(errors)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAdd)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onFocus)) 256 else 128)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The remembered slots are positional: focused, text, focusHandler, onDone and
            // onValueChange are read in this order on each run, so reordering them would mix up
            // the cached objects.
            var focused = composer.rememberedValue()
            val empty = Composer.Empty
            if (focused === empty) {
                focused = androidx.compose.runtime.d_2.j(false)
                composer.updateRememberedValue(focused)
            }
            val focusedState = focused as MutableState<Any?>
            var text = composer.rememberedValue()
            if (text === empty) {
                text = androidx.compose.runtime.d_2.j("")
                composer.updateRememberedValue(text)
            }
            val textState = text as MutableState<Any?>
            val hasEmptyError = errors.contains(KeywordError.EmptyKeywords)
            val padded = androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, 16f, 0f, 2)
            // The focus handler is rebuilt only when the onFocus slot (mask 0x380) reads 256,
            // meaning changed, or on first composition.
            val focusChanged = (dirty and 0x380) == 256
            var focusHandler = composer.rememberedValue()
            if (focusChanged || focusHandler === empty) {
                focusHandler = CallbackLambda(23, onFocus, focusedState)
                composer.updateRememberedValue(focusHandler)
            }
            val focusModifier = androidx.compose.ui.focus.a_2.c(padded, focusHandler as Function1<Any?, Any?>)
            val value = textState.getValue() as String
            val hint = Strings.stringResource(R.string.easy_builder_step_comment_specific_words_text_hint, composer)
            val errorHint = Strings.stringResource(R.string.easy_builder_step_comment_specific_words_hint, composer)
            // Both hints use the same string resource; exactly one of errorText and supportText is
            // non-null, chosen by hasEmptyError.
            val errorText = if (hasEmptyError) errorHint else null
            val colorsLocal = ColorLocals.localColors
            val cursorColor = (composer.consume(colorsLocal) as AppColors).surfaceVariant()
            val colors = FieldDefaults.colors(
                (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, cursorColor, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, composer, 2097146,
            )
            val supportHint = Strings.stringResource(R.string.easy_builder_step_comment_specific_words_hint, composer)
            val supportText = if (!hasEmptyError) supportHint else null
            val insets = androidx.compose.foundation.layout.a_2.a(0, 0f, 2)
            val keyOptions = KeyOptions(1, 7, 115)
            // onDone is rebuilt when the onAdd slot reads 32, meaning changed. It shares
            // currentText with the trailing content, so both see the typed text.
            val addChanged = (dirty and 0x70) == 32
            var onDone = composer.rememberedValue()
            val currentText: MutableState<Any?> = textState
            if (addChanged || onDone === empty) {
                onDone = KeywordChangeHandler(onAdd, currentText, 1)
                composer.updateRememberedValue(onDone)
            }
            val doneAction = onDone as Function1<Any?, Any?>
            val keyActions = KeyActions(doneAction, null, 62)
            val trailing = ComposableLambdas.rememberLambda(1544006875, AddKeywordLambda(onAdd, currentText, focusedState), composer)
            var onValueChange = composer.rememberedValue()
            // The value-change handler depends only on the text holder, which stays the same after
            // first composition, so it is remembered without a changed check.
            if (onValueChange === empty) {
                onValueChange = ValueUpdateLambda(currentText, 2)
                composer.updateRememberedValue(onValueChange)
            }
            TextFields.textField(
                focusModifier, value, null, supportText, errorText, hint, null, trailing, false, 0, 0, keyOptions,
                keyActions, false, colors, false, insets, null, onValueChange as Function1<Any?, Any?>, composer,
                905969664, 817914240, 1379524,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The re-run passes changedFlags with bit 0 set, so the first shouldExecute argument
            // is non-zero on that run.
            scope.updateBlock = { c: Any?, _: Any? -> KeywordInput(errors, onAdd, onFocus, app.callbacks.Composer.of(c), app.callbacks.ComposeUtils.updateChangedFlags(changedFlags or 1)); Unit }
        }
    }

    /**
     * Shows the image at url inside a bordered, rounded frame sized by style. The frame is
     * optionally clickable and can carry a badge icon over a fading gradient in the top end
     * corner. The image loader is shared across calls through LoaderHolders.holder, and loaders
     * created by racing calls are dropped except the one that gets published.
     */
    fun ThumbnailImage(
        modifier: UiModifier,
        style: ThumbnailStyle,
        url: String,
        badgeIcon: Int?,
        borderColor: Long,
        onClick: (() -> Unit)?,
        composer: GroupComposer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val cornerRadius = style.cornerRadius
        var borderColorValue = borderColor
        composer.startRestartGroup(195876098)
        // style is never compared; its slot bits come only from changedFlags. url (256/128) and
        // badgeIcon (2048/1024) are compared on every run, whatever the caller's flags already say
        // about them.
        val base = (if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(modifier)) 4 else 2) else changedFlags) or
            (if (composer.changed(url)) 256 else 128) or (if (composer.changed(badgeIcon)) 2048 else 1024)
        val colorBits = if ((defaultFlags and 0x10) == 0 && composer.changedLong(borderColorValue)) {
            16384
        } else {
            8192
        }
        val withColor = base or colorBits
        // defaultFlags 0x10 defaults borderColor to the theme's surfaceVariant, and 0x20 defaults
        // onClick to null, which leaves the thumbnail without a click handler.
        val clickDefault = defaultFlags and 0x20
        var dirty: Int
        var currentOnClick: (() -> Unit)?
        if (clickDefault != 0) {
            dirty = withColor or 0x30000
            currentOnClick = onClick
        } else {
            currentOnClick = onClick
            dirty = withColor or (if (composer.changedInstance(onClick)) 131072 else 65536)
        }
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaultFlags and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                if ((defaultFlags and 0x10) != 0) {
                    borderColorValue = (composer.consume(ColorLocals.localColors) as AppColors).surfaceVariant()
                    dirty = dirty and 0xe000.inv()
                }
                if (clickDefault != 0) {
                    currentOnClick = null
                }
            }
            composer.endDefaults()
            // The clip shape uses cornerRadius + 1, one unit rounder than the border's shape.
            val framed = h5_2.r(
                Borders.border(
                    androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, style.height), style.width),
                    style.borderWidth,
                    borderColorValue,
                    RoundedShapes.rounded(cornerRadius),
                ),
                RoundedShapes.rounded(cornerRadius + 1),
            )
            val emptyModifier = ModifierCompanion.INSTANCE
            val clickModifier: UiModifier
            // The two branches use different group keys, and the null branch opens and closes an
            // empty group. Gaining or losing a click handler therefore swaps groups instead of
            // misreading the remembered interaction source.
            if (currentOnClick != null) {
                composer.startReplaceGroup(-1515079284)
                val interaction = composer.rememberedValue()
                clickModifier = androidx.compose.foundation.d_2.b(
                    emptyModifier,
                    (if (interaction === Composer.Empty) Interactions.newSource(composer) else interaction) as InteractionSource,
                    Ripples.ripple(0f, 2, ColorValue.withAlpha(0.1f, ColorValue.light), true),
                    false,
                    null,
                    currentOnClick,
                    28,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-741601910)
                composer.end(false)
                clickModifier = emptyModifier
            }
            val combined = framed.then(clickModifier)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, combined)
            val factory = NodeSetters.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val imageModifier = boxScope.a(emptyModifier)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            // Resolve the shared image loader, creating and publishing it once if needed.
            val updater = LoaderHolder.updater
            val holder = LoaderHolders.holder
            // Fast path: a Loader already published in the holder is used without entering the
            // loop.
            var loader = updater.get(holder) as? Loader
            if (loader == null) {
                // Publishes through compareAndSet so that concurrent callers agree on one loader.
                // If the holder already holds a Loader, that loader is adopted. Otherwise one is
                // created, at most once per call: from a LoaderFactory stored in the holder, else
                // from an application context that implements LoaderFactory, else from
                // DefaultLoaderFactory.
                outer@ while (true) {
                    val existing = updater.get(holder)
                    val previous: Loader?
                    if (existing is Loader) {
                        previous = loader
                        loader = existing
                    } else {
                        if (loader == null) {
                            val factoryHolder = existing as? LoaderFactory
                            loader = factoryHolder?.create(context)
                            if (loader == null) {
                                val appFactory = context.applicationContext as? LoaderFactory
                                loader = if (appFactory != null) {
                                    appFactory.create(context)
                                } else {
                                    DefaultLoaderFactory.instance.create(context)
                                }
                            }
                        }
                        previous = loader
                    }
                    // The compareAndSet is retried while the holder still holds existing. If the
                    // holder has changed, loader is reset to previous and the outer loop reads the
                    // holder again. A loader this call created is kept for the next attempt, an
                    // adopted one is dropped, and the losing caller ends up using the published
                    // loader.
                    do {
                        if (updater.compareAndSet(holder, existing, loader)) {
                            break@outer
                        }
                    } while (updater.get(holder) === existing)
                    loader = previous
                }
            }
            AsyncImages.asyncImage(
                ImageRequestModel(url, composer.consume(EqualityLocals.local) as ModelEquality, loader!!),
                imageModifier,
                Transforms.identity,
                Alignments.Center,
                ScaleModes.standard,
                composer,
                1572912,
                0,
            )
            // The two keys differ by one, so a badge appearing or disappearing swaps groups; with
            // no badge the group stays empty.
            if (badgeIcon == null) {
                composer.startReplaceGroup(-1543187105)
            } else {
                composer.startReplaceGroup(-1543187104)
                val badgeModifier = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.a_2.m(emptyModifier, style.badgePadding),
                    style.badgeSize,
                )
                // The badge background is a two-stop gradient from the dark color at 10% alpha to
                // clear, behind a light-colored icon aligned to the top end.
                val gradientColors = arrayOfNulls<ColorValue>(2)
                val startColor = ColorValue.withAlpha(0.1f, ColorValue.dark)
                gradientColors[0] = ColorValue(startColor)
                val endColor = ColorValue.clear
                gradientColors[1] = ColorValue(endColor)
                val colorList = ArrayToList.asList(gradientColors)
                val badgeBox = boxScope.b(
                    androidx.compose.foundation.a_2.a(badgeModifier, GradientBrush(colorList)),
                    Alignments.TopEnd,
                )
                // (dirty shr 9) and 0xe moves the badgeIcon slot (bits 10-12) into the first slot
                // of painterResource, whose first argument is that id.
                IconComposables.icon(
                    Painters.painterResource(badgeIcon, (dirty shr 9) and 0xe, composer),
                    null, badgeBox, ColorValue.light, composer, 3120, 0,
                )
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ThumbnailRestart(modifier, style, url, badgeIcon, borderColorValue, currentOnClick, changedFlags, defaultFlags)
        }
    }

    /**
     * Shows a channel row by passing modifier and onClick to com.bumptech.glide.f_2.a, with
     * ContentLambda(20, title, channelId) as its remembered content. The modifier's slot comes
     * from changedFlags or a comparison, title takes 32/16, channelId 256/128, 0x6c00 marks two
     * slots as fixed, and onClick takes 131072/65536.
     */
    fun ChannelItem(
        modifier: UiModifier,
        title: String,
        channelId: ChannelId,
        onClick: () -> Unit,
        composer: GroupComposer,
        changedFlags: Int,
    ) {
        composer.startRestartGroup(-1353185091)
        val dirty = (if ((changedFlags and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changedFlags else changedFlags) or
            (if (composer.changed(title)) 32 else 16) or (if (composer.changed(channelId)) 256 else 128) or 0x6c00 or
            (if (composer.changedInstance(onClick)) 131072 else 65536)
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            // (dirty shr 3) and 0xe000 moves the onClick slot (bits 16-18) to bits 13-15, the slot
            // of the callee's fifth argument, where onClick sits.
            com.bumptech.glide.f_2.a(
                modifier, 0f, 0f, 0f, onClick,
                ComposableLambdas.rememberLambda(1290744374, ContentLambda(20, title, channelId), composer),
                composer, (dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0xe000), 14,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ChannelItemRestart(modifier, title, channelId, onClick, changedFlags, 12)
        }
    }

    /**
     * Shows a clickable, bordered option for matching specific words. When selected, it also shows
     * KeywordInput and the KeywordChips of keywords below the option row, in the same column. All
     * eight arguments get 3-bit slots from bit 1 on, in parameter order, and each is compared only
     * when the caller's flags leave its slot empty.
     */
    fun SpecificWordsOption(
        modifier: UiModifier,
        keywords: KeywordList,
        selected: Boolean,
        errors: Set<Any?>,
        onClick: () -> Unit,
        onAdd: (String) -> Unit,
        onDelete: (String) -> Unit,
        onFocus: () -> Unit,
        composer: GroupComposer,
        changedFlags: Int,
    ) {
        composer.startRestartGroup(1668336880)
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(keywords)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.changedBoolean(selected)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(errors)) 2048 else 1024)
        }
        if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
        }
        if ((0x30000 and changedFlags) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAdd)) 131072 else 65536)
        }
        if ((0x180000 and changedFlags) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDelete)) 1048576 else 524288)
        }
        if ((0xc00000 and changedFlags) == 0) {
            dirty = dirty or (if (composer.changedInstance(onFocus)) 8388608 else 4194304)
        }
        // 0x492493 tests bit 0 and the low bit of all eight slots; 4793490 (0x492492) is the
        // all-unchanged pattern.
        if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val borderColor = (composer.consume(ColorLocals.localColors) as AppColors).outline()
            val padding = 16f
            val animated = androidx.compose.animation.c_2.a(SelectionBorders.border(modifier, 0f, borderColor, padding, 4, 1), null, 3)
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, animated)
            val factory = NodeSetters.nodeConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            val shaped = h5_2.r(
                androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f),
                RoundedShapes.rounded(12f),
            )
            val interaction = composer.rememberedValue()
            val rowModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.d_2.b(
                    shaped,
                    (if (interaction === Composer.Empty) Interactions.newSource(composer) else interaction) as InteractionSource,
                    Ripples.ripple(0f, 7, 0L, false),
                    false,
                    null,
                    onClick,
                    28,
                ),
                padding,
                24f,
            )
            val label = Strings.stringResource(R.string.easy_builder_step_comment_specific_words, composer)
            val shifted3 = dirty shr 3
            // optionRow gets the selected slot in place (bits 7-9) and the onClick slot moved from
            // bits 13-15 to bits 10-12.
            OptionRows.optionRow(rowModifier, label, selected, onClick, composer, (dirty and 0x380) or (shifted3 and 0x1c00))
            // Separate group keys for the selected and unselected cases keep the input's
            // remembered text and focus state out of the slots used while the option is closed.
            // Closing the option removes that group along with its remembered text.
            if (selected) {
                composer.startReplaceGroup(1187775512)
                val shifted15 = dirty shr 15
                // The shifts move errors (bits 10-12), onAdd (bits 16-18) and onFocus (bits 22-24)
                // into the first three slots of KeywordInput. For KeywordChips, keywords (bits
                // 4-6) and onDelete (bits 19-21) go to its first two slots.
                KeywordInput(
                    errors, onAdd, onFocus, composer,
                    ((dirty shr 9) and 0xe) or ((dirty shr 12) and 0x70) or (shifted15 and 0x380),
                )
                KeywordChips(keywords, onDelete, composer, (shifted3 and 0xe) or (shifted15 and 0x70))
            } else {
                composer.startReplaceGroup(1183057064)
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SpecificWordsRestart(modifier, keywords, selected, errors, onClick, onAdd, onDelete, onFocus, changedFlags)
        }
    }

    /**
     * Lays out a single node with DialogMeasure.policy as its measure policy and modifier applied
     * to it, and hosts content inside through ContentHosts.host.
     */
    fun DialogContentLayout(
        modifier: UiModifier,
        content: Function2<*, *, *>,
        composer: GroupComposer,
        changedFlags: Int,
    ) {
        composer.startRestartGroup(-1177876616)
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeSetters.nodeConstructor
            // The content slot makes a round trip: (dirty shr 3) and 0xe brings bits 4-6 down to
            // bits 1-3, shl 6 with mask 0x380 lifts them to bits 7-9, and shr 6 with 0xe below
            // returns them to bits 1-3. A changed content (32) thus arrives at host as 4.
            val nodeFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            Updaters.set(composer, DialogMeasure.policy, setPolicy)
            Updaters.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            ContentHosts.host((nodeFlags shr 6) and 0xe, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = LayoutRestart(modifier, content, changedFlags, 3)
        }
    }

    // The names the callers use for the helpers above (Java callers call them statically).
    // The R8 holders (app.keywords2 SwitchableContent/SearchContent/KeywordListContent, app.compose.content
    // ComposeContentLambda) call the comment-step composables under these names, with the composer as s_2
    // and the modifier as p_2.
    @JvmStatic
    fun AnyWordOption(changedFlags: Int, composer: app.callbacks.s_2, onClick: () -> Unit, modifier: filter.combinators.p_2, selected: Boolean) =
        AnyWordOption(changedFlags, app.callbacks.Composer.of(composer), onClick, filter.combinators.Modifier2.of(modifier), selected)

    /**
     * Converts the composer with app.callbacks.Composer.of and forwards to KeywordChips with the
     * other arguments unchanged.
     */
    @JvmStatic
    fun KeywordList(keywords: KeywordList, onDelete: (String) -> Unit, composer: app.callbacks.s_2, changedFlags: Int) =
        KeywordChips(keywords, onDelete, app.callbacks.Composer.of(composer), changedFlags)

    /**
     * Converts the modifier and the composer, then forwards everything to SpecificWordsOption in
     * the same order.
     */
    @JvmStatic
    fun SpecificWordsContent(
        modifier: filter.combinators.p_2,
        keywords: KeywordList,
        selected: Boolean,
        errors: Set<Any?>,
        onClick: () -> Unit,
        onAdd: (String) -> Unit,
        onDelete: (String) -> Unit,
        onFocus: () -> Unit,
        composer: app.callbacks.s_2,
        changedFlags: Int,
    ) = SpecificWordsOption(
        filter.combinators.Modifier2.of(modifier), keywords, selected, errors, onClick, onAdd, onDelete, onFocus,
        app.callbacks.Composer.of(composer), changedFlags,
    )

    /**
     * Runs both arguments through their of functions even though they already have those types,
     * then forwards to ChannelItem.
     */
    @JvmStatic
    fun ChannelBadge(modifier: filter.combinators.Modifier2, title: String, channelId: ChannelId, onClick: () -> Unit, composer: app.callbacks.Composer, changedFlags: Int) =
        ChannelItem(filter.combinators.Modifier2.of(modifier), title, channelId, onClick, app.callbacks.Composer.of(composer), changedFlags)

    /**
     * Forwards to KeywordInput after converting the composer; the flags pass through unchanged.
     */
    @JvmStatic
    fun KeywordInputFields(errors: Set<Any?>, onAdd: (String) -> Unit, onFocus: () -> Unit, composer: app.callbacks.Composer, changedFlags: Int) =
        KeywordInput(errors, onAdd, onFocus, app.callbacks.Composer.of(composer), changedFlags)

    /** [callWithRetry] typed as its callers read it: the mapped body of [request]'s response. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> retryWithDelay(request: suspend () -> Response<T>, attempts: Int): Result<T> =
        callWithRetry(request, attempts) as Result<T>

    /**
     * Same result as getText, so styling spans are kept.
     */
    @JvmStatic
    fun getCharSequenceResource(context: Context, resId: Int): CharSequence = getText(context, resId)

    /**
     * Static entry point for countChanges; the same-connection rule applies.
     */
    @JvmStatic
    fun getChangesCount(connection: SqlConnection): Int = countChanges(connection)

    /**
     * Returns the payload start, which must later be passed to finishObjectHeader on the same
     * parcel after the payload is written.
     */
    @JvmStatic
    fun beginObjectHeader(parcel: Parcel, fieldId: Int): Int = parcel.writeObjectHeader(fieldId)

    @JvmStatic
    fun writeString(parcel: Parcel, fieldId: Int, value: String?) = parcel.writeStringField(fieldId, value)

    @JvmStatic
    fun writeParcelable(parcel: Parcel, fieldId: Int, value: Parcelable?, flags: Int) =
        parcel.writeParcelableField(fieldId, value, flags)

}
