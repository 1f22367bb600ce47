/*
 * Runs one configuration or measurement query chosen by type and delivers the result through a
 * shared AtomicReference. Types 0 to 4 look up a string, long, int, double or boolean flag for the
 * current app id and store it while holding the reference's monitor. Type 5, and any other value,
 * builds a MeasurementTask that receives the reference and dispatches it to the measurement
 * service.
 */
package app.bridge2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import tasks.MeasurementTask;

public final class ServiceCallRunnable implements Runnable {
    /**
     * Selects the query in run: 0 string, 1 long, 2 int, 3 double, 4 boolean, 5 stored-bundle
     * task, and anything else the SGTM client task.
     */
    public final int type;
    public final AtomicReference reference;
    public final ServiceHost target;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                runQuery1();
                return;
            case 1:
                runQuery2();
                return;
            case 2:
                runQuery3();
                return;
            case 3:
                runQuery4();
                return;
            case 4:
                runQuery();
                return;
            case 5:
                runQuery5();
                return;
            default:
                runQuery6();
        }
    }

    private void runQuery() {
        // Holding the reference's monitor is required for notify, and setting the value inside the
        // block lets a thread waiting on that monitor read it once woken.
        synchronized (reference) {
            try {
                AppRuntime runtime = (AppRuntime) target.runtime;
                String appId = runtime.idProvider().getAppId();
                reference.set(runtime.config.getBooleanValue(appId, PropertyKeys.BOOLEAN_FLAG));
            } finally {
                reference.notify();
            }
        }
    }

    private void runQuery4() {
        synchronized (reference) {
            try {
                AppRuntime runtime = (AppRuntime) target.runtime;
                String appId = runtime.idProvider().getAppId();
                reference.set(runtime.config.getDoubleValue(appId, PropertyKeys.DOUBLE_FLAG));
            } finally {
                reference.notify();
            }
        }
    }

    private void runQuery3() {
        synchronized (reference) {
            try {
                AppRuntime runtime = (AppRuntime) target.runtime;
                String appId = runtime.idProvider().getAppId();
                reference.set(runtime.config.getIntValue(appId, PropertyKeys.INT_FLAG));
            } finally {
                reference.notify();
            }
        }
    }

    private void runQuery2() {
        synchronized (reference) {
            try {
                AppRuntime runtime = (AppRuntime) target.runtime;
                String appId = runtime.idProvider().getAppId();
                reference.set(runtime.config.getLongValue(appId, PropertyKeys.LONG_FLAG));
            } finally {
                reference.notify();
            }
        }
    }

    private void runQuery1() {
        synchronized (reference) {
            try {
                AppRuntime runtime = (AppRuntime) target.runtime;
                String appId = runtime.idProvider().getAppId();
                reference.set(runtime.config.getStringValue(appId, PropertyKeys.STRING_FLAG));
            } finally {
                reference.notify();
            }
        }
    }

    /**
     * This form stores the arguments without checking target for null, and the boolean is not
     * read.
     */
    public ServiceCallRunnable(ServiceHost target, AtomicReference reference, int type, boolean unused) {
        this.type = type;
        this.target = target;
        this.reference = reference;
    }

    /**
     * Every branch stores the same fields and rejects a null target with NullPointerException;
     * type 0 and values above 4 take the default branch.
     */
    public ServiceCallRunnable(ServiceHost target, AtomicReference reference, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.reference = reference;
                Objects.requireNonNull(target);
                this.target = target;
                break;
            case 2:
                this.reference = reference;
                if (target == null) {
                    throw new NullPointerException();
                }

                this.target = target;
                break;
            case 3:
                this.reference = reference;
                if (target == null) {
                    throw new NullPointerException();
                }

                this.target = target;
                break;
            case 4:
                this.reference = reference;
                if (target == null) {
                    throw new NullPointerException();
                }

                this.target = target;
                break;

            default:
                this.reference = reference;
                if (target == null) {
                    throw new NullPointerException();
                }

                this.target = target;
                break;
        }

    }


    /**
     * Reads the saved Bundle only after ensureReady on the event context, then checks the service
     * state and initialization before building app info and dispatching task code 7 with the
     * bundle.
     */
    private void runQuery5() {
        EventContext eventContext = ((AppRuntime) target.runtime).eventContext;
        AppRuntime.ensureReady(eventContext);
        Bundle bundle = eventContext.storedBundle.read();
        MeasurementService service = ((AppRuntime) target.runtime).measurementService();
        service.checkState();
        service.checkInitialized();
        zzr appInfo = service.createAppInfo(false);
        // This path neither sets nor notifies the reference itself; it passes the reference to the
        // MeasurementTask.
        MeasurementTask task = new MeasurementTask(service, reference, appInfo, bundle, 7, false);
        service.dispatch(task);
    }

    /**
     * Follows the same sequence as runQuery5, but the task carries a client config built from
     * ClientType.SGTM_CLIENT and uses code 8.
     */
    private void runQuery6() {
        MeasurementService service = ((AppRuntime) target.runtime).measurementService();
        zzoo clientConfig = zzoo.zza(ClientType.SGTM_CLIENT);
        service.checkState();
        service.checkInitialized();
        zzr appInfo = service.createAppInfo(false);
        MeasurementTask task = new MeasurementTask(service, reference, appInfo, clientConfig, 8, false);
        service.dispatch(task);
    }
}
