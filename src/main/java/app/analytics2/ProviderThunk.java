/*
 * Packs thirty different no-argument suppliers into one Function0 class. The int fixed at
 * construction picks a branch of the switch in invoke(), and that instance takes the same branch
 * on every call. Selectors 0 to 28 each have their own case, and every other int, negative ones
 * included, falls to the default. Most branches call a static method and return its result
 * untouched, while cases 8, 10 and 11 build new objects on each call and case 7 returns the Kotlin
 * Unit singleton. Instances share no state, and callers get a plain Object that they must cast to
 * the type their selector yields.
 */
package app.analytics2;

import androidx.compose.runtime.d_2;

import com.braze.models.response.m_2;
import com.braze.push.support.HtmlUtils;
import com.braze.requests.e_2;
import com.braze.requests.f_2;
import com.braze.requests.g_2;
import com.braze.requests.h_2;
import com.braze.requests.j_2;
import com.evrilin.design.base.decoration.ComplexDecoration;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.line.LineDecoration;
import com.evrilin.design.base.decoration.space.SpaceDecoration;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.template.ui.PanelState;

/**
 * Implements the zero-argument Kotlin function type, so an instance can be passed wherever a
 * Function0 is expected; which value it supplies is settled once, by the selector.
 */
public final class ProviderThunk implements Function0 {
    // Chooses which value invoke() supplies.
    public final int selector;

    /**
     * No range check is made here; an out-of-range value is not rejected but later sends invoke()
     * to the default branch, so new ProviderThunk(40).invoke() returns j_2.m().
     */
    public ProviderThunk(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached between calls, so each invoke() runs its branch again and may return a
        // different object than the last call did.
        switch (this.selector) {
            case 0:
                // Cases 0 to 4 each call a different static method of m_2 and pass its result
                // through unchanged.
                return m_2.e();
            case 1:
                return m_2.b();
            case 2:
                return m_2.c();
            case 3:
                return m_2.a();
            case 4:
                return m_2.g();
            case 5:
                // Returns the result of HtmlUtils.a(), fetched again on each call.
                return HtmlUtils.a();
            case 6:
                // Reads static field b of w5.a_2 when invoke() runs, not at construction, so the
                // value returned is whatever the field holds at that moment.
                return w5.a_2.b;
            case 7:
                // For example, new ProviderThunk(7).invoke() returns Unit.INSTANCE, the one shared
                // Unit object.
                return Unit.INSTANCE;
            case 8:
                // Pairs each language tag with the string resource ID of its label and hands the
                // pairs, in this order, to MapsKt.H. Tags with a region use an underscore, as in
                // zh_CN, en_GB or pt_BR, and sit next to bare tags such as en or es. New Pair
                // objects and boxed Integers are built on every call.
                return MapsKt.H(
                        new kotlin.Pair("af", Integer.valueOf(com.evrilin.R.string.lang_af)),
                        new kotlin.Pair("sq", Integer.valueOf(com.evrilin.R.string.lang_sq)),
                        new kotlin.Pair("ar", Integer.valueOf(com.evrilin.R.string.lang_ar)),
                        new kotlin.Pair("az", Integer.valueOf(com.evrilin.R.string.lang_az)),
                        new kotlin.Pair("bn", Integer.valueOf(com.evrilin.R.string.lang_bn)),
                        new kotlin.Pair("bg", Integer.valueOf(com.evrilin.R.string.lang_bg)),
                        new kotlin.Pair("ca", Integer.valueOf(com.evrilin.R.string.lang_ca)),
                        new kotlin.Pair("zh_CN", Integer.valueOf(com.evrilin.R.string.lang_zh_CN)),
                        new kotlin.Pair("zh_HK", Integer.valueOf(com.evrilin.R.string.lang_zh_HK)),
                        new kotlin.Pair("zh_TW", Integer.valueOf(com.evrilin.R.string.lang_zh_TW)),
                        new kotlin.Pair("hr", Integer.valueOf(com.evrilin.R.string.lang_hr)),
                        new kotlin.Pair("cs", Integer.valueOf(com.evrilin.R.string.lang_cs)),
                        new kotlin.Pair("da", Integer.valueOf(com.evrilin.R.string.lang_da)),
                        new kotlin.Pair("nl", Integer.valueOf(com.evrilin.R.string.lang_nl)),
                        new kotlin.Pair("en", Integer.valueOf(com.evrilin.R.string.lang_en)),
                        new kotlin.Pair("en_GB", Integer.valueOf(com.evrilin.R.string.lang_en_GB)),
                        new kotlin.Pair("en_US", Integer.valueOf(com.evrilin.R.string.lang_en_US)),
                        new kotlin.Pair("et", Integer.valueOf(com.evrilin.R.string.lang_et)),
                        new kotlin.Pair("fil", Integer.valueOf(com.evrilin.R.string.lang_fil)),
                        new kotlin.Pair("fi", Integer.valueOf(com.evrilin.R.string.lang_fi)),
                        new kotlin.Pair("fr", Integer.valueOf(com.evrilin.R.string.lang_fr)),
                        new kotlin.Pair("de", Integer.valueOf(com.evrilin.R.string.lang_de)),
                        new kotlin.Pair("el", Integer.valueOf(com.evrilin.R.string.lang_el)),
                        new kotlin.Pair("gu", Integer.valueOf(com.evrilin.R.string.lang_gu)),
                        new kotlin.Pair("gu", Integer.valueOf(com.evrilin.R.string.lang_gu)),
                        new kotlin.Pair("he", Integer.valueOf(com.evrilin.R.string.lang_he)),
                        new kotlin.Pair("hi", Integer.valueOf(com.evrilin.R.string.lang_hi)),
                        new kotlin.Pair("hu", Integer.valueOf(com.evrilin.R.string.lang_hu)),
                        new kotlin.Pair("id", Integer.valueOf(com.evrilin.R.string.lang_id)),
                        new kotlin.Pair("ga", Integer.valueOf(com.evrilin.R.string.lang_ga)),
                        new kotlin.Pair("it", Integer.valueOf(com.evrilin.R.string.lang_it)),
                        new kotlin.Pair("ja", Integer.valueOf(com.evrilin.R.string.lang_ja)),
                        new kotlin.Pair("kn", Integer.valueOf(com.evrilin.R.string.lang_kn)),
                        new kotlin.Pair("kk", Integer.valueOf(com.evrilin.R.string.lang_kk)),
                        new kotlin.Pair("ko", Integer.valueOf(com.evrilin.R.string.lang_ko)),
                        new kotlin.Pair("lo", Integer.valueOf(com.evrilin.R.string.lang_lo)),
                        new kotlin.Pair("lv", Integer.valueOf(com.evrilin.R.string.lang_lv)),
                        new kotlin.Pair("lt", Integer.valueOf(com.evrilin.R.string.lang_lt)),
                        new kotlin.Pair("mk", Integer.valueOf(com.evrilin.R.string.lang_mk)),
                        new kotlin.Pair("ms", Integer.valueOf(com.evrilin.R.string.lang_ms)),
                        new kotlin.Pair("ml", Integer.valueOf(com.evrilin.R.string.lang_ml)),
                        new kotlin.Pair("mr", Integer.valueOf(com.evrilin.R.string.lang_mr)),
                        new kotlin.Pair("nb", Integer.valueOf(com.evrilin.R.string.lang_nb)),
                        new kotlin.Pair("fa", Integer.valueOf(com.evrilin.R.string.lang_fa)),
                        new kotlin.Pair("pl", Integer.valueOf(com.evrilin.R.string.lang_pl)),
                        new kotlin.Pair("pt_BR", Integer.valueOf(com.evrilin.R.string.lang_pt_BR)),
                        new kotlin.Pair("pt_PT", Integer.valueOf(com.evrilin.R.string.lang_pt_PT)),
                        new kotlin.Pair("pa", Integer.valueOf(com.evrilin.R.string.lang_pa)),
                        new kotlin.Pair("ro", Integer.valueOf(com.evrilin.R.string.lang_ro)),
                        new kotlin.Pair("ru", Integer.valueOf(com.evrilin.R.string.lang_ru)),
                        new kotlin.Pair("sr", Integer.valueOf(com.evrilin.R.string.lang_sr)),
                        new kotlin.Pair("sk", Integer.valueOf(com.evrilin.R.string.lang_sk)),
                        new kotlin.Pair("sl", Integer.valueOf(com.evrilin.R.string.lang_sl)),
                        new kotlin.Pair("es", Integer.valueOf(com.evrilin.R.string.lang_es)),
                        new kotlin.Pair("es_AR", Integer.valueOf(com.evrilin.R.string.lang_es_AR)),
                        new kotlin.Pair("es_ES", Integer.valueOf(com.evrilin.R.string.lang_es_ES)),
                        new kotlin.Pair("es_MX", Integer.valueOf(com.evrilin.R.string.lang_es_MX)),
                        new kotlin.Pair("sw", Integer.valueOf(com.evrilin.R.string.lang_sw)),
                        new kotlin.Pair("sv", Integer.valueOf(com.evrilin.R.string.lang_sv)),
                        new kotlin.Pair("ta", Integer.valueOf(com.evrilin.R.string.lang_ta)),
                        new kotlin.Pair("te", Integer.valueOf(com.evrilin.R.string.lang_te)),
                        new kotlin.Pair("th", Integer.valueOf(com.evrilin.R.string.lang_th)),
                        new kotlin.Pair("tr", Integer.valueOf(com.evrilin.R.string.lang_tr)),
                        new kotlin.Pair("uk", Integer.valueOf(com.evrilin.R.string.lang_uk)),
                        new kotlin.Pair("ur", Integer.valueOf(com.evrilin.R.string.lang_ur)),
                        new kotlin.Pair("uz", Integer.valueOf(com.evrilin.R.string.lang_uz)),
                        new kotlin.Pair("vi", Integer.valueOf(com.evrilin.R.string.lang_vi)),
                        new kotlin.Pair("zu", Integer.valueOf(com.evrilin.R.string.lang_zu)));
            case 9:
                // Passes PanelState.Collapsed to d_2.j and returns its result.
                return d_2.j(PanelState.Collapsed);
            case 10:
                // Builds a new ComplexDecoration from a SpaceDecoration followed by a
                // LineDecoration, listed in that order in the array; each call makes a fresh
                // instance.
                ComplexDecoration complexDecoration = new ComplexDecoration(new Decoration[]{new SpaceDecoration(0, 8, 0, 0, 13, null), new LineDecoration(0, 0, 16, 16, 3, null)});

                return complexDecoration;
            case 11:
                // A new LineDecoration is made on each call, so callers never share one instance
                // through this branch.
                return new LineDecoration(0, 0, 72, 0, 11, null);
            case 12:
                // Cases 12 to 14 return the results of three static methods of
                // com.braze.requests.a_2.
                return com.braze.requests.a_2.l();
            case 13:
                return com.braze.requests.a_2.m();
            case 14:
                return com.braze.requests.a_2.g();
            case 15:
                // Cases 15 to 21 return the results of seven static methods of
                // com.braze.requests.b_2, one per selector.
                return com.braze.requests.b_2.f();
            case 16:
                return com.braze.requests.b_2.d();
            case 17:
                return com.braze.requests.b_2.g();
            case 18:
                return com.braze.requests.b_2.h();
            case 19:
                return com.braze.requests.b_2.i();
            case 20:
                return com.braze.requests.b_2.j();
            case 21:
                return com.braze.requests.b_2.k();
            case 22:
                // Cases 22 to 28 do the same with static methods of e_2, f_2, g_2 and h_2.
                return e_2.b();
            case 23:
                return e_2.d();
            case 24:
                return f_2.l();
            case 25:
                return g_2.d();
            case 26:
                return g_2.l();
            case 27:
                return g_2.m();
            case 28:
                return h_2.l();
            // Catches every selector not listed above, such as 29, 100 or -1.
            default:
                return j_2.m();
        }
    }
}
