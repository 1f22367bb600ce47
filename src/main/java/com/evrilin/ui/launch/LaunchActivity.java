package com.evrilin.ui.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import appcompat.EmailCreator;

import callbacks.FeedCommentCreator;
import app.callbacks.FunctionDispatcher;

import com.evrilin.di.InjectorsKt;


import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import signin.DispatchLambda;
import signin.SwitchFunction0;

import observers.ListFragmentAction;

import app.screens.FirstLaunchViewModel;
import app.screens.AppLaunchViewModel;
import app.screens.MessagingHolder;

public final class LaunchActivity extends EmailCreator {
    public static final int DEFAULT_FLAGS = 0;
    public MessagingHolder router;
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.a.b(FirstLaunchViewModel.class), new SwitchFunction0(this, 13), new SwitchFunction0(new DispatchLambda(this, 2), 12), new FeedCommentCreator(19));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Inject the router from the app component before the activity is created.
        InjectorsKt.getAppScopedInjector(this).inject(this);
        super.onCreate(savedInstanceState);
        ((FirstLaunchViewModel) this.viewModel$delegate.getValue()).scope.observe(this, new ListFragmentAction(new FunctionDispatcher(this, 26)));
        // The data may be null. Without a saved-state check, the same URI is emitted again each
        // time the activity is recreated.
        Uri uriData = getIntent().getData();
        ((AppLaunchViewModel) ((Lazy) ((FirstLaunchViewModel)
                this.viewModel$delegate.getValue()).lazyDeps)
                .getValue()).launchFlow.emitEvent(uriData);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the first intent; a later
        // recreation emits that older URI again.
        Uri uriData = intent.getData();
        ((AppLaunchViewModel) ((Lazy) ((FirstLaunchViewModel)
                this.viewModel$delegate.getValue()).lazyDeps)
                .getValue()).launchFlow.emitEvent(uriData);
    }
}
