/*
 * Turns a Google authorization outcome into an AuthResult for the launcher's onResult. a() unpacks
 * a successful activity result's byte-array extras and passes the server auth code on; any other
 * result reports CancelledResult. F() logs an exception and reports it as a Failure, both for the
 * ApiExceptions thrown inside a() and for the task that GoogleAuthLauncher registers it on.
 */
package signin;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class GoogleAuthResultHandler implements h.b_2, ch.f_2 {
    public final GoogleAuthLauncher launcher;

    public GoogleAuthResultHandler(GoogleAuthLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void a(Object o) {
        try {
            ActivityResult result = (ActivityResult) o;
            AuthorizationResult authorizationResult;
            GoogleAuthLauncher.getLogger().d("Received result from Google auth");
            // Only result code -1 (Activity.RESULT_OK) with non-null data goes on to unpacking;
            // any other code, or OK without data, reports CancelledResult.
            if (result.getResultCode() == -1 && result.getData() != null) {
                Context context = this.launcher.fragment.requireContext();
                uf.r_2.h(context);
                new ig.c_2(context, new lf.d_2());
                Intent data = result.getData();
                Parcelable.Creator<Status> creator = Status.CREATOR;
                byte[] byteArrayExtra = data.getByteArrayExtra("status");
                Status status = byteArrayExtra != null ? (Status) r8.p_2.i(byteArrayExtra, creator) : null;
                if (status == null) {
                    // A missing status becomes an ApiException with RESULT_CANCELED, so it ends up
                    // as a Failure through F, not as CancelledResult.
                    throw new ApiException(Status.RESULT_CANCELED);
                }
                if (!status.isSuccess()) {
                    throw new ApiException(status);
                }
                Parcelable.Creator<AuthorizationResult> creator2 = AuthorizationResult.CREATOR;
                byte[] byteArrayExtra2 = data.getByteArrayExtra("authorization_result");
                authorizationResult = byteArrayExtra2 != null ? (AuthorizationResult) r8.p_2.i(byteArrayExtra2, creator2) : null;
                if (authorizationResult == null) {
                    // An OK status with no authorization_result extra is reported as a Failure
                    // carrying RESULT_INTERNAL_ERROR.
                    throw new ApiException(Status.RESULT_INTERNAL_ERROR);
                }
                GoogleAuthLauncher.getLogger().d("Google auth successful");
                // The server auth code may still be null or empty; onServerAuthCodeResult then
                // reports a Failure instead of a success.
                this.launcher.onServerAuthCodeResult(authorizationResult.getServerAuthCode());
                return;
            }
            GoogleAuthLauncher.getLogger().d("Google auth cancelled");
            this.launcher.onResult.invoke(CancelledResult.INSTANCE);
        } catch (ApiException e) {
            // The ApiExceptions above are reported to onResult as a Failure.
            F(e);
        } catch (Throwable thrown) {
            // Other exceptions thrown here leave this method unchecked and are not turned into a
            // Failure.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void F(Exception e) {
        GoogleAuthLauncher.getLogger().c(e, "Google auth failed");
        this.launcher.onResult.invoke(new Failure(e));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged, and
        // the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
