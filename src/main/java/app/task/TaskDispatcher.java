/*
 * Packs many small callbacks into one class: the int kind passed to the constructor is fixed for
 * the instance, and each interface method switches on it. One type therefore serves as task
 * action, bundle parser, value provider, state mapper, equality test and settings-error logger.
 * Which kinds mean something differs per method, and any kind a method does not list takes that
 * method's default branch. The static helpers join a prefix with one or two values and always
 * throw, so callers can fail with a built message in one line.
 */
package app.task;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.components.DependencyException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import common.EventCallback;
import common.ExecutorProvider;

import app.connection.StateCombiner;
import app.connection.StateEquivalence;
import app.connection.StateEquivalenceCopy;

import content.ContentBundle;
import content.ContentHost;
import content.ViewUtils2;

import dispatch2.BundleParser;
import dispatch2.ListFactoryDependencies;
import dispatch2.ParsedBundle;

import app.func.ValueMapper;

import holders.ListBuilder;

import items.ActivateFlowSaveCoroutine;
import items.HeaderEntry;
import items.HeaderList;
import items.ItemList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.KotlinNothingValueException;

import media.MediaGroup;
import media.MediaRecord;

import provider.ValueProvider;

import session.SessionInfo;

import store.NativeListener;
import store.ObservableStore;

import app.fennoza.trigger.AuthHolder;

import value.NoValue;

import app.websocket.State2;

public final class TaskDispatcher implements TaskHandler, NativeListener, EventCallback, BundleParser, ValueProvider, ValueMapper {
    // Selects the behaviour of each interface method for this instance.
    public final int kind;

    /**
     * No range check is made, so any int is accepted and simply routes to the default branch of
     * methods that do not list it.
     */
    public TaskDispatcher(int i) {
        this.kind = i;
    }

    public static void throwNothing() {
        throw new KotlinNothingValueException();
    }

    /**
     * The int is appended as a single UTF-16 char, not as decimal digits, unlike
     * throwIllegalArgumentInt, which appends it as a number.
     */
    public static void throwWithChar(int i, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append((char) i).toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateFormatted(Object obj, String str, Object obj2) {
        // The message is str, then obj, then obj2, in that order.
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    /**
     * Appends to the caller's own builder, so that builder is left holding both values when the
     * exception propagates.
     */
    public static void throwIllegalStateBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwIllegalArgumentInt(int i, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(i).toString());
    }

    public static void throwIllegalStateValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    /**
     * Wraps the message in the Firebase components DependencyException instead of a JDK exception
     * type.
     */
    public static void throwDependency(Object obj, String str, Object obj2) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIoException(Object obj, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwAssertion(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    @Override // common.EventCallback
    public final void onSettingsFetchError(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override // app.task.TaskHandler
    public final void runAction(TaskRunner runner, TaskInfo info, boolean flag) {
        // Kinds 0 to 3 map one to one onto handleItem, dropItem, begin and end, and any other
        // kind, negatives included, calls end. No branch reads the boolean flag.
        switch (this.kind) {
            case 0:
                runner.handleItem(info);
                break;
            case 1:
                runner.dropItem(info);
                break;
            case 2:
                runner.begin();
                break;
            default:
                runner.end();
                break;
        }
    }

    @Override // app.func.ValueMapper
    public final Object apply(Object obj) {
        StateCombiner stateCombiner = StateCombiner.INSTANCE;
        // getClass() is called only for its side effect: a null obj throws NullPointerException
        // here before StateCombiner is invoked. The cast below then requires the combiner's result
        // to be a State2.
        obj.getClass();
        return (State2) stateCombiner.invoke(obj);
    }

    /**
     * Expects a ViewUtils2. Any other argument fails with ClassCastException before anything is
     * released.
     */
    public final void close(Object obj) {
        ((ViewUtils2) obj).resource.release();
    }

    @Override // provider.ValueProvider
    public final Object provide(AuthHolder holder) {
        // Kind 10 passes the holder to FirebaseInstallationsRegistrar. Kinds 13, 14 and 15 ignore
        // the holder and return ExecutorsRegistrar fields a, c and b, each cast to
        // ScheduledExecutorService. Every other kind returns NoValue.INSTANCE.
        switch (this.kind) {
            case 10:
                return FirebaseInstallationsRegistrar.a(holder);
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                ExecutorProvider lazyExecutor = ExecutorsRegistrar.a;
                return NoValue.INSTANCE;
        }
    }

    @Override // store.NativeListener
    public final void onReceive(ObservableStore observableStore) {
    }

    @Override // dispatch2.BundleParser
    public final ParsedBundle parseFromBundle(Bundle bundle) {
        ParsedBundle contentHost;
        MediaRecord[] mediaRecordArr;
        // Kind 18 builds a ContentBundle, 19 a ContentHost, 20 a SessionInfo and 27 a MediaGroup.
        // Every other kind reads a MediaRecord.
        switch (this.kind) {
            case 18:
                ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(ContentBundle.ITEMS_KEY);
                ItemList itemList;
                // A missing items list yields the shared empty item list rather than null, so the
                // array built below then has zero length.
                if (parcelableArrayList == null) {
                    HeaderEntry headerEntry = HeaderList.EMPTY_HEADER;
                    itemList = ActivateFlowSaveCoroutine.EMPTY_ITEMS;
                } else {
                    itemList = ListBuilder.createList(ListFactoryDependencies.CREATOR, parcelableArrayList);
                }
                // An absent title becomes the empty string rather than null.
                String string = bundle.getString(ContentBundle.TITLE_KEY, "");
                ListFactoryDependencies[] listFactoryDependenciesArr = (ListFactoryDependencies[]) itemList.toArray(new ListFactoryDependencies[0]);
                return new ContentBundle(string, listFactoryDependenciesArr);
            case 19:
                ArrayList<Bundle> groupBundles = bundle.getParcelableArrayList(ContentHost.ITEMS_KEY);
                // With no nested list the host gets zero bundles. Otherwise each nested Bundle is
                // turned into a ContentBundle through ContentBundle.CREATOR.
                if (groupBundles == null) {
                    ContentBundle[] contentBundleArr = new ContentBundle[0];
                    contentHost = new ContentHost(contentBundleArr);
                } else {
                    ItemList groupList = ListBuilder.createList(ContentBundle.CREATOR, groupBundles);
                    ContentBundle[] groupArray = (ContentBundle[]) groupList.toArray(new ContentBundle[0]);
                    contentHost = new ContentHost(groupArray);
                }
                return contentHost;
            case 20:
                Object creator = SessionInfo.CREATOR;
                // Missing int keys read as -1 rather than Bundle's usual 0, while a missing byte
                // array is passed on as null.
                return new SessionInfo(bundle.getInt(SessionInfo.FIRST_INT_KEY, -1), bundle.getByteArray(SessionInfo.BYTES_KEY), bundle.getInt(SessionInfo.SECOND_INT_KEY, -1), bundle.getInt(SessionInfo.THIRD_INT_KEY, -1));
            case 27:
                ArrayList<Bundle> recordBundles = bundle.getParcelableArrayList(MediaGroup.RECORDS_KEY);
                if (recordBundles == null) {
                    mediaRecordArr = new MediaRecord[0];
                } else {
                    // Each nested Bundle is parsed by MediaRecord.CREATOR in list order, so a list
                    // of 3 bundles gives a 3-element array.
                    MediaRecord[] parsedRecords = new MediaRecord[recordBundles.size()];
                    for (int i = 0; i < recordBundles.size(); i++) {
                        parsedRecords[i] = (MediaRecord) MediaRecord.CREATOR.parseFromBundle(recordBundles.get(i));
                    }
                    mediaRecordArr = parsedRecords;
                }
                // Missing time and flags default to 0, while a missing duration defaults to
                // -9223372036854775807 rather than 0.
                return new MediaGroup(mediaRecordArr, bundle.getLong(MediaGroup.TIME_KEY, 0L), bundle.getLong(MediaGroup.DURATION_KEY, -9223372036854775807L), bundle.getInt(MediaGroup.FLAGS_KEY, 0));
            default:
                // These reads use Bundle's built-in defaults, so absent scalar keys come back as
                // 0, 0L or false.
                long time = bundle.getLong(MediaRecord.TIME_KEY);
                int firstInt = bundle.getInt(MediaRecord.FIRST_INT_KEY);
                int secondInt = bundle.getInt(MediaRecord.SECOND_INT_KEY);
                ArrayList uriList = bundle.getParcelableArrayList(MediaRecord.URIS_KEY);
                int[] intArray = bundle.getIntArray(MediaRecord.INT_ARRAY_KEY);
                long[] longArray = bundle.getLongArray(MediaRecord.LONG_ARRAY_KEY);
                long longValue = bundle.getLong(MediaRecord.LONG_KEY);
                boolean flag = bundle.getBoolean(MediaRecord.FLAG_KEY);
                // Null arrays are replaced with empty ones, so MediaRecord always receives
                // non-null int, Uri and long arrays.
                if (intArray == null) {
                    intArray = new int[0];
                }
                Uri[] uriArr = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new MediaRecord(time, firstInt, secondInt, intArray, uriArr, longArray, longValue, flag);
        }
    }

    public final boolean test(Object obj, Object obj2) {
        // Only kind 23 uses StateEquivalence, and all other kinds use StateEquivalenceCopy.
        switch (this.kind) {
            case 23:
                return (Boolean) StateEquivalence.INSTANCE.invoke(obj, obj2);
            default:
                return ((Boolean) StateEquivalenceCopy.INSTANCE.invoke(obj, obj2)).booleanValue();
        }
    }
}
