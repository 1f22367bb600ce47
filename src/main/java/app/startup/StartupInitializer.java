/*
 * Runs the Initializer components listed in a metadata Bundle, creating each one once and its
 * dependencies first. getInstance builds one process-wide instance around the application context.
 * discoverInitializers collects every metadata key whose value matches the androidx_startup string
 * and whose class implements Initializer, then passes each to initializeComponent.
 * initializeComponent works depth-first: it keeps the components in progress in a shared set to
 * detect cycles and stores each create result in the initialized map, so later requests reuse it.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.bumptech.glide.d_2;
import com.evrilin.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.tracing.TraceSupport;

public final class StartupInitializer {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile StartupInitializer instance;
    public static final Object lock = new Object();

    public final Context appContext;

    public final HashMap initialized;
    public final HashSet discovered;

    public StartupInitializer(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // keep an activity alive.
        this.appContext = context.getApplicationContext();

        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static StartupInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        Context context = appContext;
        String metadataValue = context.getString(R.string.androidx_startup);

        // With a null Bundle nothing is discovered or initialized.
        if (metadata == null) return;

        try {
            // One in-progress set is shared by all top-level components; each successful component
            // removes its own entry, so the set is empty again between them.
            HashSet dependencies = new HashSet();

            for (String key : metadata.keySet()) {
                String value = metadata.getString(key, null);

                if (metadataValue.equals(value)) {
                    Class<Initializer> initializerType = Initializer.class;
                    // A key whose value matches but that names no loadable class throws
                    // ClassNotFoundException, which becomes a StartupException and stops
                    // discovery.
                    Class aClass = Class.forName(key);

                    if (initializerType.isAssignableFrom(aClass)) {
                        discovered.add(aClass);
                    }
                }
            }


            for (Iterator iterator = discovered.iterator(); iterator.hasNext(); ) {
                Class component = (Class) iterator.next();

                initializeComponent(component, dependencies);
            }

        } catch (ClassNotFoundException cause) {
            throw new StartupException(cause);
        }
    }

    public final Object initializeComponent(Class component, HashSet dependencies) {
        boolean tracingEnabled = TraceSupport.isEnabled();

        try {
            if (tracingEnabled) {
                String sectionName = d_2.D(component.getSimpleName());
                Trace.beginSection(sectionName);
            }

            // A component already in the in-progress set means a dependency path led back to it;
            // if A depends on B and B on A, initializing A adds A, recurses into B and adds B, and
            // B's request for A ends here.
            if (dependencies.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";

                throw new IllegalStateException(message);
            }

            boolean containsKey = initialized.containsKey(component);

            // A component that was already created returns its stored result without running
            // create again.
            if (containsKey) {
                return initialized.get(component);
            }

            dependencies.add(component);

            try {
                Class[] emptyTypes = new Class[0];
                // Each Initializer needs a declared no-argument constructor; reflection failures
                // are wrapped in a StartupException by the catch below.
                Constructor declaredConstructor = component.getDeclaredConstructor(emptyTypes);
                Object object = new Object[0];
                Object[] emptyArgs = (Object[]) object;
                Initializer initializer = (Initializer)
                        declaredConstructor.newInstance(emptyArgs);

                List dependenciesList = initializer.dependencies();

                if (!dependenciesList.isEmpty()) {
                    // Dependencies are created before this component's create runs, and any
                    // already in the map are skipped.
                    for (Class dependency : (List<Class>) dependenciesList) {
                        boolean depsContains = initialized.containsKey(dependency);

                        if (depsContains) continue;

                        initializeComponent(dependency, dependencies);
                    }
                }

                Object result = initializer.create(appContext);

                // Without this removal, a later request for the same component would hit the cycle
                // check, which runs before the map lookup.
                dependencies.remove(component);
                initialized.put(component, result);

                return result;

            } catch (Throwable e) {
                throw new StartupException(e);
            }
        } finally {
            // endSection runs on every exit path, including the early return for a component
            // already created.
            Trace.endSection();
        }
    }
}
