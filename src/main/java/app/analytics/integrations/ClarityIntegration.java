/*
 * Forwards a user id to Microsoft Clarity and starts Clarity with the project id from resources;
 * the email and clear callbacks do nothing beyond the email null check.
 */
package app.analytics.integrations;

import android.app.Application;
import android.content.Context;

import app.context.ContextHelper;

import callbacks.PageCallbacks;

import logging.ForestLogTree;
import logging.LogForest;

import com.evrilin.R;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;

import java.util.Objects;

public final class ClarityIntegration implements PageCallbacks {

    public final Application application;

    public ClarityIntegration(Application application) {
        application.getClass();
        this.application = application;
    }

    @Override
    public void setTitle(String email) {
        email.getClass();
    }

    @Override
    public void setSubtitle(String id) {
        id.getClass();
        ForestLogTree logger = LogForest.forest;
        logger.setTag("ClarityIntegration");
        logger.debug("Set user id: ".concat(id));
        // Each call sets the tag on the shared LogForest.forest before logging, then sets the
        // Clarity custom user id.
        Clarity.setCustomUserId(id);
    }

    @Override
    public void clear() {
    }

    @Override
    public void dismiss() {
        ForestLogTree logger = LogForest.forest;
        logger.setTag("ClarityIntegration");
        logger.debug("Initializing");
        Context context = this.application;
        context.getClass();
        // Throws NullPointerException if resolveContext returns null.
        ContextHelper.resolveContext(context).getClass();
        // requireNonNull fails fast if the project id string is missing, and Clarity's own logging
        // is set to LogLevel.None.
        Clarity.initialize(context, new ClarityConfig(Objects.requireNonNull(context.getString(R.string.clarity_project_id)), null, LogLevel.None, null, null, 26, null));
    }
}
