/*
 * Function0 whose constructor id selects one of thirty zero-argument branches: calls on
 * BrazeConfig.Builder, the configuration providers and the trigger config and manager classes, or
 * a newly built ProgressState. Each invoke re-runs the selected call and returns its result.
 * Nothing is cached here, so a caller that needs a single instance must keep the returned value
 * itself.
 */
package braze;

import com.braze.communication.dust.i_2;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.braze.configuration.e_2;
import com.braze.triggers.config.c_2;

import kotlin.jvm.functions.Function0;

import ui.progress.ProgressState;

import animation.LayoutState;
import animation.ColorSpecs;

public final class BrazeFactory implements Function0 {
    public final int $r8$classId;

    public BrazeFactory(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is fixed per instance, so a given instance always takes the same branch. Ids 0 to
        // 28 have explicit cases, and every other value, including 29 and negatives, reaches the
        // default.
        switch (this.$r8$classId) {
            case 0:
                return i_2.a();
            case 1:
                return com.braze.triggers.config.b_2.c();
            case 2:
                return c_2.c();
            case 3:
                // Case 3 allocates a new ProgressState around a LayoutState that starts at 0.0f
                // with ColorSpecs.DEFAULT, so each call returns a distinct object.
                Float valueOf = Float.valueOf(0.0f);
                return new ProgressState(new LayoutState(valueOf, ColorSpecs.DEFAULT, null, 12));
            case 4:
                return BrazeConfig.Builder.b();
            case 5:
                return BrazeConfig.Builder.c();
            case 6:
                return BrazeConfig.Builder.d();
            case 7:
                return BrazeConfig.Builder.e();
            case 8:
                // Ids 8 to 21 all call static BrazeConfigurationProvider methods in an order
                // unrelated to the method letters; for example, id 11 calls g.
                return BrazeConfigurationProvider.p();
            case 9:
                return BrazeConfigurationProvider.h();
            case 10:
                return BrazeConfigurationProvider.j();
            case 11:
                return BrazeConfigurationProvider.g();
            case 12:
                return BrazeConfigurationProvider.q();
            case 13:
                return BrazeConfigurationProvider.n();
            case 14:
                return BrazeConfigurationProvider.m();
            case 15:
                return BrazeConfigurationProvider.t();
            case 16:
                return BrazeConfigurationProvider.o();
            case 17:
                return BrazeConfigurationProvider.k();
            case 18:
                return BrazeConfigurationProvider.i();
            case 19:
                return BrazeConfigurationProvider.l();
            case 20:
                return BrazeConfigurationProvider.s();
            case 21:
                return BrazeConfigurationProvider.u();
            case 22:
                return CachedConfigurationProvider.a();
            case 23:
                return CachedConfigurationProvider.e();
            case 24:
                return RuntimeAppConfigurationProvider.b();
            case 25:
                return e_2.b();
            case 26:
                return com.braze.triggers.managers.a_2.a();
            case 27:
                return com.braze.triggers.managers.a_2.b();
            case 28:
                return com.braze.triggers.managers.b_2.a();
            default:
                return com.braze.triggers.managers.c_2.a();
        }
    }
}
