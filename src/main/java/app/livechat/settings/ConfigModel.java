/*
 * Bundles many unrelated behaviours in one class: each constructor fixes kind and stores two
 * collaborators in target and argument, and the instance methods cast those two fields to the
 * types their own variant expects. Calling a method on an instance built for another variant fails
 * with a ClassCastException, so callers must pair each constructor with its matching methods. The
 * variants include a cached message-adapter lookup over a factory list, a cross-process file lock,
 * a main file paired with a .bak sibling, a JSON-persisted installation record with a lazily named
 * file, lazily resolved fragment navigation params, and thin bridges from search, dialog, media
 * and analytics callbacks to the objects in the two fields.
 */
package app.livechat.settings;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import actions.ActionRequest;

import media.FetchOptions;
import media.MediaFetcher;

import callbacks.LifecycleCallback;

import com.braze.j2_2;
import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.facebook.login.WebViewLoginMethodHandler;
import com.evrilin.ui.automations.flowrename.FlowRenameFragment;
import com.evrilin.ui.automations.flowrename.FlowRenameParams;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationParams;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesParams;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsParams;
import com.evrilin.ui.settings.notification.presentation.NotificationSettingsParams;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokParams;
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment;
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessParams;
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningFragment;
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningParams;
import com.evrilin.ui.video.VideoPlayerFragment;
import com.evrilin.ui.video.VideoPlayerParams;
import com.evrilin.ui.web.WebMessageDto;
import com.squareup.moshi.j0_2;

import app.coroutine.cancel.v_2;

import results.MediaResult;

import installations.InstallationEntry;

import storage.AtomicFile;
import storage.FileLogger;

import app.websocket.AdapterFactory;
import app.websocket.MessageAdapter;

import app.event.adapter.AdapterKey;

import app.util3.MiscUtils;

import app.ui.lifecycle.FragmentLifecycleObserver;

import app.ui.util2.f_2;

import sessions.SessionStore;

import app.config.ConfigSync;

import launch.FirstLaunchAnalytics;

import app.factory.DependencyPair;

import text.StringUtils2;

import tracking.ActivityTracker;

import fonts.FontLoadState;

import analytics.AnalyticsEventSink;

import cufs.CufsRepository;

import page.state.PageSession;

import automations.AutomationDao;

import userprofile.UserRepository;

import enums.KeyBuilder;

import views.ViewUtils;

import dialogs.DialogCompleteListener;

import search.QueryListener;

import io.reactivex.exceptions.CompositeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation whose behaviour depends on {@link #kind}; {@link #target} and
 * {@link #argument} hold the state of the selected variant.
 */
public final class ConfigModel implements ReadOnlyProperty, MediaFetcher, DialogCompleteListener, QueryListener {
    /**
     * Set once by every constructor and read only by getValue, where it decides which fragment
     * type argument is cast to and which params type is accepted.
     */
    public final int kind;
    /**
     * First slot: a file, factory list, lock channel, fragment, cached params or collaborator,
     * depending on the variant; getValue and getPersistedFile fill it lazily while it is null.
     */
    public Object target;
    /**
     * Second slot, for example the backup file, the adapter cache map, the file lock, the key list
     * or the fragment whose params getValue reads.
     */
    public Object argument;

    /**
     * Backup path is the main path plus ".bak", so config.json pairs with config.json.bak;
     * openAtomicFile relies on this pairing.
     */
    public ConfigModel(File file) {
        kind = 7;
        target = file;
        argument = new File(file.getPath() + ".bak");
    }

    public ConfigModel(ConfigModel clientConfig) {
        kind = 2;
        target = clientConfig;
        argument = new LinkedHashMap();
    }

    /**
     * MediaCodec.CryptoInfo.Pattern(0, 0) describes 0 encrypted and 0 skipped blocks.
     */
    public ConfigModel(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 23;
        target = cryptoInfo;
        argument = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Only kind 24 gets two scratch Rect objects; every other kind leaves both slots null.
     */
    public ConfigModel(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                target = new Rect();
                argument = new Rect();
                return;
            default:
                return;
        }
    }

    /**
     * Returns the cached adapter for the (type, annotations) key from the argument map. On a miss
     * it asks each factory in the target list in order and caches and returns the first result
     * that does not throw. If none succeeds it throws IllegalStateException, whose cause bundles
     * every factory failure. Needs the instance built from a List.
     */
    public MessageAdapter resolveAdapter(final Type type, final Annotation[] array) {
        final AdapterKey adapterKey = new AdapterKey(type, array);
        final LinkedHashMap<AdapterKey, MessageAdapter> linkedHashMap = (LinkedHashMap<AdapterKey, MessageAdapter>)argument;
        if (linkedHashMap.containsKey(adapterKey)) {
            final MessageAdapter valueNotNull = linkedHashMap.get(adapterKey);
            // getClass() acts as a null check: if a factory returned null and it was cached, a
            // later hit on that key throws NullPointerException here.
            valueNotNull.getClass();
            return valueNotNull;
        }
        final ArrayList<Throwable> list = new ArrayList<>();
        final Iterator<AdapterFactory> iterator = ((List<AdapterFactory>)target).iterator();
        while (iterator.hasNext()) {
            MessageAdapter adapter;
            try {
                adapter = iterator.next().create(type, array);
            }
            catch (Throwable t) {
                list.add(t);
                continue;
            }
            linkedHashMap.put(adapterKey, adapter);
            return adapter;
        }
        // Reached when every factory threw or the list was empty; all collected errors travel as
        // the exception's cause.
        final Throwable[] errors = list.toArray(new Throwable[0]);
        final CompositeException ex = new CompositeException(Arrays.copyOf(errors, errors.length));
        throw new IllegalStateException("Cannot resolve message adapter for type: " + type + ", annotations: " + array + ".", ex);
    }

    /**
     * The getClass() calls here and in the constructors below reject null collaborators with
     * NullPointerException before anything is stored.
     */
    public ConfigModel(ConfigSync firstLaunchRepository, FirstLaunchAnalytics firstLaunchAnalytics) {
        kind = 27;
        firstLaunchRepository.getClass();
        firstLaunchAnalytics.getClass();
        target = firstLaunchRepository;
        argument = firstLaunchAnalytics;
    }

    /**
     * Adapter-resolution variant: target is the ordered factory list read by resolveAdapter, and
     * argument is its cache.
     */
    public ConfigModel(List list) {
        kind = 3;
        target = list;
        argument = new LinkedHashMap();
    }

    /**
     * argument keeps whatever json.a returns for WebMessageDto.class, not the json object itself.
     */
    public ConfigModel(v_2 dispatcher, j0_2 json) {
        kind = 22;
        dispatcher.getClass();
        json.getClass();
        target = dispatcher;
        argument = json.a(WebMessageDto.class);
    }

    public ConfigModel(ActionRequest actionRequest, v_2 ioDispatcher) {
        kind = 13;
        actionRequest.getClass();
        ioDispatcher.getClass();
        target = actionRequest;
        argument = ioDispatcher;
    }

    public ConfigModel(UserRepository userRepository, CufsRepository cufsRepository) {
        kind = 12;
        userRepository.getClass();
        cufsRepository.getClass();
        target = userRepository;
        argument = cufsRepository;
    }

    public ConfigModel(SessionStore localConfigStore, PageSession pageSessionStore) {
        kind = 26;
        localConfigStore.getClass();
        pageSessionStore.getClass();
        target = localConfigStore;
        argument = pageSessionStore;
    }

    public ConfigModel(AutomationDao automationDao, v_2 coroutineDispatcher) {
        kind = 28;
        automationDao.getClass();
        coroutineDispatcher.getClass();
        target = automationDao;
        argument = coroutineDispatcher;
    }

    public ConfigModel(DependencyPair cachedPageRemoteDataSource, v_2 coroutineDispatcher) {
        kind = 17;
        cachedPageRemoteDataSource.getClass();
        coroutineDispatcher.getClass();
        target = cachedPageRemoteDataSource;
        argument = coroutineDispatcher;
    }

    /**
     * Context variant with an empty argument slot.
     */
    public ConfigModel(Context applicationContext) {
        kind = 25;
        target = applicationContext;
        argument = null;
    }

    /**
     * Opens generatefid.lock in the app files directory, creating it if absent, and blocks in
     * FileChannel.lock until it holds an exclusive lock. It then returns a kind-1 instance with
     * the channel as target and the lock as argument, which is the layout releaseLock expects. On
     * IOException, Error or OverlappingFileLockException it logs, closes what was opened and
     * returns null, so callers must handle null.
     */
    public static ConfigModel acquireLock(Context context) {
        FileLock lock = null;
        FileChannel channel = null;
        Throwable error;
        try {
            final FileChannel channel2 = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            try {
                final FileLock lock2 = channel2.lock();
                return new ConfigModel(1, channel2, lock2);
            }
            catch (IOException | Error | OverlappingFileLockException ex2) {
                // The channel opened before lock() failed is kept so that it can be closed below.
                channel = channel2;
                error = ex2;
            }
        }
        catch (IOException | Error | OverlappingFileLockException ex3) {
            error = ex3;
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        if (lock != null) {
            try {
                lock.release();
            }
            catch (IOException ex) {}
        }
        // Closing the channel frees the file handle when lock() failed after the open; errors from
        // close are ignored.
        if (channel != null) {
            try {
                channel.close();
            }
            catch (IOException ex4) {}
        }
        return null;
    }

    @Override
    public void bindSearchView(String title) {
        // Rejects a null title, then passes the fragment in target and the search view in argument
        // to ViewUtils.hideKeyboard.
        title.getClass();
        ViewUtils.hideKeyboard((EditSequencesFragment)target, (SearchView)argument);
    }

    /**
     * Repairs the main/backup pair before opening. If only the main file exists, it is renamed to
     * the backup. If both exist, the main file is deleted, so the backup counts as the good copy.
     * It then creates an AtomicFile on the main path; on FileNotFoundException it creates the
     * parent directories and retries once.
     */
    public AtomicFile openAtomicFile() throws IOException {
        final File file = (File)argument;
        final File file2 = (File)target;
        if (file2.exists()) {
            if (!file.exists()) {
                // A failed rename only logs a warning, and the main file stays where it is.
                if (!file2.renameTo(file)) {
                    FileLogger.warn("AtomicFile", "Couldn't rename file " + file2 + " to backup file " + file);
                }
            }
            else {
                file2.delete();
            }
        }
        try {
            return new AtomicFile(file2);
        }
        catch (FileNotFoundException ex) {
            final File parentFile = file2.getParentFile();
            // mkdirs also returns false when the directories already exist, so a
            // FileNotFoundException inside an existing directory becomes an IOException without a
            // retry.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + file2, ex);
            }
            try {
                return new AtomicFile(file2);
            }
            catch (FileNotFoundException ex2) {
                throw new IOException("Couldn't create " + file2, ex2);
            }
        }
    }

    /**
     * Returns the navigation params of the fragment held in {@link #argument}, caching them in
     * {@link #target} on first access.
     */
    public Object getValue(final Object o, final KProperty property) {
        // Kind picks the fragment and params type: 0 live chat settings, 4 the connect fragment, 5
        // video player, 9 flow rename, 14 connection success, 19 edit sequences, 20 notification
        // settings, 21 existing-profile warning, and any other kind new automation.
        switch (this.kind) {
            case 0: {
                final Fragment liveChatSettingsFragment = (LiveChatSettingsFragment)this.argument;
                // property is only null-checked; the returned params depend on kind alone.
                property.getClass();
                // target doubles as the cache. Once it is set, calls return it without touching
                // the fragment. While it stays null, every call adds another lifecycle observer
                // and reads the params again.
                if (this.target == null) {
                    liveChatSettingsFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(liveChatSettingsFragment, 8));
                    final Map navigationParams = MiscUtils.getNavigationParams(liveChatSettingsFragment);
                    Parcelable value;
                    if (navigationParams == null) {
                        value = null;
                    }
                    else {
                        // The navigation map is keyed by the fragment's params id; a missing map
                        // or key yields null.
                        value = (Parcelable)navigationParams.get(MiscUtils.getParamsId(liveChatSettingsFragment));
                    }
                    // A Parcelable of the wrong type is treated as absent, so target stays null
                    // and the next call looks again.
                    this.target = ((value instanceof LiveChatSettingsParams) ? value : null);
                }
                Object obj = (LiveChatSettingsParams)this.target;
                if (obj == null) {
                    // When no params are found, the message goes to j2_2.b and null is returned,
                    // so callers must accept null.
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            case 4: {
                final Fragment connectTikTokFragment = (ConnectTikTokFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    // Same lazy lookup as case 0, passing 10 to the observer and accepting
                    // ConnectTikTokParams.
                    connectTikTokFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(connectTikTokFragment, 10));
                    final Map navigationParams5 = MiscUtils.getNavigationParams(connectTikTokFragment);
                    Parcelable value5;
                    if (navigationParams5 == null) {
                        value5 = null;
                    }
                    else {
                        value5 = (Parcelable)navigationParams5.get(MiscUtils.getParamsId(connectTikTokFragment));
                    }
                    this.target = ((value5 instanceof ConnectTikTokParams) ? value5 : null);
                }
                Object obj = (ConnectTikTokParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            case 5: {
                final Fragment videoPlayerFragment = (VideoPlayerFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    // Same lookup as case 0, passing 11 and accepting VideoPlayerParams.
                    videoPlayerFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(videoPlayerFragment, 11));
                    final Map navigationParams2 = MiscUtils.getNavigationParams(videoPlayerFragment);
                    Parcelable value2;
                    if (navigationParams2 == null) {
                        value2 = null;
                    }
                    else {
                        value2 = (Parcelable)navigationParams2.get(MiscUtils.getParamsId(videoPlayerFragment));
                    }
                    this.target = ((value2 instanceof VideoPlayerParams) ? value2 : null);
                }
                Object obj = (VideoPlayerParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            case 9: {
                final Fragment flowRenameFragment = (FlowRenameFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    // Same lookup as case 0, passing 12 and accepting FlowRenameParams.
                    flowRenameFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(flowRenameFragment, 12));
                    final Map navigationParams3 = MiscUtils.getNavigationParams(flowRenameFragment);
                    Parcelable value3;
                    if (navigationParams3 == null) {
                        value3 = null;
                    }
                    else {
                        value3 = (Parcelable)navigationParams3.get(MiscUtils.getParamsId(flowRenameFragment));
                    }
                    this.target = ((value3 instanceof FlowRenameParams) ? value3 : null);
                }
                Object obj = (FlowRenameParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            case 14: {
                final Fragment connectionSuccessFragment = (ConnectionSuccessFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    // Same lookup as case 0, passing 13 and accepting ConnectionSuccessParams.
                    connectionSuccessFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(connectionSuccessFragment, 13));
                    final Map navigationParams4 = MiscUtils.getNavigationParams(connectionSuccessFragment);
                    Parcelable value4;
                    if (navigationParams4 == null) {
                        value4 = null;
                    }
                    else {
                        value4 = (Parcelable)navigationParams4.get(MiscUtils.getParamsId(connectionSuccessFragment));
                    }
                    this.target = ((value4 instanceof ConnectionSuccessParams) ? value4 : null);
                }
                Object obj = (ConnectionSuccessParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            case 19: {
                final Fragment editSequencesFragment2 = (EditSequencesFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    // Same lookup as case 0, passing 14 and accepting EditSequencesParams.
                    editSequencesFragment2.getLifecycle().addObserver(new FragmentLifecycleObserver(editSequencesFragment2, 14));
                    final Map navigationParams7 = MiscUtils.getNavigationParams(editSequencesFragment2);
                    Parcelable value7;
                    if (navigationParams7 == null) {
                        value7 = null;
                    }
                    else {
                        value7 = (Parcelable)navigationParams7.get(MiscUtils.getParamsId(editSequencesFragment2));
                    }
                    this.target = ((value7 instanceof EditSequencesParams) ? value7 : null);
                }
                Object obj = (EditSequencesParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            case 20: {
                final Fragment notificationsSettingsFragment = (NotificationsSettingsFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    // Same lookup as case 0, passing 15 and accepting NotificationSettingsParams.
                    notificationsSettingsFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(notificationsSettingsFragment, 15));
                    final Map navigationParams8 = MiscUtils.getNavigationParams(notificationsSettingsFragment);
                    Parcelable value8;
                    if (navigationParams8 == null) {
                        value8 = null;
                    }
                    else {
                        value8 = (Parcelable)navigationParams8.get(MiscUtils.getParamsId(notificationsSettingsFragment));
                    }
                    this.target = ((value8 instanceof NotificationSettingsParams) ? value8 : null);
                }
                Object obj = (NotificationSettingsParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            case 21: {
                final Fragment existingProfileFoundWarningFragment = (ExistingProfileFoundWarningFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    // Same lookup as case 0, passing 16 and accepting
                    // ExistingProfileFoundWarningParams.
                    existingProfileFoundWarningFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(existingProfileFoundWarningFragment, 16));
                    final Map navigationParams9 = MiscUtils.getNavigationParams(existingProfileFoundWarningFragment);
                    Parcelable value9;
                    if (navigationParams9 == null) {
                        value9 = null;
                    }
                    else {
                        value9 = (Parcelable)navigationParams9.get(MiscUtils.getParamsId(existingProfileFoundWarningFragment));
                    }
                    this.target = ((value9 instanceof ExistingProfileFoundWarningParams) ? value9 : null);
                }
                Object obj = (ExistingProfileFoundWarningParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
            default: {
                // Every kind not listed above lands here, so an instance built for another variant
                // throws ClassCastException at this cast.
                final Fragment newAutomationFragment = (NewAutomationFragment)this.argument;
                property.getClass();
                if (this.target == null) {
                    newAutomationFragment.getLifecycle().addObserver(new FragmentLifecycleObserver(newAutomationFragment, 17));
                    final Map navigationParams11 = MiscUtils.getNavigationParams(newAutomationFragment);
                    Parcelable value11;
                    if (navigationParams11 == null) {
                        value11 = null;
                    }
                    else {
                        value11 = (Parcelable)navigationParams11.get(MiscUtils.getParamsId(newAutomationFragment));
                    }
                    this.target = ((value11 instanceof NewAutomationParams) ? value11 : null);
                }
                Object obj = (NewAutomationParams)this.target;
                if (obj == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    obj = null;
                }
                return obj;
            }
        }
    }

    /**
     * Serialises the entry's seven fields to JSON and writes them as UTF-8 to a temp file in the
     * files directory. It then renames the temp file onto getPersistedFile(), so the persisted
     * file is replaced by one rename rather than written in place. JSON and IO failures are
     * caught, and the caller is not told.
     */
    public void writePersistedInstallation(final InstallationEntry importantFields) {
        try {
            final JSONObject value = new JSONObject();
            value.put("Fid", importantFields.fid);
            // Status is stored as the ordinal from KeyBuilder.toOrdinal; readPersistedInstallation
            // maps it back through KeyBuilder.values(5).
            value.put("Status", KeyBuilder.toOrdinal(importantFields.status));
            value.put("AuthToken", importantFields.authToken);
            value.put("RefreshToken", importantFields.refreshToken);
            value.put("TokenCreationEpochInSecs", importantFields.tokenCreationEpochInSecs);
            value.put("ExpiresInSecs", importantFields.expiresInSecs);
            value.put("FisError", importantFields.fisError);
            final f_2 firebaseApp = (f_2)this.argument;
            firebaseApp.a();
            // createTempFile adds a unique middle part to the "PersistedInstallation" prefix, so
            // concurrent writers never share a temp file.
            final File tempFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.a.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(value.toString().getBytes("UTF-8"));
            }
            // A failed rename throws into the IOException catch below and ends the method quietly.
            if (!tempFile.renameTo(this.getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        }
        catch (JSONException ex) {}
        catch (IOException ex2) {}
    }

    /**
     * Forwards the dialog result to the login handler in target together with the request held in
     * argument.
     */
    @Override
    public void onWebDialogComplete2(final Bundle bundle, final FacebookException ex) {
        ((WebViewLoginMethodHandler)target).onWebDialogComplete((LoginClient.Request)argument, bundle, ex);
    }

    /**
     * Builds the file PersistedInstallation.<d()>.json in the files directory and caches it in
     * target. Double-checked locking on this instance means concurrent first calls create it once.
     * The read and write methods both go through here, so they agree on the name.
     */
    public File getPersistedFile() {
        if ((File)target == null) {
            synchronized (this) {
                if ((File)target == null) {
                    final f_2 firebaseApp = (f_2)argument;
                    firebaseApp.a();
                    final File filesDir = firebaseApp.a.getFilesDir();
                    final String name = "PersistedInstallation." + ((f_2)argument).d() + ".json";
                    target = new File(filesDir, name);
                }
            }
        }
        return (File)target;
    }

    @Override
    public Object fetchMedia(Uri path, FetchOptions options) throws IOException {
        final MediaResult mediaResult = (MediaResult)((MediaFetcher)target).fetchMedia(path, options);
        final List keys = (List)argument;
        if (keys != null && !keys.isEmpty()) {
            return (MediaResult)mediaResult.applyFilter(keys);
        }
        return mediaResult;
    }

    /**
     * Leaves target null, which getValue reads as params not loaded yet and getPersistedFile as
     * file not built yet.
     */
    public ConfigModel(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * acquireLock uses this with kind 1, the channel as target and the lock as argument.
     */
    public ConfigModel(int kind, Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onQueryChanged(String query) {
        // Rejects a null query, runs it through StringUtils2.trim and stores the text as
        // searchQuery on the view model of the fragment in target.
        query.getClass();
        final EditSequencesFragment editSequencesFragment = (EditSequencesFragment)target;
        final KProperty[] properties = EditSequencesFragment.delegatedProperties;
        editSequencesFragment.getViewModel().searchQuery.setValue(StringUtils2.trim(query).toString());
    }

    /**
     * Logs the message when the tag allows verbose output, then sends a named event and its params
     * bundle to one of two sinks. Messages without a "name" are dropped, and a missing params
     * bundle becomes an empty one.
     */
    public void onAnalyticsMessage(int n, final Bundle bundle) {
        final Locale us = Locale.US;
        final String string = "Analytics listener received message. ID: " + n + ", Extras: " + bundle;
        // Level 2 is Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", string, null);
        }
        final String string2 = bundle.getString("name");
        if (string2 != null) {
            Bundle bundle2;
            if ((bundle2 = bundle.getBundle("params")) == null) {
                bundle2 = new Bundle();
            }
            // Events that originate from Crashlytics ("clx") go to the target sink, all others to the argument sink.
            AnalyticsEventSink sink;
            if ("clx".equals(bundle2.getString("_o"))) {
                sink = (FontLoadState)target;
            }
            else {
                sink = (ActivityTracker)argument;
            }
            // If the chosen sink is null, the event is dropped and is not sent to the other sink.
            if (sink != null) {
                sink.logEvent(bundle2, string2);
            }
        }
    }

    /**
     * Reads the whole persisted file in 16384-byte chunks and parses it as JSON. A missing,
     * unreadable or malformed file becomes an empty object, so every field takes its default: null
     * strings, 0 numbers and status 0.
     */
    public InstallationEntry readPersistedInstallation() {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] array = new byte[16384];
        JSONObject jsonObject;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(this.getPersistedFile())) {
                while (true) {
                    final int read = fileInputStream.read(array, 0, 16384);
                    if (read < 0) {
                        jsonObject = new JSONObject(out.toString());
                        break;
                    }
                    out.write(array, 0, read);
                }
            }
        }
        catch (IOException | JSONException ex) {
            jsonObject = new JSONObject();
        }
        final String optString2 = jsonObject.optString("Fid", null);
        final int optInt = jsonObject.optInt("Status", 0);
        final String optString3 = jsonObject.optString("AuthToken", null);
        final String optString4 = jsonObject.optString("RefreshToken", null);
        final long optLong = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        final long optLong2 = jsonObject.optLong("ExpiresInSecs", 0L);
        final String optString5 = jsonObject.optString("FisError", null);
        // The stored status indexes the array from KeyBuilder.values(5); an ordinal outside that
        // array throws ArrayIndexOutOfBoundsException.
        final int n = KeyBuilder.values(5)[optInt];
        // A looked-up status of 0 goes to reportNull and the method returns null. Any other value
        // builds the entry, whose constructor takes expiresInSecs before tokenCreationEpochInSecs,
        // the reverse of the read order above.
        if (n != 0) {
            String optString;
            if (n == 0) {
                optString = " registrationStatus";
            }
            else {
                optString = "";
            }
            if (optString.isEmpty()) {
                return new InstallationEntry(optString2, n, optString3, optString4, optLong2, optLong, optString5);
            }
            j2_2.b("Missing required properties:".concat(optString));
        }
        else {
            LifecycleCallback.reportNull("Null registrationStatus");
        }
        return null;
    }

    /**
     * Releases the lock before closing its channel; IO errors are logged and ignored. Valid only
     * on an instance returned by acquireLock.
     */
    public void releaseLock() {
        try {
            ((FileLock)argument).release();
            ((FileChannel)target).close();
        }
        catch (IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

}
