package app.livechat.settings;

import app.di.InstanceProviderFactory;
import app.di.SwitchingProvider;

import javax.inject.Provider;

/**
 * Holds the three providers for the settings entry. The factory is stored in the Provider-typed
 * instanceProvider field.
 */
public final class LiveChatSettingsDependencies {

    public final Provider instanceProvider;

    public final SwitchingProvider switchingProvider;

    public final Provider provider;

    public LiveChatSettingsDependencies(InstanceProviderFactory instanceProviderFactory, SwitchingProvider switchingProvider, Provider provider) {
        this.instanceProvider = instanceProviderFactory;
        this.switchingProvider = switchingProvider;
        this.provider = provider;
    }
}
