/*
 * Defers one of three static calls on a fixed Banner until invoke runs: selectors 0 and 1 pick the
 * first two, and any other value, such as 2 or 7, takes the default call.
 */
package app.belleren;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerSwitchThunk implements Function0 {

    public final int selector;

    public final Banner banner;

    public BannerSwitchThunk(Banner banner, int selector) {
        this.selector = selector;
        this.banner = banner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        Banner banner = this.banner;
        switch (selector) {
            case 0:
                return com.braze.managers.j_2.c(banner);
            case 1:
                return com.braze.managers.j_2.b(banner);
            default:
                return com.braze.managers.j_2.a(banner);
        }
    }
}
