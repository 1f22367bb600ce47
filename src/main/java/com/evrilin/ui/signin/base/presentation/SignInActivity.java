/*
 * Shows the sign-in navigation graph. Dependencies are injected first. A nav host for
 * sign_in_graph, carrying the intent extras as start arguments, is then attached on a fresh start
 * and on each new intent, but only while the container holds no NavHostFragment.
 */
package com.evrilin.ui.signin.base.presentation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrilin.di.InjectorsKt;
import com.evrilin.EvriLinApplication;
import com.evrilin.R;


import java.util.Map;

import com.evrilin.common.navigation.NavigationActivityHost;
import com.evrilin.flags.v2.FeatureToggles;

import javax.inject.Inject;

import androidx.navigation.fragment.NavHostFragment;

public final class SignInActivity extends NavigationActivityHost {
    // Set by SignInActivity_MembersInjector.
    @Inject
    public FeatureToggles featureToggles;

    @Override
    public final void onCreate(Bundle bundle) {
        // Injection comes before super.onCreate, so featureToggles is already set during
        // superclass setup and any fragment restoration it triggers.
        InjectorsKt.getSignInScopedInjector(this).inject(this);
        super.onCreate(bundle);
        // A non-null bundle means recreation from saved state, where the fragment manager restores
        // the existing host itself.
        if (bundle == null) {
            showNavHost();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // Because showNavHost adds a host only to an empty container, this call changes nothing
        // while a host is already shown.
        showNavHost();
    }

    public final void showNavHost() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment findFragmentById = supportFragmentManager.findFragmentById(getContainerId());
        NavHostFragment existingNavHost = null;
        if (findFragmentById instanceof NavHostFragment) {
            existingNavHost = (NavHostFragment) findFragmentById;
        }
        // Only attach a nav host when none is present yet
        if (existingNavHost == null) {
            Bundle extras = getIntent().getExtras();
            // The graph id is always set; start destination arguments are added only when the
            // intent has extras.
            Bundle arguments = new Bundle();
            arguments.putInt("android-support-nav:fragment:graphId", R.navigation.sign_in_graph);
            if (extras != null) {
                arguments.putBundle("android-support-nav:fragment:startDestinationArgs", extras);
            }
            NavHostFragment navHostFragment = new NavHostFragment();
            navHostFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(getContainerId(), navHostFragment, null)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commit();
        }
    }
}
