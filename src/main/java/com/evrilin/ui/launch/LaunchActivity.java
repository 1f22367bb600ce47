package com.evrilin.ui.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import appcompat.EmailCreator;

import com.evrilin.common.navigation.action.NavigationAction;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.di.InjectorsKt;
import com.evrilin.ex.ContextExKt;
import com.evrilin.ui.main.MainActivity;
import com.evrilin.ui.main.MainScreenTabNavigationAction;
import com.evrilin.ui.selectpage.presentation.SelectPageActivity;
import com.evrilin.ui.signin.base.presentation.SignInActivity;
import com.evrilin.ui.warning.PlayServicesWarningActivity;
import com.evrilin.util.EventObserver;

import kotlin.Unit;

public final class LaunchActivity extends EmailCreator {
    public static final int DEFAULT_FLAGS = 0;
    // Set by the app graph (LaunchActivity_MembersInjector) in onCreate, before anything reads them.
    public ViewModelProvider.Factory factory;
    public LaunchViewModel.Factory viewModelFactory;
    public UserPrefs userPrefs;
    private LaunchViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Inject the factories and prefs from the app component before the activity is created.
        InjectorsKt.getAppScopedInjector(this).inject(this);
        super.onCreate(savedInstanceState);
        // The launch view model is built for this install state (first install or not).
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) viewModelFactory.create(ContextExKt.isFirstInstall(LaunchActivity.this));
            }
        }).get(LaunchViewModel.class);
        viewModel.getNavigation().observe(this, new EventObserver<NavigationAction>(action -> {
            handleNavigation(action);
            return Unit.INSTANCE;
        }));
        // The data may be null. Without a saved-state check, the same URI is emitted again each
        // time the activity is recreated.
        Uri uriData = getIntent().getData();
        viewModel.launch(uriData);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() now returns this intent, so navigation reads its link and extras.
        setIntent(intent);
        Uri uriData = intent.getData();
        viewModel.launch(uriData);
    }

    /**
     * Opens the launch destination and finishes the launcher. A link handler's action (any action
     * that is not a LaunchNavigationAction) opens the main screen, which carries it out.
     */
    private void handleNavigation(NavigationAction action) {
        if (action == LaunchNavigationAction.SignIn.INSTANCE) {
            startActivity(new Intent(this, SignInActivity.class), null);
        } else if (action == LaunchNavigationAction.SelectPage.INSTANCE) {
            startActivity(new Intent(this, SelectPageActivity.class), null);
        } else if (action instanceof LaunchNavigationAction.NeedUpdate) {
            Intent updateIntent = new Intent(this, NeedUpdateActivity.class);
            updateIntent.putExtra("updateScreen", ((LaunchNavigationAction.NeedUpdate) action).getAppUpdateInfo());
            startActivity(updateIntent, null);
        } else if (action instanceof LaunchNavigationAction.Main || !(action instanceof LaunchNavigationAction)) {
            Intent homeIntent = new Intent(this, MainActivity.class);
            // The deep link data and every incoming extra are carried over so the main screen
            // sees the same launch input; a link handler's action goes on in place of its link.
            Uri link = getIntent().getData();
            if (link != null && action instanceof LaunchNavigationAction.Main) {
                homeIntent.setData(link);
            }
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                homeIntent.putExtras(extras);
            }
            // This is set after putExtras, so it replaces any incoming "pageId" extra. A handler's
            // action is dispatched only with a selected page (AppScopeNavigator): the last active one.
            homeIntent.putExtra("pageId", action instanceof LaunchNavigationAction.Main ? ((LaunchNavigationAction.Main) action).getPageId() : userPrefs.getLastActivePageId());
            // A tab action is the main screen's "destination" argument; the new nav host carries
            // out any other handler action (NavHostCallbacks).
            if (action instanceof MainScreenTabNavigationAction) {
                homeIntent.putExtra("destination", (Parcelable) ((MainScreenTabNavigationAction) action).getTab());
            } else if (!(action instanceof LaunchNavigationAction)) {
                MainActivity.launchAction = action;
            }
            startActivity(homeIntent, null);
        } else if (action instanceof LaunchNavigationAction.PlayServicesWarning) {
            Intent serviceIntent = new Intent(this, PlayServicesWarningActivity.class);
            serviceIntent.putExtra("status", (Parcelable) ((LaunchNavigationAction.PlayServicesWarning) action).getStatus());
            startActivity(serviceIntent, null);
        }
        // Zero resources turn off the switch animation. Finishing removes the launcher from the
        // back stack whichever branch ran.
        overridePendingTransition(0, 0);
        finish();
    }
}
