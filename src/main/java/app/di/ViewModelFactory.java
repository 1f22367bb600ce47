/*
 * Creates ViewModel instances on request in one of two modes fixed by the index. With 0, the
 * source is treated as a WorkerMap from classes to providers. With any other value, the source is
 * treated as a no-argument function that makes the instance. In both modes a failed lookup or a
 * mismatched type ends with an exception rather than a null result.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.x3_2;

import init.InitTask;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import providers.ProviderHolder;

import strings.AuthHeaders;

import app.di.WorkerMap;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int index;
    public final Object source;

    public ViewModelFactory(Object source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.index) {
            case 0:
                {
                    // Picks the first registered class that is a subtype of the requested one.
                    Iterator iterator = ((WorkerMap) this.source).entrySet().iterator();
                    Object candidate;
                    // The loop leaves candidate null when no key qualifies. With several
                    // qualifying keys the map's iteration order decides; for example, a request
                    // for ViewModel itself matches whichever entry comes first.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!modelClass.isAssignableFrom((Class) ((Map.Entry) candidate).getKey()));
                    Map.Entry entry = (Map.Entry) candidate;
                    if (entry != null) {
                        ProviderHolder holder = (ProviderHolder) entry.getValue();
                        if (holder != null) {
                            ViewModel viewModel;
                            // A provider exception, a null instance (its NullPointerException) or
                            // a non-ViewModel result (its ClassCastException) is reported, and
                            // then thrown wrapped in an IllegalStateException.
                            try {
                                Object instance = holder.get();
                                instance.getClass();
                                viewModel = (ViewModel) instance;
                            } catch (Exception e) {
                                InitTask.reportError(e);
                                throw new IllegalStateException(e);
                            }
                            return viewModel;
                        }
                    }
                    // Reached when no key matched or the matched entry held a null provider; if
                    // the call on the message returns, throw null raises a NullPointerException.
                    x3_2.y("Unknown model class " + modelClass);
                    throw null;
                }
            default:
                {
                    // The function is invoked on every create call, so each request gets whatever
                    // that call returns.
                    ViewModel viewModel = (ViewModel) ((Function0) this.source).invoke();
                    if (!modelClass.isAssignableFrom(viewModel.getClass())) {
                        String canonicalName;
                        // getCanonicalName() is null for anonymous and local classes, so the
                        // message then holds an empty name.
                        throw new IllegalArgumentException(AuthHeaders.concat("ViewModel with class ",
                                (canonicalName = modelClass.getCanonicalName()) == null ? "" : canonicalName, " not found"));
                    }
                    return viewModel;
                }
        }
    }
}
