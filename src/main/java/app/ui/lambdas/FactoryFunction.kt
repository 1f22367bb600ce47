/*
 * A Function0 whose invoke picks one factory by the selector fixed at construction and returns its
 * value. The cases cover UUIDs, remembered holders, objects from com.braze packages,
 * kotlinx.datetime serialization descriptors, a default user-input flow message and reflective
 * SQLiteDatabase method lookups. Every selector without a case of its own, negatives included,
 * falls to the final branch.
 */
package app.ui.lambdas

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.inbox.SwitchMapper
import app.paywall.PaywallScreen
import app.util3.AppUtils
import com.evrilin.domain.entity.automation.AnswerTimeoutBo
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.AnswerTypeSuggestions
import com.evrilin.domain.entity.automation.FlowEntity
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class FactoryFunction(val selector: Int) : Function0<Any?> {
    /**
     * The chosen branch runs again on every call, so constructor cases such as 0 or 23 yield a
     * fresh instance each time.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> UUID.randomUUID()
        1 -> RememberedHolder()
        2 -> RememberedRegistry()
        3 -> j3.f_2(0f)
        4 -> z0.b0_2.a
        5 -> RememberedCache()
        // Case 6 only reads PaywallScreen.initFlag, drops the value and returns Unit.
        6 -> {
            PaywallScreen.initFlag
            Unit
        }
        7 -> com.braze.communication.e_2.a()
        8 -> com.braze.communication.e_2.b()
        9 -> com.braze.communication.g_2.a()
        10 -> com.braze.communication.g_2.b()
        11 -> com.braze.triggers.actions.c_2.f()
        12 -> com.braze.triggers.actions.c_2.g()
        13 -> com.braze.triggers.actions.c_2.e()
        14 -> com.braze.triggers.actions.f_2.e()
        // Cases 15 and 16 pass a serial name, a base class, an array of subclasses and an array of
        // objects listed in the same order as those subclasses.
        15 -> xe0.c_2(
            "kotlinx.datetime.DateTimeUnit.DateBased",
            qe0.c_2::class,
            arrayOf<KClass<*>>(qe0.e_2::class, qe0.g_2::class),
            arrayOf(we0.c_2.a, we0.h_2.a)
        )
        16 -> xe0.c_2(
            "kotlinx.datetime.DateTimeUnit",
            qe0.j_2::class,
            arrayOf<KClass<*>>(qe0.e_2::class, qe0.g_2::class, qe0.i_2::class),
            arrayOf(we0.c_2.a, we0.h_2.a, we0.i_2.a)
        )
        17 -> {
            val typeParams = arrayOf<ze0.e_2>()
            // Cases 17 to 19 build a descriptor with one named element only when ce0.k_2.x0 is
            // false for the name. Otherwise they report the blank-name message through w2.i0_2.f
            // and return null. The element count is read from builder.b.size after the element is
            // added.
            if (!ce0.k_2.x0("kotlinx.datetime.DayBased")) {
                val builder = ze0.a_2("kotlinx.datetime.DayBased")
                bf0.c0_2.a
                builder.a("days", bf0.c0_2.b)
                ze0.f_2("kotlinx.datetime.DayBased", ze0.i_2.b, builder.b.size, kotlin.collections.c_2.n0(typeParams), builder)
            } else {
                w2.i0_2.f("Blank serial names are prohibited")
                null
            }
        }
        18 -> {
            val typeParams = arrayOf<ze0.e_2>()
            if (!ce0.k_2.x0("kotlinx.datetime.MonthBased")) {
                val builder = ze0.a_2("kotlinx.datetime.MonthBased")
                bf0.c0_2.a
                builder.a("months", bf0.c0_2.b)
                ze0.f_2("kotlinx.datetime.MonthBased", ze0.i_2.b, builder.b.size, kotlin.collections.c_2.n0(typeParams), builder)
            } else {
                w2.i0_2.f("Blank serial names are prohibited")
                null
            }
        }
        19 -> {
            val typeParams = arrayOf<ze0.e_2>()
            if (!ce0.k_2.x0("kotlinx.datetime.TimeBased")) {
                val builder = ze0.a_2("kotlinx.datetime.TimeBased")
                bf0.i0_2.a
                builder.a("nanoseconds", bf0.i0_2.b)
                ze0.f_2("kotlinx.datetime.TimeBased", ze0.i_2.b, builder.b.size, kotlin.collections.c_2.n0(typeParams), builder)
            } else {
                w2.i0_2.f("Blank serial names are prohibited")
                null
            }
        }
        20 -> {
            val id = AppUtils.randomUuid()
            val bo = AnswerTypeBo.EMAIL
            val unit = TimeUnit.HOURS
            // The default answer window for an email reply is 23 hours.
            val state = AnswerTimeoutBo(unit, 23)
            val suggestions = AnswerTypeSuggestions.getSuggestions(bo)
            // Builds a new message with a fresh id, empty text and the suggestions for EMAIL; the
            // remaining nulls and 4L are passed as they stand.
            FlowEntity.Message.UserInput(id, null, "", bo, state, suggestions, 4L, null, null)
        }
        // Finds the declared getThreadSession method, makes it accessible and returns it. Any
        // Throwable, such as NoSuchMethodException where the method is absent, yields null.
        21 -> try {
            val declaredMethod: AccessibleObject = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            declaredMethod.isAccessible = true
            declaredMethod
        } catch (e: Throwable) {
            null
        }
        22 -> try {
            // Takes the Method from the lazy x6.b_2.d, which is forced on first access, and
            // searches its return type for beginTransaction(int, SQLiteTransactionListener, int,
            // CancellationSignal). A null method, a null return type or any thrown error gives
            // null.
            val value = (x6.b_2.d as Lazy<*>).value as Method?
            if (value != null) {
                val returnType: Class<*>? = value.returnType
                if (returnType != null) {
                    returnType.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
        23 -> SwitchMapper(6)
        24 -> com.braze.communication.dust.d_2.a()
        25 -> com.braze.communication.dust.h_2.a()
        26 -> com.braze.communication.dust.h_2.d()
        27 -> com.braze.communication.dust.h_2.b()
        28 -> com.braze.communication.dust.h_2.c()
        else -> com.braze.communication.dust.h_2.e()
    }
}
