/*
 * A single Function2 class whose kind, fixed at construction, selects one of fifteen branches in
 * invoke. The branches cover composable calls for a close icon, loading, empty and error states,
 * placeholder ComposableResult values, a folding step that joins coroutine-context elements into a
 * string, a folding step that adds an element to a coroutine context, and a factory for the
 * free-pricing warning banner. Each branch casts both arguments to its own types, so a caller must
 * pass what the chosen kind expects.
 */
package app.ui.components;

import app.callbacks.s_2;

import addresssearch.AddressSearchComposablesKt;

import app.ui.banner.InfoBannerVs;

import com.google.android.gms.internal.measurement.g4_2;
import com.evrilin.R;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import app.util.helpers.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import layoutresults.ComposableResult;

import app.connection.ComposeSupport;

import app.segments2.PricingBannerType;

import app.ui.theme3.AppColors;

import app.ui.theme2.ThemeSwitcher;

public final class ScreenLambda implements Function2 {
    public final int kind;

    public ScreenLambda(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                // The second argument's bit 0, and whether its low two bits differ from 2, go to
                // composer.N, which decides between drawing the tinted close icon and calling Q;
                // for example, 2 gives (0, false) and 3 gives (1, true).
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    u0.b2_2.a(ComposeSupport.loadVectorPainter(R.drawable.ic_close, 0, composer), null, null, ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).iconTint(), composer, 48, 4);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                k1.c_2 receiver = (k1.c_2) obj;
                // The first argument is unused; the result is read from the second argument and
                // must be a Float.
                return (Float) ((y0.s_2) obj2).a.d();
            case 2:
                s_2 composer2 = (s_2) obj;
                ((Number) obj2).intValue();
                AddressSearchComposablesKt.LoadingIndicator(a1.c_2.l(1), composer2);
                return unit;
            case 3:
                s_2 composer3 = (s_2) obj;
                ((Number) obj2).intValue();
                AddressSearchComposablesKt.NotFoundState(a1.c_2.l(1), composer3);
                return unit;
            case 4:
                s_2 composer4 = (s_2) obj;
                ((Number) obj2).intValue();
                AddressSearchComposablesKt.ErrorEmptyState(a1.c_2.l(1), composer4);
                return unit;
            case 5:
                s_2 composer5 = (s_2) obj;
                ((Number) obj2).intValue();
                AddressSearchComposablesKt.LoadingScreen(a1.c_2.l(1), composer5);
                return unit;
            case 6:
                s_2 composer9 = (s_2) obj;
                ((Number) obj2).intValue();
                // This branch and kinds 7, 8 and 13 bracket the creation of their result between a
                // W call with their own constant and q(false), and they return that result rather
                // than Unit.
                composer9.W(-580522134);
                ComposableResult composableResult = new ComposableResult();
                composer9.q(false);
                return composableResult;
            case 7:
                s_2 composer10 = (s_2) obj;
                ((Number) obj2).intValue();
                composer10.W(-1081305168);
                // Kinds 7, 8 and 13 differ only in the constant passed to W; each returns a 600 by
                // 600 ComposableResult.
                ComposableResult composableResult2 = ComposableResult.sized(600, 600);
                composer10.q(false);
                return composableResult2;
            case 8:
                s_2 composer11 = (s_2) obj;
                ((Number) obj2).intValue();
                composer11.W(356143979);
                ComposableResult composableResult4 = ComposableResult.sized(600, 600);
                composer11.q(false);
                return composableResult4;
            case 9:
                s_2 composer6 = (s_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer6.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    g4_2.b(0, 1, composer6, null);
                } else {
                    composer6.Q();
                }
                return unit;
            case 10:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Calling getClass on each argument makes a null throw NullPointerException before
                // any work is done.
                str.getClass();
                element.getClass();
                // Builds a comma-separated list one element at a time: an empty accumulator and
                // element A give "A", then "A" and B give "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            case 11:
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                element2.getClass();
                // Removes any existing element with the same key first, so the new element
                // replaces it instead of appearing twice; if nothing remains, the element alone is
                // the result.
                CoroutineContext minusKey = coroutineContext.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    return element2;
                }
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(key);
                if (continuationInterceptor == null) {
                    return new CombinedContext(minusKey, element2);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                return minusKey2 == emptyCoroutineContext ? new CombinedContext(element2, continuationInterceptor) : new CombinedContext(new CombinedContext(minusKey2, element2), continuationInterceptor);
            case 12:
                // Argument order matters here. The second argument fills the title's placeholder
                // and the subtitle's second placeholder, and the first fills the subtitle's first;
                // with obj 3 and obj2 10, the title gets 10 and the subtitle gets 3 then 10.
                int intValue3 = ((Integer) obj2).intValue();
                int intValue4 = ((Integer) obj).intValue();
                return new InfoBannerVs(PricingBannerType.WARNING_FREE_PRICING, ImageValues.tintedIcon(R.color.branded_yellow_400, R.drawable.ic_warning), new TextValue.Resource(R.string.pricing_free_warning_title, new TextValue[]{TextViewBinder.charsFromInt(intValue3)}, null, false, 12, null), new TextValue.Resource(R.string.pricing_free_warning_subtitle, new TextValue[]{TextViewBinder.charsFromInt(intValue4), TextViewBinder.charsFromInt(intValue3)}, null, false, 12, null), TextViewBinder.formatResource$default(R.string.btn_upgrade, new Object[0], null, 6), ImageValues.icon(R.drawable.ic_close, null, 3), R.color.branded_yellow_100, 29);
            case 13:
                s_2 composer7 = (s_2) obj;
                ((Number) obj2).intValue();
                composer7.W(2003342528);
                ComposableResult composableResult3 = ComposableResult.sized(600, 600);
                composer7.q(false);
                return composableResult3;
            // Any kind below 0 or above 13 lands here.
            default:
                s_2 composer8 = (s_2) obj;
                ((Number) obj2).intValue();
                AppHelpers.LoadingIndicator(a1.c_2.l(7), composer8);
                return unit;
        }
    }

    /**
     * Only the second argument is kept as kind; the first is accepted and discarded.
     */
    public ScreenLambda(int i, int i2) {
        this.kind = i2;
    }
}
