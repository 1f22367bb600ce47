/*
 * Single shared predicate that casts its argument to j0_2 and returns Boolean true only when it is
 * a MainNavigationFragment; a null argument throws at getClass.
 */
package app.audience;

import androidx.fragment.app.j0_2;

import com.evrilin.ui.main.MainNavigationFragment;

import kotlin.jvm.functions.Function1;

public final class MainNavigationFragmentFilter implements Function1 {
    public static final MainNavigationFragmentFilter instance = new MainNavigationFragmentFilter();

    @Override
    public final Object invoke(Object obj) {
        j0_2 fragment = (j0_2) obj;
        fragment.getClass();
        return Boolean.valueOf(fragment instanceof MainNavigationFragment);
    }
}
