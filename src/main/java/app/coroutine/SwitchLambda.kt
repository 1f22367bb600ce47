/*
 * Implements one Function1 whose behaviour is picked by caseId: each call to invoke branches on
 * that integer, casts owner and captured to the types that branch needs, and treats p1 as that
 * branch's argument. The branches are independent of one another and share no state through this
 * class. Several of them take a lock on an object reached through owner or captured before they
 * read or write a shared collection. Some branches return Unit, while others return the result of
 * a call or a newly built object. Case 28 delegates to disposeConnections, and every caseId not
 * listed falls through to removing an entry from a registry.
 */
package app.coroutine

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.flow2.f3_2
import app.flow2.n2_2
import app.flow2.p2
import com.braze.j2_2
import com.facebook.login.LoginClient
import com.google.android.gms.internal.measurement.g4_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/** Switch-style lambda; the case is chosen by caseId. */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The lock on session.c is held while session.e is set to true and the holders are visited.
     * Afterwards session.d.h() runs, still under that lock. The reset of captured's cache happens
     * only after the lock is released. p1 is ignored, and the method always returns Unit.
     */
    private fun disposeConnections(p1: Any?): Any? {
        val session = owner as m2.s1_2
        synchronized(session.c) {
            session.e = true
            val holders = session.d
            val items = holders.a
            val count = holders.c
            // The loop is bounded by holders.c rather than by the size of items, so slots at or
            // past that count are never visited.
            for (index in 0 until count) {
                // Each slot is unwrapped with get(). A null result is skipped.
                val holder = (items[index] as l2.g2_2).get() as b3.o_2?
                if (holder != null) {
                    val connection = holder.b
                    if (connection != null) {
                        connection.closeConnection()
                        // Clearing b after closing means a later pass over the same holder finds
                        // null and closes nothing.
                        holder.b = null
                    }
                }
            }
            session.d.h()
        }
        // Captured is expected to be the same m2.t0_2 that case 27 passed in when it built the
        // session.
        val cache = (captured as m2.t0_2).b
        cache.b.set(null)
        cache.a.d()
        return Unit
    }

    /**
     * Every branch casts p1, owner and captured without checking, so a caseId paired with the
     * wrong objects throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // drawScope.a() is called before the same receiver is handed to w1.e_2.M, together
                // with owner's b and captured. The remaining arguments are passed as fixed values.
                val drawScope = p1 as l2.m0_2
                drawScope.a()
                w1.e_2.M(drawScope, (owner as u1.a0_2).b, captured as u1.l, 0.0f, null, 60)
                Unit
            }
            1 -> {
                val drawScope = p1 as l2.m0_2
                drawScope.a()
                // This works like case 0, except that owner itself is passed rather than its b
                // field.
                w1.e_2.M(drawScope, owner as u1.f_2, captured as u1.l, 0.0f, null, 60)
                Unit
            }
            // p1 is ignored here. Captured is handed to owner.b.
            2 -> {
                (owner as e0.i_2).b(captured as e0.h_2)
                Unit
            }
            // p1 is the completion callback that is handed to an async task. From owner come
            // loader.d (the resolver), loader.a (the platform loader) and loader.f (the fallback).
            // Captured is the request. Only a family of type a3.n_2 goes through weight matching
            // and the cache. Any other family leaves result null, and the system-font step at the
            // end of this branch handles it.
            3 -> {
                val onAsyncComplete = p1 as Function1<Any?, Any?>
                val loader = owner as a3.l
                val resolver = loader.d
                val request = captured as a3.f0_2
                val platformLoader = loader.a
                val fallback = loader.f
                val family = request.a
                var result: Any?
                if (family !is a3.n_2) {
                    result = null
                } else {
                    val fonts = family.c
                    val weight = request.b
                    val style = request.c
                    // The first pass keeps the fonts whose weight equals the requested weight
                    // exactly.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as a3.b0_2).b == weight && style == 0) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        // If the second pass kept nothing, every font stays a candidate.
                        val candidates: List<Any?> = if (!sameStyle.isEmpty()) sameStyle else fonts
                        val weightValue = weight.a
                        // Choose the nearest available weight; lighter or heavier ones
                        // are preferred depending on the requested weight.
                        if (weight.a(a3.w_2.b) < 0) {
                            // lighter tracks the heaviest weight below the request, and heavier
                            // tracks the lightest weight above it. Example: candidates 300 and 500
                            // with a request of 400 give lighter 300 and heavier 500, and this
                            // branch picks 300.
                            var lighter: a3.w_2? = null
                            var heavier: a3.w_2? = null
                            for (index in 0 until candidates.size) {
                                val fontWeight = (candidates[index] as a3.b0_2).b
                                val value = fontWeight.a
                                if (value < weightValue) {
                                    if (lighter == null || value > lighter.a) {
                                        lighter = fontWeight
                                    }
                                } else {
                                    // This point is reached only when value is not below
                                    // weightValue, so the test passes only for an exact match.
                                    // Both bounds take that match, and the search stops early.
                                    if (value <= weightValue) {
                                        lighter = fontWeight
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.a) {
                                        heavier = fontWeight
                                    }
                                }
                            }
                            // The nearest heavier weight is used only when no lighter one exists.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // Every candidate with the chosen weight is kept, because several
                            // fonts can share one weight.
                            matched = ArrayList(candidates.size)
                            for (index in 0 until candidates.size) {
                                val font = candidates[index]
                                if ((font as a3.b0_2).b == lighter) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val normal = a3.w_2.c
                            // Here the preference flips, and heavier wins whenever one was found.
                            // Example: candidates 600 and 800 with a request of 700 give 800.
                            if (weight.a(normal) > 0) {
                                var lighter: a3.w_2? = null
                                var heavier: a3.w_2? = null
                                for (index in 0 until candidates.size) {
                                    val fontWeight = (candidates[index] as a3.b0_2).b
                                    val value = fontWeight.a
                                    if (value < weightValue) {
                                        if (lighter == null || value > lighter.a) {
                                            lighter = fontWeight
                                        }
                                    } else {
                                        if (value <= weightValue) {
                                            lighter = fontWeight
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.a) {
                                            heavier = fontWeight
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList(candidates.size)
                                for (index in 0 until candidates.size) {
                                    val font = candidates[index]
                                    if ((font as a3.b0_2).b == lighter) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // In this branch only candidates whose weight is at or below
                                // normal.a take part, and heavier is still preferred.
                                var lighter: a3.w_2? = null
                                var heavier: a3.w_2? = null
                                for (index in 0 until candidates.size) {
                                    val fontWeight = (candidates[index] as a3.b0_2).b
                                    if (fontWeight.a <= normal.a) {
                                        val value = fontWeight.a
                                        if (value < weightValue) {
                                            if (lighter == null || value > lighter.a) {
                                                lighter = fontWeight
                                            }
                                        } else {
                                            if (value <= weightValue) {
                                                lighter = fontWeight
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || value < heavier.a) {
                                                heavier = fontWeight
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList(candidates.size)
                                for (index in 0 until candidates.size) {
                                    val font = candidates[index]
                                    if ((font as a3.b0_2).b == lighter) {
                                        matched.add(font)
                                    }
                                }
                                // If the bounded search matched no font, the search is repeated
                                // over the candidates at or above a3.w_2.c, again preferring
                                // heavier. A null minimum lets every candidate through.
                                if (matched.isEmpty()) {
                                    val minimum = a3.w_2.c
                                    var nearestLighter: a3.w_2? = null
                                    var nearestHeavier: a3.w_2? = null
                                    for (index in 0 until candidates.size) {
                                        val fontWeight = (candidates[index] as a3.b0_2).b
                                        if (minimum == null || fontWeight.a >= minimum.a) {
                                            val value = fontWeight.a
                                            if (value < weightValue) {
                                                if (nearestLighter == null || value > nearestLighter.a) {
                                                    nearestLighter = fontWeight
                                                }
                                            } else {
                                                if (value <= weightValue) {
                                                    nearestLighter = fontWeight
                                                    nearestHeavier = nearestLighter
                                                    break
                                                }
                                                if (nearestHeavier == null || value < nearestHeavier.a) {
                                                    nearestHeavier = fontWeight
                                                }
                                            }
                                        }
                                    }
                                    if (nearestHeavier != null) {
                                        nearestLighter = nearestHeavier
                                    }
                                    matched = ArrayList(candidates.size)
                                    for (index in 0 until candidates.size) {
                                        val font = candidates[index]
                                        if ((font as a3.b0_2).b == nearestLighter) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = resolver.a
                    val loaded: Pair<List<Any?>?, Any?>
                    if (matched.size > 0) {
                        val font = matched[0] as a3.b0_2
                        // The lookup holds the lock on cache.d. cache.b is checked first, and
                        // cache.c only when cache.b misses. A hit from cache.c can wrap null,
                        // which is what the miss path below stores when a load produced nothing.
                        val cached = synchronized(cache.d as tp.a_2) {
                            val cacheKey = a3.f_2(font)
                            ((cache.b as w.x_2).b(cacheKey) as a3.e_2?)
                                ?: ((cache.c as w.n0_2).d(cacheKey) as a3.e_2?)
                        }
                        var typeface: Any?
                        if (cached != null) {
                            typeface = cached.a
                        } else {
                            // An exception from the platform loader is replaced by
                            // fallback(request). The loaded value can still be null.
                            typeface = try {
                                platformLoader.f(font)
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            val cacheKey = a3.f_2(font)
                            // Only the store is locked; the load above runs without the lock. A
                            // null value goes into cache.c, and a non-null value goes into
                            // cache.b.
                            synchronized(cache.d as tp.a_2) {
                                if (typeface == null) {
                                    (cache.c as w.n0_2).m(cacheKey, a3.e_2(null))
                                } else {
                                    (cache.b as w.x_2).c(cacheKey, a3.e_2(typeface))
                                }
                            }
                        }
                        // A null from the cache or from the loader is replaced by
                        // fallback(request).
                        val resolved = typeface ?: fallback.invoke(request)
                        loaded = Pair(null, g4_2.z(request.d, resolved, font, request.b, request.c))
                    } else {
                        // When no font matched, the fallback result is used directly.
                        loaded = Pair(null, fallback.invoke(request))
                    }
                    val asyncFonts = loaded.first
                    val value = loaded.second
                    // A null first wraps the value in a3.h0_2 with true. A non-null list builds an
                    // a3.d_2 task, which also receives onAsyncComplete. That task is launched
                    // undispatched on resolver.b, and the branch returns a3.g0_2 around it.
                    if (asyncFonts == null) {
                        result = a3.h0_2(value, true)
                    } else {
                        val task = a3.d_2(asyncFonts, value, request, resolver.a, onAsyncComplete, platformLoader)
                        ee0.f0_2.q(resolver.b, null, ee0.d0_2.UNDISPATCHED, SuspendCallbackLambda(3, task, null), 1)
                        result = a3.g0_2(task)
                    }
                }
                // A null result here means the family was not an a3.n_2. A null or a3.h_2 family
                // goes to fi.e_2.r with a null name, and an a3.y_2 family goes with "sans-serif".
                // Any other family calls j2_2.b with an error message, and if that call returns,
                // the branch yields null.
                if (result == null) {
                    val systemRequest = captured as a3.f0_2
                    val systemFamily = systemRequest.a
                    val systemStyle = systemRequest.c
                    val systemWeight = systemRequest.b
                    val systemFont = when {
                        systemFamily == null || systemFamily is a3.h_2 ->
                            a3.h0_2(fi.e_2.r(null, systemWeight, systemStyle), true)
                        systemFamily is a3.y_2 ->
                            a3.h0_2(fi.e_2.r("sans-serif", systemWeight, systemStyle), true)
                        else -> null
                    }
                    if (systemFont != null) {
                        result = systemFont
                    } else {
                        j2_2.b("Could not load font")
                    }
                }
                result
            }
            4 -> {
                // Under the lock on cache.b, the result of loadResult.a() decides what happens.
                // When it is true, loadResult is stored under request in cache.c. When it is
                // false, any entry for request is removed.
                val loadResult = p1 as a3.i0_2
                val cache = owner as r0.m_2
                val request = captured as a3.f0_2
                synchronized(cache.b as tp.a_2) {
                    val cacheable = loadResult.a()
                    val entries = cache.c as w.x_2
                    if (cacheable) {
                        entries.c(request, loadResult)
                    } else {
                        entries.d(request)
                    }
                }
                Unit
            }
            5 -> {
                // position is read from p1 before owner is invoked. Afterwards b0.n_2(position) is
                // written into captured's state a.
                val position = (p1 as t1.b_2).a
                (owner as Function0<Any?>).invoke()
                val state = captured as b0.p_2
                state.a.setValue(b0.n_2(position))
                Unit
            }
            // p1 is ignored here. Captured is passed to owner.a.k.
            6 -> {
                (owner as c0.a_2).a.k(captured as c0.h_2)
                Unit
            }
            7 -> {
                val dragEvent = p1 as c0.r_2
                val target = owner as u0.x_2
                val node = captured as c0.p0_2
                val delta = dragEvent.a
                // node.D selects the factor -1.0f instead of 1.0f that is applied to delta.
                val scaled = t1.b_2.g(if (node.D) -1.0f else 1.0f, delta)
                val orientation = node.z
                // scaled is a Long holding two 32-bit float bit patterns. Vertical orientation
                // reads the low 32 bits, and any other orientation reads the high 32 bits.
                // Float.fromBits rebuilds that half as dragAmount.
                val dragAmount = Float.fromBits(
                    (if (orientation == c0.j1_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt(),
                )
                when (target.a) {
                    0 -> {
                        val anchoredState = target.b as u0.y_2
                        val offsetHolder = anchoredState.n
                        val offset = anchoredState.j
                        // A NaN current offset counts as 0. A null bound becomes NaN, and because
                        // comparisons with NaN are false, coerceIn then leaves that side
                        // unbounded. Example: with bounds 0 and 100, an offset of 90 plus a drag
                        // of 20 gives 110, which is clamped to 100.
                        val newOffset = (if (offset.getFloatValue().isNaN()) 0.0f else offset.getFloatValue()) + dragAmount
                        val minAnchor = ub0.e_2.F0(anchoredState.d().a.values)
                        val maxAnchor = ub0.e_2.E0(anchoredState.d().a.values)
                        val clamped = newOffset.coerceIn(minAnchor ?: Float.NaN, maxAnchor ?: Float.NaN)
                        // The clamped offset goes into anchored.j, and anchored.k is reset to 0.
                        val anchored = offsetHolder.a
                        anchored.j.setFloatValue(clamped)
                        anchored.k.setFloatValue(0.0f)
                    }
                    else -> {
                        // Any target.a other than 0 treats target.b as an hw.e1_2. The result of
                        // e(dragAmount) is passed to x0.i_2.a together with its n.
                        val scrollState = target.b as hw.e1_2
                        x0.i_2.a(scrollState.n as x0.i_2, scrollState.e(dragAmount))
                    }
                }
                Unit
            }
            8 -> {
                // The last argument to t1.b_2.a is 1 when logic.d is Horizontal and 2 otherwise.
                // The built value is passed to scope.a along with 1.
                val dragEvent = p1 as c0.r_2
                val scope = owner as n2_2
                val logic = captured as p2
                val delta = dragEvent.a
                scope.a(
                    1,
                    if (logic.d == c0.j1_2.Horizontal) t1.b_2.a(delta, 0.0f, 1) else t1.b_2.a(delta, 0.0f, 2),
                )
                Unit
            }
            9 -> {
                // state.e is read and set to zero before captured runs. Each pending amount is
                // therefore delivered once, and a call made during the callback sees 0.
                val state = owner as f3_2
                val pending = state.e
                state.e = 0.0f
                (captured as Function1<Float, Any?>).invoke(pending)
                Unit
            }
            // p1 is an index converted with toInt(). The element of captured at that index is
            // passed to owner, and owner's result is returned.
            10 ->
                (owner as Function1<Any?, Any?>)
                    .invoke((captured as er.a_2).get((p1 as Number).toInt()))
            11 -> {
                // File.name is only the last path segment, so p1 must match that segment exactly.
                // Only on a match does the call with captured and Unit run.
                if ((p1 as String) == (owner as File).name) {
                    com.bumptech.glide.e_2.A(captured as ge0.u_2, Unit)
                }
                Unit
            }
            12 -> {
                // owner learns of the error first. channel.m(error, false) then runs before the
                // queue is drained.
                val error = p1 as Throwable?
                (owner as CallbackLambda).invoke(error)
                val channel = (captured as e5.z0_2).c
                channel.m(error, false)
                // Fail every update that is still queued.
                do {
                    // The loop keeps pulling until ge0.o_2.a returns null. Each pending entry's
                    // deferred is completed through T with ee0.r_2 around the error. When error is
                    // null, a CancellationException takes its place.
                    val pending = ge0.o_2.a(channel.d())
                    val handled = if (pending != null) {
                        val deferred = (pending as e5.m0_2).b
                        val cause = error
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        deferred.T(ee0.r_2(cause, false))
                        Unit
                    } else {
                        null
                    }
                } while (handled != null)
                Unit
            }
            13 -> {
                // Only ACTION_DOWN decides the state. The Boolean from filter.b sets state.c to
                // Dispatching or NotDispatching. Every other action still calls filter.b but
                // ignores its result, so the state set at the down event holds until the next
                // ACTION_DOWN.
                val event = p1 as MotionEvent
                val filter = captured as f2.y_2
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val state = owner as a3.g_2
                    state.c = if (filter.b.invoke(event) as Boolean) {
                        f2.w_2.Dispatching
                    } else {
                        f2.w_2.NotDispatching
                    }
                } else {
                    filter.b.invoke(event)
                }
                Unit
            }
            14 -> {
                val result = p1 as ActivityResult
                // -1 is Activity.RESULT_OK. Only then is the result forwarded to owner's
                // LoginClient, using xb.g_2.Login.a() as the request code. Any other result code
                // finishes the captured activity.
                if (result.resultCode == -1) {
                    val client: LoginClient = (owner as fc.q_2).k()
                    client.onActivityResult(xb.g_2.Login.a(), result.resultCode, result.data)
                } else {
                    (captured as FragmentActivity).finish()
                }
                Unit
            }
            15 -> {
                // insets.t counts the calls made for this owner. The listener is attached to the
                // view only while the count is 0, and insets are requested right away if the view
                // is already attached. Example: the first call moves t from 0 to 1 and registers;
                // the second call moves it from 1 to 2 and only increments.
                val insets = owner as g0.i2_2
                val view = captured as View
                val listener = insets.u
                if (insets.t == 0) {
                    m4.h0_2.l(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    m4.p0_2.k(view, listener)
                }
                insets.t++
                c10.d_2(1, insets, view)
            }
            16 -> {
                // A null error completes future.a with captured's E(). A CancellationException
                // sets d and, only if cancel(true) on the task's b returns true, clears a, b and
                // c. Any other error is passed to future.b.
                val error = p1 as Throwable?
                val future = owner as o3.h_2
                if (error != null) {
                    if (error is CancellationException) {
                        future.d = true
                        val task = future.b
                        if (task != null && task.b.cancel(true)) {
                            future.a = null
                            future.b = null
                            future.c = null
                        }
                    } else {
                        future.b(error)
                    }
                } else {
                    future.a((captured as ee0.j0_2).E())
                }
                Unit
            }
            17 ->
                (owner as e20.a_2)
                    .invoke((captured as er.a_2).get((p1 as Number).toInt()))
            // This works like case 10, but captured is a plain List, so an out-of-range index
            // throws IndexOutOfBoundsException.
            18 ->
                (owner as ia0.l)
                    .invoke((captured as List<Any?>)[(p1 as Number).toInt()])
            19 ->
                (owner as ia0.l)
                    .invoke((captured as er.a_2).get((p1 as Number).toInt()))
            20 -> {
                // The span for this index comes from spans.e, and scope.a(0, span) builds the
                // constraints. The branch returns the result of provider.b.
                val index = (p1 as Number).toInt()
                val scope: j0.u_2 = owner as j0.n_2
                val spans = scope.e
                val span = spans.e(index)
                val constraints = scope.a(0, span)
                val provider = captured as j0.m_2
                provider.b(index, 0, span, provider.c, constraints)
            }
            21 ->
                (owner as ce0.e_2)
                    .invoke((captured as er.a_2).get((p1 as Number).toInt()))
            22 -> {
                // The branch returns a new k0.d1_2 built from registry, the map in p1 and parent.
                // Case 23 operates on an object of that type.
                val values = p1 as Map<Any?, Any?>
                val registry = owner as k1.i_2
                val parent = captured as k1.g_2
                k0.d1_2(registry, values, parent)
            }
            23 -> {
                // p1 is unused here. Captured is passed to i on holder.c before the return object
                // is built from holder and captured.
                val holder = owner as k0.d1_2
                val registered = holder.c
                registered.i(captured)
                c10.d_2(3, holder, captured)
            }
            24 -> {
                // scope.a is true only while collector runs over the captured list. It is reset to
                // false before owner's getValue() is read.
                val scope = p1 as j2.a1_2
                val collected = captured as ArrayList<Any?>
                val collector = j2.f1_2(1, collected)
                scope.a = true
                collector.invoke(scope)
                scope.a = false
                (owner as a1.l1_2).getValue()
                Unit
            }
            25 -> {
                // The callbacks are registered on the application context, not on the given
                // context. The returned object carries both context and callbacks.
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = captured as m2.q0_2
                applicationContext.registerComponentCallbacks(callbacks)
                c10.d_2(6, context, callbacks)
            }
            26 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = captured as m2.r0_2
                applicationContext.registerComponentCallbacks(callbacks)
                c10.d_2(7, context, callbacks)
            }
            27 -> {
                // The m2.s1_2 built here is the owner type that case 28 expects, and cacheOwner is
                // its captured type.
                val store = owner as r0.s_2
                val cacheOwner = captured as m2.t0_2
                val onDispose = g70.f_2(cacheOwner, 16)
                m2.s1_2(store, onDispose)
            }
            28 -> disposeConnections(p1)
            else -> {
                // Every caseId not listed above, including negative ones, lands here. Captured is
                // removed from registry.f while registry.d is locked.
                val registry = owner as m2.w0_2
                val entry = captured as m2.y0_2
                synchronized(registry.d) {
                    registry.f.remove(entry)
                }
                Unit
            }
        }
    }
}
