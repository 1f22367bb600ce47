/*
 * Runs one startup step chosen by kind, and can also resolve an extractor constructor by
 * reflection. Every step in d does work only when isMainProcess is true. Most steps are skipped
 * when their class is already in cc.a_2.a. They catch Throwable and pass the class and the
 * exception to cc.a_2.a. The reflective lookup does not catch its reflection exceptions and lets
 * them reach the caller.
 */
package init

import init.k_2
import id.j_2
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import xb.p_2

class InitTask(
    @JvmField val kind: Int
) : k_2, p_2 {
    /**
     * Has no body; all per-kind work is in d.
     */
    override fun a() {}
    /**
     * Kinds not listed below, such as 12, 13, anything under 7 or anything over 23, fall through
     * to the else branch.
     */
    override fun d(isMainProcess: Boolean) {
        when (kind) {
            7 -> {
                // All three report registrations depend on ib.j0_2.c() being true; if it is false,
                // none of them happens.
                if (isMainProcess && ib.j0_2.c()) {
                    xb.s_2.a(w2.i0_2(24), xb.q_2.CrashReport)
                    xb.s_2.a(w2.i0_2(25), xb.q_2.ErrorReport)
                    xb.s_2.a(w2.i0_2(26), xb.q_2.AnrReport)
                }
            }

            8 -> {
                if (isMainProcess && jb.m_2::class.java !in cc.a_2.a) {
                    try {
                        xb.y_2.e.add(jb.l())
                        xb.y_2.d()
                    } catch (e: Throwable) {
                        cc.a_2.a(jb.m_2::class.java, e)
                    }
                }
            }

            9 -> {
                if (isMainProcess) {
                    // Kinds 9, 10 and 11 only set a flag, with no skip check and no catch.
                    ib.t_2.l = true
                }
            }

            10 -> {
                if (isMainProcess) {
                    ib.t_2.m = true
                }
            }

            11 -> {
                if (isMainProcess) {
                    ib.t_2.n = true
                }
            }

            14 -> {
                if (isMainProcess && kb.a_2::class.java !in cc.a_2.a) {
                    try {
                        // The inner catch swallows every Exception from building and scheduling
                        // the task, so the outer catch only ever sees Throwables that are not
                        // Exceptions.
                        try {
                            ib.t_2.c().execute(ac.a_2(6))
                        } catch (_: Exception) {
                            // Failures to schedule the task are ignored.
                        }
                    } catch (e: Throwable) {
                        cc.a_2.a(kb.a_2::class.java, e)
                    }
                }
            }

            15 -> {
                if (isMainProcess && qb.g_2::class.java !in cc.a_2.a) {
                    try {
                        qb.g_2.a.a()
                        // b becomes false only when both c and d are null or empty; with an empty
                        // c but one entry in d, b ends up true.
                        val set = qb.g_2.c
                        if (set == null || set.isEmpty()) {
                            val map = qb.g_2.d
                            if (map == null || map.isEmpty()) {
                                qb.g_2.b = false
                                // Returning here leaves d at once, which is harmless because
                                // nothing follows the when.
                                return
                            }
                        }
                        qb.g_2.b = true
                    } catch (e: Throwable) {
                        cc.a_2.a(qb.g_2::class.java, e)
                    }
                }
            }

            16 -> {
                if (isMainProcess) {
                    try {
                        // The GET request's path is "/cloudbridge_settings" followed by
                        // ib.t_2.b(), and request.d() is what dispatches it.
                        val callback = ib.w_2(1)
                        val request = ib.a0_2(
                            null,
                            "/cloudbridge_settings" + ib.t_2.b(),
                            null,
                            ib.e0_2.GET,
                            callback
                        )
                        // Acquires the SDK lock without doing any work inside it.
                        synchronized(ib.t_2.b) {}
                        request.d()
                    } catch (e: JSONException) {
                        e.stackTraceToString()
                        synchronized(ib.t_2.b) {}
                    }
                }
            }

            17 -> {
                if (isMainProcess && ub.b_2::class.java !in cc.a_2.a) {
                    try {
                        // The flag is set before the call, so it stays true even if ub.b_2.a.b()
                        // throws; kinds 19, 20 and 21 follow the same order.
                        ub.b_2.b = true
                        ub.b_2.a.b()
                    } catch (e: Throwable) {
                        cc.a_2.a(ub.b_2::class.java, e)
                    }
                }
            }

            18 -> {
                if (isMainProcess && sb.e_2::class.java !in cc.a_2.a) {
                    try {
                        // Unlike kind 14, the task is built outside the inner try, so an exception
                        // while constructing it reaches the outer catch and is reported.
                        val task = ac.a_2(12)
                        try {
                            ib.t_2.c().execute(task)
                        } catch (_: Exception) {
                            // Failures to schedule the task are ignored.
                        }
                    } catch (e: Throwable) {
                        cc.a_2.a(sb.e_2::class.java, e)
                    }
                }
            }

            19 -> {
                if (isMainProcess && ob.b_2::class.java !in cc.a_2.a) {
                    try {
                        ob.b_2.b = true
                        ob.b_2.a.a()
                    } catch (e: Throwable) {
                        cc.a_2.a(ob.b_2::class.java, e)
                    }
                }
            }

            20 -> {
                if (isMainProcess && pb.j_2::class.java !in cc.a_2.a) {
                    try {
                        pb.j_2.b.set(true)
                        pb.j_2.a()
                    } catch (e: Throwable) {
                        cc.a_2.a(pb.j_2::class.java, e)
                    }
                }
            }

            21 -> {
                if (isMainProcess && qb.e_2::class.java !in cc.a_2.a) {
                    try {
                        qb.e_2.b = true
                        qb.e_2.a.a()
                    } catch (e: Throwable) {
                        cc.a_2.a(qb.e_2::class.java, e)
                    }
                }
            }

            22 -> {
                if (isMainProcess) {
                    val reported = cc.a_2.a
                    if (qb.c_2::class.java !in reported) {
                        try {
                            val gate = qb.c_2.a
                            // gate is checked in the same set as the class. A failure while
                            // loading settings is reported under gate, and qb.c_2.c keeps its
                            // earlier value.
                            if (gate !in reported) {
                                try {
                                    val settings = xb.y_2.h(ib.t_2.b(), false)
                                    if (settings != null) {
                                        qb.c_2.c = settings.n
                                    }
                                } catch (e: Throwable) {
                                    cc.a_2.a(gate, e)
                                }
                            }
                            // b is only ever set to true here and never reset, so a missing
                            // setting leaves any earlier value.
                            if (qb.c_2.c != null) {
                                qb.c_2.b = true
                            }
                        } catch (e: Throwable) {
                            cc.a_2.a(qb.c_2::class.java, e)
                        }
                    }
                }
            }

            23 -> {
                if (isMainProcess) {
                    val reported = cc.a_2.a
                    if (qb.a_2::class.java !in reported) {
                        try {
                            val gate = qb.a_2.a
                            if (gate !in reported) {
                                try {
                                    val settings = xb.y_2.h(ib.t_2.b(), false)
                                    if (settings != null) {
                                        // A null result from parsing settings.o leaves qb.a_2.c
                                        // unchanged.
                                        val parsed = xb.i0_2.f(settings.o)
                                        if (parsed != null) {
                                            qb.a_2.c = parsed
                                        }
                                    }
                                } catch (e: Throwable) {
                                    cc.a_2.a(gate, e)
                                }
                            }
                            val set = qb.a_2.c
                            // b turns true only for a non-empty set; a null or empty set leaves it
                            // as it was.
                            if (set != null && !set.isEmpty()) {
                                qb.a_2.b = true
                            }
                        } catch (e: Throwable) {
                            cc.a_2.a(qb.a_2::class.java, e)
                        }
                    }
                }
            }

            else -> {
                // The else branch reads qb.f_2.c after qb.f_2.a.a() has run and sets b only if c
                // is non-empty.
                if (isMainProcess && qb.f_2::class.java !in cc.a_2.a) {
                    try {
                        qb.f_2.a.a()
                        if (!qb.f_2.c.isEmpty()) {
                            qb.f_2.b = true
                        }
                    } catch (e: Throwable) {
                        cc.a_2.a(qb.f_2::class.java, e)
                    }
                }
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Kind 12 yields FlacExtractor's int constructor, but only when FlacLibrary.isAvailable()
     * returns true. Every other kind yields MidiExtractor's no-argument constructor. If a named
     * class is not a subtype of j_2, asSubclass throws ClassCastException.
     */
    fun createExtractorConstructor(): Constructor<out j_2>? {
        var constructor: Constructor<out j_2>? = null
        when (kind) {
            12 ->
                if (java.lang.Boolean.TRUE
                        .equals(
                            Class.forName(
                                "com.google.android.exoplayer2.ext.flac.FlacLibrary"
                            )
                                .getMethod("isAvailable").invoke(null)
                        )
                ) {
                    constructor =
                        Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                            .asSubclass(
                                j_2::class.java
                            ).getConstructor(Int::class.javaPrimitiveType)
                }

            else -> constructor =
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                    .asSubclass(
                        j_2::class.java
                    ).getConstructor()
        }
        // Null is returned only for kind 12 when the FLAC library reports it is unavailable.
        return constructor
    }
}
