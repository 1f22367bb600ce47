/*
 * Drives Google sign-in for a SignInFragment and reports every outcome to onResult as an
 * AuthResult. The constructor registers an activity-result launcher with the fragment, using
 * GoogleAuthResultHandler as its callback, so an instance must be built while the fragment can
 * still register. requestServerAuthCode asks for the openid, profile and email scopes through
 * ig.c_2 and attaches listeners to the returned task.
 */
package signin;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.h1_2;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.evrilin.ui.signin.base.presentation.SignInFragment;

import java.util.List;

import app.dispatch4.ActionDispatcher;
import app.ordering.ClassOrderer;
import app.tracking.ActivityTracker;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class GoogleAuthLauncher {
    public final SignInFragment fragment;
    public final h.c_2 launcher;
    public final SignInFragmentCallback onResult;
    public final Object state$delegate;
    /**
     * One fixed list shared by all instances; requestServerAuthCode relies on it being non-empty.
     */
    public static final List<Scope> scopes = sb.f_2.H(new Scope[]{new Scope("openid"), new Scope("profile"), new Scope("email")});

    public GoogleAuthLauncher(SignInFragment fragment, SignInFragmentCallback onResult) {
        this.fragment = fragment;
        this.onResult = onResult;
        // LazyThreadSafetyMode.NONE adds no locking, so this value is meant to be read from one
        // thread only.
        this.state$delegate = LazyKt.a(LazyThreadSafetyMode.NONE, new ConstantKey(this, 1));
        h.c_2 registerForActivityResult = fragment.registerForActivityResult(new h1_2(4), new GoogleAuthResultHandler(this));
        this.launcher = registerForActivityResult;
    }

    public final void onServerAuthCodeResult(String code) {
        AuthResult serverAuthCodeSuccess;
        // A null or empty code becomes a Failure. An empty string yields Failure(Exception("Empty
        // auth code")), while "abc" yields ServerAuthCodeSuccess("abc").
        if (code != null && code.length() != 0) {
            serverAuthCodeSuccess = new ServerAuthCodeSuccess(code);
        } else {
            serverAuthCodeSuccess = new Failure(new Exception("Empty auth code"));
        }
        this.onResult.invoke(serverAuthCodeSuccess);
    }

    public static final void requestServerAuthCode(GoogleAuthLauncher googleAuthLauncher, String serverClientId) {
        getLogger().d("Request server auth code");
        Context context = googleAuthLauncher.fragment.requireContext();
        uf.r_2.h(context);
        ig.c_2 authClient = new ig.c_2(context, new lf.d_2());
        List<Scope> list = scopes;
        uf.r_2.a("requestedScopes cannot be null or empty", (list == null || list.isEmpty()) ? false : true);
        lf.a_2 zba = AuthorizationRequest.zba(new AuthorizationRequest((List) list, serverClientId, true, false, (Account) null, (String) null, (String) null, false, (Bundle) null, false));
        // Rebuilds the request from the fields read back through zba, with authClient.k as the
        // seventh constructor argument in place of the null given first.
        AuthorizationRequest authorizationRequest = new AuthorizationRequest(zba.a, zba.b, zba.c, zba.d, zba.e, zba.f, authClient.k, zba.g, zba.h, zba.i);
        gi.d_2 create = gi.d_2.g();
        create.e = new Feature[]{ig.f_2.b};
        create.d = new ActivityTracker(authClient, authorizationRequest, 9);
        create.c = false;
        create.b = 1534;
        ch.t_2 doWrite = authClient.b(0, create.f());
        ClassOrderer classOrderer = new ClassOrderer(new ActionDispatcher(googleAuthLauncher, 6), 17);
        ch.s_2 executor = ch.l.a;
        // Both listeners run on the same executor; the handler, as a ch.f_2, reports exceptions
        // through its F method.
        doWrite.e(executor, classOrderer);
        doWrite.d(executor, new GoogleAuthResultHandler(googleAuthLauncher));
    }

    public static wt.a_2 getLogger() {
        // Returns the shared wt.c_2.a object after calling j on it with this class's name, on
        // every call.
        wt.a_2 logger = wt.c_2.a;
        logger.j("GoogleAuthLauncher");
        return logger;
    }
}
