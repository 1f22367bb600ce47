/*
 * Supplies WorkManager with file-sending workers built from injected providers. The constructor
 * turns the injected worker map into a lookup by class name. createWorker finds the provider for
 * the requested name, takes its NotifyDependencies and passes the notification manager, config,
 * store and tracker into a new SendFileMessageWorker.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker;

import java.util.LinkedHashMap;
import java.util.Map;

import app.di.WorkerMap;

import app.collections.MapFactory;

import app.inject.ProviderHolder;

import app.notify.NotifyDependencies;

public final class SendFileWorkerFactory extends WorkerFactory {
    public final LinkedHashMap workerFactories;

    public SendFileWorkerFactory(WorkerMap workerMap) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapFactory.capacityFor(workerMap.size));
        // keys are worker classes; store them by canonical class name
        for (Object item : workerMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            linkedHashMap.put(((Class) entry.getKey()).getCanonicalName(), entry.getValue());
        }
        this.workerFactories = linkedHashMap;
    }

    @Override // androidx.work.WorkerFactory
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        context.getClass();
        workerClassName.getClass();
        // Every entry found builds a SendFileMessageWorker, whatever class name it was stored
        // under. Returning null, for an unknown name or a provider yielding null, leaves
        // WorkManager to its default worker creation.
        ProviderHolder providerHolder = (ProviderHolder) this.workerFactories.get(workerClassName);
        if (providerHolder != null) {
            NotifyDependencies notifyDependencies = (NotifyDependencies) providerHolder.get();
            if (notifyDependencies != null) {
                return new SendFileMessageWorker(context, workerParameters, notifyDependencies.notificationManager, notifyDependencies.config, notifyDependencies.store, notifyDependencies.tracker);
            }
            return null;
        }
        return null;
    }
}
