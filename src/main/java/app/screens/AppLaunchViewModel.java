/*
 * Gathers the inputs that decide the launch route and feeds them to launchInternal. The
 * constructor watches the "my_id" and "last_active_page_id" preferences in the given scope and
 * seeds the Play services status. It derives the update flag from a stored version code and, when
 * no update is needed, clears the stored update data. It then combines five channels into a flow
 * that drives launchInternal, while posted actions go through the router, whose combined live data
 * is exposed.
 */
package app.screens;

import app.chat.compose.DispatchFlow;

import android.content.SharedPreferences;

import app.actions.ActionHost;
import app.actions.ActionRouter;
import app.channels.events.Action2;
import app.coroutines2.MultiActionSuspendLambda;
import app.fennoza.DelegatingFlow;
import app.preferences.UserPreferences;
import app.core2.PreferenceStore;
import app.scope.CloseableScope;
import app.json5.ApiClientHolder;
import app.support.LazyHolder;

import com.evrilin.common.domain.GooglePlayServicesStatus;

import app.flow8.FlowKt;
import app.flow8.ChannelFlow;
import app.flow8.EventChannel;

import kotlinx.coroutines.flow.Flow;

import app.inbox.SessionPrefs;
import app.inbox.EditorHolder;
import app.inbox.EditorThreadLocal;
import app.inbox.SessionStore;
import app.inbox.SessionFlow;

public final class AppLaunchViewModel implements ActionHost {
    public final ActionRouter router = new ActionRouter(null);
    public final ApiClientHolder playServices;
    public final SessionStore pageStorage;
    public final UserPreferences preferenceStore;
    public final EventChannel pageIdFlow;
    public final EventChannel uriFlow;
    public final EventChannel launchFlow;

    public AppLaunchViewModel(CloseableScope scope,
                              ApiClientHolder playServices,
                              SessionStore pageStorage,
                              UserPreferences preferenceStore) {
        this.playServices = playServices;
        this.pageStorage = pageStorage;
        this.preferenceStore = preferenceStore;

        EventChannel needUpdate = com.bumptech.glide.e_2.d();
        EventChannel playServicesStatus = com.bumptech.glide.e_2.d();
        this.pageIdFlow = com.bumptech.glide.e_2.d();
        this.uriFlow = com.bumptech.glide.e_2.d();
        this.launchFlow = com.bumptech.glide.e_2.e(null);

        // pageStorage must be a SessionPrefs; otherwise this cast and the later ones throw
        // ClassCastException.
        PreferenceStore prefsStore = ((SessionPrefs) pageStorage).storage;

        // Observe the stored "my_id" value
        Flow storageFlow = prefsStore.observe("my_id");
        Flow transformedStorage = new SessionFlow(
                (DelegatingFlow) storageFlow, (SessionPrefs) pageStorage, 0);
        // The "my_id" stream, passed through SessionFlow variant 0, drives a
        // MultiActionSuspendLambda bound to this view model, and launchIn starts it in the given
        // scope.
        MultiActionSuspendLambda launchAction = new MultiActionSuspendLambda(7, this, null);
        Flow launchTrigger = new DispatchFlow(transformedStorage, launchAction, 17);
        FlowKt.launchIn(launchTrigger, scope);

        // Observe the stored "last_active_page_id" value
        Flow storageFlow2 = prefsStore.observe("last_active_page_id");
        Flow transformedStorage2 = new SessionFlow(
                (DelegatingFlow) storageFlow2, (SessionPrefs) pageStorage, 1);
        LastActivePageAction contextAction = new LastActivePageAction(this, null);
        Flow contextTrigger = new DispatchFlow(transformedStorage2, contextAction, 17);
        FlowKt.launchIn(contextTrigger, scope);

        // Seed play services status from the API client
        playServicesStatus.setValue((GooglePlayServicesStatus) playServices.client.getValue());

        // An update is needed when the stored version code is at least 6120100
        int pendingVersion = ((SharedPreferences) ((LazyHolder) prefsStore.prefs).getValue())
                .getInt("need_update_version_code", 0);
        // Example: a stored 6120100 or higher sets the flag; 6120099 or the default 0 leaves it
        // false.
        boolean needsUpdate = pendingVersion >= 6120100;
        needUpdate.setValue(needsUpdate);

        // When no update is needed, the stored code is reset to 0 and need_update_model is set to
        // null inside an editor session begun on pageStorage. On failure the session is cleared
        // and the exception rethrown; the session is committed only if the block completes.
        if (!needsUpdate) {
            ((SessionPrefs) pageStorage).beginEditor();
            try {
                PreferenceStore storage = ((SessionPrefs) pageStorage).storage;
                EditorHolder holder = (EditorHolder) ((EditorThreadLocal) storage.editorLocal).get();
                // With no holder on this thread, the version code is not written at all and only
                // the model key is cleared.
                if (holder != null) {
                    SharedPreferences.Editor editor = holder.editor;
                    // An open editor batches the write into the session; without one, the write
                    // goes to a fresh editor and is applied at once.
                    if (editor != null) {
                        editor.putInt("need_update_version_code", 0);
                    } else {
                        SharedPreferences.Editor inner =
                                ((SharedPreferences) ((LazyHolder) storage.prefs).getValue()).edit();
                        inner.putInt("need_update_version_code", 0);
                        inner.apply();
                    }
                }
                storage.put("need_update_model", null);
            } catch (Exception e) {
                ((SessionPrefs) pageStorage).clearEditor();
                throw e;
            }
            ((SessionPrefs) pageStorage).commitEditor();
        }

        // Refers to launchInternal, which per the descriptor takes a boolean, a
        // GooglePlayServicesStatus, a String, a Page.Id and a Uri.
        StartupRouteFunction launchCallback = new StartupRouteFunction(
                6, 4, AppLaunchViewModel.class, this, "launchInternal",
                "launchInternal(ZLcom/evrilin/common/domain/GooglePlayServicesStatus;Ljava/lang/String;Lcom/evrilin/domain/entity/Page$Id;Landroid/net/Uri;)V");

        // Combine all streams: when any emits, invoke launchInternal
        Flow[] sources = {needUpdate, playServicesStatus, this.pageIdFlow, this.uriFlow, this.launchFlow};
        // The combined flow has five sources, the same count as launchInternal's parameters, and
        // launchIn starts it in the same scope.
        Flow combined = new ChannelFlow(sources, launchCallback, 2);
        FlowKt.launchIn(combined, scope);
    }

    @Override
    public final void post(Action2 action) {
        this.router.post(action);
    }

    @Override
    public final androidx.lifecycle.g0_2 getLiveData() {
        return this.router.combined;
    }
}
