/*
 * Static wrappers around Android platform calls: marking a job builder as expedited, building a
 * ScrollCaptureTarget for a compose view, and starting a ViewTranslationRequest builder. Callers
 * need a platform level that provides these APIs. noOpHook has an empty body.
 */
package app.platform;

import android.app.job.JobInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class PlatformCompat {
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(
            AndroidComposeView view,
            Rect rect,
            Point point,
            ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, rect, point, callback);
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(
            AutofillId id, long tag) {
        return new ViewTranslationRequest.Builder(id, tag);
    }

    public static void noOpHook() {
    }
}
