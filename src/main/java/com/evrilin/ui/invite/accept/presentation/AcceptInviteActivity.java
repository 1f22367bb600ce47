/*
 * Shows the accept-invite navigation graph in this activity's container by building a new
 * NavHostFragment from the intent's extras, on first creation and again for each new intent.
 */
package com.evrilin.ui.invite.accept.presentation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrilin.R;

import com.evrilin.common.navigation.NavigationActivityHost;

import androidx.navigation.fragment.NavHostFragment;

public final class AcceptInviteActivity extends NavigationActivityHost {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After recreation the fragment manager restores the existing nav host and its back stack,
        // so a graph is built only when there is no saved state.
        if (bundle == null) {
            showGraph(getIntent().getExtras());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the extras the new graph receives.
        setIntent(intent);
        showGraph(intent.getExtras());
    }

    // Hosts the accept-invite navigation graph, passing the extras as start destination arguments.
    public final void showGraph(Bundle bundle) {
        Bundle bundle2 = new Bundle();
        // NavHostFragment reads its graph and its start destination's arguments under these keys;
        // with null extras the start arguments stay unset.
        bundle2.putInt("android-support-nav:fragment:graphId", R.navigation.accept_invite_graph);
        if (bundle != null) {
            bundle2.putBundle("android-support-nav:fragment:startDestinationArgs", bundle);
        }
        Fragment nHf = new NavHostFragment();
        nHf.setArguments(bundle2);
        // replace drops any earlier nav host, so a new intent restarts the graph, and making it
        // primary lets it take back presses.
        getSupportFragmentManager().beginTransaction()
                .replace(getContainerId(), nHf, null)
                .setPrimaryNavigationFragment(nHf)
                .commit();
    }
}
