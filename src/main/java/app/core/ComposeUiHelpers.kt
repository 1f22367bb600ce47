/*
 * Collects static helpers in the companion of an abstract base class; the abstract members are
 * supplied by a subclass, and no companion function calls them. The helpers cover text-layout hit
 * testing, MIME type lookup, theme attributes and motion easing, shadows, size bounds and scale
 * factors, notifications, a shared loader thread, index checks and the app signature digest. Most
 * of the code is composable UI for a covered-area step: CoveredAreaStep feeds SpecificPostOption,
 * AllPostsOption and NextPostOption, and SpecificPostOption shows CoveredAreaStateContent, which
 * picks PostsList, PostsLoadingContent, NoPostsContent or NoConnectionContent. All composables
 * share one scheme: a changed word split into three-bit groups per argument, values from
 * composer.K() rebuilt and stored through composer.h0 only when their groups report a change, and
 * a restart object stored on scope.d. The only shared mutable state is the two static fields that
 * getDynamiteClassLoader writes under the class lock.
 */
package app.core

import app.coroutine.a0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.callbacks.r0_2
import android.animation.TimeInterpolator
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.RectF
import android.os.Looper
import android.text.Layout
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import r8.AndroidCompositionLocals_androidKt
import androidx.core.app.NotificationManagerCompat
import b6.x_2
import app.flow2.f2_2
import app.flow2.j1_2
import cg0.t0_2
import com.braze.j2_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.z3_2
import com.evrilin.R
import app.task.v_2
import g0.w1_2
import g0.w_2
import app.billing.plan.r_2
import app.billing.plan.t_2
import app.belleren.n_2
import compose.lazy.c0_2
import app.compose.layout.o0_2
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import k0.e0_2
import filter.combinators.p_2
import app.lambdas.k_2
import qc.q_2
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.k3_2
import app.ui.l3_2
import app.ui.t1_2
import app.ui.z4_2
import app.drawing.j0_2
import app.ui.lambdas.m4_2
import app.ui.lambdas.s1_2
import w2.i0_2
import w2.o_2
import w2.p0_2

/**
 * Five abstract members, each taking o3 types, that a concrete subclass must implement; the static
 * helpers in the companion neither call nor depend on them.
 */
abstract class ComposeUiHelpers {

    abstract fun setNext(waiter: o3.f_2?, next: o3.f_2?)

    abstract fun setThread(waiter: o3.f_2?, thread: Thread?)

    abstract fun compareAndSetListeners(future: o3.g_2?, expect: o3.c_2?, update: o3.c_2?): Boolean

    abstract fun compareAndSetValue(future: o3.g_2?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: o3.g_2?, expect: o3.f_2?, update: o3.f_2?): Boolean

    companion object {
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Thread whose context class loader is read. Once set, later calls reuse it and skip the
         * thread-group search entirely.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        /**
         * Parses one cubic-bezier coordinate and rejects values outside the closed range 0..1:
         * "1.2" fails the require with an IllegalArgumentException, while "0" and "1" pass. A
         * non-numeric entry makes toFloat throw NumberFormatException. "NaN" parses and passes,
         * because both comparisons are false for NaN. Spaces left by splitting "0.4, 0.0" are
         * accepted, since toFloat ignores leading and trailing whitespace.
         */
        @JvmStatic
        fun parseControlPoint(components: Array<String>, index: Int): Float {
            val value = components[index].toFloat()
            require(!(value < 0 || value > 1)) { "Motion easing control point value must be between 0 and 1; instead got: $value" }
            return value
        }

        /**
         * Searches line [offset] run by run for a segment whose bounds satisfy [predicate]
         * against [rect]. Returns the segment's start offset when [anchor] is true, its end
         * offset otherwise, or -1 if nothing matches.
         */
        @JvmStatic
        fun findOffsetInRange(
            layoutCoordinates: x2.i_2,
            layout: Layout,
            textLayoutNode: x_2,
            offset: Int,
            rect: RectF,
            i: v0.i_2,
            predicate: f2_2,
            anchor: Boolean
        ): Int {
            // offset is used as a line index throughout. The vertical bounds of that line become
            // the top and bottom of every candidate rectangle, and its start and end character
            // offsets frame the bounds table.
            val lineTop = layout.getLineTop(offset)
            val lineBottom = layout.getLineBottom(offset)
            val lineStart = layout.getLineStart(offset)
            val lineEnd = layout.getLineEnd(offset)
            // A line with no characters has no run or segment to test, so the search ends before
            // any array is sized.
            if (lineStart == lineEnd) {
                return -1
            }

            // left and right edge of every character of the line
            val internalBoundsAcceptableSize = (lineEnd - lineStart) * 2
            // Slot (c - lineStart) * 2 holds the left edge of character c and the next slot its
            // right edge. For example, a line covering 10..14 gets 8 floats, and character 12 uses
            // slots 4 and 5.
            val internalBounds = FloatArray(internalBoundsAcceptableSize)
            val multiParagraph = layoutCoordinates.f
            val paragraphStart = multiParagraph.getLineStart(offset)
            // The edges are filled from the object in layoutCoordinates.f. Its range for the same
            // line index is checked against the array size, and c3.a_2.a receives the message when
            // that range would need more slots than lineEnd - lineStart provides.
            val paragraphEnd = layoutCoordinates.f(offset)
            if (internalBoundsAcceptableSize < (paragraphEnd - paragraphStart) * 2) {
                c3.a_2.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val boundsByOffset = s2.g_2(layoutCoordinates)
            // The paragraph direction, combined with each character's own direction, decides in
            // the four branches below whether offset c or c + 1 supplies the left edge, and which
            // flags boundsByOffset.a receives.
            val isLtrParagraph = multiParagraph.getParagraphDirection(offset) == Layout.DIR_LEFT_TO_RIGHT
            var arrayCounter = 0
            for (offsetItem in paragraphStart until paragraphEnd) {
                val isRtlCharAt = multiParagraph.isRtlCharAt(offsetItem)
                val left: Float
                val right: Float
                // Each character's own offset gives its leading edge and c + 1 its trailing edge:
                // left then right for an LTR character, right then left for an RTL one. The last
                // flag is true exactly when the character's direction matches the paragraph's.
                if (isLtrParagraph && !isRtlCharAt) {
                    left = boundsByOffset.a(offsetItem, false, false, true)
                    right = boundsByOffset.a(offsetItem + 1, true, true, true)
                } else if (isLtrParagraph && isRtlCharAt) {
                    right = boundsByOffset.a(offsetItem, false, false, false)
                    left = boundsByOffset.a(offsetItem + 1, true, true, false)
                } else if (isRtlCharAt) {
                    right = boundsByOffset.a(offsetItem, false, false, true)
                    left = boundsByOffset.a(offsetItem + 1, true, true, true)
                } else {
                    left = boundsByOffset.a(offsetItem, false, false, false)
                    right = boundsByOffset.a(offsetItem + 1, true, true, false)
                }
                // Pairs are written in character order, so arrayCounter always equals (c -
                // paragraphStart) * 2.
                internalBounds[arrayCounter] = left
                internalBounds[arrayCounter + 1] = right
                arrayCounter += 2
            }

            // bidi runs of the line
            val textLayout = textLayoutNode.a as Layout
            // Run boundaries come from textLayoutNode's own Layout for the same line index. The
            // line's Bidi is cut from the paragraph's Bidi using offsets made paragraph-relative
            // by subtracting precedingCharacters.
            val startOffsetLine = textLayout.getLineStart(offset)
            val endOffsetLine = textLayout.getLineEnd(offset)
            val paragraphIndex = textLayoutNode.s(startOffsetLine, false)
            val precedingCharacters = textLayoutNode.t(paragraphIndex)
            val paragraphBidi = textLayoutNode.g(paragraphIndex)
            val lineBidi = paragraphBidi?.createLineBidi(
                startOffsetLine - precedingCharacters,
                endOffsetLine - precedingCharacters
            )
            // Line-Bidi run starts and limits are relative to the line, so startOffsetLine is
            // added back, and an odd level marks the run as RTL. For example, levels 0, 1, 0 over
            // runs 0-5, 5-9 and 9-12 of a line starting at 40 give runs 40-45 LTR, 45-49 RTL and
            // 49-52 LTR.
            val runs = if (lineBidi != null) {
                Array(lineBidi.runCount) { index ->
                    x2.e_2(
                        lineBidi.getRunStart(index) + startOffsetLine,
                        lineBidi.getRunLimit(index) + startOffsetLine,
                        lineBidi.getRunLevel(index) % 2 == 1
                    )
                }
            } else {
                // Without bidi data, the whole line is one run whose direction is that of its
                // first character.
                arrayOf(x2.e_2(startOffsetLine, endOffsetLine, textLayout.isRtlCharAt(startOffsetLine)))
            }

            // anchor true walks the runs in logical order and answers with a segment start. anchor
            // false walks them from last to first and answers with a segment end. In both cases
            // the first match in that order wins.
            val boundsIterator: IntProgression = if (anchor) {
                0 until runs.size
            } else {
                runs.size - 1 downTo 0
            }

            for (index in boundsIterator) {
                val bidiRun = runs[index]
                val runIsRtl = bidiRun.c
                val runStart = bidiRun.a
                val runEnd = bidiRun.b
                // In an RTL run the leftmost character is the logically last one (runEnd - 1) and
                // the rightmost is runStart, so the run's horizontal extent is read from opposite
                // ends depending on direction.
                val runLeft = if (runIsRtl) {
                    internalBounds[(runEnd - 1 - lineStart) * 2]
                } else {
                    internalBounds[(runStart - lineStart) * 2]
                }
                val runRight = if (runIsRtl) {
                    getCharRightEdge(runStart, lineStart, internalBounds)
                } else {
                    getCharRightEdge(runEnd - 1, lineStart, internalBounds)
                }
                val rectLeft = rect.left
                val found = if (anchor) {
                    run forward@{
                        // A run is searched only if its span [runLeft, runRight] overlaps
                        // [rect.left, rect.right]. Runs lying wholly to one side fall through to
                        // -1.
                        if (runRight >= rectLeft) {
                            val rectRight = rect.right
                            if (runLeft <= rectRight) {
                                // If rect already begins at or before the run's leading edge (its
                                // left for LTR, its right for RTL), the search starts at runStart.
                                // Otherwise the binary search below finds the character whose span
                                // holds rect's leading edge.
                                val firstChar = if (!runIsRtl && rectLeft <= runLeft || runIsRtl && rectRight >= runRight) {
                                    runStart
                                } else {
                                    // binary search for the first character reaching into the rect
                                    var high = runEnd
                                    var low = runStart
                                    // low keeps a left edge at or before rect.left, and high is
                                    // past it. For example, in an LTR run 10..20 with lefts 0, 10,
                                    // 20, … and rect.left 35, the mids 15, 12, 13 and 14 leave low
                                    // 13 and high 14; character 13 (left 30) contains x 35.
                                    while (high - low > 1) {
                                        val mid = (high + low) / 2
                                        val midLeft = internalBounds[(mid - lineStart) * 2]
                                        if (!runIsRtl && midLeft > rect.left || runIsRtl && midLeft < rect.right) {
                                            high = mid
                                        } else {
                                            low = mid
                                        }
                                    }
                                    // In an RTL run the left edges decrease as the offset grows,
                                    // so the comparisons flip and high is the character reached.
                                    if (runIsRtl) high else low
                                }
                                // Segment bounds come from i.w for the end and activity.result.B
                                // for the start. A -1 from i.w means there is no segment, and the
                                // run yields nothing.
                                var endOffsetInRun = i.w(firstChar)
                                if (endOffsetInRun != -1) {
                                    var startOffsetInRun = activity.result.B(endOffsetInRun)
                                    // A segment starting at or after runEnd lies outside this run.
                                    // Otherwise it is clamped to [runStart, runEnd], so the table
                                    // lookups stay inside the run.
                                    if (startOffsetInRun < runEnd) {
                                        if (startOffsetInRun < runStart) {
                                            startOffsetInRun = runStart
                                        }
                                        if (endOffsetInRun > runEnd) {
                                            endOffsetInRun = runEnd
                                        }
                                        // The candidate spans the line's full height; only its
                                        // left and right change from one segment to the next.
                                        val candidateRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                        while (true) {
                                            candidateRect.left = if (runIsRtl) {
                                                internalBounds[(endOffsetInRun - 1 - lineStart) * 2]
                                            } else {
                                                internalBounds[(startOffsetInRun - lineStart) * 2]
                                            }
                                            candidateRect.right = if (runIsRtl) {
                                                getCharRightEdge(startOffsetInRun, lineStart, internalBounds)
                                            } else {
                                                getCharRightEdge(endOffsetInRun - 1, lineStart, internalBounds)
                                            }
                                            // predicate decides whether the candidate counts as
                                            // hitting rect. The first segment that satisfies it
                                            // gives this run's answer, which is its start offset.
                                            if (predicate.invoke(candidateRect, rect) as Boolean) {
                                                return@forward startOffsetInRun
                                            }
                                            // The next segment starts at i.x of the current start.
                                            // Stepping stops at -1 or once it leaves the run, and
                                            // the new end is clamped to runEnd.
                                            startOffsetInRun = i.x(startOffsetInRun)
                                            if (startOffsetInRun == -1 || startOffsetInRun >= runEnd) {
                                                break
                                            }
                                            endOffsetInRun = i.w(startOffsetInRun)
                                            if (endOffsetInRun > runEnd) {
                                                endOffsetInRun = runEnd
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        -1
                    }
                } else {
                    run backward@{
                        if (runRight >= rectLeft) {
                            val rectRight = rect.right
                            if (runLeft <= rectRight) {
                                // Mirror of the forward search. A rect reaching past the run's
                                // trailing edge starts from the last character; otherwise the
                                // binary search locates the character under rect's trailing edge.
                                val lastChar = if (!runIsRtl && rectRight >= runRight || runIsRtl && rectLeft <= runLeft) {
                                    runEnd - 1
                                } else {
                                    // binary search for the last character reaching into the rect
                                    var high = runEnd
                                    var low = runStart
                                    // Same invariant as the forward search, but tested against
                                    // rect.right for LTR runs and rect.left for RTL runs.
                                    while (high - low > 1) {
                                        val mid = (high + low) / 2
                                        val midLeft = internalBounds[(mid - lineStart) * 2]
                                        if (!runIsRtl && midLeft > rect.right || runIsRtl && midLeft < rect.left) {
                                            high = mid
                                        } else {
                                            low = mid
                                        }
                                    }
                                    if (runIsRtl) high else low
                                }
                                // Here the segment is taken around lastChar + 1: activity.result.B
                                // gives the start and i.w the end. A segment ending at or before
                                // runStart is outside the run.
                                var startOffsetInRun = activity.result.B(lastChar + 1)
                                if (startOffsetInRun != -1) {
                                    val segmentEnd = i.w(startOffsetInRun)
                                    if (segmentEnd > runStart) {
                                        if (startOffsetInRun < runStart) {
                                            startOffsetInRun = runStart
                                        }
                                        var endOffsetInRun = if (segmentEnd <= runEnd) segmentEnd else runEnd
                                        val candidateRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                        while (true) {
                                            candidateRect.left = if (runIsRtl) {
                                                internalBounds[(endOffsetInRun - 1 - lineStart) * 2]
                                            } else {
                                                internalBounds[(startOffsetInRun - lineStart) * 2]
                                            }
                                            candidateRect.right = if (runIsRtl) {
                                                getCharRightEdge(startOffsetInRun, lineStart, internalBounds)
                                            } else {
                                                getCharRightEdge(endOffsetInRun - 1, lineStart, internalBounds)
                                            }
                                            // In this direction a match yields the segment's end
                                            // offset, so anchor false returns an exclusive end
                                            // rather than a start.
                                            if (predicate.invoke(candidateRect, rect) as Boolean) {
                                                return@backward endOffsetInRun
                                            }
                                            // Steps to the previous segment. activity.result.A
                                            // gives the new end, which must stay above runStart,
                                            // and the start is re-derived from it and clamped to
                                            // runStart.
                                            endOffsetInRun = activity.result.A(endOffsetInRun)
                                            if (endOffsetInRun == -1 || endOffsetInRun <= runStart) {
                                                break
                                            }
                                            startOffsetInRun = activity.result.B(endOffsetInRun)
                                            if (startOffsetInRun < runStart) {
                                                startOffsetInRun = runStart
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        -1
                    }
                }
                // A -1 from a run means no match there, and the next run in the chosen order is
                // tried.
                if (found >= 0) {
                    return found
                }
            }
            // Reached when no run overlapped rect or no segment satisfied predicate.
            return -1
        }

        /**
         * Resolves a MIME type for a file name or path. URLConnection.guessContentTypeFromName is
         * tried first, and the fixed table is used only when it returns null. Null input, a name
         * without '.', and an unlisted extension all end as "text/plain". For example,
         * "photo.JPEG" that the platform does not recognise is looked up as "jpeg" and gives
         * "image/jpeg".
         */
        @JvmStatic
        fun getMimeTypeFromExtension(fileFormat: String?): String {
            var mimeType: String? = null
            if (fileFormat != null) {
                val guessed = URLConnection.guessContentTypeFromName(fileFormat)
                if (guessed != null) {
                    mimeType = guessed
                } else {
                    // Only the text after the last dot counts, so "archive.tar.gz" is looked up as
                    // "gz".
                    val i = fileFormat.lastIndexOf('.')
                    if (i != -1) {
                        val extension = fileFormat.substring(i + 1).lowercase(Locale.getDefault())
                        mimeType = when (extension) {
                            "gz", "tgz" -> "application/gzip"
                            "js", "mjs" -> "text/javascript"
                            "bmp" -> "image/bmp"
                            "css" -> "text/css"
                            "gif" -> "image/gif"
                            "htm", "html", "shtm", "ehtml", "shtml" -> "text/html"
                            "ico" -> "image/x-icon"
                            "jpg", "pjp", "jfif", "jpeg", "pjpeg" -> "image/jpeg"
                            "m4a" -> "audio/x-m4a"
                            "m4v", "mp4" -> "video/mp4"
                            "mht", "mhtml" -> "multipart/related"
                            "mp3" -> "audio/mpeg"
                            "mpg", "mpeg" -> "video/mpeg"
                            "oga", "ogg", "opus" -> "audio/ogg"
                            "ogm", "ogv" -> "video/ogg"
                            "pdf" -> "application/pdf"
                            "png" -> "image/png"
                            "svg", "svgz" -> "image/svg+xml"
                            "tif", "tiff" -> "image/tiff"
                            "wav" -> "audio/wav"
                            "xht", "xhtm", "xhtml" -> "application/xhtml+xml"
                            "xml" -> "text/xml"
                            "zip" -> "application/zip"
                            "apng" -> "image/apng"
                            "flac" -> "audio/flac"
                            "json" -> "application/json"
                            "wasm" -> "application/wasm"
                            "webm" -> "video/webm"
                            "webp" -> "image/webp"
                            "woff" -> "application/font-woff"
                            else -> null
                        }
                    }
                }
            }
            // Every path without a match, including null input, ends here with the fallback.
            return mimeType ?: "text/plain"
        }

        /**
         * Returns true for the first entry of text.a whose item a is an o_2 and for which w2.i_2.b
         * accepts 0 and the text length together with the entry's b and c. A null list, or no such
         * entry, gives false.
         */
        @JvmStatic
        fun containsSpanOfType(text: w2.g_2): Boolean {
            val length = text.b.length
            val ranges = text.a
            if (ranges != null) {
                val size = ranges.size
                for (index in 0 until size) {
                    val range = ranges[index] as w2.e_2
                    if (range.a is o_2 && w2.i_2.b(0, length, range.b, range.c)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Matches text of the form name(...). For example, "path(M 0,0 L 1,1)" with "path" is
         * true, while a bare "cubic-bezier" or " path(x)" with a leading space is false, since
         * nothing is trimmed. Only the prefix and the final ')' are checked, not balanced
         * parentheses.
         */
        @JvmStatic
        fun isFunctionCall(input: String, functionName: String): Boolean {
            return input.startsWith("$functionName(") && input.endsWith(")")
        }

        /**
         * Appends one p3.d_2 entry to builder.a, built from the builder itself and segment. Bit 2
         * of mask replaces distance with 0f, and the second distance is always 0f. For example,
         * mask 3 stores 0f, while mask 1 stores distance.
         */
        @JvmStatic
        fun addPathSegment(builder: p3.j_2, segment: k_2, distance: Float, mask: Int) {
            val localDistance = if (mask and 2 != 0) 0f else distance
            val secondDistance = 0f
            builder.a.add(p3.d_2(builder, segment, localDistance, secondDistance, 0))
        }

        /** Reads the vertical or horizontal half of the packed size. */
        @JvmStatic
        fun getOrientedSize(measured: j0.j_2, orientation: j1_2): Int {
            // measured must be a j0.s_2, whose t holds two 32-bit halves. Vertical reads the low
            // half and any other orientation reads the high half. For example, t = (100L shl 32)
            // or 40L gives 40 for Vertical and 100 otherwise.
            return (if (orientation == j1_2.Vertical) (measured as j0.s_2).t and 0xffffffffL else (measured as j0.s_2).t shr 32).toInt()
        }

        /**
         * Resolves id against the context's theme with references followed. A fresh TypedValue is
         * returned each call, so callers may keep it; null means the theme has no value.
         */
        @JvmStatic
        fun resolveMaterialAttribute(context: Context, id: Int): TypedValue? {
            val attribute = TypedValue()
            return if (context.theme.resolveAttribute(id, attribute, true)) attribute else null
        }

        /**
         * Only TypedValue.TYPE_INT_BOOLEAN data is used, with any non-zero data meaning true. An
         * unresolved attribute, or one of another type such as an integer, gives defaultValue.
         */
        @JvmStatic
        fun resolveBasicAttribute(context: Context, id: Int, defaultValue: Boolean): Boolean {
            val attribute = resolveMaterialAttribute(context, id)
            return if (attribute != null && attribute.type == TypedValue.TYPE_INT_BOOLEAN) {
                attribute.data != 0
            } else {
                defaultValue
            }
        }

        /**
         * Accepts only TYPE_INT_DEC data. A hex integer (TYPE_INT_HEX), a boolean or an unresolved
         * attribute all yield defaultValue.
         */
        @JvmStatic
        fun resolveIntegerAttribute(context: Context, resId: Int, defaultValue: Int): Int {
            val attribute = resolveMaterialAttribute(context, resId)
            return if (attribute != null && attribute.type == TypedValue.TYPE_INT_DEC) {
                attribute.data
            } else {
                defaultValue
            }
        }

        /**
         * Turns a motion easing theme attribute into an interpolator. An unresolved attribute
         * returns the passed interpolator. A string is either cubic-bezier(x1,y1,x2,y2),
         * path(data), or otherwise loaded as an interpolator resource through tv.resourceId. A
         * non-string type is reported through i0_2.f and yields null, as do a wrong bezier count
         * and a path that fails to draw.
         */
        @JvmStatic
        fun parseMotionEasingTheme(context: Context, id: Int, interpolator: TimeInterpolator?): TimeInterpolator? {
            val tv = TypedValue()
            if (!context.theme.resolveAttribute(id, tv, true)) {
                return interpolator
            }

            if (tv.type == TypedValue.TYPE_STRING) {
                val easingType = tv.string.toString()
                if (!isFunctionCall(easingType, "cubic-bezier") && !isFunctionCall(easingType, "path")) {
                    return AnimationUtils.loadInterpolator(context, tv.resourceId)
                }
                if (isFunctionCall(easingType, "cubic-bezier")) {
                    // Strips "cubic-bezier(" and the final ")" before splitting, so
                    // "cubic-bezier(0.4, 0.0, 0.2, 1)" gives "0.4", " 0.0", " 0.2" and " 1".
                    // dropLastWhile removes only trailing empty pieces, so "0.4,0,0.2,1," still
                    // counts 4.
                    val points = easingType.substring("cubic-bezier".length + 1, easingType.length - 1)
                        .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Exactly four values are needed. Each goes through parseControlPoint, so an
                    // out-of-range value throws instead of returning null.
                    if (points.size == 4) {
                        val x1 = parseControlPoint(points, 0)
                        val y1 = parseControlPoint(points, 1)
                        val x2 = parseControlPoint(points, 2)
                        val y2 = parseControlPoint(points, 3)
                        return PathInterpolator(x1, y1, x2, y2)
                    }
                    // A wrong count is reported, together with the count, through v_2.j, and null
                    // is returned.
                    v_2.j(points.size, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ")
                    return null
                }
                if (isFunctionCall(easingType, "path")) {
                    // The data between "path(" and ")" is parsed into nodes by g4_2.o and drawn
                    // into path by e4.d_2.b. Only the drawing step is inside the try; a
                    // RuntimeException there is logged through q_2.j and gives null.
                    val pathData = easingType.substring("path".length + 1, easingType.length - 1)
                    val path = Path()
                    val nodes = g4_2.o(pathData)
                    try {
                        e4.d_2.b(nodes, path)
                    } catch (e: RuntimeException) {
                        q_2.j("Error in parsing $pathData", e)
                        return null
                    }
                    return PathInterpolator(path)
                }
                i0_2.f("Invalid motion easing type: $easingType")
                return null
            }
            i0_2.f("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            return null
        }

        /**
         * Same lookup as resolveMaterialAttribute. When the theme has no value, t0_2.m first
         * receives a message formatted with parentClassName and the attribute's resource name, and
         * then null is returned.
         */
        @JvmStatic
        fun requireThemeAttribute(
            attributeResId: Int,
            context: Context,
            parentClassName: String?
        ): TypedValue? {
            val resolvedAttribute = resolveMaterialAttribute(context, attributeResId)
            if (resolvedAttribute != null) {
                return resolvedAttribute
            }
            t0_2.m(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                arrayOf<Any?>(parentClassName, context.resources.getResourceName(attributeResId))
            )
            return null
        }

        /** Bits of [defaults]: 4 derives clipping from the radius, 8 and 16 use the default colors. */
        @JvmStatic
        fun applyShadow(
            modifier: p_2,
            radius: Float,
            shadowBrush: j0_2?,
            ambientColor: Long,
            spotColor: Long,
            defaults: Int
        ): p_2 {
            // With bit 4 set, clipping is requested exactly when Float.compare puts radius above
            // 0f. A radius of 0f or -0f gives false, and NaN gives true.
            val isClipBounds = if (defaults and 4 != 0) {
                java.lang.Float.compare(radius, 0f) > 0
            } else {
                false
            }
            val resolvedAmbientColor = if (defaults and 8 != 0) u1.v_2.a else ambientColor
            val resolvedSpotColor = if (defaults and 0x10 != 0) u1.v_2.a else spotColor
            // Nothing is added for a non-positive radius without clipping; for example, radius 0f
            // returns modifier unchanged whatever defaults holds. Radius 6f with defaults 0x1c
            // adds an element with clipping and both default colors u1.v_2.a.
            if (java.lang.Float.compare(radius, 0f) <= 0 && !isClipBounds) {
                return modifier
            }
            return modifier.j(ShadowGraphicsLayerElement(radius, shadowBrush, isClipBounds, resolvedAmbientColor, resolvedSpotColor))
        }

        /**
         * An exact constraint (n8.a_2) yields its value. Any other constraint yields a value
         * chosen by contentScale: Int.MIN_VALUE for ordinal 0, Int.MAX_VALUE for ordinal 1, and 0
         * after ae.a_2.d() for later ordinals. packSizeRange leaves Int.MIN_VALUE and
         * Int.MAX_VALUE unclamped.
         */
        @JvmStatic
        fun resolveBound(constraint: n8.c_2, contentScale: n8.g_2): Int {
            if (constraint is n8.a_2) {
                return constraint.a
            }
            val ordinal = contentScale.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Int.MAX_VALUE
                }
                ae.a_2.d()
                return 0
            }
            return Int.MIN_VALUE
        }

        /**
         * Posts through NotificationManagerCompat.notify and lets no Exception escape. A caught
         * exception is handed to wt.c_2.a.c with a description built from tag, id and
         * notification. Throwables that are not Exceptions still propagate.
         */
        @JvmStatic
        fun safeNotify(notificationManagerCompat: NotificationManagerCompat, tag: String?, id: Int, notification: Notification) {
            try {
                notificationManagerCompat.notify(tag, id, notification)
            } catch (e: Exception) {
                wt.c_2.a.c(
                    e,
                    g6.a_2.u(id, "Notify tag = ", tag, ", id = ", ", notification = ").append(notification).toString()
                )
            }
        }

        /** Context class loader of the shared "GmsDynamite" thread, created on first use. */
        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            // The class lock serialises callers and guards both static fields. The thread-group
            // search additionally holds the lock on Void::class.java.
            synchronized(ComposeUiHelpers::class.java) {
                // A non-null cached loader is returned at once. Null means no read has succeeded
                // yet, so the search runs again.
                if (dynamiteClassLoader == null) {
                    var thread: Thread? = dynamiteThread
                    var loader: ClassLoader? = null
                    run lookup@{
                        if (thread == null) {
                            // The search starts from the thread group of the main looper's thread.
                            // Without a group no thread is found, and the loader stays null.
                            val threadGroup = Looper.getMainLooper().thread.threadGroup
                            if (threadGroup == null) {
                                thread = null
                            } else {
                                synchronized(Void::class.java) {
                                    try {
                                        // activeGroupCount sizes the array that enumerate fills
                                        // with child groups. The first group named
                                        // "dynamiteLoader" is reused; otherwise a new child group
                                        // of that name is created under threadGroup.
                                        val activeGroupCount = threadGroup.activeGroupCount()
                                        val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                        threadGroup.enumerate(groups)
                                        var foundGroup: ThreadGroup? = null
                                        for (index in 0 until activeGroupCount) {
                                            if ("dynamiteLoader" == groups[index]!!.name) {
                                                foundGroup = groups[index]
                                                break
                                            }
                                        }
                                        val group = foundGroup ?: ThreadGroup(threadGroup, "dynamiteLoader")
                                        val activeCount = group.activeCount()
                                        val threads = arrayOfNulls<Thread>(activeCount)
                                        group.enumerate(threads)
                                        // An existing thread named "GmsDynamite" in that group is
                                        // adopted before any new thread is made.
                                        for (index in 0 until activeCount) {
                                            if ("GmsDynamite" == threads[index]!!.name) {
                                                thread = threads[index]
                                                break
                                            }
                                        }
                                        if (thread == null) {
                                            // A new d_2 thread named "GmsDynamite" is created in
                                            // the group, given a null context class loader before
                                            // it starts, and then started.
                                            val created = d_2(group, "GmsDynamite")
                                            thread = created
                                            created.contextClassLoader = null
                                            created.start()
                                        }
                                    } catch (e: SecurityException) {
                                        // A SecurityException during enumeration is logged and
                                        // leaves thread as found so far, which may be null.
                                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                                    }
                                }
                            }
                            // The thread is cached even if the loader read below fails, so the
                            // next call goes straight to reading its context class loader.
                            dynamiteThread = thread
                            if (thread == null) {
                                return@lookup
                            }
                        }
                        // The read happens under the thread's own monitor. A SecurityException is
                        // logged and leaves loader null, so the cache stays empty.
                        synchronized(thread!!) {
                            try {
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                            }
                        }
                    }
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }
        }

        /**
         * Checks the first capacity entries of array, which must not exceed array.size, and stops
         * at the first null. At that point t0_2.i receives "at index " plus the index, built by
         * j6.a_2.g in a StringBuilder sized to the index's digit count plus the 9 characters of
         * that prefix. For example, [a, null, null] with capacity 3 reports index 1 only.
         */
        @JvmStatic
        fun requireNonNullElements(capacity: Int, array: Array<Any?>) {
            for (i in 0 until capacity) {
                if (array[i] == null) {
                    t0_2.i(j6.a_2.g(i, "at index ", StringBuilder(i.toString().length + 9)))
                    break
                }
            }
        }

        /** Option row for covering all posts, with the plan limit note when it applies. */
        @JvmStatic
        fun AllPostsOption(
            modifier: p_2,
            selected: Boolean,
            showPlanLimit: Boolean,
            errors: Set<*>,
            onClick: () -> Unit,
            onProActionClick: (Any?) -> Unit,
            composer: a1.s_2,
            changed: Int
        ) {
            // changed holds a 3-bit group per argument: modifier 0xe, selected 0x70, showPlanLimit
            // 0x380, errors 0x1c00, onClick 0xe000 and onProActionClick 0x70000. Within a group
            // the lower bit (16 for selected) marks an unchanged value and the next bit (32) a
            // changed one. selected, onClick and onProActionClick are always recomputed here,
            // while modifier's group comes only from changed.
            composer.Y(939912695)
            var dirty = (if (composer.h(selected)) 32 else 16) or changed
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.h(showPlanLimit)) 256 else 128)
            }
            val dirty2 = (if (changed and 0xc00 == 0) dirty or (if (composer.i(errors)) 2048 else 1024) else dirty) or
                (if (composer.i(onClick)) 16384 else 8192) or
                (if (composer.i(onProActionClick)) 131072 else 65536)
            // 0x12493 picks bit 0 and the low bit of the six groups. The result equals 74898, the
            // low bits alone, only when bit 0 is clear and every group reports unchanged; that is
            // the one case where composer.N's second argument is false.
            if (composer.N(dirty2 and 1, dirty2 and 0x12493 != 74898)) {
                val outlineColor = (composer.k(ms.c_2.a) as ns.a_2).u()
                val horizontalPadding = 16f
                // The modifier chain is built in order: ug.c_2.v with the outline color and 16f,
                // h5_2.r with a 12f rounded shape, the click handler, and then ug.c_2.m with the
                // highlight lambda.
                val bordered = ug.c_2.v(modifier, 0f, outlineColor, horizontalPadding, 4, 1)
                val cornerRadius = 12f
                val clipped = h5_2.r(bordered, o0.g_2.b(cornerRadius))
                // The interaction source is the value from composer.K(). A new one from
                // g6.a_2.h(composer) is used only when that value is Composer.Empty.
                val rememberedSource = composer.K()
                val empty = Composer.Empty
                val clickable = androidx.compose.foundation.d_2.b(
                    clipped,
                    (if (rememberedSource === empty) g6.a_2.h(composer) else rememberedSource) as e0.i_2,
                    m4_2.a(0f, 7, 0L, false), false, null, onClick, 28
                )
                // The highlight lambda n_2(errors, 2) is rebuilt and stored only when
                // composer.i(errors) is true or the slot is Composer.Empty. Its 2 differs from the
                // 1 used in NextPostOption and the 3 used in SpecificPostOption.
                val errorsChanged = composer.i(errors)
                var highlight = composer.K()
                if (errorsChanged || highlight === empty) {
                    highlight = n_2(errors, 2)
                    composer.h0(highlight)
                }
                val content = ug.c_2.m(clickable, cornerRadius, highlight as () -> Unit, composer)
                // Node block, repeated in the other composables: measure policy, local map and
                // materialised modifier are computed first. composer.l gets the constructor only
                // while composer.inserting, and composer.k0() runs otherwise. The setters
                // l2.k_2.f, .e and .d then apply policy, map and modifier, and the key hash goes
                // through s1_2.l only when inserting or when composer.K() differs from it.
                val measurePolicy = w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, content)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                // The changed bits for gv.a_2.g are remapped from this function's groups. selected
                // (0x70) shifted left by 3 lands on 0x380, its third argument, and onClick
                // (0xe000) shifted right by 3 lands on 0x1c00, its fourth; all other groups are
                // dropped.
                gv.a_2.g(
                    androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 24f),
                    i8.g_2.D(R.string.easy_builder_step_covered_area_all_posts, composer), selected, onClick, composer,
                    ((dirty2 shl 3) and 0x380) or ((dirty2 shr 3) and 0x1c00)
                )
                // The plan-limit note appears only when the option is both selected and
                // showPlanLimit is set. Each branch opens its own composer.W key, and the
                // composer.q(false) after them closes either one.
                if (showPlanLimit && selected) {
                    composer.W(-1037611429)
                    val companion = n1.m_2.b
                    val padded = androidx.compose.foundation.layout.a_2.o(companion, horizontalPadding, 0f, 2)
                    val bottomPadding = 8f
                    val paddedBottom = androidx.compose.foundation.layout.a_2.q(padded, 0f, 0f, 0f, bottomPadding, 7)
                    val description = i8.g_2.D(R.string.easy_builder_plan_limit_description, composer)
                    // The note marks the pro requirement when errors contains
                    // fv.f_2.AllPostsProRequired.
                    val proRequired = errors.contains(fv.f_2.AllPostsProRequired)
                    // d80.g_2(onProActionClick, 3) is rebuilt only when onProActionClick's group
                    // holds the changed value 131072, or on the first pass when the slot is
                    // Composer.Empty.
                    val callbackChanged = dirty2 and 0x70000 == 131072
                    var proClick = composer.K()
                    if (callbackChanged || proClick === empty) {
                        proClick = d80.g_2(onProActionClick, 3)
                        composer.h0(proClick)
                    }
                    z3_2.f(paddedBottom, description, proRequired, proClick as () -> Unit, composer, 6)
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, bottomPadding))
                } else {
                    composer.W(-1042976351)
                }
                // composer.q(false) closes the W group of the branch above, and composer.q(true)
                // balances the composer.a0() of the node block.
                composer.q(false)
                composer.q(true)
            } else {
                composer.Q()
            }
            // When composer.s() returns a scope, its d field gets an iv.c_2 built from the
            // original arguments and changed, with tag 1; NextPostOption uses the same type with
            // tag 0.
            val scope = composer.s()
            if (scope != null) {
                scope.d = iv.c_2(modifier, selected, showPlanLimit, errors, onClick, onProActionClick, changed, 1)
            }
        }

        /** Covered area step: specific post, all posts and next post options. */
        @JvmStatic
        fun CoveredAreaStep(
            modifier: p_2,
            state: iv.h_2,
            showPlanLimit: Boolean,
            errors: Set<*>,
            actions: iv.a_2,
            proActions: jv.a_2,
            composer: a1.s_2,
            changed: Int
        ) {
            // selection is read before any composer call, and its type decides which of the three
            // options shows as selected.
            val selection = state.a
            composer.Y(823274865)
            // Groups are written at fixed positions: state 0x70, showPlanLimit 0x380, errors
            // 0xe000, actions 0x70000 and proActions 0x380000. The 0xe and 0x1c00 groups are left
            // as changed provides them.
            val dirty = changed or (if (composer.g(state)) 32 else 16) or (if (composer.h(showPlanLimit)) 256 else 128) or
                (if (composer.i(errors)) 16384 else 8192) or (if (composer.g(actions)) 131072 else 65536) or
                (if (composer.g(proActions)) 1048576 else 524288)
            // 0x92493 covers bit 0 and the low bit of seven groups. It is compared with 599186,
            // its all-unchanged pattern, the same way AllPostsOption compares with 74898.
            if (composer.N(dirty and 1, 0x92493 and dirty != 599186)) {
                val measurePolicy = w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, modifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                // The title comes first, then the three options, each given a modifier built from
                // companion with 1f.
                gv.a_2.f(null, i8.g_2.D(R.string.easy_builder_step_covered_area_title, composer), composer, 0)
                val companion = n1.m_2.b
                val specificModifier = androidx.compose.foundation.layout.d_2.c(companion, 1f)
                val posts = state.b
                // Only an iv.g_2 selection marks the specific option, and its a field is the
                // selected post id. For any other selection, selectedPostId is null.
                val isSpecific = selection is iv.g_2
                val specific = if (isSpecific) selection as iv.g_2 else null
                val selectedPostId = specific?.a
                val actionsDirty = dirty and 0x70000
                // SpecificPostOption receives errors' group (0xe000) and actions' group (0x70000)
                // at the same positions, plus 6 for its modifier group. It computes the groups of
                // posts, selected and selectedPostId itself.
                SpecificPostOption(
                    specificModifier, posts, isSpecific, selectedPostId, errors, actions, composer,
                    (0xe000 and dirty) or 6 or actionsDirty
                )
                val allPostsModifier = androidx.compose.foundation.layout.d_2.c(companion, 1f)
                // Comparing selection with the objects iv.e_2.a and iv.f_2.a selects the all-posts
                // and next-post options.
                val allSelected = selection == iv.e_2.a
                val anyPostChanged = actionsDirty == 131072
                var anyPostClick = composer.K()
                val empty = Composer.Empty
                // The reference to actions.onAnyPostClick is rebuilt only when actions' group
                // holds 131072 or the slot is Composer.Empty. Each of the four references in this
                // function has its own slot and tag (21, 23, 22 and 24).
                if (anyPostChanged || anyPostClick === empty) {
                    anyPostClick = r_2(0, actions, iv.a_2::class.java, "onAnyPostClick", "onAnyPostClick()V", 0, 21)
                    composer.h0(anyPostClick)
                }
                val onAnyPostClick = anyPostClick as () -> Unit
                val proDirty = 0x380000 and dirty
                val proChanged = proDirty == 1048576
                var proClick = composer.K()
                if (proChanged || proClick === empty) {
                    // The reference to proActions.onProActionClick is rebuilt when the proActions
                    // group (0x380000) holds 1048576.
                    val reference = f40.d_2(
                        1, proActions, jv.a_2::class.java, "onProActionClick",
                        "onProActionClick(Lcom/evrilin/ui/automations/base/domain/ValidationError;)V", 0, 23
                    )
                    composer.h0(reference)
                    proClick = reference
                }
                val onProActionClick = proClick as (Any?) -> Unit
                // optionChanged keeps showPlanLimit at 0x380, moves errors from 0xe000 to 0x1c00
                // by shifting right 3, and sets 6 for the modifier group. This matches the layout
                // of both option functions, so the same word serves AllPostsOption and
                // NextPostOption.
                val optionChanged = (dirty and 0x380) or 6 or ((dirty shr 3) and 0x1c00)
                AllPostsOption(allPostsModifier, allSelected, showPlanLimit, errors, onAnyPostClick, onProActionClick, composer, optionChanged)
                composer.W(-399911644)
                val nextPostModifier = androidx.compose.foundation.layout.d_2.c(companion, 1f)
                val nextSelected = selection == iv.f_2.a
                val nextPostChanged = actionsDirty == 131072
                var nextPostClick = composer.K()
                if (nextPostChanged || nextPostClick === empty) {
                    nextPostClick = r_2(0, actions, iv.a_2::class.java, "onNextPostClick", "onNextPostClick()V", 0, 22)
                    composer.h0(nextPostClick)
                }
                val onNextPostClick = nextPostClick as () -> Unit
                val nextProChanged = proDirty == 1048576
                var nextProClick = composer.K()
                if (nextProChanged || nextProClick === empty) {
                    nextProClick = f40.d_2(
                        1, proActions, jv.a_2::class.java, "onProActionClick",
                        "onProActionClick(Lcom/evrilin/ui/automations/base/domain/ValidationError;)V", 0, 24
                    )
                    composer.h0(nextProClick)
                }
                NextPostOption(
                    nextPostModifier, nextSelected, showPlanLimit, errors, onNextPostClick,
                    nextProClick as (Any?) -> Unit, composer, optionChanged
                )
                composer.q(false)
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // s00.a_2 is built from the original arguments and changed.
                scope.d = s00.a_2(modifier, state, showPlanLimit, errors, actions, proActions, changed)
            }
        }

        /** Keeps one keyed entry per shown item and lets each animate in or out around [current]. */
        @JvmStatic
        fun KeyedItemsContainer(current: l3_2?, modifier: p_2?, composer: a1.s_2, changed: Int) {
            // content is always u0.t0_2.a. Its group (0x380) is still computed from
            // composer.i(content) when changed leaves that group open.
            val content = u0.t0_2.a
            composer.Y(2036134589)
            // For current, the 8 bit of changed selects composer.i instead of composer.g as the
            // comparison. The result writes 4 for changed or 2 for unchanged.
            var dirty = if (changed and 6 == 0) {
                (if (if (changed and 8 == 0) composer.g(current) else composer.i(current)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            // The body is skipped through composer.Q() only when current, modifier and content all
            // report unchanged (the 0x93 mask equals 146), bit 0 is clear, and composer.z() is
            // true.
            if (((if (changed and 0x180 == 0) dirty or (if (composer.i(content)) 256 else 128) else dirty) and 0x93) == 146 && composer.z()) {
                composer.Q()
            } else {
                // The stored t1_2 holds the last seen key in a, the entry list in b, and later the
                // recompose scope in c. a starts as a fresh Any(), so the first call with any
                // current, including null, differs from it and builds the list.
                var remembered = composer.K()
                if (remembered === Composer.Empty) {
                    val newState = t1_2()
                    remembered = newState
                    newState.a = Any()
                    newState.b = ArrayList<Any?>()
                    composer.h0(remembered)
                }
                val state = remembered as t1_2
                val currentKey = state.a
                val items = state.b
                // On a key change, old keys are kept and current is appended if absent, and the
                // list is then rebuilt in the order l3.a_2.a returns. For example, entries for A
                // with current B give keys [A, B]; switching back to A keeps [A, B] without a
                // second A.
                if (current != currentKey) {
                    composer.W(1521898746)
                    state.a = current
                    val keys = ArrayList<Any?>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        keys.add((items[index] as u0.s1_2).a as l3_2?)
                    }
                    val keysWithCurrent = ArrayList<Any?>(keys)
                    if (!keysWithCurrent.contains(current)) {
                        keysWithCurrent.add(current)
                    }
                    items.clear()
                    val ordered = l3.a_2.a(keysWithCurrent)
                    val orderedSize = ordered.size
                    for (index in 0 until orderedSize) {
                        // Each entry pairs a key with a lambda created through i1.c_2.e. The
                        // lambda captures that key, the current key, the full key list and state,
                        // so every entry is built knowing which key is current.
                        val key = ordered[index] as l3_2?
                        items.add(u0.s1_2(key, i1.c_2.e(1471040642, p0.j1_2(key, current, keysWithCurrent, state, 1), composer)))
                    }
                    composer.q(false)
                } else {
                    composer.W(1524065801)
                    composer.q(false)
                }
                // The entries share one node whose policy is g0.q_2.d(n1.c_2.a, false).
                val measurePolicy = g0.q_2.d(n1.c_2.a, false)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, modifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                // The scope from composer.w() gets 1 ORed into its b field and is stored in
                // state.c. Without a scope, j2_2.b receives a message and the function returns at
                // once.
                val recomposeScope = composer.w()
                if (recomposeScope == null) {
                    j2_2.b("no recompose scope found")
                    return
                }
                recomposeScope.b = recomposeScope.b or 1
                state.c = recomposeScope
                composer.W(1801432280)
                // Every entry is composed between composer.U(2123976768, key) and
                // composer.q(false) with its own key. It receives a k3_2 for that key, wrapped
                // through i1.c_2.e, plus changed 6.
                val size = items.size
                for (index in 0 until size) {
                    val entry = items[index] as u0.s1_2
                    val key = entry.a as l3_2?
                    val transition = entry.b
                    composer.U(2123976768, key)
                    transition.invoke(i1.c_2.e(2041982076, k3_2(key, 0), composer), composer, 6)
                    composer.q(false)
                }
                composer.q(false)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                // a0_2 captures current, modifier and changed.
                scope.d = a0_2(current, modifier, changed)
            }
        }

        /** Row with a file type icon, the title and the optional extension description. */
        @JvmStatic
        fun AttachmentRow(
            modifier: p_2,
            item: k30.d_2,
            iconBackgroundColor: Long,
            iconColor: Long,
            iconTint: Long,
            titleColor: Long,
            descriptionColor: Long,
            callback: k30.a_2,
            composer: a1.s_2,
            changed: Int
        ) {
            // extension is read from item.c before any composer call. It decides below whether a
            // description line is shown.
            val extension = item.c
            composer.Y(-1656626597)
            // There are eight groups, one per argument, from modifier (0xe) to callback
            // (0x1c00000). Colors are compared through composer.f. For callback, bit 0x1000000 of
            // changed selects composer.i instead of composer.g.
            var dirty = if (changed and 6 == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(item)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.f(iconBackgroundColor)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.f(iconColor)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (composer.f(iconTint)) 16384 else 8192)
            }
            if (0x30000 and changed == 0) {
                dirty = dirty or (if (composer.f(titleColor)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composer.f(descriptionColor)) 1048576 else 524288)
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (if (changed and 0x1000000 == 0) composer.g(callback) else composer.i(callback)) 8388608 else 4194304)
            }
            // 0x492493 masks bit 0 and eight low bits. Equality with 4793490 means nothing
            // changed, and the body is skipped.
            if (composer.N(dirty and 1, dirty and 0x492493 != 4793490)) {
                // composer.S() and composer.r() bracket this step. When bit 0 of changed is set
                // and composer.x() is false, composer.Q() is called between them.
                composer.S()
                if (changed and 1 != 0 && !composer.x()) {
                    composer.Q()
                }
                composer.r()
                composer.k(AndroidCompositionLocals_androidKt.b) as Context
                // The icon follows the file type. sm.g_2 gives an arrow-down drawable, sm.i_2 the
                // fixed c30.c_2.b, sm.f_2 a c30.d_2 built from its b, and sm.h_2 the generic file
                // drawable. Any other type calls ae.a_2.d() and returns before the row is emitted.
                val fileType = item.d
                val icon: r8.p_2
                if (fileType is sm.g_2) {
                    icon = c30.b_2(R.drawable.ic_arrow_down)
                } else if (fileType is sm.i_2) {
                    icon = c30.c_2.b
                } else if (fileType is sm.f_2) {
                    icon = c30.d_2(fileType.b)
                } else {
                    if (fileType !is sm.h_2) {
                        ae.a_2.d()
                        return
                    }
                    icon = c30.b_2(R.drawable.ic_file)
                }
                val verticalAlignment = n1.c_2.k
                // The row's children are aligned vertically with n1.c_2.k. The icon and a text
                // column follow inside it.
                val rowPolicy = w1_2.a(g0.j_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val rowModifier = n1.a_2.c(composer, modifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = l2.k_2.f
                a1.c_2.i(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = l2.k_2.e
                a1.c_2.i(composer, localMap, setLocalMap)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = l2.k_2.d
                a1.c_2.i(composer, rowModifier, setModifier)
                // The click lambda d10.f_2(29, item, callback) is rebuilt when item's group holds
                // 32, when callback's group holds 8388608, or when bit 0x1000000 is set and
                // composer.i(callback) is true. Otherwise the stored lambda is reused.
                val clickChanged = (if (dirty and 0x70 == 32) 1 else 0) or
                    (if (0x1c00000 and dirty != 8388608 && (dirty and 0x1000000 == 0 || !composer.i(callback))) 0 else 1)
                var onClick = composer.K()
                if (clickChanged != 0 || onClick === Composer.Empty) {
                    onClick = d10.f_2(29, item, callback)
                    composer.h0(onClick)
                }
                // Color groups are moved into pb.l.c's layout. iconBackgroundColor stays at 0x380,
                // while after the left shift by 3 iconColor moves from 0x1c00 to 0xe000 and
                // iconTint from 0xe000 to 0x70000.
                val shifted = dirty shl 3
                pb.l.c(
                    null, icon, iconBackgroundColor, 0L, iconColor, iconTint, onClick as () -> Unit, composer,
                    (dirty and 0x380) or (0xe000 and shifted) or (shifted and 0x70000), 9
                )
                val companion = n1.m_2.b
                // The text column reuses the row's constructor and setters for its own node.
                val textsModifier = androidx.compose.foundation.layout.a_2.q(companion, 8f, 0f, 0f, 0f, 14)
                val columnPolicy = w_2.a(g0.j_2.e, n1.c_2.m, composer, 6)
                val columnKeyHash = composer.S.hashCode()
                val columnLocalMap = composer.m()
                val columnModifier = n1.a_2.c(composer, textsModifier)
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, columnPolicy, setMeasurePolicy)
                a1.c_2.i(composer, columnLocalMap, setLocalMap)
                if (composer.inserting || composer.K() != columnKeyHash) {
                    s1_2.l(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, columnModifier, setModifier)
                val title = item.b
                val typography = b5.b
                // titleColor's group (0x70000) shifted right by 9 lands on 0x380, the color
                // argument of z4_2.b.
                z4_2.b(
                    title, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    (composer.k(typography) as Typography).body1, composer, (dirty shr 9) and 0x380, 3120, 55290
                )
                // description is the file_extension_description string formatted with extension,
                // or null when item.c is null. Each case opens and closes its own W group.
                val description: String?
                if (extension != null) {
                    composer.W(-238869634)
                    description = i8.g_2.E(R.string.file_extension_description, arrayOf<Any?>(extension), composer)
                    composer.q(false)
                } else {
                    composer.W(1185071016)
                    composer.q(false)
                    description = null
                }
                if (description == null) {
                    composer.W(1185127343)
                } else {
                    composer.W(1185127344)
                    // descriptionColor's group (0x380000) shifted right by 12 becomes 0x380. 0x30
                    // sets both bits of the modifier group for the fixed modifier built here.
                    z4_2.b(
                        description, androidx.compose.foundation.layout.a_2.q(companion, 0f, 4f, 0f, 0f, 13),
                        descriptionColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                        (composer.k(typography) as Typography).caption, composer, ((dirty shr 12) and 0x380) or 0x30, 3120, 55288
                    )
                }
                // Three closings follow: the description branch group, then the column node, then
                // the row node.
                composer.q(false)
                composer.q(true)
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // k30.b_2 captures all the original arguments and changed.
                scope.d = k30.b_2(modifier, item, iconBackgroundColor, iconColor, iconTint, titleColor, descriptionColor, callback, changed)
            }
        }

        /** Skeleton tile shown while posts are loading. */
        @JvmStatic
        fun PostPlaceholder(index: Int, changed: Int, composer: a1.s_2, modifier: p_2?) {
            composer.Y(1386034978)
            // Group 0 is forced to 6, and the index group comes only from changed. With the 48
            // that PostsLoadingContent passes, dirty is 54, and 54 and 0x13 equals 18, so
            // composer.N's second argument is false.
            val dirty = changed or 6
            var resolvedModifier = modifier
            if (composer.N(dirty and 1, dirty and 0x13 != 18)) {
                val companion = n1.m_2.b
                // The tile is a g0.q_2.a node whose modifier starts from companion with 4f, 128f
                // and 96f, and is then passed to d2.c_2.C together with 12 and index.
                g0.q_2.a(
                    d2.c_2.C(
                        12, index,
                        androidx.compose.foundation.layout.d_2.p(
                            androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.a_2.q(companion, 0f, 0f, 4f, 0f, 11), 128f
                            ), 96f
                        )
                    ), composer, 0
                )
                // The restart object a50.g_2 receives companion once the body has run, and the
                // passed modifier when the body was skipped.
                resolvedModifier = companion
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = a50.g_2(resolvedModifier, index, changed, 5)
            }
        }

        /** Shows the posts, the loading placeholders or the empty and error states. */
        @JvmStatic
        fun CoveredAreaStateContent(
            modifier: p_2?,
            uiPreview: dt.j_2,
            imageUrl: String?,
            onPressed: (Any?) -> Unit,
            onActionClick: () -> Unit,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(-1354312615)
            // Group 0 (modifier) is forced to 6. uiPreview and imageUrl are compared only when
            // changed leaves their groups open, while onPressed (0x1c00) and onActionClick
            // (0xe000) are always compared.
            var dirty = changed or 6
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(uiPreview)) 32 else 16)
            }
            val dirty2 = (if (changed and 0x180 == 0) dirty or (if (composer.g(imageUrl)) 256 else 128) else dirty) or
                (if (composer.i(onPressed)) 2048 else 1024) or (if (composer.i(onActionClick)) 16384 else 8192)
            var resolvedModifier = modifier
            // 0x2493 covers bit 0 and five low bits, and 9362 is their all-unchanged pattern.
            if (composer.N(dirty2 and 1, dirty2 and 0x2493 != 9362)) {
                // There are three states: dt.g_2 carries the posts in a, dt.i_2.a is loading, and
                // dt.h_2 is the connection error. Any other value reaches the throw of what
                // j6.a_2.s returns.
                if (uiPreview is dt.g_2) {
                    composer.W(595935419)
                    val value = uiPreview.a as er.a_2
                    if (value.isEmpty()) {
                        composer.W(595966791)
                        // onActionClick's group (0xe000) shifted right by 9 becomes 0x70, the
                        // onRetry group in NoPostsContent, and 6 fills its first group.
                        NoPostsContent(onActionClick, composer, ((dirty2 shr 9) and 0x70) or 6)
                        composer.q(false)
                    } else {
                        composer.W(596074454)
                        // dirty2 and 0x1f8e passes groups 0, 2 and 3 unchanged and drops
                        // uiPreview's group. imageUrl is thus compared as PostsList's
                        // selectedPostId, and onPressed as its onPostClick.
                        PostsList(value, imageUrl, onPressed, composer, dirty2 and 0x1f8e)
                        composer.q(false)
                    }
                    composer.q(false)
                } else if (uiPreview == dt.i_2.a) {
                    composer.W(596350726)
                    PostsLoadingContent(6, composer)
                    composer.q(false)
                } else {
                    if (uiPreview !is dt.h_2) {
                        throw j6.a_2.s(composer, -119324751, false)
                    }
                    composer.W(596449523)
                    NoConnectionContent(onActionClick, composer, ((dirty2 shr 9) and 0x70) or 6)
                    composer.q(false)
                }
                // After the body runs, the restart object a50.s_2 gets companion; when the body is
                // skipped, it gets the passed modifier.
                resolvedModifier = n1.m_2.b
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = a50.s_2(resolvedModifier, uiPreview, imageUrl, onPressed, onActionClick, changed, 2)
            }
        }

        /**
         * Stacks the no-posts message and a retry button in a node built with w_2.a(g0.j_2.e,
         * n1.c_2.n, composer, 54), on a modifier built from companion with 1f and 128f. The
         * companion itself is compared in group 0, as if a caller had passed it.
         */
        @JvmStatic
        fun NoPostsContent(onRetry: () -> Unit, composer: a1.s_2, changed: Int) {
            composer.Y(237272054)
            val companion = n1.m_2.b
            var dirty = if (changed and 6 == 0) changed or (if (composer.g(companion)) 4 else 2) else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.i(onRetry)) 32 else 16)
            }
            if (composer.N(dirty and 1, dirty and 0x13 != 18)) {
                val contentModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.c(companion, 1f), 128f, 0f, 2
                )
                val measurePolicy = w_2.a(g0.j_2.e, n1.c_2.n, composer, 54)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, contentModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                val textModifier = androidx.compose.foundation.layout.a_2.n(companion, 8f, 16f)
                val message = i8.g_2.D(R.string.easy_builder_no_posts, composer)
                val textStyle = (composer.k(b5.b) as Typography).body1
                z4_2.b(
                    message, textModifier, (composer.k(ms.c_2.a) as ns.a_2).z(), 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, textStyle, composer, 0, 0, 65528
                )
                val retryLabel = i8.g_2.D(R.string.label_try_again, composer)
                val retryIcon = wk.c_2(cs.a_2(0, composer), 13)
                // onRetry's group (0x70) shifted left by 21 lands on 0xe000000, the group of
                // h5_2.k's ninth argument. 0x36000 sets both bits of the 0x6000 and 0x30000
                // groups, those of the MEDIUM and RECTANGULAR constants.
                h5_2.k(
                    null, retryLabel, null, cs.h_2(retryIcon, 0), uq.e_2.MEDIUM, uq.d_2.RECTANGULAR, null, 0, onRetry,
                    composer, ((dirty shl 21) and 0xe000000) or 0x36000, 197
                )
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // a50.f_2 receives onRetry and changed, with tag 4; NoConnectionContent uses tag
                // 3.
                scope.d = a50.f_2(onRetry, changed, 4)
            }
        }

        /**
         * Same structure and bit remapping as NoPostsContent; only the message resource, the
         * composer key and the restart tag differ.
         */
        @JvmStatic
        fun NoConnectionContent(onRetry: () -> Unit, composer: a1.s_2, changed: Int) {
            composer.Y(2019160755)
            val companion = n1.m_2.b
            var dirty = if (changed and 6 == 0) changed or (if (composer.g(companion)) 4 else 2) else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.i(onRetry)) 32 else 16)
            }
            if (composer.N(dirty and 1, dirty and 0x13 != 18)) {
                val contentModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.c(companion, 1f), 128f, 0f, 2
                )
                val measurePolicy = w_2.a(g0.j_2.e, n1.c_2.n, composer, 54)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, contentModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                val textModifier = androidx.compose.foundation.layout.a_2.n(companion, 8f, 16f)
                val message = i8.g_2.D(R.string.easy_builder_no_connection, composer)
                val textStyle = (composer.k(b5.b) as Typography).body1
                z4_2.b(
                    message, textModifier, (composer.k(ms.c_2.a) as ns.a_2).z(), 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, textStyle, composer, 0, 0, 65528
                )
                val retryLabel = i8.g_2.D(R.string.label_try_again, composer)
                val retryIcon = wk.c_2(cs.a_2(0, composer), 13)
                h5_2.k(
                    null, retryLabel, null, cs.h_2(retryIcon, 0), uq.e_2.MEDIUM, uq.d_2.RECTANGULAR, null, 0, onRetry,
                    composer, ((dirty shl 21) and 0xe000000) or 0x36000, 197
                )
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = a50.f_2(onRetry, changed, 3)
            }
        }

        /** Horizontal list of posts that scrolls to the selected one. */
        @JvmStatic
        fun PostsList(posts: er.a_2, selectedPostId: String?, onPostClick: (Any?) -> Unit, composer: a1.s_2, changed: Int) {
            composer.Y(-1925510015)
            val companion = n1.m_2.b
            // companion fills group 0 and posts is always compared. selectedPostId and onPostClick
            // are compared only when changed leaves their groups open.
            var dirty = (if (changed and 6 == 0) (if (composer.g(companion)) 4 else 2) or changed else changed) or
                (if (composer.g(posts)) 32 else 16)
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.g(selectedPostId)) 256 else 128)
            }
            val dirty2 = if (changed and 0xc00 == 0) dirty or (if (composer.i(onPostClick)) 2048 else 1024) else dirty
            // 0x493 covers bit 0 and four low bits, and 1170 is their unchanged pattern.
            if (composer.N(dirty2 and 1, dirty2 and 0x493 != 1170)) {
                // The list state comes from c0_2.a(0, 3, composer) and is itself one of the scroll
                // effect's inputs.
                val listState = c0_2.a(0, 3, composer)
                val selectedDirty = dirty2 and 0x380
                val postsDirty = dirty2 and 0x70
                // Boolean or evaluates every operand, so composer.g(listState) runs on each pass.
                // The effect iv.d_2 is rebuilt when selectedPostId's group holds 256, posts' group
                // holds 32, that check is true, or the slot is empty, and r0_2.e is keyed on
                // selectedPostId.
                val scrollChanged = (selectedDirty == 256) or (postsDirty == 32) or composer.g(listState)
                var scrollEffect = composer.K()
                val empty = Composer.Empty
                if (scrollChanged || scrollEffect === empty) {
                    scrollEffect = iv.d_2(selectedPostId, posts, listState, null)
                    composer.h0(scrollEffect)
                }
                r0_2.e(composer, selectedPostId, scrollEffect as Function2<Any?, Any?, Any?>)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(16f, 0f, 2)
                // The item content a20.c_2(10, posts, selectedPostId, onPostClick, false) is
                // rebuilt when any of the three argument groups reports a change.
                val contentChanged = (if (postsDirty == 32) 1 else 0) or (if (selectedDirty == 256) 1 else 0) or
                    (if (dirty2 and 0x1c00 == 2048) 1 else 0)
                var listContent = composer.K()
                if (contentChanged != 0 || listContent === empty) {
                    val newContent = a20.c_2(10, posts, selectedPostId, onPostClick, false)
                    composer.h0(newContent)
                    listContent = newContent
                }
                // Group 0 is passed through, and 0x180 sets both bits of the contentPadding group.
                rf0.c_2.e(
                    companion, listState, contentPadding, false, null, null, null, false, null,
                    listContent as (Any?) -> Unit, composer, (dirty2 and 0xe) or 0x180, 504
                )
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ba0.a_2(posts, selectedPostId, onPostClick, changed)
            }
        }

        /**
         * Builds a row of five PostPlaceholder tiles, indices 0 to 4, between two 16f spacers, on
         * a modifier from com.bumptech.glide.f_2.A fed with f_2.z's result. Each tile gets changed
         * 48, whose low bit in the index group the tile's check reads as unchanged.
         */
        @JvmStatic
        fun PostsLoadingContent(changed: Int, composer: a1.s_2) {
            composer.Y(282405043)
            val companion = n1.m_2.b
            val dirty = if (changed and 6 == 0) (if (composer.g(companion)) 4 else 2) or changed else changed
            // Only bit 0 and group 0's low bit are checked, and 2 is the unchanged pattern.
            if (composer.N(dirty and 1, dirty and 3 != 2)) {
                val scrollModifier = com.bumptech.glide.f_2.A(companion, com.bumptech.glide.f_2.z(composer), false)
                val rowPolicy = w1_2.a(g0.j_2.a, n1.c_2.j, composer, 0)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, scrollModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, rowPolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                val spacing = 16f
                g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.p(companion, spacing))
                PostPlaceholder(0, 48, composer, null)
                PostPlaceholder(1, 48, composer, null)
                PostPlaceholder(2, 48, composer, null)
                PostPlaceholder(3, 48, composer, null)
                PostPlaceholder(4, 48, composer, null)
                g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.p(companion, spacing))
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // b10.l receives changed with tag 2.
                scope.d = b10.l(changed, 2)
            }
        }

        /** Option row for the next post, with the plan limit note and the already automated error. */
        @JvmStatic
        fun NextPostOption(
            modifier: p_2,
            selected: Boolean,
            showPlanLimit: Boolean,
            errors: Set<*>,
            onClick: () -> Unit,
            onProActionClick: (Any?) -> Unit,
            composer: a1.s_2,
            changed: Int
        ) {
            // Uses the same change tracking, modifier chain and node as AllPostsOption, but with
            // the highlight n_2(errors, 1), the pro lambda d80.g_2(onProActionClick, 2) and
            // NextPostProRequired for the note. An extra error line follows when errors contains
            // NextPostAlreadyAutomated.
            composer.Y(352109688)
            var dirty = (if (composer.h(selected)) 32 else 16) or changed
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.h(showPlanLimit)) 256 else 128)
            }
            val dirty2 = (if (changed and 0xc00 == 0) dirty or (if (composer.i(errors)) 2048 else 1024) else dirty) or
                (if (composer.i(onClick)) 16384 else 8192) or
                (if (composer.i(onProActionClick)) 131072 else 65536)
            if (composer.N(dirty2 and 1, dirty2 and 0x12493 != 74898)) {
                val colors = ms.c_2.a
                val outlineColor = (composer.k(colors) as ns.a_2).u()
                val horizontalPadding = 16f
                val bordered = ug.c_2.v(modifier, 0f, outlineColor, horizontalPadding, 4, 1)
                val cornerRadius = 12f
                val clipped = h5_2.r(bordered, o0.g_2.b(cornerRadius))
                val rememberedSource = composer.K()
                val empty = Composer.Empty
                val clickable = androidx.compose.foundation.d_2.b(
                    clipped,
                    (if (rememberedSource === empty) g6.a_2.h(composer) else rememberedSource) as e0.i_2,
                    m4_2.a(0f, 7, 0L, false), false, null, onClick, 28
                )
                val errorsChanged = composer.i(errors)
                var highlight = composer.K()
                if (errorsChanged || highlight === empty) {
                    highlight = n_2(errors, 1)
                    composer.h0(highlight)
                }
                val content = ug.c_2.m(clickable, cornerRadius, highlight as () -> Unit, composer)
                val measurePolicy = w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, content)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                val verticalPadding = 24f
                gv.a_2.g(
                    androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, verticalPadding),
                    i8.g_2.D(R.string.easy_builder_step_covered_area_next_post, composer), selected, onClick, composer,
                    ((dirty2 shl 3) and 0x380) or ((dirty2 shr 3) and 0x1c00)
                )
                val companion = n1.m_2.b
                if (showPlanLimit && selected) {
                    composer.W(-1695327174)
                    val padded = androidx.compose.foundation.layout.a_2.o(companion, horizontalPadding, 0f, 2)
                    val bottomPadding = 8f
                    val paddedBottom = androidx.compose.foundation.layout.a_2.q(padded, 0f, 0f, 0f, bottomPadding, 7)
                    val description = i8.g_2.D(R.string.easy_builder_plan_limit_description, composer)
                    val proRequired = errors.contains(fv.f_2.NextPostProRequired)
                    val callbackChanged = dirty2 and 0x70000 == 131072
                    var proClick = composer.K()
                    if (callbackChanged || proClick === empty) {
                        proClick = d80.g_2(onProActionClick, 2)
                        composer.h0(proClick)
                    }
                    z3_2.f(paddedBottom, description, proRequired, proClick as () -> Unit, composer, 6)
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, bottomPadding))
                } else {
                    composer.W(-1702465792)
                }
                composer.q(false)
                // This check does not depend on selected or showPlanLimit. Its else branch and the
                // plan-limit else use the same W key, -1702465792.
                if (errors.contains(fv.f_2.NextPostAlreadyAutomated)) {
                    composer.W(-1694720070)
                    // The error text fills the width with 16f side spacing and uses
                    // verticalPadding, the same 24f given to the radio row.
                    val errorModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.c(companion, 1f), horizontalPadding, 0f, 2
                        ), 0f, 0f, 0f, verticalPadding, 7
                    )
                    val error = i8.g_2.D(R.string.easy_builder_step_covered_area_next_post_already_exists_error, composer)
                    val errorStyle = (composer.k(b5.b) as Typography).caption
                    z4_2.b(
                        error, errorModifier, (composer.k(colors) as ns.a_2).G(), 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, errorStyle, composer, 48, 0, 65528
                    )
                } else {
                    composer.W(-1702465792)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // iv.c_2 with tag 0, the counterpart of AllPostsOption's tag 1.
                scope.d = iv.c_2(modifier, selected, showPlanLimit, errors, onClick, onProActionClick, changed, 0)
            }
        }

        /** Title header with a dropdown menu whose expanded state is remembered here. */
        @JvmStatic
        fun HeaderWithMenu(
            modifier: p_2,
            state: State<Any?>,
            header: t30.a_2,
            handler: s20.i0_2,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(-1136653180)
            // There are four groups: modifier, state, header and handler. For handler, bit 0x1000
            // of changed selects composer.i instead of composer.g.
            var dirty = if (changed and 6 == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(state)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.g(header)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (if (changed and 0x1000 == 0) composer.g(handler) else composer.i(handler)) 2048 else 1024)
            }
            if (composer.N(dirty and 1, dirty and 0x493 != 1170)) {
                // The menu state starts at false through androidx.compose.runtime.d_2.j. It is
                // created only while the slot is Composer.Empty, so later passes reuse the same
                // MutableState.
                var remembered = composer.K()
                if (remembered === Composer.Empty) {
                    remembered = androidx.compose.runtime.d_2.j(false)
                    composer.h0(remembered)
                }
                val menuExpanded = remembered as MutableState<Any?>
                val menuColors: f20.d_2
                // header.e selects the fixed colors f20.c_2.b; otherwise the colors come from d()
                // of the f20.e_2.a local. The local is read in both branches.
                if (header.e) {
                    composer.W(-1402002258)
                    composer.k(f20.e_2.a) as f20.b_2
                    menuColors = f20.c_2.b
                    composer.q(false)
                } else {
                    composer.W(-1402000813)
                    menuColors = (composer.k(f20.e_2.a) as f20.b_2).d()
                    composer.q(false)
                }
                val boxModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1f)
                val measurePolicy = g0.q_2.d(n1.c_2.a, false)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, boxModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                val wrapModifier = androidx.compose.foundation.layout.d_2.t(n1.m_2.b, null, 3)
                val alignment = n1.c_2.i
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.b(wrapModifier, alignment)
                val title = header.b
                composer.k(f20.e_2.a) as f20.b_2
                composer.W(1113948032)
                val titleColor = (composer.k(ms.c_2.a) as ns.a_2).i()
                composer.q(false)
                // The title's content lambda c40.d_2 and the menu lambda a30.c_2 both capture the
                // same menuExpanded object, which z3_2.c also receives directly.
                ug.c_2.c(
                    alignedModifier, title, 0f, titleColor,
                    i1.c_2.e(-1470538251, c40.d_2(state, header, menuColors, handler, menuExpanded), composer),
                    composer, 24576, 4
                )
                z3_2.c(
                    menuExpanded, null, 0L, null,
                    i1.c_2.e(-436867118, a30.c_2(header, handler, menuExpanded, 12), composer), composer, 24582
                )
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // c10.a_2 with tag 19 captures the original arguments.
                scope.d = c10.a_2(modifier, state, header, handler, changed, 19)
            }
        }

        /** Shows the current item of [hostState] and runs the effect keyed on it. */
        @JvmStatic
        fun CurrentItemHost(
            hostState: u0.n3_2,
            modifier: p_2?,
            content: Function3<*, *, *, *>?,
            composer: a1.s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.Y(431012348)
            var dirty = if (changed and 6 == 0) (if (composer.g(hostState)) 4 else 2) or changed else changed
            // Bit 2 of defaults means no modifier was supplied: its group is set to 0x30 and
            // companion is used. content's group is always forced to 0x180, because the passed
            // content is replaced by u0.t0_2.a.
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val dirty2 = dirty or 0x180
            var resolvedModifier = modifier
            var resolvedContent: Any? = content
            if ((dirty2 and 0x93) == 146 && composer.z()) {
                composer.Q()
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = n1.m_2.b
                }
                resolvedContent = u0.t0_2.a
                // current and the m2.j1_2.a local key the effect r20.t0_2(18, current, localValue,
                // null), which is rebuilt when composer.i reports either one. r0_2.e runs it keyed
                // on current.
                val current = hostState.b.value as l3_2?
                val localValue = composer.k(m2.j1_2.a) as m2.e_2?
                val keyChanged = composer.i(current) or composer.i(localValue)
                var effect = composer.K()
                if (keyChanged || effect === Composer.Empty) {
                    effect = r20.t0_2(18, current, localValue, null)
                    composer.h0(effect)
                }
                r0_2.e(composer, current, effect as Function2<Any?, Any?, Any?>)
                // dirty2 and 0x3f0 keeps the modifier and content groups and drops hostState's,
                // since KeyedItemsContainer's first argument is the current value rather than the
                // host; hostState.b.value is read again for it.
                KeyedItemsContainer(hostState.b.value as l3_2?, resolvedModifier, composer, dirty2 and 0x3f0)
            }
            val scope = composer.s()
            if (scope != null) {
                // e0_2 receives the resolved modifier and content, so a restart sees the defaulted
                // values.
                scope.d = e0_2(hostState, resolvedModifier, resolvedContent, changed, defaults, 4)
            }
        }

        /** Option row for one specific post; when selected it shows the posts to pick from. */
        @JvmStatic
        fun SpecificPostOption(
            modifier: p_2,
            posts: dt.j_2,
            selected: Boolean,
            selectedPostId: String?,
            errors: Set<*>,
            actions: iv.a_2,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(1419739204)
            // posts (0x70), selected (0x380) and selectedPostId (0x1c00) are always compared.
            // errors and actions are compared only when changed leaves their groups open, and bit
            // 0x40000 selects composer.i for actions.
            var dirty = (if (composer.g(posts)) 32 else 16) or changed or (if (composer.h(selected)) 256 else 128) or
                (if (composer.g(selectedPostId)) 2048 else 1024)
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (composer.i(errors)) 16384 else 8192)
            }
            if (0x30000 and changed == 0) {
                dirty = dirty or (if (if (changed and 0x40000 == 0) composer.g(actions) else composer.i(actions)) 131072 else 65536)
            }
            if (composer.N(dirty and 1, 0x12493 and dirty != 74898)) {
                val colors = ms.c_2.a
                val outlineColor = (composer.k(colors) as ns.a_2).u()
                val horizontalPadding = 16f
                // Modifier chain: a border with the outline color and 16f, wrapped by
                // androidx.compose.animation.c_2.a, then the highlight n_2(errors, 3). This
                // container has no click handler; clicks are taken by the header row below.
                val animated = androidx.compose.animation.c_2.a(
                    ug.c_2.v(modifier, 0f, outlineColor, horizontalPadding, 4, 1), null, 3
                )
                val cornerRadius = 12f
                val errorsChanged = composer.i(errors)
                var highlight = composer.K()
                val empty = Composer.Empty
                if (errorsChanged || highlight === empty) {
                    highlight = n_2(errors, 3)
                    composer.h0(highlight)
                }
                val content = ug.c_2.m(animated, cornerRadius, highlight as () -> Unit, composer)
                val measurePolicy = w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, content)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                val shape = o0.g_2.b(cornerRadius)
                val companion = n1.m_2.b
                val clipped = h5_2.r(companion, shape)
                val rememberedSource = composer.K()
                val interactionSource = (if (rememberedSource === empty) g6.a_2.h(composer) else rememberedSource) as e0.i_2
                val indication = m4_2.a(0f, 7, 0L, false)
                val actionsDirty = 0x70000 and dirty
                // All four action lambdas below repeat one test. Each is rebuilt when actions'
                // group holds 131072, when bit 0x40000 is set and composer.i(actions) is true, or
                // when its slot is empty. The header and radio references share a method name and
                // differ only in tags 23 and 24.
                val headerClickChanged = if (actionsDirty != 131072 && (dirty and 0x40000 == 0 || !composer.i(actions))) 0 else 1
                var headerClick = composer.K()
                if (headerClickChanged != 0 || headerClick === empty) {
                    val reference = r_2(0, actions, iv.a_2::class.java, "onSpecificPostClick", "onSpecificPostClick()V", 0, 23)
                    composer.h0(reference)
                    headerClick = reference
                }
                val headerModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.d_2.b(clipped, interactionSource, indication, false, null, headerClick as () -> Unit, 28),
                    horizontalPadding, 24f
                )
                val label = i8.g_2.D(R.string.easy_builder_step_covered_area_specific_post, composer)
                val radioClickChanged = if (actionsDirty != 131072 && (dirty and 0x40000 == 0 || !composer.i(actions))) 0 else 1
                var radioClick = composer.K()
                if (radioClickChanged != 0 || radioClick === empty) {
                    radioClick = r_2(0, actions, iv.a_2::class.java, "onSpecificPostClick", "onSpecificPostClick()V", 0, 24)
                    composer.h0(radioClick)
                }
                // dirty and 0x380 passes selected's group unchanged, because selected is also
                // gv.a_2.g's third argument.
                gv.a_2.g(headerModifier, label, selected, radioClick as () -> Unit, composer, dirty and 0x380)
                // Only the selected option shows the post picker, the optional error caption and a
                // 16f spacer.
                if (selected) {
                    composer.W(-240667384)
                    composer.W(-240653651)
                    val postClickChanged = if (actionsDirty != 131072 && (dirty and 0x40000 == 0 || !composer.i(actions))) 0 else 1
                    var postClick = composer.K()
                    if (postClickChanged != 0 || postClick === empty) {
                        postClick = t_2(actions, 15)
                        composer.h0(postClick)
                    }
                    val onPostClick = postClick as (Any?) -> Unit
                    val retryChanged = if (actionsDirty != 131072 && (dirty and 0x40000 == 0 || !composer.i(actions))) 0 else 1
                    var retry = composer.K()
                    if (retryChanged != 0 || retry === empty) {
                        retry = h9.k_2(actions, 9)
                        composer.h0(retry)
                    }
                    // posts' group (0x70) stays in place for uiPreview, and selectedPostId's group
                    // (0x1c00) shifted right by 3 becomes 0x380, imageUrl's group.
                    CoveredAreaStateContent(
                        null, posts, selectedPostId, onPostClick, retry as () -> Unit, composer,
                        (dirty and 0x70) or ((dirty shr 3) and 0x380)
                    )
                    composer.q(false)
                    // When errors contains fv.f_2.PostNotSelected, the error caption is added
                    // after the picker.
                    if (errors.contains(fv.f_2.PostNotSelected)) {
                        composer.W(-240261408)
                        val errorModifier = androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.o(companion, horizontalPadding, 0f, 2), 0f, 8f, 0f, 0f, 13
                        )
                        val error = i8.g_2.D(R.string.easy_builder_step_covered_area_specific_post_error, composer)
                        val errorStyle = (composer.k(b5.b) as Typography).caption
                        z4_2.b(
                            error, errorModifier, (composer.k(colors) as ns.a_2).G(), 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, errorStyle, composer, 48, 0, 65528
                        )
                    } else {
                        composer.W(-250099692)
                    }
                    composer.q(false)
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, horizontalPadding))
                } else {
                    composer.W(-250099692)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // iv.b_2 captures the original arguments and changed.
                scope.d = iv.b_2(modifier, posts, selected, selectedPostId, errors, actions, changed)
            }
        }

        /** Annotated text; with an [icon] the icon is placed right after the measured text. */
        @JvmStatic
        fun TextWithTrailingIcon(
            modifier: p_2?,
            text: String?,
            icon: c30.o_2?,
            textStyle: p0_2?,
            textColor: Long,
            iconColor: Long,
            linkColor: Long,
            onLinkClick: (Any?) -> Unit,
            onLongClick: (() -> Unit)?,
            onClick: () -> Unit,
            composer: a1.s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.Y(1031874118)
            // Bits of defaults: 1 for modifier, 8 for textStyle, 0x10 for textColor and 0x20 for
            // iconColor. A set bit writes the lower (unchanged) value for that group instead of
            // comparing; for modifier it writes 6.
            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if (changed and 6 == 0) {
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.g(icon)) 256 else 128)
            }
            var resolvedStyle = textStyle
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (defaults and 8 == 0 && composer.g(textStyle)) 2048 else 1024)
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or (if (defaults and 0x10 == 0 && composer.f(textColor)) 16384 else 8192)
            }
            if (0x30000 and changed == 0) {
                dirty = dirty or (if (defaults and 0x20 == 0 && composer.f(iconColor)) 131072 else 65536)
            }
            // linkColor's group is always written as 0x80000 and onLongClick's as 0x6000000, with
            // no comparison. onLinkClick and onClick are compared only when changed leaves their
            // groups open.
            if (0x180000 and changed == 0) {
                dirty = dirty or 0x80000
            }
            var dirty2 = (if (0xc00000 and changed == 0) dirty or (if (composer.i(onLinkClick)) 8388608 else 4194304) else dirty) or 0x6000000
            if (0x30000000 and changed == 0) {
                dirty2 = dirty2 or (if (composer.i(onClick)) 536870912 else 268435456)
            }
            var resolvedTextColor = textColor
            var resolvedIconColor = iconColor
            var resolvedLinkColor = linkColor
            // In the check below, 0x12492493 covers bit 0 and ten low bits, and 306783378 is their
            // unchanged pattern.
            val resolvedLongClick: (() -> Unit)?
            if (composer.N(dirty2 and 1, 0x12492493 and dirty2 != 306783378)) {
                composer.S()
                val companion = n1.m_2.b
                val empty = Composer.Empty
                val dirty3: Int
                // When bit 0 of changed is set and composer.x() is false, the passed values are
                // kept and only the groups of defaulted arguments are cleared.
                if (changed and 1 != 0 && !composer.x()) {
                    composer.Q()
                    if (defaults and 8 != 0) {
                        dirty2 = dirty2 and 0x1c00.inv()
                    }
                    if (defaults and 0x10 != 0) {
                        dirty2 = dirty2 and 0xe000.inv()
                    }
                    resolvedLongClick = onLongClick
                    dirty3 = (if (defaults and 0x20 != 0) dirty2 and 0x70000.inv() else dirty2) and 0x380000.inv()
                } else {
                    // Otherwise the defaults are filled in: companion, body1 from b5.b, and the
                    // z() and c() colors of the ms.c_2.a local. This branch also uses an n9.b_2(7)
                    // lambda kept in its slot as the long click and sets the link color to the
                    // resolved text color, in place of the passed onLongClick and linkColor.
                    if (modifierDefault != 0) {
                        resolvedModifier = companion
                    }
                    if (defaults and 8 != 0) {
                        resolvedStyle = (composer.k(b5.b) as Typography).body1
                        dirty2 = dirty2 and 0x1c00.inv()
                    }
                    if (defaults and 0x10 != 0) {
                        resolvedTextColor = (composer.k(ms.c_2.a) as ns.a_2).z()
                        dirty2 = dirty2 and 0xe000.inv()
                    }
                    if (defaults and 0x20 != 0) {
                        resolvedIconColor = (composer.k(ms.c_2.a) as ns.a_2).c()
                        dirty2 = dirty2 and 0x70000.inv()
                    }
                    // linkColor's group is cleared in both branches.
                    dirty3 = dirty2 and 0x380000.inv()
                    var rememberedLongClick = composer.K()
                    if (rememberedLongClick === empty) {
                        rememberedLongClick = n9.b_2(7)
                        composer.h0(rememberedLongClick)
                    }
                    resolvedLongClick = rememberedLongClick as () -> Unit
                    resolvedLinkColor = resolvedTextColor
                }
                composer.r()
                // Without an icon only the annotated text is drawn, and nothing is drawn when text
                // is null.
                if (icon == null) {
                    composer.W(1481389113)
                    if (text != null) {
                        composer.W(1481415835)
                        // The callee's groups come from dirty3. modifier and text stay at 0x7e,
                        // textColor 0xe000 moves right 6 to 0x380, textStyle 0x1c00 moves left 3
                        // to 0xe000, and onLinkClick 0x1c00000 moves left 6 to 0x70000000.
                        // onClick's 0x70000000 shifted right by 27 gives 0xe in the second word.
                        com.evrilin.design.compose.common.annotation.a_2.a(
                            resolvedModifier, text, resolvedTextColor, resolvedLinkColor, resolvedStyle, false, 0, 0, null,
                            onLinkClick, onClick, composer,
                            (dirty3 and 0x7e) or ((dirty3 shr 6) and 0x380) or ((dirty3 shl 3) and 0xe000) or ((dirty3 shl 6) and 0x70000000),
                            (dirty3 shr 27) and 0xe, 480
                        )
                    } else {
                        composer.W(1479808764)
                    }
                    composer.q(false)
                    composer.q(false)
                } else {
                    composer.W(1481865645)
                    // With an icon, textWidth (initially 0f) is shared by the measure policy
                    // a40.f_2 and the layout callback a40.b_2. Each is created only while its slot
                    // is empty, since it captures nothing but textWidth and a constant.
                    var rememberedWidth = composer.K()
                    if (rememberedWidth === empty) {
                        rememberedWidth = androidx.compose.runtime.d_2.j(0f)
                        composer.h0(rememberedWidth)
                    }
                    val textWidth = rememberedWidth as MutableState<Any?>
                    val rememberedSource = composer.K()
                    // The whole node is clickable with onClick and the resolved long-click lambda.
                    val clickable = androidx.compose.foundation.d_2.d(
                        resolvedModifier,
                        (if (rememberedSource === empty) g6.a_2.h(composer) else rememberedSource) as e0.i_2,
                        null, false, onClick, resolvedLongClick, 444
                    )
                    var rememberedPolicy = composer.K()
                    if (rememberedPolicy === empty) {
                        rememberedPolicy = a40.f_2(textWidth, 0)
                        composer.h0(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as o0_2
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materializedModifier = n1.a_2.c(composer, clickable)
                    val constructor = l2.k_2.b
                    composer.a0()
                    if (composer.inserting) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.inserting || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, materializedModifier, l2.k_2.d)
                    val textModifier = androidx.compose.foundation.layout.d_2.u(companion)
                    // A null text is drawn as an empty string, so the icon always has a text node
                    // before it.
                    val displayText = text ?: ""
                    var rememberedLayoutCallback = composer.K()
                    if (rememberedLayoutCallback === empty) {
                        rememberedLayoutCallback = a40.b_2(textWidth, 0)
                        composer.h0(rememberedLayoutCallback)
                    }
                    val onTextLayout = rememberedLayoutCallback as (Any?) -> Unit
                    val shifted = dirty3 shr 6
                    // 0x6000006 sets both bits of the text modifier group and of group 8, where
                    // onTextLayout is passed in place of the null used in the no-icon case.
                    com.evrilin.design.compose.common.annotation.a_2.a(
                        textModifier, displayText, resolvedTextColor, resolvedLinkColor, resolvedStyle, false, 0, 0,
                        onTextLayout, onLinkClick, onClick, composer,
                        (shifted and 0x380) or 0x6000006 or ((dirty3 shl 3) and 0xe000) or ((dirty3 shl 6) and 0x70000000),
                        (dirty3 shr 27) and 0xe, 224
                    )
                    // For the icon, icon's group 0x380 shifted right 6 becomes 0xe. iconColor's
                    // group 0x70000 becomes both 0x380 and 0x1c00, since iconColor is passed
                    // twice.
                    sb.f_2.j(
                        icon,
                        androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.u(companion), 8f, 0f, 0f, 0f, 14),
                        resolvedIconColor, resolvedIconColor, composer,
                        (shifted and 0xe) or 0x30 or ((dirty3 shr 9) and 0x380) or (shifted and 0x1c00)
                    )
                    composer.q(true)
                    composer.q(false)
                }
            } else {
                composer.Q()
                // A skipped body keeps the passed onLongClick for the restart object.
                resolvedLongClick = onLongClick
            }
            val scope = composer.s()
            if (scope != null) {
                // a40.c_2 captures the resolved style, colors and long click, not the passed ones.
                scope.d = a40.c_2(
                    resolvedModifier, text, icon, resolvedStyle, resolvedTextColor, resolvedIconColor, resolvedLinkColor,
                    onLinkClick, resolvedLongClick, onClick, changed, defaults
                )
            }
        }

        /**
         * Accepts 0 <= index < size; otherwise q_2.h receives the message that r4_2.h builds from
         * index and size. For example, (3, 3) fails, and (0, 0) fails too, because an empty range
         * has no element.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            q_2.h(r4_2.h(index, size, "index: ", ", size: "))
        }

        /**
         * Same as checkElementIndex except that index may equal size, so (3, 3) passes as an end
         * position while (4, 3) and (-1, 3) fail.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            q_2.h(r4_2.h(index, size, "index: ", ", size: "))
        }

        /**
         * Bounds are checked before order. start < 0 or end > size goes to cd.d_2.b with size and
         * a message naming both indices; bounds that hold with start > end go to i0_2.f. For
         * example, (3, 2, 5) fails only the order test, (0, 6, 5) fails the bounds test, and (2,
         * 2, 5) passes as an empty range.
         */
        @JvmStatic
        fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex >= 0 && endIndex <= size) {
                if (startIndex <= endIndex) {
                    return
                }
                i0_2.f(r4_2.h(startIndex, endIndex, "fromIndex: ", " > toIndex: "))
                return
            }
            cd.d_2.b(size, qc.a_2.n("fromIndex: ", startIndex, ", toIndex: ", endIndex, ", size: "))
        }

        /** Packs width into the high and height into the low 32 bits, clamped to exact bounds. */
        @JvmStatic
        fun packSizeRange(minWidth: Int, maxWidth: Int, constraints: n8.h_2, contentScale: n8.g_2, size: n8.h_2): Long {
            var outMinWidth = minWidth
            var outMaxWidth = maxWidth
            // Unless constraints is n8.h_2.c, both bounds are replaced by resolveBound results, so
            // minWidth and maxWidth survive only for that value.
            if (constraints != n8.h_2.c) {
                outMinWidth = resolveBound(constraints.a, contentScale)
                outMaxWidth = resolveBound(constraints.b, contentScale)
            }
            val sourceWidthConstraint = size.a
            val sourceHeightConstraint = size.b
            // Clamping uses size's exact values and skips the Int.MIN_VALUE and Int.MAX_VALUE
            // results of resolveBound. The first bound is clamped by size.a and the second by
            // size.b.
            if (sourceWidthConstraint is n8.a_2 && outMinWidth != Int.MIN_VALUE && outMinWidth != Int.MAX_VALUE) {
                val exact = sourceWidthConstraint.a
                if (outMinWidth > exact) {
                    outMinWidth = exact
                }
            }
            if (sourceHeightConstraint is n8.a_2 && outMaxWidth != Int.MIN_VALUE && outMaxWidth != Int.MAX_VALUE) {
                val exact = sourceHeightConstraint.a
                if (outMaxWidth > exact) {
                    outMaxWidth = exact
                }
            }
            // Masking with 0xFFFFFFFF stops a negative second bound from sign-extending into the
            // high half. For example, exact constraints 200 and 300 with exact size 150 and 400
            // give 150 and 300, packed as (150L shl 32) or 300L.
            return (outMaxWidth.toLong() and 0xFFFFFFFFL) or (outMinWidth.toLong() shl 32)
        }

        /**
         * Takes the destination-to-source ratio on each axis and combines them by contentScale:
         * ordinal 0 takes the larger, ordinal 1 the smaller, and anything else calls ae.a_2.d()
         * and returns 0.0. For example, 400x200 into 100x100 gives 0.25 and 0.5, so 0.5 for
         * ordinal 0 and 0.25 for ordinal 1. The division is done in Double, so a zero source size
         * gives Infinity or NaN rather than an exception.
         */
        @JvmStatic
        fun computeScale(
            sourceWidth: Int,
            sourceHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            contentScale: n8.g_2
        ): Double {
            val widthScale = dstWidth.toDouble() / sourceWidth
            val heightScale = dstHeight.toDouble() / sourceHeight
            val ordinal = contentScale.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Math.min(widthScale, heightScale)
                }
                ae.a_2.d()
                return 0.0
            }
            return Math.max(widthScale, heightScale)
        }

        /**
         * Returns the canonical path with a trailing '/' guaranteed: "/data/files" becomes
         * "/data/files/" and "/" stays as is. With the separator in place, a startsWith test tells
         * "/a/b/" apart from "/a/bc". canonicalPath resolves "." and ".." and may throw
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getCanonicalDirPath(file: File): String {
            val canonicalPath = file.canonicalPath
            return if (!canonicalPath.endsWith("/")) "$canonicalPath/" else canonicalPath
        }

        /** Base64 SHA1 digests of the app's signing certificates, joined with ':'. */
        @JvmStatic
        fun getAppSignatureHash(context: Context): String {
            try {
                // GET_SIGNATURES yields the signatures array of the installed package named by
                // context.packageName.
                val signatures = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
                val sb = StringBuilder()
                // One digest instance is reused. digest() resets it after each certificate, so
                // each entry covers exactly one signature.
                val md: MessageDigest = MessageDigest.getInstance("SHA1")
                for (signature in signatures!!) {
                    md.update(signature.toByteArray())
                    // Base64 flag 0 is DEFAULT, which ends each encoding with a line break, so
                    // every entry is followed by a newline and then ':'.
                    sb.append(Base64.encodeToString(md.digest(), 0))
                    sb.append(":")
                }
                // Drops the final ':' separator. With no signatures the builder is empty, and an
                // empty string is returned.
                if (sb.length > 0) {
                    sb.setLength(sb.length - 1)
                }
                return sb.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package and an unavailable SHA1 algorithm both give the same empty
                // result as having no signatures.
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        /**
         * Reads the right-edge slot of the bounds table built in findOffsetInRange, at (index -
         * arrayStart) * 2 + 1. For example, character 12 in a line starting at 10 reads slot 5,
         * and its left edge is in slot 4.
         */
        @JvmStatic
        fun getCharRightEdge(index: Int, arrayStart: Int, array: FloatArray): Float {
            return array[(index - arrayStart) * 2 + 1]
        }
    }
}
