/*
 * One class implements many interfaces at once, and only toString and construct vary with the id.
 * Its largest job is C40 text encoding. encode reads characters from an EncoderContext, and
 * encodeChar turns each one into one or more values in a buffer. writeEncodedTriplet packs every
 * three values into two codewords, and finishEncoding flushes the tail and sets newEncoding back
 * to 0. The companion adds standalone helpers for file locking, view-model providers, saved-state
 * entries and typefaces. The remaining overrides each return a fixed value, delegate in one call
 * or throw.
 */
package app.util2

import actions.Action
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import auth.ChannelStatus
import app.request.ProfileManager
import clock.ClockState
import com.braze.j2_2
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ComponentSource
import compose.ComposableAction
import conversation.ConversationChannelUnknownCreator
import datamatrix.EncoderContext
import datamatrix.EncodingStep
import entries.ChatEvent
import entries.EntryStateProvider
import entries.ListEntry
import fonts.FontWeight
import hosts.EntryHost
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.UUID
import lists.ListFragmentAction
import media.MediaOutput
import media.PlanTier
import media.SeekTable
import app.core.ProviderFactory
import modules.VersionLookup
import org.json.JSONObject
import outcomes.Outcome
import outcomes.OutcomeFactory
import pool.Recycler
import references.Reference
import references.ReferenceInfo
import references.ReferenceResolver
import references.ResolvedReference
import selection.ModuleSelection
import startup.Initializer
import app.network.model.StringResources

/**
 * The id is set at construction and is the only instance state; toString and construct branch on
 * it, while every other method ignores it.
 */
open class GenericActionHandler constructor(
    val id: Int,
) : Action, CreationExtras.Key<Any>, Initializer, EncodingStep, ProviderFactory,
    OutcomeFactory, ListFragmentAction, ComposableAction, ChannelStatus,
    ConversationChannelUnknownCreator, MediaOutput,
    Recycler, ReferenceResolver {
    /**
     * Appends the values for one character to buffer and returns how many were added. Space,
     * digits and capitals take one value: space is 3, '5' gives 53-44=9 and 'A' gives 65-51=14.
     * Control, punctuation and lowercase characters take a shift value 0, 1 or 2 plus an offset,
     * so ':' gives 1 and then 58-43=15. Codes from 128 up get a two-value prefix and recurse on
     * c-128, so 'é' (233) becomes the prefix plus 'i' (2, 9), returning 4.
     */
    open fun encodeChar(c: Char, buffer: StringBuilder): Int {
        when {
            c == ' '           -> buffer.append(3.toChar())
            c in '0'..'9'      -> buffer.append((c.code - 44).toChar())
            c in 'A'..'Z'      -> buffer.append((c.code - 51).toChar())
            // Reached only for codes 0 to 31, because space, digits and capitals are matched
            // first; the raw character follows shift value 0.
            c < ' '            -> {
                buffer.append(0.toChar())
                buffer.append(c)
                return 2
            }
            c in '!'..'/'      -> {
                buffer.append(1.toChar())
                buffer.append((c.code - 33).toChar())
                return 2
            }
            c in ':'..'@'      -> {
                buffer.append(1.toChar())
                buffer.append((c.code - 43).toChar())
                return 2
            }
            c in '['..'_'      -> {
                buffer.append(1.toChar())
                buffer.append((c.code - 69).toChar())
                return 2
            }
            c in '`'..'\u007F' -> {
                buffer.append(2.toChar())
                buffer.append((c.code - 96).toChar())
                return 2
            }
            else               -> {
                buffer.append("\u0001\u001e")
                // The two prefix values are counted here, on top of whatever the recursive call
                // appends.
                return 2 + encodeChar((c - 128).toChar(), buffer)
            }
        }
        // Only the single-value cases fall through to here; every shift branch has already
        // returned 2 or more.
        return 1
    }

    override fun toString(): String = when (id) {
        14 -> "EmptyAction"
        else -> super.toString()
    }

    companion object {
        /**
         * Shared instances; ids 2 and 6 hit neither special case in toString or construct.
         */
        val TYPE_TWO = GenericActionHandler(2)

        val TYPE_SIX = GenericActionHandler(6)

        // Retries with a doubling delay while the lock attempt reports a deadlock.
        suspend fun lockChannelWithRetry(outputStream: FileOutputStream): FileLock {
            // Waits 10, 20, 40 … up to 40960 ms (13 waits) while the deadlock message appears.
            // Once delay doubles to 81920 the loop ends, and one last lock attempt runs whose
            // exception is not caught.
            var delay = 10L
            while (delay <= 60000L) {
                try {
                    // Requests an exclusive lock (shared = false) over the whole file from
                    // position 0.
                    return outputStream.channel.lock(0, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    // Matching is by message text, so an IOException with a null or differently
                    // worded message is rethrown at once.
                    if (e.message?.contains("Resource deadlock would occur") == true) {
                        kotlinx.coroutines.delay(delay)
                        delay *= 2
                    } else {
                        // rethrow if some other IOException
                        throw e
                    }
                }
            }
            return outputStream.channel.lock(0, Long.MAX_VALUE, false)
        }
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory
        ): ViewModelProvider {
            // Owners that supply default creation extras pass them on; any other owner gets the
            // empty extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }
        fun createSavedStateViewModel(
            owner: EntryHost?,
            parent: ListEntry,
            arg: Bundle?,
            hostLifecycleState: androidx.lifecycle.r_2,
            restoredState: EntryStateProvider?
        ): ChatEvent {
            // A fresh random id per call, so two entries built from the same arguments still
            // differ.
            val id = UUID.randomUUID().toString()
            return ChatEvent(
                owner,
                parent,
                arg,
                hostLifecycleState,
                restoredState,
                id,
                null
            )
        }

        fun createTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            // Plain style, normal weight and a null or empty family reuse the default typeface
            // instead of building a new one.
            if (style == 0 && weight == FontWeight.Normal && family.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // Only null falls back to DEFAULT here; an empty family that reaches this point
            // because style or weight differ is passed to Typeface.create as a name.
            val baseTypeface = if (family == null) {
                Typeface.DEFAULT
            } else {
                Typeface.create(family, Typeface.NORMAL)
            }
            // weight.weight is used as the numeric weight, and only style 1 means italic; any
            // other style gives upright text.
            val bold = weight.weight
            val italic = style == 1
            return Typeface.create(baseTypeface, bold, italic)
        }

        // Packs three C40 values into two codewords.
        fun writeEncodedTriplet(context: EncoderContext, buffer: StringBuilder) {
            // Needs at least three values in buffer. Example: values 14, 9 and 3 give
            // 14*1600+9*40+3+1 = 22764, so high = 88 and low = 22764-22528 = 236.
            val c1 = buffer[0].code * 1600 + buffer[1].code * 40 + buffer[2].code + 1
            val high = c1 / 256
            val low = c1 % 256
            val s = String(
                charArrayOf(high.toChar(), low.toChar())
            )
            context.codewords.append(s)
            // Dropping the three consumed values lets callers loop while length >= 3.
            buffer.delete(0, 3)
        }

        private const val PROFILE_PICTURE_KEY = "profile_picture"
    }

    /**
     * endTracks, track and seekTable are not supported here and throw whenever called.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun track(trackId: Int, type: Int): PlanTier {
        throw UnsupportedOperationException()
    }

    override fun seekTable(table: SeekTable) {
        throw UnsupportedOperationException()
    }
    /**
     * Failures are only logged; no profile state changes.
     */
    override fun onFailure(e: FacebookException) {
        Log.e(
            Profile.TAG,
            "Got unexpected exception: $e"
        )
    }



    override fun onSuccess(json: JSONObject?) {
        // A null json makes userId null, so the method logs a warning and returns without touching
        // the current profile.
        val userId = json?.optString("id") ?: run {
            Log.w(Profile.TAG, "No user ID returned on Me request")
            return
        }

        val linkUri = json.optString("link")
        // The null fallback turns a missing picture key into a null Uri below instead of a parsed
        // string.
        val picture = json.optString(PROFILE_PICTURE_KEY, null)
        val profile =
            Profile(
                userId,
                json.optString("first_name"),
                json.optString("middle_name"),
                json.optString("last_name"),
                json.optString("name"),
                if (linkUri != null) Uri.parse(linkUri) else null,
                if (picture != null) Uri.parse(picture) else null)


        ProfileManager.getInstance().setCurrentProfile(profile, true)
    }


    /**
     * Reports no element, so startTime and endTime below have nothing to describe.
     */
    override fun next(): Boolean {
        return false
    }

    /**
     * The mode number this encoder stands for; encode compares the look-ahead choice against it,
     * so an override changes when control is handed back.
     */
    open fun getFlag(): Int = 1



    override fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        mainLoop@ while (context.hasMore()) {
            val c = context.currentChar()
            context.pos++

            var n = encodeChar(c, buffer)

            // Codewords needed so far are those already written plus two per complete triplet. For
            // example, 5 written codewords and 7 buffered values give 5 + 4 = 9, and the seventh
            // value is not yet counted.
            val availableCW = context.codewords.length + ((buffer.length / 3) shl 1)
            context.updateSymbolInfo(availableCW)
            // available is the room left in the chosen symbol after those codewords; it steers the
            // end-of-input trimming below.
            val available = context.symbolInfo!!.dataCapacity - availableCW

            // Each trim deletes the last n values and moves pos back one character so a later
            // encoder reads it again. It then recomputes n by encoding that character into the
            // scratch builder removed, and clears symbolInfo so capacity is recalculated.
            if (!context.hasMore()) {
                // Avoid having a single C40 value in the last triplet
                val removed = StringBuilder()
                // With two values left over, one character is trimmed unless exactly two codewords
                // remain free; in that case finishEncoding pads the pair instead.
                if (buffer.length % 3 == 2) {
                    if (available < 2 || available > 2) {
                        val length = buffer.length
                        buffer.delete(length - n, length)
                        context.pos--
                        n = encodeChar(context.currentChar(), removed)
                        context.symbolInfo = null
                    }
                }
                // Keeps trimming while one value is left over. It stops only when a short
                // character (n <= 3) meets exactly one free codeword, the case finishEncoding
                // hands to ASCII.
                while (buffer.length % 3 == 1 &&
                    (n <= 3 && available != 1 || n > 3)
                ) {
                    val length = buffer.length
                    buffer.delete(length - n, length)
                    context.pos--
                    n = encodeChar(context.currentChar(), removed)
                    context.symbolInfo = null
                }
                break
            }

            // Mode changes are checked only on triplet boundaries, so no partly filled triplet is
            // abandoned.
            val count = buffer.length
            if (count % 3 == 0) {
                val newMode =
                    StringResources.lookAhead(context.msg, context.pos, getFlag())
                if (newMode != getFlag()) {
                    // Return to ASCII encodation, which will actually handle latch to new mode
                    context.newEncoding = 0
                    break@mainLoop
                }
            }
        }
        // Runs both when input ends and when a mode switch breaks the loop, flushing whatever
        // remains in buffer.
        finishEncoding(context, buffer)
    }

    /**
     * Writes the buffered values and decides whether to emit the unlatch, using rest = buffer
     * length mod 3 and the codewords still free in the chosen symbol.
     */
    open fun finishEncoding(context: EncoderContext, buffer: StringBuilder) {
        // Write remaining triplets (rest byte or two)
        val availableLessPadCW = context.codewords.length +
            ((buffer.length / 3) shl 1)
        val rest = buffer.length % 3
        context.updateSymbolInfo(availableLessPadCW)
        val available = context.symbolInfo!!.dataCapacity - availableLessPadCW
        if (rest == 2) {
            // Two unencoded chars left: pad with one char
            buffer.append(0.toChar())
            while (buffer.length >= 3) {
                writeEncodedTriplet(context, buffer)
            }
            if (context.hasMore()) {
                // Switch back to ASCII encodation. Put unlatch character
                context.writeChar('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            // One unencoded char left and one codeword available: leave it for ASCII encodation
            while (buffer.length >= 3) {
                writeEncodedTriplet(context, buffer)
            }
            if (context.hasMore()) {
                // Switch back to ASCII encodation. Put unlatch character
                context.writeChar('\u00fe')
            }
            // Steps pos back so the character behind the one leftover value is read again by the
            // ASCII encoder; that value stays in buffer and is never written.
            context.pos--
        } else if (rest == 0) {
            while (buffer.length >= 3) {
                writeEncodedTriplet(context, buffer)
            }
            // With no room left and no more input the symbol ends exactly full, so the unlatch is
            // left out.
            if (available > 0 || context.hasMore()) {
                // Switch back to ASCII encodation. Put unlatch character
                context.writeChar('\u00fe')
            }
        } else {
            // Reached only when one value remains and available is not 1; this path returns before
            // newEncoding is set.
            j2_2.b("Unexpected case. Please report!")
            return
        }
        // Mode 0 hands encoding back to ASCII for the caller.
        context.newEncoding = 0
    }

    override fun reset() {
    }

    /**
     * Both time accessors throw NoSuchElementException, matching next() never yielding an element.
     */
    override fun startTime(): Long {
        throw NoSuchElementException()
    }

    override fun endTime(): Long {
        throw NoSuchElementException()
    }

    override fun resolve(reference: Reference, info: ReferenceInfo?): Outcome = ResolvedReference(reference, info)

    override fun grantType(): String = "fb_extend_sso_token"

    @Throws(IOException::class)
    override fun initialize() {
        // initLock serializes whole initializations, while lock guards the flag and start time.
        // The clock is read outside lock but still under initLock, so only the first caller sets
        // startTime and later calls return at the check.
        synchronized(ClockState.initLock) {
            val lock = ClockState.lock
            synchronized(lock) {
                if (ClockState.initialized) {
                    return
                }
            }
            val now = ClockState.now()
            synchronized(lock) {
                ClockState.startTime = now
                ClockState.initialized = true
            }
        }
    }

    override fun graphPath(): String = "oauth/access_token"

    /**
     * Empties the list in place for reuse; a null or non-list value makes the cast throw.
     */
    override fun recycle(value: Any?) {
        (value as MutableList<*>).clear()
    }

    override fun create(container: ComponentSource): Any? = AnalyticsConnectorRegistrar.zza(container)

    /**
     * The fallback outcome carries the default reference and no info.
     */
    override fun defaultOutcome(): Outcome = ResolvedReference(Reference.DEFAULT, null)

    // Picks the local version when present, otherwise the remote one.
    override fun selectModule(context: Context, moduleId: String, versions: VersionLookup): ModuleSelection {
        // A version of 0 means absent. A local hit sets selection to -1 and skips the remote
        // lookup. Otherwise a remote hit sets 1, and if both are 0 selection keeps its initial
        // value.
        val selection = ModuleSelection()
        selection.localVersion = versions.localVersion(context, moduleId)
        if (selection.localVersion != 0) {
            selection.selection = -1
            return selection
        }
        selection.remoteVersion = versions.remoteVersion(context, moduleId, true)
        if (selection.remoteVersion != 0) {
            selection.selection = 1
        }
        return selection
    }

    /**
     * Id 25 yields an empty ArrayDeque and every other id an empty TreeMap, which orders keys
     * naturally and so needs comparable keys.
     */
    override fun construct(): Any = when (id) {
        25 -> ArrayDeque<Any?>()
        else -> TreeMap<Any?, Any?>()
    }

}
