/*
 * Reports fragment strict-mode violations: a violation is logged at debug level when
 * FragmentManager logging allows it, and the policy lookup always ends in the NONE policy.
 */
package fragment.debug;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentStrictMode {

    public static final Policy NONE = Policy.DEFAULT;

    public static final Policy getPolicy(Fragment fragment) {
        // Walks from the fragment up through every parent, touching the parent fragment manager of
        // added ones; whatever the chain, the result is NONE.
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.getParentFragment();
        }
        return NONE;
    }

    public static final void logViolation(Violation violation) {
        // Level 3 is Android's Log.DEBUG.
        if (FragmentManager.isLoggingEnabled(3)) {
            Log.d("FragmentManager", "StrictMode violation in " + violation.getFragment().getClass().getName(), violation);
        }
    }

    public static final void reportFragmentReuse(Fragment fragment, final String previousFragmentId) {
        FragmentReuseViolation fragmentReuseViolation = new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        logViolation(fragmentReuseViolation);
        getPolicy(fragment);
    }
}
