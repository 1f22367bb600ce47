/*
 * Builds an AudioRecorder from two formats. On each call it takes a coroutine dispatcher and an
 * Android Context from the stored SettingsPair.
 */
package app.audio2;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import app.settings.SettingsPair;

public final class RecorderFactory {
    public final SettingsPair dependencies;

    public RecorderFactory(SettingsPair settingsPair) {
        this.dependencies = settingsPair;
    }

    public final AudioRecorder createSession(EmailCreator emailCreator, EmailCreator emailCreator2) {
        SettingsPair dependencies = this.dependencies;
        // The casts assume that first yields a CoroutineDispatcher and second yields a Context;
        // get() is called for every session.
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) dependencies.first.get();
        Context context = (Context) dependencies.second.get();
        return new AudioRecorder(emailCreator, emailCreator2, dispatcher, context);
    }
}
