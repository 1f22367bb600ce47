/*
 * Returns a value or runs a side effect chosen by kind, using one untyped target that each branch
 * casts to the type it needs. Kinds 10 to 17 and 22 to 27 alternate: the even kind returns the
 * target itself as a fragment or sheet, while the odd kind invokes a nested ProviderLambda and
 * casts its result to androidx.lifecycle.m1_2, so the outer instance returns whatever the inner
 * one yields. A kind paired with a target of the wrong type fails at invoke time, not at
 * construction.
 */
package app.coroutine

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import com.evrilin.ui.dashboard.presentation.ChartFragment
import com.evrilin.ui.dev.presentation.DevSettingsFragment
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment
import com.evrilin.ui.page.search.audience.SearchAudienceFragment
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment
import java.io.File
import kotlin.jvm.internal.Lambda

class ProviderLambda(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 and 1 run a stored function and report true; kind 1 skips the call when H is
            // null but still returns true.
            0 -> {
                val target = this.target as a0.i_2
                target.v.invoke()
                return true
            }
            1 -> {
                val target = this.target as a0.k0_2
                val function = target.H
                function?.invoke()
                return true
            }
            2 -> {
                val target = this.target as a0.u0_2
                return s1.v_2.x(target.v)
            }
            3 -> {
                // Reads a value for node through l2.g_2.e, stores it in B and builds C from its
                // four fields; when the read yields null, both B and C become null.
                val node = this.target as a0.h2_2
                val value = l2.g_2.e(node, a0.y1_2.a) as a0.m_2?
                node.B = value
                node.C = if (value != null) a0.l(value.a, value.b, value.c, value.d) else null
                return Unit
            }
            4 -> {
                val function0 = this.target as a00.e_2
                return function0.invoke() as androidx.lifecycle.m1_2
            }
            5 -> {
                // The view held in b must be a View; its context supplies the input method
                // service, which is then cast to InputMethodManager.
                val multiUpdateHandler = this.target as a3.g_2
                val tileSection1 =
                    (multiUpdateHandler.b as View).context.getSystemService("input_method")
                return tileSection1 as InputMethodManager
            }
            6 -> {
                val target = this.target as b3.c0_2
                // The second argument is the fullEditor flag, so this connection is created
                // without full editing support.
                return BaseInputConnection(target.a, false)
            }
            7 -> {
                val target = this.target as ge0.l
                return ge0.o_2.a(target.d()) as c0.z0_2
            }
            8 -> {
                val modalBottomSheet = target as c0.g2_2
                return modalBottomSheet.n
            }
            9 -> {
                val target = this.target as c70.a_2
                return target.invoke() as androidx.lifecycle.m1_2
            }
            10 -> {
                return target as BulkActionsMenuBottomSheet
            }
            11 -> {
                val target = this.target as ProviderLambda
                return target.invoke() as androidx.lifecycle.m1_2
            }
            12 -> {
                return target as EditKeywordFragment
            }
            13 -> {
                val target = this.target as ProviderLambda
                return target.invoke() as androidx.lifecycle.m1_2
            }
            14 -> {
                return target as LanviNiaListFragment
            }
            15 -> {
                val target = this.target as ProviderLambda
                return target.invoke() as androidx.lifecycle.m1_2
            }
            16 -> {
                return target as ChartFragment
            }
            17 -> {
                val target = this.target as ProviderLambda
                return target.invoke() as androidx.lifecycle.m1_2
            }
            18 -> {
                val target = this.target as e2.d_2
                return target.d
            }
            19 -> {
                val target = this.target as e2.g_2
                return target.M0()
            }
            20 -> {
                // The removal runs while holding e5.d0_2.e, so it is serialized with any other
                // code that locks the same object around d.
                val lock = e5.d0_2.e
                val f = this.target as File
                synchronized(lock) { e5.d0_2.d.remove(f.absolutePath) }
                return Unit
            }
            21 -> {
                val updateNavigationWidget = this.target as ee0.t0_2
                updateNavigationWidget.a()
                return Unit
            }
            22 -> {
                return target as DevSettingsFragment
            }
            23 -> {
                val target = this.target as ProviderLambda
                return target.invoke() as androidx.lifecycle.m1_2
            }
            24 -> {
                return target as ConfirmChannelReplaceFragment
            }
            25 -> {
                val target = this.target as ProviderLambda
                return target.invoke() as androidx.lifecycle.m1_2
            }
            26 -> {
                return target as SearchAudienceFragment
            }
            27 -> {
                val producer = target as ProviderLambda
                return producer.invoke() as androidx.lifecycle.m1_2
            }
            28 -> {
                // Returns null when the stored t1.e_2 value equals the fixed constant or t1.e_2.e
                // returns true for it; otherwise maps it through holder.a.b. state.value is read
                // again for each check and cast each time.
                val holder = this.target as g3.b_2
                val state = holder.c
                return if ((state.value as t1.e_2).a == 9205357640488583168L || t1.e_2.e((state.value as t1.e_2).a)) {
                    null
                } else {
                    holder.a.b((state.value as t1.e_2).a)
                }
            }
            else -> {
                // Any unmatched kind, including negative values and values above 28, lands here.
                return target as EditSequencesFragment
            }
        }
    }
}
