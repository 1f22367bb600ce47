/*
 * One Function0 class that serves as many zero-argument suppliers, each picked by the id given at
 * construction. invoke switches on that id and returns a new object, the value of a static field
 * or singleton, or the result of a static factory call. Because every id outside 0 to 23 falls
 * through to the same default, a wrong id yields a compiled pattern rather than an error. No state
 * is kept between calls, so each invoke repeats its work and builds new objects where the case
 * calls new.
 */
package app.audience.actions;

import a3.w_2;

import app.compose6.Comparator2;
import app.compose6.PrimaryDefaults;
import app.compose6.SyncStrategy;
import app.selection.SelectionManager;
import app.ui.theme4.ColorSchemeKt;
import app.ui.theme4.ElevationDefaults;
import app.ui.theme4.ShapeDefaults;
import app.ui.theme4.TextStyleKt;
import app.ui.theme4.TypographyDefaults;
import app.ui.theme4.TypographyScale;

import com.braze.coroutine.BrazeCoroutineScope;
import com.braze.triggers.managers.f_2;
import com.braze.triggers.managers.h_2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LazyProviderSupplier implements Function0<Object> {
    /**
     * Chooses the case that invoke runs; it is final, so one instance always supplies the same
     * kind of value.
     */
    public final int id;

    public LazyProviderSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return f_2.n();
            case 1:
                return f_2.e();
            case 2:
                return f_2.f();
            case 3:
                return f_2.h();
            case 4:
                return f_2.c();
            case 5:
                return f_2.i();
            case 6:
                return f_2.m();
            case 7:
                return f_2.j();
            case 8:
                return f_2.k();
            case 9:
                return f_2.d();
            case 10:
                return h_2.b();
            case 11:
                // Returns whatever object the static field holds at the moment of the call.
                return ColorSchemeKt.lightColors;
            case 12:
                return new TypographyDefaults();
            case 13: {
                new TypographyDefaults();
                ShapeDefaults shapes = new ShapeDefaults();
                o0.f_2 spacing = o0.g_2.a;
                return shapes;
            }
            case 14:
                return new ElevationDefaults();
            case 15: {
                // Four weights are read in turn from static fields of w_2; each local is reused by
                // the calls that follow it until the next weight is read.
                w_2 displayWeight = w_2.j;
                TextStyleKt.createTextStyle(displayWeight, 44.0f, 56.0f, -0.65f);
                TextStyleKt.createTextStyle(displayWeight, 32.0f, 40.0f, -0.3f);
                TextStyleKt.createTextStyle(displayWeight, 28.0f, 36.0f, -0.2f);
                w_2 headlineWeight = w_2.i;
                TextStyleKt.createTextStyle(headlineWeight, 24.0f, 32.0f, -0.15f);
                TextStyleKt.createTextStyle(headlineWeight, 20.0f, 28.0f, -0.1f);
                w_2 bodyWeight = w_2.g;
                TextStyleKt.createDefaultTextStyle(bodyWeight, 16.0f, 24.0f);
                TextStyleKt.createDefaultTextStyle(bodyWeight, 14.0f, 20.0f);
                w_2 labelWeight = w_2.f;
                TextStyleKt.createDefaultTextStyle(labelWeight, 16.0f, 24.0f);
                TextStyleKt.createDefaultTextStyle(labelWeight, 14.0f, 20.0f);
                TextStyleKt.createDefaultTextStyle(labelWeight, 12.0f, 16.0f);
                TextStyleKt.createDefaultTextStyle(bodyWeight, 16.0f, 24.0f);
                TextStyleKt.createDefaultTextStyle(labelWeight, 14.0f, 20.0f);
                TextStyleKt.createDefaultTextStyle(bodyWeight, 12.0f, 16.0f);
                TextStyleKt.createDefaultTextStyle(headlineWeight, 10.0f, 14.0f);
                return new TypographyScale();
            }
            case 16:
                return new SelectionManager();
            case 17: {
                // Reading PrimaryDefaults.defaults forces that class to be initialized before the
                // comparator singleton is returned.
                a1.o3_2 compositionLocal = PrimaryDefaults.defaults;
                return Comparator2.INSTANCE;
            }
            case 18:
                // Returns the shared singleton, so every call with id 18 gives the same instance.
                return SyncStrategy.INSTANCE;
            case 19:
                return BrazeCoroutineScope.a();
            case 20:
                return com.braze.coroutine.f_2.b();
            case 21:
                return com.braze.triggers.utils.c_2.a();
            case 22:
                return com.braze.triggers.utils.c_2.b();
            case 23:
                return com.braze.triggers.utils.c_2.c();
            default:
                // Any id above 23, or below 0, compiles a new Pattern on each call. The lazy group
                // captures the shortest text between an opening and closing em tag, so in "a
                // <em>b</em> c <em>d</em>" successive find calls capture "b" and then "d", not one
                // span from the first to the last tag.
                return Pattern.compile("<em>(.*?)</em>");
        }
    }
}
