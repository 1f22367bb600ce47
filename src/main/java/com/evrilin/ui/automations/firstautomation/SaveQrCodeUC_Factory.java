/*
 * Builds SaveQrCodeUC instances from a held Context provider: get() reads the provider and passes
 * the Context to the static newInstance, so each call yields a separate use case object.
 */
package com.evrilin.ui.automations.firstautomation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link SaveQrCodeUC}.
 */
public final class SaveQrCodeUC_Factory implements Factory<SaveQrCodeUC> {

    private final Provider<Context> contextProvider;

    public SaveQrCodeUC_Factory(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public SaveQrCodeUC get() {
        // The Context is fetched on every call and nothing is cached here, so whatever scoping the
        // provider applies decides whether callers share a Context.
        return newInstance(contextProvider.get());
    }

    public static SaveQrCodeUC_Factory create(Provider<Context> context) {
        return new SaveQrCodeUC_Factory(context);
    }

    public static SaveQrCodeUC newInstance(Context context) {
        return new SaveQrCodeUC(context);
    }
}
