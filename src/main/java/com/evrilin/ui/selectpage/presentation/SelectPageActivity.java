/*
 * Hosts the select-page navigation graph in a logged-user-scoped activity. On create it checks the
 * activity's container. If that does not already hold a NavHostFragment, it builds one for
 * select_page_v2_graph, passes any intent extras as start destination arguments, and commits it as
 * the primary navigation fragment.
 */
package com.evrilin.ui.selectpage.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrilin.R;

import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity;

import androidx.navigation.fragment.NavHostFragment;

public final class SelectPageActivity extends LoggedUserScopedActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        Bundle bundle2;
        super.onCreate(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier host into the container.
        // Finding it here keeps its navigation state instead of swapping in a fresh graph.
        Fragment findFragmentById = supportFragmentManager.findFragmentById(getContainerId());
        NavHostFragment existingNavHost = null;
        if (findFragmentById instanceof NavHostFragment) {
            existingNavHost = (NavHostFragment) findFragmentById;
        }
        // Only attach a nav host when none is present yet
        if (existingNavHost == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Bundle bundle3 = new Bundle();
                // These are the argument keys NavHostFragment reads for its graph id and its start
                // destination arguments.
                bundle3.putInt("android-support-nav:fragment:graphId", R.navigation.select_page_v2_graph);
                bundle3.putBundle("android-support-nav:fragment:startDestinationArgs", extras);
                bundle2 = bundle3;
            } else {
                Bundle bundle4 = new Bundle();
                bundle4.putInt("android-support-nav:fragment:graphId", R.navigation.select_page_v2_graph);
                bundle2 = bundle4;
            }
            NavHostFragment navHostFragment = new NavHostFragment();
            navHostFragment.setArguments(bundle2);
            // Making the host the primary navigation fragment lets it take back presses dispatched
            // through the fragment manager.
            getSupportFragmentManager().beginTransaction()
                    .replace(getContainerId(), navHostFragment, null)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commit();
        }
    }
}
