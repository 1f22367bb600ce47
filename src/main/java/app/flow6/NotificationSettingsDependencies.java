/*
 * Groups the providers used by the notification settings feature into one immutable holder. It
 * only stores them; code that reads the fields decides when to call get().
 */
package app.flow6;

import app.di.InstanceProviderFactory;
import app.factory.ProviderFactory;

import javax.inject.Provider;

public final class NotificationSettingsDependencies {
    public final Provider pageRepository;
    public final ProviderFactory userRepository;
    public final Provider settingsRepository;
    public final Provider analyticsTracker;
    public final Provider featureFlags;

    /**
     * featureFlags arrives as an InstanceProviderFactory and is stored as a Provider, so that type
     * must be a Provider. userRepository keeps its ProviderFactory type.
     */
    public NotificationSettingsDependencies(Provider pageRepository, ProviderFactory userRepository, Provider settingsRepository, Provider analyticsTracker, InstanceProviderFactory featureFlags) {
        this.pageRepository = pageRepository;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.analyticsTracker = analyticsTracker;
        this.featureFlags = featureFlags;
    }
}
