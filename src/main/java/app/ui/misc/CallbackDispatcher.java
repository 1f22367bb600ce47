/*
 * Adapts one object to many callback interfaces: each instance stores a target and an integer tag,
 * and every callback method casts the target to the type that callback needs before forwarding the
 * event. Several methods also switch on the tag to choose among target types, so whoever creates
 * an instance must pair the target with a matching tag and then use only the callback that fits; a
 * mismatch fails with a ClassCastException when the callback fires. Instances keep no mutable
 * state of their own; the state they change lives in their targets and in static holders such as
 * SharedState and ErrorReporter2.
 */
package app.ui.misc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.HiddenActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.t1_2;

import app.billing.MultiHandler;
import app.billing.plan.DispatchLambda;
import app.callbacks.SwitchFunction0;
import app.channels.events.NavigationAction;
import app.collections2.ModelConfig;
import app.collections2.ModelEntry;
import app.collections2.ModelLoader;
import app.collections2.ModelWeights;
import app.core2.JournalMode;
import app.database2.DatabaseOpenHelperFactory;
import app.database2.SupportDatabase;
import app.bundle.util.AppUtils;
import app.dispatch3.ActionDispatcher;
import app.dispatch5.TaggedValue;
import app.func.ValueConsumer;
import app.image.sources.Registration;
import app.network.okhttp.ObjectHolder;
import app.permission.PermissionDeniedAction;

import com.braze.managers.l0_2;
import com.braze.ui.inappmessage.e_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.firebase.encoders.EncodingException;
import com.evrilin.R;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment;

import viewmodel.BaseViewModel;
import app.list.holders.TimeUtils;

import transport.TransportResponse;

import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskContinuation;

import deferred.NativeListener;
import deferred.ObservableStore;

import errors.ErrorReporter2;

import rules.ModelCallback;

import taskutil.AutofillHintsUtils;

import crashreport.CrashlyticsHolder;
import crashreport.RemoteConfigSubscriber;

import random.MenuClickListener;

import media.ProgressListener;
import media.SampleInfo;

import callables.Callable2;

import state.SharedState;

import accessibility.ClickListener;

import backend.TransportConfig;

import result.ResultListener;

import logging.LogRequest;
import logging.ResponseParser;

import download.ChangeListener;
import download.DownloadTask;

import credentials.CredentialCallback;
import credentials.CredentialCallback2;
import credentials.ResultCallback;

import collectionutil.ListUtils;

import checks.Preconditions;

import sqliteframework.DatabaseOpenHelper;

import encoding.EncoderOptions;
import encoding.JsonEncoder;

import components.ComponentContainer;

import interop.DeferredComponent;

import configstore.ConfigSource;

import sqlite.DatabaseConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CallbackDispatcher
        implements ResultListener, NativeListener, SuccessListener, FailureListener, ClickListener, ProgressListener, ValueConsumer, t1_2,
        DatabaseOpenHelperFactory, TaskContinuation, MenuClickListener, ChangeListener {
    // Selects the branch in accept, onFirebaseReady, onMenuItemClick, onSuccess and then; every
    // other callback ignores it, and in each switch an unlisted tag falls to the default branch
    // rather than failing.
    public final int tag;
    // The object each callback forwards to; its runtime type must match what the invoked callback
    // and tag expect, since nothing checks it before the cast.
    public final Object target;

    public CallbackDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    // Routes a permission result to one of two handlers kept in the target's secondary slot:
    // handlers.target runs when granted, handlers.holder when denied, and nothing runs if the slot
    // is already empty.
    @Override
    public void onBoolean(Object obj) {
        ObjectHolder holder = (ObjectHolder) this.target;
        Boolean granted = (Boolean) obj;
        // A null result throws NullPointerException here, before any handler is touched.
        granted.getClass();
        boolean granted2 = granted.booleanValue();
        MultiHandler handlers = (MultiHandler) holder.secondary;
        if (granted2) {
            if (handlers != null) {
                ((SwitchFunction0) handlers.target).invoke();
            }
        } else {
            if (handlers != null) {
                ((PermissionDeniedAction) handlers.holder).invoke();
            }
        }
        // Clearing the slot makes the handlers one-shot: a repeated result finds null and invokes
        // neither.
        holder.secondary = null;
    }

    // Tag 13 forwards the value to a DispatchLambda target; every other tag expects an
    // ActionDispatcher.
    @Override
    public void accept(Object obj) {
        int tag = this.tag;
        Object obj2 = this.target;
        switch (tag) {
            case 13:
                ((DispatchLambda) obj2).invoke(obj);
                return;
            default:
                ((ActionDispatcher) obj2).invoke(obj);
                return;
        }
    }

    // The file holds a little-endian header length, a JSON map of tensor shapes, then the float data.
    @Override
    public void loadModelFile(File file) {
        // The target list holds the ModelEntry records whose rule files are prepared once the
        // weights load; if any step below fails, none of them is touched.
        ArrayList arrayList = (ArrayList) this.target;
        file.getClass();
        HashMap keyMapping = ModelConfig.keyMapping;
        HashMap config1;
        ModelConfig modelConfig;
        ModelEntry entry;
        String str;
        ModelCallback modelCallback;
        File file1;
        config1 = null;
        // A loader that has already reported a crash is skipped entirely, leaving config1 null so
        // no weights or rules are processed.
        if (!ErrorReporter2.crashedClasses.contains(ModelLoader.class)) {
            try {
                InputStream inOs = new FileInputStream(file);
                // available() is taken as the file size and the whole file is read into one array;
                // every later offset indexes into these bytes.
                int available = inOs.available();
                DataInputStream data = new DataInputStream(inOs);
                byte[] bytes = new byte[available];
                data.readFully(bytes);
                data.close();
                // A file shorter than the 4-byte length prefix, or shorter than prefix plus
                // header, yields no weights.
                if (available >= 4) {
                    ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, 4);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Example: a prefix of 20 means the JSON header occupies bytes 4 to 23 and
                    // tensor data starts at offset 24.
                    int headerLength = byteBuffer.getInt();
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        String header = new String(bytes, 4, headerLength, Charsets.a);
                        JSONObject jsonObject = new JSONObject(header);
                        JSONArray jSONArray = jsonObject.names();
                        int count = jSONArray.length();
                        String[] stringArr = new String[count];
                        int i6 = 0;
                        while (i6 < count) {
                            int i5 = i6 + 1;
                            stringArr[i6] = jSONArray.getString(i6);
                            i6 = i5;
                        }
                        // The offset walk below reads tensor data back to back in ascending name
                        // order, so the data must be stored in that order for each name to get its
                        // own slice.
                        if (count > 1) {
                            Arrays.sort(stringArr);
                        }

                        HashMap weights = new HashMap();

                        int i1 = 0;
                        while (i1 < count) {
                            String str2 = stringArr[i1];
                            i1++;
                            if (str2 != null) {
                                JSONArray jSONArray1 = jsonObject.getJSONArray(str2);
                                // The element count is the product of the dimensions; an empty
                                // shape leaves it at 1, so a scalar takes one float.
                                int dimCount = jSONArray1.length();
                                int[] iArr = new int[dimCount];
                                int i2 = 0;
                                int i3 = 1;
                                if (i2 < dimCount) {
                                    while (true) {
                                        int next = i2 + 1;
                                        int dim = jSONArray1.getInt(i2);
                                        iArr[i2] = dim;
                                        i3 *= dim;
                                        i2 = next;
                                        if (next >= dimCount) {
                                            break;
                                        }
                                    }
                                }
                                // Each element is a 4-byte little-endian float. Example: shape [2,
                                // 3] gives 6 elements and 24 bytes, so from offset 24 it reads
                                // bytes 24 to 47 and moves the offset to 48 for the next name.
                                int i7 = i3 * 4;
                                int i8 = offset + i7;
                                // A tensor running past the end of the file returns from the whole
                                // method, dropping tensors already read and skipping every rule
                                // file.
                                if (i8 > available) {
                                    return;
                                } else {
                                    ByteBuffer byteBuffer1 = ByteBuffer.wrap(bytes, offset, i7);
                                    byteBuffer1.order(ByteOrder.LITTLE_ENDIAN);
                                    ModelWeights modelWeights = new ModelWeights(iArr);
                                    FloatBuffer floatBuffer = byteBuffer1.asFloatBuffer();
                                    float[] fArr = modelWeights.data;
                                    floatBuffer.get(fArr, 0, i3);
                                    weights.put(str2, modelWeights);
                                    offset = i8;
                                }

                            }
                        }
                        config1 = weights;
                    }
                }
            } catch (Exception exception) {

            } catch (Throwable throwable) {
                // Exceptions such as malformed JSON are dropped silently above; only throwables
                // that are not Exceptions reach here and are reported against ModelLoader.
                ErrorReporter2.handleThrowable(ModelLoader.class, throwable);
            }
        }
        // From here the loaded tensors are renamed through the key mapping and wrapped in a
        // ModelConfig before any rule file is touched.
        HashMap modelName = config1;
        if (modelName != null) {
            HashMap modelConfig1 = new HashMap();
            Map modelCompat = null;
            boolean missingKey = false;
            // If ModelConfig has already crashed, the mapping stays null, which aborts the
            // conversion below as soon as there is one tensor.
            if (!ErrorReporter2.crashedClasses.contains(ModelConfig.class)) {
                try {
                    modelCompat = ModelConfig.keyMapping;
                } catch (Throwable throwable) {
                    ErrorReporter2.handleThrowable(ModelConfig.class, throwable);
                    modelCompat = null;
                }
            }

            for(Object item : modelName.entrySet()) {
                Object mapEntry = item;
                String key = (String) ((Map.Entry)mapEntry).getKey();
                // A name listed in the mapping is renamed, and unlisted names pass through
                // unchanged. A listed name that maps to null, or no mapping at all, aborts the
                // whole conversion.
                if (modelCompat == null || modelCompat.containsKey(((Map.Entry)mapEntry).getKey()) && (key = (String) modelCompat.get(((Map.Entry)mapEntry).getKey())) == null) {
                    missingKey = true;
                    break;
                }
                modelConfig1.put(key, ((Map.Entry)mapEntry).getValue());
            }
            if (!missingKey) {
                try {
                    // A constructor failure becomes a null config, which silently skips all rule
                    // files.
                    modelConfig = new ModelConfig(modelConfig1);
                } catch (Exception e) {
                    modelConfig = null;
                }
                if (modelConfig != null) {
                    // Each entry's rule file lives in ModelLoader.getDirectory() under a name made
                    // of its use case, an underscore and the result of r4_2.i for its version id
                    // and "_rule".
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        entry = (ModelEntry)iterator.next();
                        StringBuilder builder = new StringBuilder().append(entry.useCase).append('_');
                        str = r4_2.i(entry.versionId, "_rule", builder);
                        String ruleUri = entry.ruleUri;
                        modelCallback = new ModelCallback(16, entry, modelConfig);
                        file1 = new File(ModelLoader.getDirectory(), str);
                        // With no rule URI, or with the file already on disk, the callback gets
                        // the local file at once, even if that file does not exist; otherwise a
                        // DownloadTask is started with the URI, the destination file and the
                        // callback.
                        if (ruleUri == null || file1.exists()) {
                            modelCallback.onFileReady(file1);
                        } else {
                            new DownloadTask(ruleUri, file1, modelCallback).execute(new String[0]);
                        }
                    }
                }
            }

        }
    }

    // Acts on the drawer only when both checks on the view pass, and the return value reports
    // whether it did.
    @Override
    public boolean closeDrawerIfOpen(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (DrawerLayout.k(view) && drawerLayout.g(view) != 2) {
            drawerLayout.c(view);
            return true;
        }
        return false;
    }

    // Tag 1 wires the Crashlytics native component from the deferred store; any other tag
    // registers a Remote Config rollouts subscriber.
    @Override
    public void onFirebaseReady(ObservableStore store) {
        int tag = this.tag;
        Object obj = this.target;
        switch (tag) {
            case 1:
                CrashlyticsHolder holder = (CrashlyticsHolder) obj;
                // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                holder.nativeComponent.set((CrashlyticsHolder) store.get());
                return;
            default:
                RemoteConfigSubscriber subscriber = (RemoteConfigSubscriber) obj;
                // The rollouts registration of the "firebase" component owns the subscriber set,
                // the config source and the executor used below.
                Registration registration = ((ComponentContainer) (DeferredComponent) store.get())
                        .get("firebase").rollouts;
                Set set = (Set) registration.subscribers;
                // The subscriber joins the set before load() is called, and the load task's result
                // is handed to an e_2 listener run on the registration's executor.
                set.add(subscriber);
                Task task = ((ConfigSource) registration.configSource).load();
                task.addListener((Executor) registration.executor, new e_2(registration, task, subscriber, 13));
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
        }
    }

    // Both arguments are null-checked, throwing NullPointerException if either is null; the result
    // always sends NavigationAction.DEFAULT through the fragment view model's event channel.
    @Override
    public void e(Bundle bundle, String object) {
        EditStoryReplyFragment fragment = (EditStoryReplyFragment) this.target;
        object.getClass();
        bundle.getClass();
        BaseViewModel vm = fragment.getViewModel();
        NavigationAction action = NavigationAction.DEFAULT;
        vm.events.send(action);
    }

    // Multiplies by sampleRate before dividing by 1,000,000 so truncation happens once, then
    // clamps into 0 to sampleCount - 1. Example: 500000 at a rate of 44100 gives 22050, which
    // becomes 9999 when sampleCount is 10000; a negative timestamp gives 0.
    @Override
    public long clampTimestamp(long timestamp) {
        SampleInfo sampleInfo = (SampleInfo) this.target;
        return TimeUtils.clamp(timestamp * sampleInfo.sampleRate / 1000000L, 0L, sampleInfo.sampleCount - 1L);
    }

    // Posts the log request in objectHolder.secondary as gzip-compressed JSON to the URL in
    // objectHolder.primary, adding an API key header when objectHolder.tertiary is set, and turns
    // the reply into a TransportResponse.
    public TransportResponse sendRequest(ObjectHolder objectHolder) throws IOException {
        OutputStream outputStream;
        try {
            TransportConfig config = (TransportConfig) this.target;
            URL url = (URL) objectHolder.primary;
            Throwable error = null;
            String key = "TRuntime.".concat("CctTransportBackend");
            if (Log.isLoggable(key, 4)) {
                Log.i(key, String.format("Making request to: %s", url));
            }

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // The connect timeout is fixed at 30 seconds while the read timeout comes from the
            // config; redirects are not followed, so 301, 302 and 307 are handed back to the
            // caller below.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(config.readTimeout);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");

            String name;
            if ((name = (String) objectHolder.tertiary) != null) {
                connection.setRequestProperty("X-Goog-Api-Key", name);
            }

            // The nested blocks close the gzip stream and then the connection stream even when
            // encoding fails, attaching any close failure to the original error as suppressed.
            try {
                outputStream = connection.getOutputStream();

                try {
                    OutputStream gzipOs = new GZIPOutputStream(outputStream);
                    Throwable encodeError = null;
                    try {
                        TaggedValue tagged = config.dataEncoder;
                        LogRequest logRequest = (LogRequest) objectHolder.secondary;
                        BufferedWriter buffWriter = new BufferedWriter(new OutputStreamWriter(gzipOs));
                        EncoderOptions options = (EncoderOptions) tagged.value;
                        JsonEncoder jsonEncoder = new JsonEncoder(buffWriter, options.objectEncoders,
                                options.valueEncoders, options.fallbackEncoder, options.ignoreNullValues);
                        jsonEncoder.encode(logRequest);
                        jsonEncoder.finish();
                        // Flushing pushes buffered JSON into the gzip stream before its close
                        // writes the gzip trailer.
                        jsonEncoder.writer.flush();
                    } catch (Throwable th) {
                        encodeError = th;
                        try {
                            gzipOs.close();
                        } catch (Throwable closeError) {
                            encodeError.addSuppressed(closeError);
                        }
                        throw encodeError;
                    }
                    gzipOs.close();
                } catch (Throwable th) {
                    error = th;
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                // ConnectException is itself an IOException, so this clause is listed first for
                // unreachable hosts to map to 500 rather than the 400 used for encoding and other
                // write failures; both mappings cover only opening and writing.
                AppUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new TransportResponse(500, null, 0);
            } catch (EncodingException | IOException e2) {
                AppUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                return new TransportResponse(400, null, 0);
            }

            // Failures from here on are not mapped to status codes; they reach the outer catch and
            // are rethrown unchanged.
            int responseCode = connection.getResponseCode();
            key = "TRuntime.".concat("CctTransportBackend");
            if (Log.isLoggable(key, 4)) {
                Log.i(key, String.format("Status Code: %d", responseCode));
            }

            AppUtils.logDebug(connection.getHeaderField("Content-Type"),"CctTransportBackend", "Content-Type: %s");

            AppUtils.logDebug(connection.getHeaderField("Content-Encoding"),"CctTransportBackend", "Content-Encoding: %s");

            String key1;
            // Only 200 has its body parsed; any other non-redirect code is returned with no
            // redirect URL and a wait of 0.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new TransportResponse(responseCode, null, 0);
                }
                InputStream inputStream = connection.getInputStream();
                TransportResponse transportResponse;

                try {
                    InputStream gzipIs;
                    // The body is decompressed only when the server marks it gzip, even though
                    // gzip was requested.
                    if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                        gzipIs = new GZIPInputStream(inputStream);
                    } else {
                        gzipIs = inputStream;
                    }

                    try {
                        BufferedReader bufReader = new BufferedReader(new InputStreamReader(gzipIs));
                        // Only the waitMillis value from the parsed body is kept in the response.
                        transportResponse = new TransportResponse(responseCode, null,
                                ResponseParser.parse(bufReader).waitMillis);
                    } catch (Throwable readFailure) {
                        Throwable readError = readFailure;
                        if (gzipIs != null) {
                            try {
                                gzipIs.close();
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                        }
                        throw readError;
                    }
                    if (gzipIs != null) {
                        gzipIs.close();
                    }

                } catch (Throwable streamFailure) {
                    Throwable th = streamFailure;
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                    }
                    throw th;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                return transportResponse;
            } else {
                // A redirect returns its Location header as a URL so the caller can retry there.
                key1 = connection.getHeaderField("Location");
                URL url2 = new URL(key1);
                return new TransportResponse(responseCode, url2, 0);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, whether checked or not.
            throw rethrow(throwable);
        }

    }

    // Erasure makes the cast to T unchecked, so this throws any throwable, checked ones included,
    // without wrapping; the RuntimeException return type only lets callers write throw
    // rethrow(...).
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Appends the target handler to SharedState.handlers; the read and the reassignment both
    // happen under SharedState.lock, so two concurrent appends cannot overwrite each other.
    public void applyHandler() {
        Function2 handler = (Function2) this.target;
        Object stubInit = SharedState.lock;
        synchronized (stubInit) {
            Object withHandler = SharedState.handlers;
            SharedState.handlers = ListUtils.plus((Iterable) withHandler, handler);
        }
    }

    // Builds a DatabaseOpenHelper for the context target only when the configuration names the
    // database; a null or empty name goes to Preconditions.fail, and null is returned only if that
    // call comes back.
    @Override
    public SupportDatabase createOpenHelper(DatabaseConfig config) {
        Context context = (Context) this.target;
        String str = (String) config.name;
        JournalMode mode = (JournalMode) config.journalMode;
        // A null journal mode throws NullPointerException before the name is checked.
        mode.getClass();
        if (str != null && str.length() != 0) {
            return new DatabaseOpenHelper(context, str, mode, true, true);
        }
        Preconditions.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override
    public void onComplete(Task task) {
        l0_2.a((l0_2) this.target, task);
    }

    // Tags 0, 4 and 20 select the sequence editor, sequence picker and tag editor fragments, and
    // any other tag selects the tag picker; in each only the search action is consumed, turning
    // the view model's search flag on, while other items return false so normal menu handling
    // continues.
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.tag) {
            case 0:
                EditSequencesFragment fragment = (EditSequencesFragment) this.target;
                KProperty<Object>[] arr = EditSequencesFragment.properties;

                int id = menuItem.getItemId();
                if (id == R.id.action_search) {
                    fragment.getViewModel().searchActive.update(Boolean.TRUE);
                    return true;
                }
                return false;

            case 4:
                SelectUserSequenceFragment fragment2 = (SelectUserSequenceFragment) this.target;

                int id2 = menuItem.getItemId();
                if (id2 == R.id.action_search) {
                    fragment2.getViewModel().searchActive.update(Boolean.TRUE);
                    return true;
                }
                return false;
            case 20:
                EditTagsFragment fragment3 = (EditTagsFragment) this.target;
                KProperty<Object>[] arr2 = EditTagsFragment.properties;

                int id3 = menuItem.getItemId();
                if (id3 == R.id.action_search) {
                    fragment3.getViewModel().searchActive.update(Boolean.TRUE);
                    return true;
                }
                return false;
            default:
                SelectUserTagFragment fragment4 = (SelectUserTagFragment) this.target;
                int id4 = menuItem.getItemId();
                if (id4 == R.id.action_search) {
                    fragment4.getViewModel().searchActive.update(Boolean.TRUE);
                    return true;
                }
                return false;
        }
    }

    // Tag 17 forwards to an app.dispatch4 ActionDispatcher, tags 25 and 26 hand the result and the
    // credential callback to CredentialProviderPlayServicesImpl, and tags 27, 28 and every other
    // tag pass the result straight to a ResultCallback.
    @Override
    public void onSuccess(Object obj) {
        switch (this.tag) {
            case 17:
                ((app.dispatch4.ActionDispatcher) this.target).invoke(obj);
                return;
            case 25:
                CredentialProviderPlayServicesImpl.$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg((CredentialCallback) this.target, obj);
                return;
            case 26:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((CredentialCallback2) this.target, obj);
                return;
            case 27:
                ResultCallback callback = (ResultCallback) this.target;
                int value = HiddenActivity.c;
                callback.invoke(obj);
                return;
            case 28:
                callback = (ResultCallback) this.target;
                value = HiddenActivity.c;
                callback.invoke(obj);
                return;
            default:
                callback = (ResultCallback) this.target;
                value = HiddenActivity.c;
            callback.invoke(obj);
        }
    }

    // Tag 5 releases one waiter on a CountDownLatch and yields null, tag 8 returns the Task built
    // by the Callable2, and any other tag runs the Runnable and then returns a completed task with
    // a null result.
    @Override
    public Object then(Task task) {
        switch (this.tag) {
            case 5:
                ((CountDownLatch) this.target).countDown();
                return null;
            case 8:
                return (Task) ((Callable2) this.target).call();
            default:
                ((Runnable) this.target).run();
                return AutofillHintsUtils.completedTask(null);
        }
    }
}
