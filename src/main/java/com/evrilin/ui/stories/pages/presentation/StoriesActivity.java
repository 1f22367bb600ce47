/*
 * Hosts the stories screen by turning night mode off on every creation and, on first creation
 * only, installing a navigation host that runs the stories graph in the activity's container. The
 * extras of the launching intent become the start destination's arguments. On recreation the
 * fragment manager restores the existing host, so nothing new is added.
 */
package com.evrilin.ui.stories.pages.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrilin.R;

import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.app.AppCompatDelegate;

import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity;

public final class StoriesActivity extends LoggedUserScopedActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        FragmentManager fragmentManager;
        super.onCreate(bundle);
        // Force night mode off (mode 1) for this screen
        // An unchanged mode causes no extra work.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // A non-null bundle means saved state is being restored, including the host fragment, so
        // adding another host would duplicate it.
        if (bundle == null) {
            fragmentManager = getSupportFragmentManager();
            Fragment findFragmentById = fragmentManager.findFragmentById(getContainerId());
            // Any fragment in the container that is not a navigation host is treated as absent and
            // gets replaced.
            if (!(findFragmentById instanceof NavHostFragment)) {
                findFragmentById = null;
            }
            if (findFragmentById == null) {
                // Host the stories graph, handing the intent extras to its start destination
                Bundle extras = getIntent().getExtras();
                Bundle bundle2 = new Bundle();
                // These are the argument keys the navigation host reads to find its graph and the
                // arguments for its start destination.
                bundle2.putInt("android-support-nav:fragment:graphId", R.navigation.stories_graph);
                if (extras != null) {
                    bundle2.putBundle("android-support-nav:fragment:startDestinationArgs", extras);
                }
                Fragment navHostFragment = new NavHostFragment();
                navHostFragment.setArguments(bundle2);
                // Making the host the primary navigation fragment lets it handle back navigation
                // before the activity does.
                getSupportFragmentManager().beginTransaction()
                        .replace(getContainerId(), navHostFragment, null)
                        .setPrimaryNavigationFragment(navHostFragment)
                        .commit();
            }
        }
    }
}
