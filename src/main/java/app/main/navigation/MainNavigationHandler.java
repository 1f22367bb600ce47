/*
 * Serves as one Function1 callback for the main navigation fragment, with the behaviour picked by
 * variant. In the Boolean path it shows or hides a red counter drawable in the overlay of the
 * badge's anchor view. In the other path it forwards a MainScreenTab to the fragment's openTab.
 * Both paths return Unit and do nothing when the object they need is null.
 */
package app.main.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.k_2;

import com.evrilin.R;
import com.evrilin.ui.main.MainNavigationFragment;
import com.evrilin.ui.main.MainScreenTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tabbar.TabBarView;

public final class MainNavigationHandler implements Function1 {
    // 0 toggles the red counter badge, any other value opens the given tab
    public final int variant;
    public final MainNavigationFragment fragment;

    public MainNavigationHandler(MainNavigationFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    // The input must be a non-null Boolean in this path; a null would fail when
                    // unboxed.
                    boolean visible = (Boolean) o;
                    k_2 badge = fragment.counterBadge;
                    // When the fragment has no counter badge yet, the call is a no-op.
                    if (badge != null) {
                        TabBarView tabBar = (TabBarView) badge.c;
                        if (visible) {
                            View anchor = (View) badge.f;
                            // The red counter drawable is loaded from resources only on the first
                            // show and kept on the badge, so hiding and showing again reuse the
                            // same instance.
                            if ((Drawable) badge.e == null) {
                                Context context = tabBar.getContext();
                                badge.e = context.getDrawable(R.drawable.ic_red_counter);
                            }
                            Drawable counter = (Drawable) badge.e;
                            if (counter != null && anchor != null) {
                                badge.I(counter, anchor.getRight(), anchor.getTop());
                                // Overlay drawables are drawn over the anchor without taking part
                                // in layout, so showing the counter does not resize or move the
                                // anchor.
                                anchor.getOverlay().add(counter);
                            }
                        } else {
                            Drawable counter = (Drawable) badge.e;
                            View anchor = (View) badge.f;
                            if (counter != null && anchor != null) {
                                // Removal targets the cached instance, so it only hides a counter
                                // that an earlier show added.
                                anchor.getOverlay().remove(counter);
                            }
                        }
                    }
                    return unit;
                }
            default:
                // A null tab is ignored rather than cast.
                if (o != null) {
                    fragment.openTab((MainScreenTab) o);
                }
                return unit;
        }
    }
}
