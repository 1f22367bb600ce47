package app.livechat.settings;

import app.di.InstanceProviderFactory;
import app.di.SwitchingProvider;

import ya0.b_2;

/**
 * Holds the three providers for the settings entry. The factory is stored in the b_2-typed
 * instanceProvider field.
 */
public final class LiveChatSettingsDependencies {

    public final b_2 instanceProvider;

    public final SwitchingProvider switchingProvider;

    public final b_2 provider;

    public LiveChatSettingsDependencies(InstanceProviderFactory instanceProviderFactory, SwitchingProvider switchingProvider, b_2 provider) {
        this.instanceProvider = instanceProviderFactory;
        this.switchingProvider = switchingProvider;
        this.provider = provider;
    }
}
