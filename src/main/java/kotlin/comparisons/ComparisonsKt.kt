/*
 * Holds unrelated top-level helpers that share no state. Log reports are built from a throwable or
 * an ANR reason, and loadLogReport rebuilds one from a file name and its JSON. There are also
 * string, parcel, SQL and comparison helpers, a work-manager factory, scroll-constraint and
 * packed-offset helpers, and many composable UI functions. Each UI function follows the same
 * pattern. It folds per-argument checks into a dirty bitmask. It either calls composer.Q() or
 * emits its content. If composer.s() returns a non-null object, it stores in field d a lambda
 * rebuilt from the original arguments and changed.
 */
@file:JvmName("ComparisonsKt")
@file:Suppress("UNCHECKED_CAST")

package kotlin.comparisons

import Al.s_2
import Bj.o_2
import Cd.u_2
import D.s0_2
import Gl.v_2
import H.r_2
import H.w_2
import H.x0_2
import H.z0_2
import J2.E_2
import J2.c0_2
import J5.b_2
import J5.d_2
import K0.O_2
import M0.i_2
import M0.j_2
import P.g_2
import V.I0_2
import V.o2_2
import V.p2_2
import V.q2_2
import Wi.S_2
import X.b1_2
import X.t0_2
import X.u0_2
import X0.L_2
import Zd.c_2
import Zg.e_2
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.SQLException
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.FillElement
import r8.AndroidCompositionLocals_androidKt
import androidx.lifecycle.H_2
import androidx.lifecycle.K_2
import androidx.lifecycle.y_2
import androidx.work.impl.WorkDatabase
import b0.b0_2
import b0.d0_2
import b0.e1_2
import b0.l
import b0.m0_2
import b0.q_2
import b0.r0_2
import com.google.android.gms.internal.play_billing.h_2
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import ge.f_2
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import k3.n_2
import kotlin.collections.EmptyList
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16RecordComponentsLoader
import o0.m
import o0.p_2
import org.json.JSONArray
import org.json.JSONObject
import t2.a_2
import v0.F_2
import v9.C_2

@JvmField
var cache: Java16RecordComponentsLoader.Cache? = null

/**
 * Восстанавливает отчёт по имени файла лога: тип определяется по префиксу имени,
 * остальные поля читаются из JSON-содержимого, если оно есть.
 */
fun loadLogReport(file: File): d_2 {
    // The report starts empty. Only a and b are set for every file. The other fields are filled
    // only when JSON is found for the name.
    val report = d_2()
    val name = file.name
    report.a = name
    // Prefixes are compared case-sensitively. None of the five prefixes is a prefix of another, so
    // the order of the checks never changes the result. For example, "anr_log_12.json" maps to
    // AnrReport, and "trace_12.json" falls through to Unknown.
    report.b = when {
        name.startsWith("crash_log_", false) -> b_2.CrashReport
        name.startsWith("shield_log_", false) -> b_2.CrashShield
        name.startsWith("thread_check_log_", false) -> b_2.ThreadCheck
        name.startsWith("analysis_log_", false) -> b_2.Analysis
        name.startsWith("anr_log_", false) -> b_2.AnrReport
        else -> b_2.Unknown
    }
    // Only the bare name is passed here, not the File or its path. When the result is null, the
    // report keeps just the name and the type.
    val json: JSONObject? = h_2.F(name)
    if (json != null) {
        // Missing keys fall back to defaults: timestamp becomes 0, and the three strings become
        // the null fallback passed to optString.
        report.g = json.optLong("timestamp", 0L)
        report.d = json.optString("app_version", null)
        report.e = json.optString("reason", null)
        report.f = json.optString("callstack", null)
        // optJSONArray yields null when the key is absent or does not hold an array, so c may stay
        // null even when JSON exists.
        report.c = json.optJSONArray("feature_names")
    }
    return report
}

fun observeAsState(liveData: K_2, composer: q_2): b0_2 {
    // liveData.d() is read once at this call and passed as the initial value, with changed fixed
    // at 0.
    return observeAsStateWithInitial(liveData, liveData.d(), composer, 0)
}

/**
 * Состояние, которое следит за значением источника, пока жив владелец жизненного цикла.
 * До первой установки значения источника используется [initial].
 */
fun observeAsStateWithInitial(liveData: K_2, initial: Any?, composer: q_2, changed: Int): b0_2 {
    // The value read from composer.k(a_2.a) is cast to y_2. Any other type fails here with
    // ClassCastException.
    val lifecycleOwner = composer.k(a_2.a) as y_2
    // The slot value is compared by identity with the sentinel l.a. A new state is built and
    // passed to composer.h0 only on a match, so later passes reuse the same state object.
    var stateValue = composer.K()
    val empty: d0_2 = l.a
    if (stateValue === empty) {
        // initial is used only while liveData.e is the same object as H_2.k. Otherwise the
        // source's current d() value is used, so a source that already holds a value never starts
        // from initial.
        stateValue = androidx.compose.runtime.d_2.j(if (liveData.e !== H_2.k) liveData.d() else initial)
        composer.h0(stateValue)
    }
    val state = stateValue as b0_2
    // The non-short-circuit `or` makes composer.i run for both liveData and lifecycleOwner on
    // every pass, even when the first returns true.
    val invalid = composer.i(liveData) or composer.i(lifecycleOwner)
    var effect = composer.K()
    // The effect is rebuilt when either check returned true or the slot still holds the sentinel.
    // Otherwise the stored one is reused with the state it captured.
    if (invalid || effect === empty) {
        effect = A4.l(liveData, lifecycleOwner, state, 27)
        composer.h0(effect)
    }
    // The same effect object is handed over each pass unless one of the inputs changed.
    b0.K_2.a(liveData, lifecycleOwner, effect as (Any?) -> Any?, composer)
    return state
}

fun quoteValue(value: Any?): String {
    // null is formatted by the string template as null inside the quotes. For example, 5 gives '5'
    // and null gives 'null'.
    return "'$value'"
}

fun randomUuid(): String {
    // The result is the 36-character dashed form of a random (type 4) UUID.
    val uuid = UUID.randomUUID().toString()
    return uuid
}

fun isNotBlank(value: String?): Boolean {
    // Обрезаются те же символы, что и у String.trim() в Java
    return value != null && value.trim { it <= ' ' }.length > 0
}

fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
    // The int flag must be written before the object in the same parcel. Any non-zero flag means a
    // payload follows, and 0 means null with nothing more to read.
    return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
}

fun throwSqlError(errorCode: Int, message: String?) {
    // This function never returns normally; every call ends in SQLException.
    val builder = StringBuilder()
    builder.append("Error code: $errorCode")
    if (message != null) {
        // For example, (5, null) gives "Error code: 5", and (5, "busy") gives "Error code: 5,
        // message: busy".
        builder.append(", message: $message")
    }
    throw SQLException(builder.toString())
}

/**
 * Подставляет аргументы вместо "%s"; лишние аргументы дописываются в квадратных скобках.
 * Аргументы заменяются в переданном массиве их строковым представлением.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // The first pass turns every argument into a String, so the second pass only appends text.
    val values = args as Array<Any?>
    var index = 0
    while (index < values.size) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            try {
                // A toString() that throws does not abort formatting. The argument is replaced by
                // a marker, and the failure is logged at WARNING.
                value.toString()
            } catch (e: Exception) {
                // This matches the default Object.toString shape: the class name, "@", then the
                // identity hash in hex.
                val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
        index++
    }
    // The capacity is only a guess of 16 characters per argument; the builder grows if it is
    // exceeded.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    while (argIndex < values.size) {
        // The search restarts after the previous placeholder, so inserted argument text is never
        // rescanned for "%s".
        val placeholderStart = template.indexOf("%s", templateStart)
        // The loop stops early when the template has fewer placeholders than there are arguments.
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        argIndex++
        templateStart = placeholderStart + 2
    }
    // The rest of the template is copied verbatim. Unused "%s" stays as it is, so "x %s %s" with
    // (1) gives "x 1 %s".
    builder.append(template, templateStart, template.length)
    // Leftover arguments are listed in brackets. For example, "a %s b %s" with (1, 2, 3) gives "a
    // 1 b 2 [3]".
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        var rest = argIndex + 1
        while (rest < values.size) {
            builder.append(", ")
            builder.append(values[rest])
            rest++
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Компонент секции действий
 *
 * @param title Заголовок кнопки действия
 */
fun ActionTitleButton(modifier: p_2?, title: f_2, onClick: () -> Unit, composer: q_2, changed: Int) {
    composer.Y(-1150379666)
    // The value 6 is always set. title adds 32 (check true) or 16 (false), and onClick adds 256 or
    // 128. The skip test below needs bits 2, 16 and 128 set and bit 1 clear in changed.
    val dirty = changed or 6 or (if (composer.g(title)) 32 else 16) or (if (composer.i(onClick)) 256 else 128)
    val usedModifier: p_2?
    if ((dirty and 0x93) == 146 && composer.z()) {
        // In the skip branch the caller's modifier, possibly null, is what the stored lambda
        // receives.
        composer.Q()
        usedModifier = modifier
    } else {
        val companion = m.b
        val paddedModifier = n_2.u(12f, androidx.compose.foundation.layout.a_2.m(companion, 16f, 8f), composer, 5004770)
        // Masking with 0x380 isolates the onClick bits. The test is true only when
        // composer.i(onClick) added 256 and changed put no other bit there. The click wrapper is
        // then rebuilt around the new lambda.
        val onClickChanged = (dirty and 0x380) == 256
        var clickValue = composer.K()
        if (onClickChanged || clickValue === l.a) {
            clickValue = u_2(25, onClick)
            composer.h0(clickValue)
        }
        val clickHandler = clickValue as () -> Unit
        composer.q(false)
        val clickableModifier = androidx.compose.foundation.d_2.c(paddedModifier, null, clickHandler, 7)
        val colors: e1_2 = c_2.a
        // The background and the text color come from the same value read from c_2.a, through A()
        // and h() respectively.
        val backgroundModifier = androidx.compose.foundation.a_2.b(clickableModifier, (composer.k(colors) as ae.a_2).A(), F_2.a)
        val textColor = (composer.k(colors) as ae.a_2).h()
        // The flags are derived from dirty. Shifting title's bits 0x70 left by 6 moves them into
        // 0x1c00, so 32 becomes 2048.
        e9.a_2.i(
            backgroundModifier, gg.b_2.a, null, title, textColor, null, 0L, null, 0L, composer,
            0x30 or ((dirty shl 6) and 0x1c00), 484
        )
        // On this path the stored lambda receives m.b rather than the caller's modifier.
        usedModifier = companion
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        // The lambda captures the original changed, not dirty.
        scope.d = Zj.l(usedModifier, title, onClick, changed, 9)
    }
}

fun SectionTitle(imageRes: Int, title: String, composer: q_2, changed: Int) {
    composer.Y(-1045825253)
    // composer.e(imageRes) is consulted only when changed has no bit in 0x30; otherwise the bits
    // in changed are used as given.
    val withImage = if ((changed and 0x30) == 0) {
        (if (composer.e(imageRes)) 32 else 16) or changed
    } else {
        changed
    }
    // title is treated the same way in slot 0x180. The skip test then needs bits 16 and 128 set
    // and bit 1 clear.
    val dirty = if ((changed and 0x180) == 0) withImage or (if (composer.g(title)) 256 else 128) else withImage
    if ((dirty and 0x91) == 144 && composer.z()) {
        composer.Q()
    } else {
        val companion = m.b
        // The 24f value is used twice: as the top padding of the image and as an argument to n for
        // both the image and the title.
        val spacing = 24f
        val imageModifier = androidx.compose.foundation.layout.d_2.q(
            androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.p(companion, 0f, spacing, 0f, 0f, 13), spacing, 0f, 2
                ),
                160f
            )
        )
        // The expression (dirty shr 3) and 0xe moves imageRes's bits from 0x30 down to 0x6, so 32
        // becomes 4.
        I0_2.a(v_2.x(imageRes, (dirty shr 3) and 0xe, composer), null, imageModifier, v0.p_2.g, composer, 3504, 0)
        val titleModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.a_2.p(companion, 0f, 16f, 0f, 0f, 13), spacing, 0f, 2
        ).e(androidx.compose.foundation.layout.d_2.a)
        val titleStyle: L_2 = (composer.k(q2_2.b) as p2_2).e
        o2_2.b(
            title, titleModifier, (composer.k(c_2.a) as ae.a_2).y(), 0L, 0L, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer, ((dirty shr 6) and 0xe) or 0x30, 0, 65528
        )
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        // The lambda takes title before imageRes, the reverse of this function's parameter order.
        scope.d = Fd.c_2(title, imageRes, changed, 2)
    }
}

/**
 * Промпт для перехода к вопросам
 *
 * @param promptState Состояния промпта для перехода к вопросам
 * @param onGoToQuestionsClick Обработчик нажатия на кнопку перехода к вопросам
 */
fun QuestionsPrompt(promptState: dm.c_2?, onGoToQuestionsClick: () -> Unit, composer: q_2, changed: Int) {
    composer.Y(-764262691)
    // promptState adds 4 or 2, and onGoToQuestionsClick adds 32 or 16. The skip test needs bits 2
    // and 16 set and bit 1 clear.
    val dirty = (if (composer.g(promptState)) 4 else 2) or changed or (if (composer.i(onGoToQuestionsClick)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.z()) {
        composer.Q()
    } else {
        composer.W(1849434622)
        var animatorValue = composer.K()
        // The animator is built only when the slot holds the sentinel, and no argument is part of
        // the check. Later changes to promptState reuse the first animator.
        if (animatorValue === l.a) {
            val unit = TimeUnit.MILLISECONDS
            val timing = Lo.b_2()
            // Converting from MILLISECONDS to the same unit returns 150 unchanged.
            timing.a = unit.convert(150L, unit)
            // This evaluates to 0.0005.
            timing.b = 1.0f / 2000
            val curve = Ko.f_2(0.4)
            val behaviors = arrayOf(Ko.b_2(curve, timing))
            animatorValue = h_2.x(behaviors)
            composer.h0(animatorValue)
        }
        val animator = animatorValue as rd.a_2
        composer.q(false)
        // The content lambda captures animator, promptState and the click handler, and 48 and 1
        // are passed as they are.
        c_2.a(
            false,
            j0.d_2.e(630641603, Ci.c_2(animator, promptState, onGoToQuestionsClick, 8), composer),
            composer,
            48,
            1
        )
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = e_2(promptState, onGoToQuestionsClick, changed, 12)
    }
}

/**
 * Заголовок ячейки со списками
 *
 * @param text Текст заголовка
 */
fun CaptionText(modifier: p_2?, text: String, composer: q_2, changed: Int) {
    composer.Y(629391712)
    // The value 6 is always set, and text adds 32 or 16. The skip test needs bits 2 and 16 set and
    // bit 1 clear.
    val dirty = changed or 6 or (if (composer.g(text)) 32 else 16)
    val usedModifier: p_2?
    if ((dirty and 0x13) == 18 && composer.z()) {
        composer.Q()
        usedModifier = modifier
    } else {
        val companion = m.b
        val boxModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.a), 48f, Float.NaN
        )
        val measurePolicy: O_2 = r_2.d(o0.c_2.a, false)
        // The hash is taken from composer.S on every pass. It is compared with the slot value
        // below.
        val compositeKeyHash = composer.S.hashCode()
        val localMap: m0_2 = composer.m()
        val materializedModifier = o0.a_2.c(composer, boxModifier)
        val constructor: j_2 = M0.k_2.b
        composer.a0()
        // composer.R selects between composer.l(constructor) and composer.k0(). The same branch
        // recurs in every layout block in this file.
        if (composer.R) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        // The four settings follow a fixed order in each layout block here: measure policy, local
        // map, key hash, then the materialized modifier.
        b0.b_2.i(composer, measurePolicy, M0.k_2.f)
        b0.b_2.i(composer, localMap, M0.k_2.e)
        val setCompositeKeyHash: i_2 = M0.k_2.g
        // C_2.k runs only when composer.R is true or the slot value differs from the hash, so an
        // unchanged hash skips it.
        if (composer.R || composer.K() != compositeKeyHash) {
            C_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        b0.b_2.i(composer, materializedModifier, M0.k_2.d)
        val textModifier = androidx.compose.foundation.layout.b_2.a.a(companion, o0.c_2.e)
        val textColor = (composer.k(c_2.a) as ae.a_2).c()
        val textStyle: L_2 = (composer.k(q2_2.b) as p2_2).l
        o2_2.b(
            text, textModifier, textColor, 0L, 0L, i1.k_2(3), 0L, 0, false, 0, 0, null, textStyle, composer,
            (dirty shr 3) and 0xe, 0, 65016
        )
        // composer.q(true) closes the block begun with composer.a0(). Every layout block in this
        // file ends this way.
        composer.q(true)
        usedModifier = companion
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Al.n_2(usedModifier, text, changed, 4)
    }
}

/**
 * Декорация
 *
 * @param decoration Декорация
 * @param content Контент, атрибутами которого управляем
 */
fun DecorationItem(decoration: Decoration?, content: j0.c_2, composer: q_2, changed: Int) {
    composer.Y(122656678)
    // Only decoration takes part in the check. content contributes to the mask only through bits
    // already present in changed.
    if ((((if (composer.g(decoration)) 4 else 2) or changed) and 0x13) == 18 && composer.z()) {
        composer.Q()
    } else if (decoration is LineDecoration) {
        composer.W(1908955081)
        // Each branch is wrapped in composer.W with its own key and closed by composer.q(false),
        // so switching decoration type changes which key is used.
        LineDecorationItem(decoration, content, composer, 48)
        composer.q(false)
    } else if (decoration is SpaceDecoration) {
        composer.W(1908957194)
        SpaceDecorationItem(decoration, content, composer, 48)
        composer.q(false)
    } else {
        composer.W(1908958863)
        content.invoke(composer, 6)
        composer.q(false)
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Bg.d_2(decoration, content, changed, 2)
    }
}

fun EmptyIllustration(changed: Int, composer: q_2) {
    composer.Y(1645540073)
    // The skip path is taken only when changed is exactly 0 and composer.z() is true.
    if (changed == 0 && composer.z()) {
        composer.Q()
    } else {
        val imageModifier = androidx.compose.foundation.layout.d_2.h(m.b, 70f)
        t5.l.f(v_2.x(2131231279, 0, composer), null, imageModifier, null, null, 0f, null, composer, 432, 120)
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Al.i_2(changed, 15)
    }
}

/**
 * Разделитель
 *
 * @param decoration Декорация разделителя
 * @param content Контент, атрибутами которого управляем
 */
fun LineDecorationItem(decoration: LineDecoration, content: j0.c_2, composer: q_2, changed: Int) {
    composer.Y(205074214)
    if ((((if (composer.g(decoration)) 4 else 2) or changed) and 0x13) == 18 && composer.z()) {
        composer.Q()
    } else {
        // The value read from composer.k(...) must be a Context, or the cast fails.
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val companion = m.b
        val measurePolicy: H.y_2 = w_2.a(H.k_2.c, o0.c_2.m, composer, 0)
        val compositeKeyHash = composer.S.hashCode()
        val localMap: m0_2 = composer.m()
        val materializedModifier = o0.a_2.c(composer, companion)
        val constructor: j_2 = M0.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        b0.b_2.i(composer, measurePolicy, M0.k_2.f)
        b0.b_2.i(composer, localMap, M0.k_2.e)
        val setCompositeKeyHash: i_2 = M0.k_2.g
        if (composer.R || composer.K() != compositeKeyHash) {
            C_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        b0.b_2.i(composer, materializedModifier, M0.k_2.d)
        // content is emitted before the divider, so the line follows the content within the block.
        content.invoke(composer, 6)
        val width = decoration.widthDp
        // Only the start and end margins are applied; top and bottom are passed as 0f.
        val dividerModifier = androidx.compose.foundation.layout.a_2.p(
            companion, decoration.startMarginDp, 0f, decoration.endMarginDp, 0f, 10
        )
        val lineColor = decoration.lineColor
        // lineColor is passed to Context.getColor, so it must be a color resource id; an unknown
        // id raises Resources.NotFoundException.
        fp.a_2.d(dividerModifier, F_2.c(context.getColor(lineColor)), width, 0f, composer, 0, 8)
        composer.q(true)
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Bg.d_2(decoration, content, changed, 3)
    }
}

/**
 * Панель для отправки сообщений
 *
 * @param panelState Ui-состояние панели
 * @param callbacks Колбеки панели
 */
fun ChatInputPanel(
    modifier: p_2,
    panelState: wj.d_2,
    callbacks: com.evrilin.ui.livechat.conversation.base.presentation.e_2,
    composer: q_2,
    changed: Int,
) {
    composer.Y(-74578553)
    // modifier adds 4 or 2, panelState 32 or 16, and callbacks 256 or 128. The skip test needs
    // bits 2, 16 and 128 set and bit 1 clear.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(panelState)) 32 else 16) or
        (if (composer.g(callbacks)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.z()) {
        composer.Q()
    } else {
        composer.W(1849434622)
        // The expanded flag is created once with false and then reused across passes.
        var expandedValue = composer.K()
        val empty: d0_2 = l.a
        if (expandedValue === empty) {
            expandedValue = androidx.compose.runtime.d_2.j(false)
            composer.h0(expandedValue)
        }
        val expandedState = expandedValue as b0_2
        composer.q(false)
        val rowModifier = androidx.compose.foundation.layout.d_2.o(modifier.e(androidx.compose.foundation.layout.d_2.a))
        val rowPolicy: z0_2 = x0_2.a(H.k_2.b, o0.c_2.l, composer, 54)
        val rowKeyHash = composer.S.hashCode()
        val rowLocalMap: m0_2 = composer.m()
        val rowMaterializedModifier = o0.a_2.c(composer, rowModifier)
        val constructor: j_2 = M0.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy: i_2 = M0.k_2.f
        b0.b_2.i(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap: i_2 = M0.k_2.e
        b0.b_2.i(composer, rowLocalMap, setLocalMap)
        val setCompositeKeyHash: i_2 = M0.k_2.g
        if (composer.R || composer.K() != rowKeyHash) {
            C_2.k(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier: i_2 = M0.k_2.d
        b0.b_2.i(composer, rowMaterializedModifier, setModifier)
        val companion = m.b
        val sizeModifier = androidx.compose.foundation.layout.d_2.p(
            androidx.compose.foundation.layout.d_2.n(companion, 0f, 260f, 1), null, 3
        )
        // The 12f value serves both as the clip corner radius and as the first padding argument
        // further down.
        val cornerRadius = 12f
        val clippedModifier = C5.g_2.o(sizeModifier, g_2.a(cornerRadius))
        val ripple: u0_2 = t0_2.b(0f, 6, 0L, true)
        composer.W(1849434622)
        val interactionValue = composer.K()
        // The interaction source is created only when the slot holds the sentinel. Otherwise the
        // stored one is reused.
        val interactionSource = (if (interactionValue === empty) E2.a_2.d(composer) else interactionValue) as F.j_2
        var clickValue = E2.a_2.f(5004770, composer, false)
        if (clickValue === empty) {
            // Both the click action and the menu action capture the same expandedState object.
            // Since that object persists, building them once is enough.
            clickValue = Bj.a_2(expandedState, 28)
            composer.h0(clickValue)
        }
        val clickAction = clickValue as () -> Unit
        var secondaryClickValue = E2.a_2.f(1849434622, composer, false)
        if (secondaryClickValue === empty) {
            secondaryClickValue = wj.a_2.a
            composer.h0(secondaryClickValue)
        }
        val secondaryClickAction = secondaryClickValue as KFunction<*>
        composer.q(false)
        val clickableModifier = androidx.compose.foundation.d_2.d(
            clippedModifier, interactionSource, ripple, false, clickAction, secondaryClickAction as () -> Unit, 444
        )
        val colors: e1_2 = c_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(clickableModifier, (composer.k(colors) as ae.a_2).n(), F_2.a)
        val verticalPadding = 8f
        // The padding uses cornerRadius (12f) and verticalPadding (8f). The 8f value is reused for
        // the spacer after the inner block.
        val paddedModifier = androidx.compose.foundation.layout.a_2.m(backgroundModifier, cornerRadius, verticalPadding)
        val start: o0.f_2 = o0.c_2.m
        val columnPolicy: H.y_2 = w_2.a(H.k_2.c, start, composer, 48)
        val columnKeyHash = composer.S.hashCode()
        val columnLocalMap: m0_2 = composer.m()
        val columnMaterializedModifier = o0.a_2.c(composer, paddedModifier)
        composer.a0()
        if (composer.R) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        b0.b_2.i(composer, columnPolicy, setMeasurePolicy)
        b0.b_2.i(composer, columnLocalMap, setLocalMap)
        if (composer.R || composer.K() != columnKeyHash) {
            C_2.k(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        b0.b_2.i(composer, columnMaterializedModifier, setModifier)
        val label = K7.a_2.M(2132018588, composer)
        val labelStyle: L_2 = (composer.k(q2_2.b) as p2_2).j
        o2_2.b(
            label, null, (composer.k(colors) as ae.a_2).c(), 0L, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
            composer, 0, 0, 65530
        )
        H.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, 4f))
        composer.W(5004770)
        // The test is true only when composer.g(callbacks) added 256 and changed put no other bit
        // in 0x380.
        val callbacksChanged = (dirty and 0x380) == 256
        var shortcutClickValue = composer.K()
        if (callbacksChanged || shortcutClickValue === empty) {
            // The reference is bound to the current callbacks object. It is rebuilt whenever
            // callbacks change, so a stale receiver is never called.
            shortcutClickValue = wj.b_2(
                1, callbacks, S_2::class.java, "onTextShortcutClick",
                "onTextShortcutClick(Lcom/evrilin/design/compose/common/annotation/Shortcut;)V", 0, 0
            )
            composer.h0(shortcutClickValue)
        }
        val shortcutClickReference = shortcutClickValue as KFunction<*>
        composer.q(false)
        // The KFunction is cast to a one-argument lambda. A reference whose arity differs would
        // fail only when it is invoked.
        val onShortcutClick = shortcutClickReference as (Any?) -> Unit
        composer.W(5004770)
        var menuActionValue = composer.K()
        if (menuActionValue === empty) {
            menuActionValue = Bj.a_2(expandedState, 29)
            composer.h0(menuActionValue)
        }
        val menuAction = menuActionValue as () -> Unit
        composer.q(false)
        // Only panelState.e and panelState.c are forwarded to this element. panelState.b goes to
        // t5.l.h below.
        Q3.a_2.j(
            null, panelState.e, panelState.c, null, 0L, 0L, 0L, onShortcutClick, null, menuAction, composer,
            805306368, 377
        )
        composer.q(true)
        H.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, verticalPadding))
        t5.l.h(null, panelState.b, null, composer, 0, 5)
        // The content lambda captures panelState, callbacks and expandedState, so it sees the
        // current callbacks on every pass.
        K7.a_2.k(
            expandedState, null, 0L, null,
            j0.d_2.e(-2111059365, Bj.d_2(panelState, callbacks, expandedState, 20), composer), composer,
            24582
        )
        composer.q(true)
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Zj.l(modifier, panelState, callbacks, changed, 23)
    }
}

/**
 * Действие ячейки со списками - карточка с кнопкой
 *
 * @param actionText Действие ячейки со списками
 * @param onActionClick Обработчик нажатия на кнопку
 */
fun ActionButtonRow(
    changed: Int,
    defaultMask: Int,
    composer: q_2,
    actionText: String,
    onActionClick: () -> Unit,
    modifier: p_2?,
) {
    composer.Y(-1077711437)
    // When bit 1 of defaultMask is set, modifier is treated as absent: 6 is set without checking
    // it, and m.b is used in its place.
    val modifierIsDefault = defaultMask and 1
    var usedModifier: p_2? = modifier
    val withModifier = if (modifierIsDefault != 0) {
        // The modifier check runs only when changed leaves bits 6 empty and no default applies.
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = withModifier or (if (composer.g(actionText)) 32 else 16) or (if (composer.i(onActionClick)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.z()) {
        composer.Q()
    } else {
        if (modifierIsDefault != 0) {
            // With bit 1 of defaultMask clear, a null modifier reaches the `!!` below and throws
            // NullPointerException.
            usedModifier = m.b
        }
        val boxModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.o(usedModifier!!.e(androidx.compose.foundation.layout.d_2.a)),
                16f,
                8f
            ),
            56f,
            Float.NaN
        )
        val measurePolicy: O_2 = r_2.d(o0.c_2.e, false)
        val compositeKeyHash = composer.S.hashCode()
        val localMap: m0_2 = composer.m()
        val materializedModifier = o0.a_2.c(composer, boxModifier)
        val constructor: j_2 = M0.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        b0.b_2.i(composer, measurePolicy, M0.k_2.f)
        b0.b_2.i(composer, localMap, M0.k_2.e)
        val setCompositeKeyHash: i_2 = M0.k_2.g
        if (composer.R || composer.K() != compositeKeyHash) {
            C_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        b0.b_2.i(composer, materializedModifier, M0.k_2.d)
        val shape = hd.d_2.ROUNDED
        M7.f_2.x(
            null, actionText, null, w7.h_2(L.a_2(3, composer), 29).j(composer), null, shape, null, 0,
            onActionClick, composer, (dirty and 0x70) or 0x30000 or ((dirty shl 18) and 0xe000000), 213
        )
        composer.q(true)
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        // The lambda receives usedModifier, which is m.b when defaulted, together with the
        // original changed and defaultMask.
        scope.d = Cd.v_2(usedModifier, actionText, onActionClick, changed, defaultMask, 6)
    }
}

fun createParagraph(
    text: String,
    style: L_2,
    constraints: Long,
    density: k1.c_2,
    fontFamilyResolver: b1.h_2,
    spanStyles: EmptyList?,
    maxLines: Int,
    defaultMask: Int,
): X0.a_2 {
    // When bit 0x20 of defaultMask is set, spanStyles is replaced by EmptyList. Otherwise it is
    // passed on as given, null included.
    val usedSpanStyles = if ((defaultMask and 0x20) != 0) EmptyList else spanStyles
    val placeholders = EmptyList
    // Placeholders are always empty, and 1 is passed unchanged.
    return X0.a_2(f1.d_2(text, style, usedSpanStyles, placeholders, fontFamilyResolver, density), maxLines, 1, constraints)
}

/**
 * Верхний бар, который переключается между заголовком и строкой поиска.
 *
 * @param query Строка запроса
 * @param onQueryChange Обработчик изменения строки запроса
 * @param onNavigationIconClick Обработчик нажатия на иконку навигации
 */
fun SearchableTopBar(
    backIconEnabled: Boolean,
    query: String,
    onQueryChange: (Any?) -> Unit,
    onNavigationIconClick: () -> Unit,
    composer: q_2,
    changed: Int,
) {
    composer.Y(-110957001)
    // The four arguments add 4 or 2, 32 or 16, 256 or 128, and 2048 or 1024. The skip test needs
    // bits 2, 16, 128 and 1024 set and bit 1 clear.
    val dirty = changed or (if (composer.h(backIconEnabled)) 4 else 2) or (if (composer.g(query)) 32 else 16) or
        (if (composer.i(onQueryChange)) 256 else 128) or (if (composer.i(onNavigationIconClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.z()) {
        composer.Q()
    } else {
        // An empty inputs array gives l0.k_2.c no keys, so the mode state is never reset by
        // argument changes.
        val inputs = arrayOfNulls<Any>(0)
        composer.W(1849434622)
        var initValue = composer.K()
        val empty: d0_2 = l.a
        if (initValue === empty) {
            initValue = n4.g_2(8)
            composer.h0(initValue)
        }
        val init = initValue as () -> Any?
        composer.q(false)
        val modeState = l0.k_2.c(inputs, init, composer) as b0_2
        // Ordinal 0 shows the title bar and ordinal 1 the search field. Any other ordinal reaches
        // the throw of the Throwable returned by C_2.j.
        val ordinal = (modeState.value as ok.d_2).ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw C_2.j(744515894, composer, false)
            }
            composer.W(1606012301)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.a
            val measurePolicy: H.y_2 = w_2.a(H.k_2.c, o0.c_2.m, composer, 0)
            val compositeKeyHash = composer.S.hashCode()
            val localMap: m0_2 = composer.m()
            val materializedModifier = o0.a_2.c(composer, fillMaxSize)
            val constructor: j_2 = M0.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            b0.b_2.i(composer, measurePolicy, M0.k_2.f)
            b0.b_2.i(composer, localMap, M0.k_2.e)
            val setCompositeKeyHash: i_2 = M0.k_2.g
            if (composer.R || composer.K() != compositeKeyHash) {
                C_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            b0.b_2.i(composer, materializedModifier, M0.k_2.d)
            composer.W(1849434622)
            var searchActionValue = composer.K()
            if (searchActionValue === empty) {
                // The search and focus actions take no arguments from this call, so each is built
                // once and reused.
                searchActionValue = ok.i_2(0)
                composer.h0(searchActionValue)
            }
            val onSearchAction = searchActionValue as (Any?) -> Unit
            var focusActionValue = E2.a_2.f(1849434622, composer, false)
            if (focusActionValue === empty) {
                focusActionValue = ok.i_2(1)
                composer.h0(focusActionValue)
            }
            val onFocusAction = focusActionValue as (Any?) -> Unit
            composer.q(false)
            val placeholder: j0.c_2 = ok.b_2.b
            val leadingIcon: j0.c_2 = j0.d_2.e(126695013, ok.k_2(modeState, onQueryChange), composer)
            composer.W(947016822)
            // The clear icon exists only for non-empty text: "" gives null, and "a" gives a lambda
            // that captures onQueryChange.
            val clearIcon: j0.c_2? = if (query.length == 0) {
                null
            } else {
                j0.d_2.e(1782142026, b0.p_2(onQueryChange, 21), composer)
            }
            composer.q(false)
            z5.l.c(
                null, query, onQueryChange, onSearchAction, onFocusAction, false, placeholder, leadingIcon, clearIcon,
                null, null, null, false, composer, (dirty and 0x380) or ((dirty and 0x70) or 0x6c36c00)
            )
            // fp.a_2.d is the same call LineDecorationItem uses. Here it follows the text field
            // with the color from i().
            fp.a_2.d(fillMaxSize, (composer.k(c_2.a) as ae.a_2).i(), 0f, 0f, composer, 6, 12)
            // composer.q(true) closes the a0() block, and composer.q(false) then closes the
            // W(1606012301) group opened before it.
            composer.q(true)
            composer.q(false)
        } else {
            composer.W(1605145169)
            Gc.a_2.z(
                K7.a_2.M(2132018756, composer), 0f, null, false, onNavigationIconClick,
                j0.d_2.e(982363078, Zd.b_2(backIconEnabled, 1, modeState), composer), composer,
                ((dirty shl 3) and 0xe000) or 0x30000, 14
            )
            composer.q(false)
        }
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        // All four arguments and the original changed are captured for the stored lambda.
        scope.d = o_2(backIconEnabled, query, onQueryChange, onNavigationIconClick, changed)
    }
}

/**
 * Кнопка на всю ширину
 *
 * @param onClick Обработчик нажатия на кнопку
 */
fun FullWidthButton(onClick: () -> Unit, composer: q_2, changed: Int) {
    composer.Y(-445267045)
    // onClick adds 4 or 2. The skip test needs bit 2 set and bit 1 clear.
    val dirty = (if (composer.i(onClick)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.z()) {
        composer.Q()
    } else {
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.a
        // The colors are built exactly as in ActionButtonRow.
        val buttonColors: Pd.e_2 = w7.h_2(L.a_2(3, composer), 29).j(composer)
        M7.f_2.x(
            fillMaxSize, K7.a_2.M(2132018780, composer), null, buttonColors, null, null, null, 0, onClick, composer,
            ((dirty shl 24) and 0xe000000) or 6, 244
        )
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Ci.i_2(changed, 5, onClick)
    }
}

/**
 * Контейнер, содержимое которого строится по колбекам
 *
 * @param callbacks Колбеки содержимого
 */
fun CallbacksContainer(callbacks: Gl.q_2, composer: q_2, changed: Int) {
    composer.Y(-1995719849)
    // The check runs only when changed has no bit in 6. Bit 8 of changed selects composer.i
    // instead of composer.g for callbacks.
    val dirty = if ((changed and 6) == 0) {
        val callbacksChanged = if ((changed and 8) == 0) composer.g(callbacks) else composer.i(callbacks)
        (if (callbacksChanged) 4 else 2) or changed
    } else {
        changed
    }
    // The skip test needs bit 2 set and bit 1 clear.
    if ((dirty and 3) == 2 && composer.z()) {
        composer.Q()
    } else {
        com.bumptech.glide.c_2.c(
            null, 0f, 0f, 1, null, j0.d_2.e(2063372752, Al.q_2(callbacks, 4), composer), composer,
            199680, 23
        )
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Gl.o_2(callbacks, changed, 0)
    }
}

/**
 * Декорация отступа
 *
 * @param decoration Декорация отступа
 * @param content контент, отступы вокруг которого управляются
 */
fun SpaceDecorationItem(decoration: SpaceDecoration, content: j0.c_2, composer: q_2, changed: Int) {
    composer.Y(1160680258)
    if ((((if (composer.g(decoration)) 4 else 2) or changed) and 0x13) == 18 && composer.z()) {
        composer.Q()
    } else {
        // All four sides come from the decoration: start, top, end, then bottom.
        val paddingModifier = androidx.compose.foundation.layout.a_2.o(
            m.b, decoration.startDp, decoration.topDp, decoration.endDp, decoration.bottomDp
        )
        val measurePolicy: O_2 = r_2.d(o0.c_2.a, false)
        val compositeKeyHash = composer.S.hashCode()
        val localMap: m0_2 = composer.m()
        val materializedModifier = o0.a_2.c(composer, paddingModifier)
        val constructor: j_2 = M0.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        b0.b_2.i(composer, measurePolicy, M0.k_2.f)
        b0.b_2.i(composer, localMap, M0.k_2.e)
        val setCompositeKeyHash: i_2 = M0.k_2.g
        if (composer.R || composer.K() != compositeKeyHash) {
            C_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        b0.b_2.i(composer, materializedModifier, M0.k_2.d)
        // content is emitted inside the padded block with changed 6.
        content.invoke(composer, 6)
        composer.q(true)
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Bg.d_2(decoration, content, changed, 4)
    }
}

/**
 * Карточка шаблона
 *
 * @param item сам шаблон
 * @param onClick обработчик клика на шаблон
 */
fun TemplateCard(item: pk.a_2?, onClick: () -> Unit, composer: q_2, changed: Int) {
    composer.Y(739300057)
    // item adds 4 or 2, and onClick adds 32 or 16. The skip test needs bits 2 and 16 set and bit 1
    // clear.
    val dirty = (if (composer.g(item)) 4 else 2) or changed or (if (composer.i(onClick)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.z()) {
        composer.Q()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val companion = m.b
        composer.W(1849434622)
        val interactionValue = composer.K()
        // The interaction source is created once and shared with the clickable modifier below.
        val interactionSource = (if (interactionValue === l.a) E2.a_2.d(composer) else interactionValue) as F.j_2
        composer.q(false)
        // There are two content lambdas. The first captures item and context, and the second
        // captures item only.
        e9.a_2.h(
            androidx.compose.foundation.layout.d_2.o(
                androidx.compose.foundation.d_2.b(
                    companion, interactionSource, t0_2.b(0f, 6, 0L, true), false, null, onClick, 28
                ).e(androidx.compose.foundation.layout.d_2.a)
            ),
            null,
            null,
            j0.d_2.e(-1681549681, s_2(28, item, context), composer),
            j0.d_2.e(195719214, Al.q_2(item, 23), composer),
            null,
            composer,
            27648,
            38
        )
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = e_2(item, onClick, changed, 23)
    }
}

/**
 * Заголовок и описание
 */
fun TitleAndDescription(changed: Int, composer: q_2) {
    composer.Y(-1769375898)
    // The skip path is taken only when changed is exactly 0.
    if (changed == 0 && composer.z()) {
        composer.Q()
    } else {
        // The 4f arrangement is passed as the block's first argument, so it applies between the
        // title and the description.
        val arrangement: H.g_2 = H.k_2.g(4f)
        val companion = m.b
        val measurePolicy: H.y_2 = w_2.a(arrangement, o0.c_2.m, composer, 6)
        val compositeKeyHash = composer.S.hashCode()
        val localMap: m0_2 = composer.m()
        val materializedModifier = o0.a_2.c(composer, companion)
        val constructor: j_2 = M0.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(constructor)
        } else {
            composer.k0()
        }
        b0.b_2.i(composer, measurePolicy, M0.k_2.f)
        b0.b_2.i(composer, localMap, M0.k_2.e)
        val setCompositeKeyHash: i_2 = M0.k_2.g
        if (composer.R || composer.K() != compositeKeyHash) {
            C_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        b0.b_2.i(composer, materializedModifier, M0.k_2.d)
        val title = K7.a_2.M(2132018782, composer)
        val typography: e1_2 = q2_2.b
        val titleStyle: L_2 = (composer.k(typography) as p2_2).g
        val colors: e1_2 = c_2.a
        // The title and the description differ only in text, color (y() versus E()) and style
        // field (g versus j).
        b1_2.a(
            title, null, (composer.k(colors) as ae.a_2).y(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 131066
        )
        val description = K7.a_2.M(2132018781, composer)
        val descriptionStyle: L_2 = (composer.k(typography) as p2_2).j
        b1_2.a(
            description, null, (composer.k(colors) as ae.a_2).E(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            descriptionStyle, composer, 0, 0, 131066
        )
        composer.q(true)
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Al.i_2(changed, 16)
    }
}

/**
 * Экран со списком шаблонов
 *
 * @param state состояние экрана
 * @param onNavigationIconClick клик на левую иконку в топ бар
 * @param onTemplateItemClick клик на шаблон в списке шаблонов
 * @param onQueryChange изменение строки запроса
 * @param onEmptyViewButtonClick клик на первую кнопку в заглушке
 * @param onEmptyViewSecondButtonClick клик на вторую кнопку в заглушке
 */
fun TemplatesScreen(
    modifier: m?,
    state: pk.d_2,
    onNavigationIconClick: () -> Unit,
    onTemplateItemClick: (Any?) -> Unit,
    onQueryChange: (Any?) -> Unit,
    onEmptyViewButtonClick: (Any?) -> Unit,
    onEmptyViewSecondButtonClick: (Any?) -> Unit,
    composer: q_2,
    changed: Int,
) {
    composer.Y(670571804)
    // Modifier bits are fixed at 6 and state is always checked. Each callback is checked only when
    // its slot in changed is empty.
    var dirty = changed or 6 or (if (composer.g(state)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onNavigationIconClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onTemplateItemClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onQueryChange)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onEmptyViewButtonClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onEmptyViewSecondButtonClick)) 1048576 else 524288)
    }
    val usedModifier: m?
    if ((dirty and 0x92493) == 599186 && composer.z()) {
        composer.Q()
        usedModifier = modifier
    } else {
        // On the emitting path m.b is used and the caller's modifier is ignored. The stored lambda
        // then receives m.b.
        usedModifier = m.b
        // The first lambda captures state, onQueryChange and onNavigationIconClick. The second
        // captures state, both empty-view handlers and onTemplateItemClick.
        v_2.l(
            usedModifier,
            null,
            j0.d_2.e(-1931642409, Ci.c_2(state, onQueryChange, onNavigationIconClick, 15), composer),
            null,
            j0.d_2.e(
                -382925696,
                Ch.n_2(state, onEmptyViewButtonClick, onEmptyViewSecondButtonClick, onTemplateItemClick),
                composer
            ),
            composer,
            390,
            32762
        )
    }
    val scope: r0_2? = composer.s()
    if (scope != null) {
        scope.d = Ch.g_2(
            usedModifier, state, onNavigationIconClick, onTemplateItemClick, onQueryChange,
            onEmptyViewButtonClick, onEmptyViewSecondButtonClick, changed
        )
    }
}

/**
 * Отчёт об ANR с текущей версией приложения и меткой времени в секундах.
 */
fun buildAnrLogReport(reason: String?, callstack: String?): d_2 {
    val report = d_2()
    report.b = b_2.AnrReport
    val context: Context = s5.s_2.a()
    val packageName = context.packageName
    var versionName: String? = null
    try {
        // Flags 0 request basic package info. NameNotFoundException leaves the version null and
        // does not abort the report.
        val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) {
            versionName = packageInfo.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // версия остаётся неизвестной
    }
    report.d = versionName
    report.e = reason
    report.f = callstack
    // Integer division truncates to seconds, so 12345678 ms becomes 12345.
    val timestamp = System.currentTimeMillis() / 1000
    report.g = timestamp
    // The name has the form "anr_log_<seconds>.json", which loadLogReport maps back to AnrReport.
    // Two reports in the same second produce the same name.
    report.a = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
    return report
}

/**
 * Отчёт об исключении: стек собирается по всей цепочке причин.
 */
fun buildLogReport(throwable: Throwable, type: b_2): d_2 {
    val report = d_2()
    report.b = type
    val context: Context = s5.s_2.a()
    val packageName = context.packageName
    val versionName: String? = try {
        val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) packageInfo.versionName else null
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    report.d = versionName
    // The reason comes from the cause when there is one. Otherwise it is the throwable's own
    // toString().
    report.e = if (throwable.cause == null) throwable.toString() else throwable.cause.toString()
    val callstack = JSONArray()
    var current: Throwable? = throwable
    var previous: Throwable? = null
    // Frames are appended outermost first, then each cause in turn. The identity check ends the
    // walk at a throwable whose cause is itself.
    while (current != null && current !== previous) {
        for (element in current.stackTrace) {
            callstack.put(element.toString())
        }
        previous = current
        current = current.cause
    }
    // The callstack is stored as JSON array text, with one element per frame.
    report.f = callstack.toString()
    val timestamp = System.currentTimeMillis() / 1000
    report.g = timestamp
    // Ordinal 0 or any ordinal above 5 gives "Unknown", which has no underscore. The resulting
    // name, such as "Unknown12345.json", matches no prefix and loads back as Unknown.
    val prefix = when (type.ordinal) {
        1 -> "analysis_log_"
        2 -> "anr_log_"
        3 -> "crash_log_"
        4 -> "shield_log_"
        5 -> "thread_check_log_"
        else -> "Unknown"
    }
    report.a = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
    return report
}

fun checkScrollableContainerConstraints(constraints: Long, orientation: s0_2) {
    // Vertical checks k1.a_2.g, and any other orientation checks k1.a_2.h. Only a value of exactly
    // Int.MAX_VALUE triggers G.a_2.c.
    if (orientation == s0_2.Vertical) {
        if (k1.a_2.g(constraints) == Int.MAX_VALUE) {
            G.a_2.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (k1.a_2.h(constraints) == Int.MAX_VALUE) {
        G.a_2.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The same reference, or null with null, gives 0.
    if (a === b) {
        return 0
    }
    // null sorts first: compareValues(null, 3) is -1, and compareValues(3, null) is 1.
    if (a == null) {
        return -1
    }
    if (b == null) {
        return 1
    }
    // The cast is unchecked. A pair whose compareTo rejects the other's type fails here with
    // ClassCastException.
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Собирает базу задач, планировщики и обработчик для менеджера фоновых задач.
 */
fun createWorkManager(context: Context, configuration: androidx.work.c_2): k3.p_2 {
    val executor: ExecutorService = configuration.b
    // The database gets the serial executor taskExecutor.a, and the same taskExecutor is shared
    // with the trackers, processor and schedulers.
    val taskExecutor = v3.b_2(executor)
    val applicationContext = context.applicationContext
    val serialExecutor: c0_2 = taskExecutor.a
    // The boolean resource selects between a builder with a null name and one backed by
    // "androidx.work.workdb".
    val useInMemoryDatabase = context.resources.getBoolean(2131034124)
    val clock: androidx.work.u_2 = configuration.c
    val builder: J2.H_2
    if (useInMemoryDatabase) {
        builder = J2.H_2(applicationContext, WorkDatabase::class.java, null)
        // builder.i is set only for the null-named builder, and builder.h only for the named one.
        builder.i = true
    } else {
        builder = e9.a_2.q(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
        builder.h = Ye.a_2(applicationContext, 16)
    }
    builder.f = serialExecutor
    val callback = E_2(clock)
    // The callback built from the configuration's clock is appended to builder.d before build.
    builder.d.add(callback)
    // Fourteen objects are passed to builder.a in this fixed order. Three f_2 calls take the pairs
    // (2,3), (5,6) and (10,11).
    builder.a(k3.c_2.h)
    builder.a(k3.f_2(applicationContext, 2, 3))
    builder.a(k3.c_2.i)
    builder.a(k3.c_2.j)
    builder.a(k3.f_2(applicationContext, 5, 6))
    builder.a(k3.c_2.k)
    builder.a(k3.c_2.l)
    builder.a(k3.c_2.m)
    builder.a(k3.f_2(applicationContext))
    builder.a(k3.f_2(applicationContext, 10, 11))
    builder.a(k3.c_2.d)
    builder.a(k3.c_2.e)
    builder.a(k3.c_2.f)
    builder.a(k3.c_2.g)
    builder.p = false
    builder.q = true
    // The object built here is cast to WorkDatabase and then shared by every object created below.
    val database = builder.b() as WorkDatabase
    val trackersContext = context.applicationContext
    val trackers = q3.j_2(trackersContext, taskExecutor)
    val processor = k3.e_2(context.applicationContext, configuration, taskExecutor, database)
    // The schedulers receive context as passed, while the other objects receive the application
    // context.
    val schedulers = k3.q_2.a.x(context, configuration, taskExecutor, database, trackers, processor) as List<*>
    return k3.p_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
}

/**
 * Значение упакованного смещения вдоль основной оси: x для горизонтальной ориентации, иначе y.
 */
fun mainAxisOffset(state: M.e_2): Float {
    if (state.l().e == s0_2.Horizontal) {
        // p() packs two floats into one Long, with x in the high 32 bits. For 0x3F80000040000000,
        // Horizontal gives 1.0f and any other orientation gives 2.0f.
        return Float.fromBits((state.p() shr 32).toInt())
    }
    return Float.fromBits((state.p() and 0xffffffffL).toInt())
}

fun T2.a_2.execSql(sql: String) {
    val statement: T2.c_2 = q0(sql)
    // `use` closes the statement even when k0() throws.
    statement.use {
        it.k0()
    }
}

fun hasNoForwardOffset(state: M.e_2, delta: Float): Boolean {
    state.l()
    // When q() is true, only -delta counts. Otherwise delta is ignored and the packed main-axis
    // offset is read.
    val offset = if (state.q()) -delta else mainAxisOffset(state)
    // The result is true for any offset at or below zero, and also for NaN. For example, q() true
    // with delta 3 gives true, and an offset of 5 gives false.
    return !(offset > 0f)
}
