/*
 * Provides the app's preference stores, each backed by its own SharedPrefs file name, plus the
 * current auth token and the feature toggles. None of the providers is scoped, so every injection
 * creates a fresh wrapper over the named file. The nested PrefsBindsModule makes UserPrefs serve
 * four narrower provider interfaces.
 */
package com.evrilin.di.app

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.data.prefs.AppSharedPrefs
import com.evrilin.data.prefs.ConfigPrefs
import com.evrilin.data.prefs.ConfigPrefsImpl
import com.evrilin.data.prefs.DevPrefs
import com.evrilin.data.prefs.DevPrefsImpl
import com.evrilin.data.prefs.SharedPrefs
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.data.prefs.providers.MyIdProvider
import com.evrilin.data.prefs.providers.MyLastActivePageIdProvider
import com.evrilin.data.prefs.providers.MyProfileProvider
import com.evrilin.data.prefs.providers.MyRegistrationsSourceProvider
import com.evrilin.di.AppToken
import com.evrilin.flags.v2.FeatureToggles
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module(
    includes = [PrefsModule.PrefsBindsModule::class]
)
object PrefsModule {

    /**
     * The token is read once, at the moment the String is injected, so a holder does not see a
     * later sign-in or sign-out; a missing token becomes an empty string.
     */
    @Provides
    @AppToken
    fun provideToken(prefs: UserPrefs, devPrefs: DevPrefs): String {
        return prefs.token.orEmpty()
    }

    @Provides
    fun provideAppPrefs(context: Context): AppPrefs {
        return AppSharedPrefs(SharedPrefs(context, "evrilin_app"))
    }

    @Provides
    fun provideUserPrefs(context: Context): UserPrefs {
        return UserSharedPrefs(SharedPrefs(context, "evrilin"))
    }

    @Provides
    fun provideDevPrefs(context: Context, applicationScope: CoroutineScope): DevPrefs {
        return DevPrefsImpl(SharedPrefs(context, "dev_settings"), applicationScope)
    }

    @Provides
    fun provideConfigPrefs(context: Context): ConfigPrefs {
        return ConfigPrefsImpl(SharedPrefs(context, "evrilin_config"))
    }

    @Provides
    fun provideFeatureToggles(context: Context, remoteConfig: FirebaseRemoteConfig): FeatureToggles {
        return FeatureToggles(SharedPrefs(context, "feature_toggles"), remoteConfig)
    }

    /**
     * Binds only compiles if UserPrefs implements each returned interface, and because
     * provideUserPrefs is unscoped each request gets a new UserSharedPrefs.
     */
    @Module
    interface PrefsBindsModule {

        @Binds
        fun provideMyIdProvider(prefs: UserPrefs): MyIdProvider

        @Binds
        fun provideMyLastActivePageIdProvider(prefs: UserPrefs): MyLastActivePageIdProvider

        @Binds
        fun provideMyProfileProvider(prefs: UserPrefs): MyProfileProvider

        @Binds
        fun provideMyRegistrationsSourceProvider(prefs: UserPrefs): MyRegistrationsSourceProvider
    }
}
