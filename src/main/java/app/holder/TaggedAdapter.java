/*
 * Packs many unrelated callback roles into one class: each instance holds an int kind fixed at
 * construction and an untyped payload that every role method casts to the type it needs. The
 * constructors pair a kind with its payload, and the int-only constructor builds the payload
 * itself. A few methods (accept, perform, onApplyInsets, toString) switch on kind, but most trust
 * the payload type alone, so calling a role method on an instance built for another role fails
 * with a ClassCastException. The payload is mutable, and animateOffset replaces it with a new
 * animation state on each accepted call.
 */
package app.holder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import app.content.ContentState;
import app.coroutine.cancel.CoroutineLauncher2;
import app.coroutine.cancel.CoroutineScope;
import app.coroutines4.ClassNameResolver;
import platform.ValueProvider;
import platform.ResolverHost;
import layout.DepthSortedSet;
import app.database.NodeCoordinator;
import app.menu.InsetsListener;
import viewcompat.ListFactoryDependencies;
import app.menu.WindowInsetsCompat;
import app.request.AnalyticsSdk;
import app.billing.plan.DispatchLambda;
import app.ui.attachments.ComposeUtils;

import animation.AnimationState;
import animation.ColorKeyframes;
import animation.ColorSpecs;
import animation.FloatVector;
import animation.Transitions;

import tasks.EmailCreator;
import tasks.FeedCommentParams;
import tasks.Task;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.v_2;

import media.ContentHost;
import media.DataSource;
import media.EventData;
import media.SlotItem;

import signin.ChatState;
import signin.Client;
import signin.ClientRequest;
import signin.EmptyResult;
import signin.ResultCallback;
import signin.ResultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.WeakHashMap;

import material.ConversationLabelsRequest;
import material.ModifierDefaults;

import source.RenderState;
import source.Stage;

import instances.ConstructorFactory;
import instances.FbGuestChatChannelIdCreator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString;

import shapes.Bounds;
import shapes.SystemChannelIdCreator;

import sheets.SheetDialog;
import sheets.SheetInsetsListener;

import providers.SettingsHook;
import profiles.LoaderHook;
import listeners.ActivityTracker;
import insets.InsetsState;
import events.Callback;
import diagnostics.Logger2;
import zoom.ZoomState;
import analytics.AnalyticsLogger;
import analytics.AnalyticsLoggerProvider;
import geometry.Point;
import util.AutofillHintsUtils;
import units.Density;
import crash.Callable2;
import crash.CrashReporter;
import requests.PendingRequest;
import settings.AppSettings;
import fonts.FontLoadState;
import auth.AuthHeaders;
import accessibility.ClickListener;
import continuations.ChannelIdCompanion;
import checks.Preconditions;
import snapshots.StoreResult;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class TaggedAdapter
    implements InsetsListener,
        Callback,
        ChannelIdCompanion,
        ClickListener,
        LoaderHook,
        FeedCommentParams,
        DataSource,
        FbGuestChatChannelIdCreator,
        SettingsHook,
        ValueProvider {
  /**
   * Fixed for the instance's life; only the int-only constructor, accept, perform, onApplyInsets
   * and toString branch on it, and every other method ignores it.
   */
  public final int kind;
  /**
   * Not final, because animateOffset swaps in a new AnimationState; it stays null after the (int,
   * boolean) constructor.
   */
  public Object payload;

  /**
   * Kind 15 gets an empty stack for balance, 17 an AnimationState at 0 with both time fields at
   * Long.MIN_VALUE and the last flag false, and 22 a DepthSortedSet ordered by
   * NodeCoordinator.depthOrder; every other kind opens a private (mode 0) shared-preferences file
   * from the SDK context.
   */
  public TaggedAdapter(int kind) {
    this.kind = kind;
    switch (kind) {
      case 15:
        payload = new Stack();
        break;
      case 17:
        ColorKeyframes colorKeyframes = ColorSpecs.defaultKeyframes;
        payload =
            new AnimationState(
                colorKeyframes, Float.valueOf(0.0f), new FloatVector(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false);
        break;
      case 22:
        payload = new DepthSortedSet(NodeCoordinator.depthOrder);
        break;
      default:
        SharedPreferences sharedPreferences =
            AnalyticsSdk.getContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        // getClass() serves only as a null check, so a null preferences object throws here instead
        // of being stored.
        sharedPreferences.getClass();
        payload = sharedPreferences;
        break;
    }
  }

  /**
   * Returns quietly only for an empty list; otherwise the iterator, still at the first leftover
   * item, goes to AuthHeaders.unexpectedItems and its result is thrown, so [] passes and [x]
   * throws.
   */
  public static void assertExhausted(List<?> expectedItems) {
    Iterator<?> expectedIter = expectedItems.iterator();
    if (!expectedIter.hasNext()) {
      return;
    }
    throw AuthHeaders.unexpectedItems(expectedIter);
  }

  /**
   * Kind 10 sends the session id from a ClientRequest with a ResultCallback, and every other kind
   * sends a GetSignInIntentRequest with a ResultHandler; both wrap completion and pass different
   * call codes, 2 and 3. The callback binder is written before the request data because a Parcel
   * must be read back in the order it was written.
   */
  @Override
  public void accept(Object target, Object completion) {
    switch (this.kind) {
      case 10: {
        ClientRequest clientRequest = (ClientRequest) this.payload;
        com.google.android.gms.common.internal.a_2 client = (Client) target;
        EmailCreator emailCreator = (EmailCreator) completion;
        ResultCallback resultCallback = new ResultCallback(emailCreator);
        x_2 service = (EmptyResult) client.t();
        String sessionId = clientRequest.sessionId;
        Parcel parcel = service.b();
        int marker = ChatState.marker;
        parcel.writeStrongBinder(resultCallback);
        parcel.writeString(sessionId);
        service.c(parcel, 2);
        return;
      }
      default: {
        com.google.android.gms.common.internal.a_2 client = (Client) target;
        EmailCreator emailCreator = (EmailCreator) completion;
        ResultHandler resultHandler = new ResultHandler(emailCreator, 2);
        x_2 service = (EmptyResult) client.t();
        GetSignInIntentRequest getSignInIntentRequest = (GetSignInIntentRequest) this.payload;
        Parcel parcel = service.b();
        int marker = ChatState.marker;
        parcel.writeStrongBinder(resultHandler);
        ChatState.writeParcelable(parcel, getSignInIntentRequest);
        service.c(parcel, 3);
        return;
      }
    }
  }

  /**
   * The payload must be a Lifecycle, as stored by the LifecycleOwner constructor; the returned
   * Function0 comes straight from ClassNameResolver.attach.
   */
  @Override
  public Function0 install(ResolverHost resolverHost) {
    return ClassNameResolver.attach(resolverHost, (Lifecycle) this.payload);
  }

  /**
   * Kind 12 dismisses a swipe-dismissible view, and any other kind advances a pager; returns false
   * only when x(view) rejects the view in the swipe branch.
   */
  @Override
  public boolean perform(View view) {
    int i = this.kind;
    if (i == 12) {
      SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.payload;
      if (!swipeDismissBehavior.x(view)) {
        return false;
      }
      WeakHashMap registry = ListFactoryDependencies.viewRegistry;
      // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. When e is 0 under RTL, or 1 under LTR,
      // the view shifts left by its width, and otherwise right; for example, a 300-pixel-wide view
      // with e 0 under LTR moves +300.
      boolean isRtl = view.getLayoutDirection() == 1;
      int swipeDirection = swipeDismissBehavior.e;
      if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
        view.offsetLeftAndRight(-view.getWidth());
      } else {
        view.offsetLeftAndRight(view.getWidth());
      }
      // The view is hidden after being moved off, and the listener is optional, so the result is
      // true whether or not onDismiss runs.
      view.setAlpha(0.0f);
      ActivityTracker activityTracker = swipeDismissBehavior.b;
      if (activityTracker == null) {
        return true;
      }
      activityTracker.onDismiss(view);
      return true;
    } else {
      ViewPager2 viewPager2 = (ViewPager2) view;
      v_2 pagerHolder = (v_2) this.payload;
      // The index comes from the pager passed in, but the pager that moves is the one held in the
      // payload's d. It moves with smooth scrolling only when its r is set, and true is returned
      // either way.
      int currentItem = viewPager2.getCurrentItem() + 1;
      ViewPager2 targetPager = (ViewPager2) pagerHolder.d;
      if (targetPager.r) {
        targetPager.d(currentItem, true);
      }
      return true;
    }
  }

  @Override
  public void onLoadRequested(EventData eventData) {
    // The cast fails fast if the event is not a Stage, but the callback is handed the whole render
    // state.
    Stage stage = (Stage) eventData;
    RenderState renderState = (RenderState) this.payload;
    renderState.callback.onLoadRequested(renderState);
  }

  @Override
  public Object get() {
    // Each of the seven request fields is cast on the way in: four to Point, two to Bounds and one
    // to FontLoadState. A field of another type throws before anything is built.
    PendingRequest pendingRequest = (PendingRequest) this.payload;
    return new SystemChannelIdCreator(
        (Point) pendingRequest.p1,
        (Point) pendingRequest.p2,
        (Point) pendingRequest.p3,
        (Point) pendingRequest.p4,
        (Bounds) pendingRequest.bounds1,
        (Bounds) pendingRequest.bounds2,
        (FontLoadState) pendingRequest.fontState);
  }

  public void add(LayoutNode layoutNode) {
    // An unattached node only triggers an error report; it is still added.
    if (!layoutNode.G()) {
      Logger2.reportError("DepthSortedSet.add called on an unattached node");
    }
    ((DepthSortedSet) this.payload).add(layoutNode);
  }

  @Override
  public void onProfileCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public void onResult(int diagnostic, Object diagnosticOrException) {
    String resultName;
    switch (diagnostic) {
      case 1:
        resultName = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        resultName = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        resultName = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        resultName = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        resultName = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        resultName = "RESULT_PARSE_EXCEPTION";
        break;
      case 9:
      default:
        resultName = "";
        break;
      case 10:
        resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
    }
    if (diagnostic == 6 || diagnostic == 7 || diagnostic == 8) {
      Log.e("ProfileInstaller", resultName, (Throwable) diagnosticOrException);
    } else {
      Log.d("ProfileInstaller", resultName);
    }
    ((ProfileInstallReceiver) this.payload).setResultCode(diagnostic);
  }

  // Pushes the rope onto the stack, merging smaller pieces so sizes stay increasing from top to bottom.
  public void balance(ByteString rope) {
    // When s() is true the rope is placed as one piece. Otherwise it must be a RopeByteString, and
    // its two halves are balanced left then right so byte order is kept.
    if (rope.s()) {
      int length = rope.size();
      int[] minLengths = RopeByteString.h;
      // A miss returns -(insertionPoint) - 1, so -(depth + 1) - 1 gives the index of the last
      // entry below the length; insertion point 4 returns -5, which gives depth 3.
      int depth = Arrays.binarySearch(minLengths, length);
      if (depth < 0) {
        depth = -(depth + 1) - 1;
      }
      int nextMin = minLengths[depth + 1];
      Stack stack = (Stack) this.payload;
      // The rope is pushed as is when nothing is stacked or the top piece already reaches the next
      // threshold.
      if (stack.isEmpty() || ((ByteString) stack.peek()).size() >= nextMin) {
        stack.push(rope);
        return;
      }
      // Pieces below the current threshold are popped and joined with each older piece on the
      // left, which keeps the bytes in their original order.
      int depthMin = minLengths[depth];
      ByteString merged = (ByteString) stack.pop();
      while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < depthMin) {
        merged = new RopeByteString((ByteString) stack.pop(), merged);
      }
      // After the new rope is appended on the right, its depth is recomputed from combined.b, and
      // lower pieces are absorbed while they stay under the next threshold.
      RopeByteString combined = new RopeByteString(merged, rope);
      while (!stack.isEmpty()) {
        int combinedDepth = Arrays.binarySearch(RopeByteString.h, combined.b);
        if (combinedDepth < 0) {
          combinedDepth = -(combinedDepth + 1) - 1;
        }
        int limit = RopeByteString.h[combinedDepth + 1];
        if (((ByteString) stack.peek()).size() >= limit) {
          break;
        } else {
          combined = new RopeByteString((ByteString) stack.pop(), combined);
        }
      }
      stack.push(combined);
      return;
    }
    // Any other ByteString type fails a precondition whose message names the class; the builder is
    // sized to the class name length plus 49.
    if (!(rope instanceof RopeByteString)) {
      String className = String.valueOf(rope.getClass());
      Preconditions.checkFailed(r4_2.n(new StringBuilder(className.length() + 49), "Has a new type of ByteString been created? Found ", className));
    } else {
      RopeByteString ropeByteString = (RopeByteString) rope;
      balance(ropeByteString.c);
      balance(ropeByteString.d);
    }
  }

  public void onChildPrepared() {
    // Each prepared child lowers pendingCount, and nothing else happens until it drops to zero or
    // below.
    RenderState renderState = (RenderState) this.payload;
    int remaining = renderState.pendingCount - 1;
    renderState.pendingCount = remaining;
    if (remaining > 0) {
      return;
    }
    // The first pass sums sizes so the array is allocated once at its exact length. For example,
    // stages of 2 and 3 items give 5 slots, the second stage filling slots 2–4.
    int size = 0;
    for (Stage stage : renderState.stages) {
      stage.checkPrepared();
      size += stage.contentHost.length;
    }
    SlotItem[] contentEventSources = new SlotItem[size];
    int offset = 0;
    for (Stage stage2 : renderState.stages) {
      stage2.checkPrepared();
      int entrySize = stage2.contentHost.length;
      for (int index = 0; index < entrySize; index++) {
        stage2.checkPrepared();
        contentEventSources[offset] = stage2.contentHost.get(index);
        offset++;
      }
    }
    renderState.contentHost = new ContentHost(contentEventSources);
    // The callback fires only after the merged ContentHost is stored, so it sees the combined
    // content.
    renderState.callback.onPrepared(renderState);
  }

  @Override
  public void onEvent(Bundle bundle) {
    ((AnalyticsLogger) ((AnalyticsLoggerProvider) this.payload)).logEvent("clx", "_ae", bundle);
  }

  public void scaleBy(float scale, float pivotX, float pivotY) {
    ZoomState zoomState = (ZoomState) this.payload;
    // Zooming in is allowed only while the current scale is below maxScale, and zooming out (scale
    // below 1) always is. At scale 3 with max 3, a factor of 1.2 is ignored but 0.8 applies around
    // the pivot.
    if (zoomState.getScale() < zoomState.maxScale || scale < 1.0f) {
      zoomState.matrix.postScale(scale, scale, pivotX, pivotY);
      zoomState.applyMatrix();
    }
  }

  public boolean remove(LayoutNode layoutNode) {
    // As in add, an unattached node is reported and the removal still runs; the result is the
    // set's own.
    if (!layoutNode.G()) {
      Logger2.reportError("DepthSortedSet.remove called on an unattached node");
    }
    return ((DepthSortedSet) this.payload).remove(layoutNode);
  }

  /**
   * Both dark-mode setters cast the payload to the WebView settings boundary interface and differ
   * only in which setting they change.
   */
  public void enableAlgorithmicDarkening() {
    ((WebSettingsBoundaryInterface) this.payload).setAlgorithmicDarkeningAllowed(true);
  }

  public void enableForceDark() {
    ((WebSettingsBoundaryInterface) this.payload).setForceDarkBehavior(1);
  }

  /**
   * Both branches return the insets unchanged, so nothing is consumed here.
   */
  @Override
  public WindowInsetsCompat onApplyInsets(WindowInsetsCompat windowInsetsCompat, View view) {
    switch (this.kind) {
      case 2:
        InsetsState insetsState = (InsetsState) this.payload;
        // Only left, top and right insets are copied; the bottom is left as it was before
        // updateInsets runs.
        insetsState.leftInset = windowInsetsCompat.getLeftInset();
        insetsState.topInset = windowInsetsCompat.getTopInset();
        insetsState.rightInset = windowInsetsCompat.getRightInset();
        insetsState.updateInsets();
        break;
      default:
        SheetDialog sheetDialog = (SheetDialog) this.payload;
        // The old listener is removed from W before it is replaced, and the contains check keeps
        // repeated inset passes from adding the same listener twice.
        SheetInsetsListener previousListener = sheetDialog.insetsListener;
        if (previousListener != null) {
          sheetDialog.behavior.W.remove(previousListener);
        }
        sheetDialog.insetsListener = new SheetInsetsListener(windowInsetsCompat, sheetDialog.edgeToEdge);
        sheetDialog.insetsListener.applyTo(sheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
        SheetInsetsListener currentListener = sheetDialog.insetsListener;
        ArrayList listeners = bottomSheetBehavior.W;
        if (!listeners.contains(currentListener)) {
          listeners.add(currentListener);
        }
        break;
    }
    return windowInsetsCompat;
  }

  public void animateOffset(float offset, Density density, CoroutineScope coroutineScope) {
    // Offsets at or under the threshold, converted to pixels for this density, are ignored.
    if (offset <= density.toPx(ModifierDefaults.threshold)) {
      return;
    }
    StoreResult currentSnapshot = ComposeUtils.currentSnapshot();
    Function1 readObserver = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
    // The value is read inside a detached snapshot, and the finally block restores the earlier
    // snapshot and read observer even if the read throws.
    StoreResult snapshot = ComposeUtils.detachSnapshot(currentSnapshot);
    try {
      float currentValue = ((Number) ((AnimationState) this.payload).valueState.getValue()).floatValue();
      AnimationState animationState = (AnimationState) this.payload;
      // A running animation is copied to start at currentValue - offset and launched with mode 0,
      // while an idle one restarts at -offset with mode 1; for example, value 10 and offset 4
      // gives 6 when running, or -4 when idle.
      if (animationState.running) {
        this.payload = Transitions.copy(animationState, currentValue - offset, 0.0f, 30);
        CoroutineLauncher2.launch(
            coroutineScope,
            null,
            null,
            new ConversationLabelsRequest(
                this,
                null,
                0),
            3);
      } else {
        this.payload =
            new AnimationState(ColorSpecs.defaultKeyframes, Float.valueOf(-offset), null, 60);
        CoroutineLauncher2.launch(
            coroutineScope,
            null,
            null,
            new ConversationLabelsRequest(
                this,
                null,
                1),
            3);
      }
    } finally {
      ComposeUtils.restoreSnapshot(currentSnapshot, snapshot, readObserver);
    }
  }

  @Override
  public Task then(Object result) {
    // A null result logs a warning and returns an already completed task with a null result
    // instead of sending anything.
    AppSettings appSettings = (AppSettings) result;
    Callable2 callable2 = (Callable2) this.payload;
    CrashReporter crashReporter = callable2.crashReporter;
    if (appSettings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
      return AutofillHintsUtils.forResult(null);
    }
    // Sending pending reports and submitting reports on the worker executor both start now, and
    // whenAll combines them into one task.
    return AutofillHintsUtils.whenAll(
        (List)
            Arrays.asList(
                new Task[] {
                  CrashReporter.sendPendingReports(crashReporter),
                  crashReporter.reportUploader.submitReports(null, crashReporter.worker.executor)
                }));
  }

  @Override
  public String toString() {
    // Only kind 22 delegates to its DepthSortedSet; all other kinds use Object.toString.
    switch (this.kind) {
      case 22:
        return ((DepthSortedSet) this.payload).toString();
      default:
        return super.toString();
    }
  }

  @Override
  public Object construct() {
    Class cls = (Class) this.payload;
    // Any exception from the allocator is wrapped in a RuntimeException that names the class and
    // keeps the cause.
    try {
      return ConstructorFactory.allocator.newInstance(cls);
    } catch (Exception e) {
      throw new RuntimeException(
          "Unable to create instance of "
              + cls
              + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
          e);
    }
  }

  /**
   * Kind 11 is not 10, so accept takes its default branch with this sign-in request; the
   * ClientRequest is not kept.
   */
  public TaggedAdapter(ClientRequest clientRequest, GetSignInIntentRequest getSignInIntentRequest) {
    this.kind = 11;
    this.payload = getSignInIntentRequest;
  }

  /**
   * The payload is stored as given, so the caller must pick a kind and payload that match the
   * methods it will call.
   */
  public TaggedAdapter(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * getClass() rejects a null state before it is stored.
   */
  public TaggedAdapter(ContentState contentState) {
    this.kind = 21;
    contentState.getClass();
    this.payload = contentState;
  }

  /**
   * The lambda is wrapped in a new DispatchLambda tagged 24, and the string is not stored.
   */
  public TaggedAdapter(String dispatchPoint, DispatchLambda dispatcherLambda) {
    this.kind = 24;
    this.payload = new DispatchLambda(dispatcherLambda, 24);
  }

  /**
   * The payload stays null, so only methods that never dereference it, such as toString, can run
   * on this instance.
   */
  public TaggedAdapter(int kind, boolean tracked) {
    this.kind = kind;
  }

  /**
   * The lifecycle is read once here, and install later casts it back.
   */
  public TaggedAdapter(LifecycleOwner owner) {
    this.kind = 29;
    Lifecycle lifecycle = owner.getLifecycle();
    this.payload = lifecycle;
  }

  /**
   * The payload is used by then(), and the tag is not stored.
   */
  public TaggedAdapter(Callable2 callable2, String tag) {
    this.kind = 16;
    this.payload = callable2;
  }
}
