/*
 * Starts a Facebook login that asks again for a set of permissions and routes the activity result
 * back. logInWithPermissions clears the current session, builds a LoginClient.Request with
 * code-challenge values and logs a start event. It then registers a LoginActivityCallback in
 * CallbackRegistry.pendingCallbacks and launches FacebookActivity. onActivityResult later finds
 * that callback by request code. Both lazy delegates are created on first getValue without
 * synchronization.
 */
package signin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.login.LoginClient;

import app.cache.CacheValue;
import app.callbacks.CallbackRegistry;
import app.callbacks.RequestCode;
import app.callbacks.ResultCallback;
import app.collections.ListUtils;
import app.defaults.DefaultsFactory;
import app.fblogin.Audience;
import app.fblogin.ChallengeMethod;
import app.fblogin.LoginActivityCallback;
import app.fblogin.LoginEventLogger;
import app.fblogin.LoginLoggers;
import app.fblogin.LoginMode;
import app.fblogin.PrefsHolder;
import app.fblogin.TargetApp;
import app.flow8.FlowBuilders;
import app.flow8.PermissionRequest;
import app.fonts.FontLoadState;
import app.guard.SafeCallGuard;
import app.util7.Avatar;
import app.request.AuthenticationStore;
import app.request.FacebookAccessStore;
import app.request.ProfileStore;
import app.request.SdkConfig;
import app.request.TokenProvider;
import app.tasks2.SuspendTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLoginManager {
   public final Object callbackRegistry$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultsFactory(24));
   public final Object loginStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultsFactory(25));

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The registry instance's own callbacks map is checked first. Only when it has no entry is
      // the static pendingCallbacks map read, under CallbackRegistry.LOCK. When neither map has an
      // entry, the result is dropped silently.
      ResultCallback callback = (ResultCallback)((CallbackRegistry)((Lazy)this.callbackRegistry$delegate).getValue()).callbacks.get(requestCode);
      if (callback == null) {
         ResultCallback pendingCallback;
         synchronized(CallbackRegistry.LOCK) {
            pendingCallback = (ResultCallback)CallbackRegistry.pendingCallbacks.get(requestCode);
         }

         if (pendingCallback == null) {
            return;
         }

         pendingCallback.onResult(resultCode, data);
      } else {
         callback.onResult(resultCode, data);
      }
   }

   public final PermissionRequest logInWithPermissions(Fragment fragment, Collection permissions) {
      fragment.getClass();
      permissions.getClass();
      // The flow is created before any login work, but it is returned only when the activity
      // starts; otherwise the method throws.
      PermissionRequest result = FlowBuilders.flow(new SuspendTask(17, this, null));

      // Sign out the current session before asking again.
      PrefsHolder loginStore = (PrefsHolder)((Lazy)this.loginStore$delegate).getValue();
      FacebookAccessStore.Companion.getInstance().setCurrentToken(null, true);
      AuthenticationStore.setCurrent(null);
      ProfileStore.Companion.getInstance().setCurrentProfile(null, true);
      SharedPreferences.Editor editor = loginStore.preferences.edit();
      editor.putBoolean("express_login_allowed", false);
      editor.apply();

      // Reads the same loginStore$delegate as above, so callbackStore is the same PrefsHolder
      // instance.
      PrefsHolder callbackStore = (PrefsHolder)((Lazy)this.loginStore$delegate).getValue();
      // A FontLoadState built from the given permissions supplies the permission set, nonce and
      // code verifier used below.
      FontLoadState config = new FontLoadState(permissions);
      String codeChallenge = (String)config.codeVerifier;
      ChallengeMethod challengeMethod = ChallengeMethod.S256;
      // The challenge is the S256 form of the verifier. If generateCodeChallenge throws
      // FacebookException, codeChallenge keeps the raw verifier and the method switches to PLAIN,
      // so challenge and method always agree.
      try {
         codeChallenge = Avatar.generateCodeChallenge(codeChallenge);
      } catch (FacebookException e) {
         challengeMethod = ChallengeMethod.PLAIN;
      }

      // Requests native login with fallback, the FRIENDS audience and auth type rerequest. A fresh
      // random UUID serves as the auth id, and the start event is logged under that id.
      LoginClient.Request request = new LoginClient.Request(LoginMode.NATIVE_WITH_FALLBACK,
            ListUtils.toSet((Iterable)(Set)config.permissions), Audience.FRIENDS, "rerequest", SdkConfig.getApplicationId(),
            Objects.requireNonNull(UUID.randomUUID().toString()), TargetApp.FACEBOOK, (String)config.nonce,
            (String)config.codeVerifier, codeChallenge, challengeMethod);
      request.setRerequest(TokenProvider.isCurrentTokenActive());
      request.setMessengerPageId(null);
      request.setResetMessengerState(false);
      request.setFamilyLogin(false);
      request.setShouldSkipAccountDeduplication(false);

      FragmentActivity activity = fragment.getActivity();
      LoginEventLogger logger = LoginLoggers.INSTANCE.getLogger(activity);
      if (logger != null) {
         // setFamilyLogin(false) runs just above, so this picks fb_mobile_login_start.
         String eventName = request.isFamilyLogin() ? "foa_mobile_login_start" : "fb_mobile_login_start";
         // Loggers listed in SafeCallGuard.disabledObjects are skipped. Any Throwable thrown while
         // logging goes to SafeCallGuard.handleThrowable instead of propagating.
         if (!SafeCallGuard.disabledObjects.contains(logger)) {
            try {
               ScheduledExecutorService executor = LoginEventLogger.executor;
               Bundle bundle = LoginLoggers.newAuthClientBundle(request.getAuthId());

               try {
                  // A JSONException while filling extras leaves out the 6_extras entry, but the
                  // event is still logged with the base bundle.
                  JSONObject extras = new JSONObject();
                  extras.put("login_behavior", request.getLoginBehavior().toString());
                  extras.put("request_code", RequestCode.Login.toRequestCode());
                  extras.put("permissions", TextUtils.join(",", (Iterable)request.getPermissions()));
                  extras.put("default_audience", request.getDefaultAudience().toString());
                  extras.put("isReauthorize", request.isRerequest());
                  String facebookVersion = logger.facebookVersion;
                  if (facebookVersion != null) {
                     extras.put("facebookVersion", facebookVersion);
                  }

                  if (request.getLoginTargetApp() != null) {
                     extras.put("target_app", request.getLoginTargetApp().targetName);
                  }

                  bundle.putString("6_extras", extras.toString());
               } catch (JSONException ignored) {
               }

               logger.eventLogger.logEvent(bundle, eventName);
            } catch (Throwable t) {
               SafeCallGuard.handleThrowable(logger, t);
            }
         }
      }

      CacheValue lock = CallbackRegistry.LOCK;
      RequestCode loginCode = RequestCode.Login;
      int requestCode = loginCode.toRequestCode();
      LoginActivityCallback loginCallback = new LoginActivityCallback(callbackStore);
      synchronized(lock) {
         HashMap pendingCallbacks = CallbackRegistry.pendingCallbacks;
         // Only the first callback registered for the login request code is kept. A later call
         // leaves an existing entry in place, so onActivityResult reaches that earlier callback.
         if (!pendingCallbacks.containsKey(requestCode)) {
            pendingCallbacks.put(requestCode, loginCallback);
         }
      }

      Intent intent = new Intent();
      intent.setClass(SdkConfig.getApplicationContext(), FacebookActivity.class);
      intent.setAction(request.getLoginBehavior().toString());
      Bundle requestBundle = new Bundle();
      requestBundle.putParcelable("request", request);
      intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
      // The intent is started only if the package manager resolves FacebookActivity. An unresolved
      // intent, or an ActivityNotFoundException, falls through to the error path below.
      if (SdkConfig.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
         try {
            fragment.startActivityForResult(intent, loginCode.toRequestCode());
            return result;
         } catch (ActivityNotFoundException ignored) {
         }
      }

      // Before throwing, the failure is recorded with the request through
      // PrefsHolder.logCompleteLogin, so it reaches both the log and the caller.
      FacebookException error = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
      PrefsHolder.logCompleteLogin(activity, com.facebook.login.g_2.ERROR, null, error, false, request);
      throw error;
   }
}
