/*
 * Thin static wrappers around newer Android platform calls, grouping typed Bundle reads,
 * PackageManager flag objects, WebView settings and back-dispatch registration in one class. The
 * restore methods read saved content-card state from a Bundle with the class-typed getParcelable
 * overload. The default flag methods build zero-valued flag objects of the kinds the two check
 * methods take, and those checks report a missing component only by throwing. The cast helpers
 * accept Object and return the platform type. No state is kept, and every method is static.
 */
package app.compat;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;


public abstract class ApiCompat {

  /**
   * The key must match the one used when the state was saved; the result is null when the key is
   * absent or holds a value that is not an IContentCardsViewBindingHandler.
   */
  public static final Object restoreViewBindingHandler(Bundle state) {
    Parcelable parcelable = state.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    return parcelable;
  }

  /**
   * Any Parcelable type is accepted under this key, so only a missing key yields null.
   */
  public static final Object restoreLayoutManager(Bundle state) {
    Parcelable parcelable = state.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    return parcelable;
  }

  /**
   * A value of 0 sets no optional flags, so a lookup returns only the default component info.
   */
  public static final PackageManager.ComponentInfoFlags defaultComponentInfoFlags() {
    long defaultFlags = 0L;
    android.content.pm.PackageManager.ComponentInfoFlags flags = PackageManager.ComponentInfoFlags.of(defaultFlags);
    return flags;
  }

  /**
   * Zero flags, as with defaultComponentInfoFlags; this type fits checkGsfInstalled.
   */
  public static final PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
    long defaultFlags = 0L;
    android.content.pm.PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(defaultFlags);
    return flags;
  }

  public static final PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
    long defaultFlags = 0L;
    android.content.pm.PackageManager.ResolveInfoFlags flags = PackageManager.ResolveInfoFlags.of(defaultFlags);
    return flags;
  }

  /**
   * The cast throws ClassCastException for a non-null object of another type; null passes through
   * unchanged.
   */
  public static final AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
    return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
  }

  public static final EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }

  /**
   * Same cast rule as asAccessibilityListener: a wrong type throws, null is returned as null.
   */
  public static final OnBackInvokedCallback asBackInvokedCallback(Object callback) {
    return (OnBackInvokedCallback) callback;
  }

  /**
   * Reads under the update-handler key; null when the key is missing or the value is not an
   * IContentCardsUpdateHandler.
   */
  public static final Object restoreUpdateHandler(Bundle state) {
    Parcelable parcelable = state.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    return parcelable;
  }

  // Throws NameNotFoundException if the activity is not found.
  public static final void checkActivityExists(PackageManager pm, ComponentName componentName, PackageManager.ComponentInfoFlags flags) throws PackageManager.NameNotFoundException {
    // The returned ActivityInfo is discarded; the call is made only for its exception.
    pm.getActivityInfo(componentName, flags);
  }

  // Throws NameNotFoundException if the Google Services Framework package is not installed.
  public static final void checkGsfInstalled(PackageManager pm, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
    // The PackageInfo is discarded; a normal return means the package was found.
    pm.getPackageInfo("com.google.android.gsf", flags);
  }

  public static final void enableAlgorithmicDarkening(WebSettings webSettings) {
    // This only allows darkening; whether content is actually darkened is left to the WebView.
    webSettings.setAlgorithmicDarkeningAllowed(true);
  }

  // 1000000 is the overlay priority.
  public static final void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    dispatcher.registerOnBackInvokedCallback(1000000, callback);
  }

  /**
   * This does the same registration as registerBackCallback; at equal priority the platform calls
   * the most recently registered callback first, so registration order between the two matters.
   */
  public static final void registerBackHandler(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback handler) {
    dispatcher.registerOnBackInvokedCallback(1000000, handler);
  }
}
