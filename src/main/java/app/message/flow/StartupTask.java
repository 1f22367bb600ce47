/*
 * Runs one of three start-up jobs chosen by the constructor. Kind 0 puts a provider for the given
 * image loader into a shared atomic slot unless a loader is already there. Kind 1 installs a crash
 * handler that stores crash times in the session store. Kind 2 turns a fixed map of nine flags
 * into string defaults for a remote config instance. The value field holds the loader, the store
 * or the map for each kind, and the helper classes read it back through casts.
 */
package app.message.flow;

import android.util.Log;

import app.inbox.SessionStore;

import com.braze.j2_2;
import com.evrilin.EvriLinApplication;

import w2.i0_2;

import app.image.sources.t_2;
import app.image.sources.u_2;
import app.image.sources.v_2;
import app.image.sources.w_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动任务
 * 负责初始化各类SDK和服务
 */
public final class StartupTask implements AppInitializer {

	public final int kind;
	public final java.lang.Object value;
	public StartupTask(y7.q_2 imageLoader) {
		this.kind = 0;
		imageLoader.getClass();
		this.value = imageLoader;
	}
	@Override
	public void onCreate(EvriLinApplication application) {
		switch (this.kind) {
		case 0: {
			ImageLoaderProvider createLambda = new ImageLoaderProvider(this);
			t_2 atomicSlot = u_2.a;
			AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = t_2.b;
			t_2 slotObj = u_2.a;
			// The slot is read once. A loader already there takes the first branch; anything else,
			// including null or an earlier provider, goes to the compare-and-set loop.
			Object oldValue = atomicReferenceFieldUpdater.get(slotObj);
			if (oldValue instanceof y7.q_2) {
				y7.q_2 singletonImageLoader = (y7.q_2)oldValue;
				v_2 componentFactory = w_2.a;
				y7.i_2 imageCache = singletonImageLoader.a_3.b.n;
				n4.d_2 tachyonKey = w_2.b;
				// If the existing loader's cache map already holds w_2.b, j2_2.b is called with
				// the ordering message. Either way, the existing loader is kept.
				if ((imageCache.a.get(tachyonKey) != null)) {
					j2_2.b("The singleton image loader has already been created. This indicates that\n                    'setSafe' is being called after the first 'get' call. Ensure that 'setSafe' is\n                    called before any Coil API usages (e.g. `load`, `AsyncImage`,\n                    `rememberAsyncImagePainter`, etc.).");
				}
			} else {
				// Retry only while no other value has been stored in the meantime.
				while (!atomicReferenceFieldUpdater.compareAndSet(slotObj, oldValue, createLambda) && atomicReferenceFieldUpdater.get(slotObj) == oldValue) {
				}
			}
			return;
		}
		case 1: {
			Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
			// The previous default handler is captured first so that CrashTimestampHandler can
			// delegate to it after recording the timestamp.
			Thread.setDefaultUncaughtExceptionHandler(new CrashTimestampHandler(this, defaultUncaughtExceptionHandler));
			return;
		}
		default: {
			xk.e_2 configProvider = (xk.e_2)wi.f_2.c().b(xk.e_2.class);
			xk.a_2 firebaseRemoteConfig = configProvider.a("firebase");
			firebaseRemoteConfig.getClass();
			HashMap parseableMap = new HashMap();
			// Byte arrays are decoded with the platform charset and any other value goes through
			// toString, so each Boolean.FALSE from the constructor becomes "false".
			Iterator iter = ((Map)this.value).entrySet().iterator();
			while (iter.hasNext()) {
				Object entry = iter.next();
				Map.Entry mapEntry = (Map.Entry)entry;
				Object value = mapEntry.getValue();
				if (value instanceof byte[]) {
					parseableMap.put(((String)mapEntry.getKey()), new String((byte[])value));
				} else {
					Object key = mapEntry.getKey();
					parseableMap.put(((String)key), value.toString());
				}
			}
			Object configTask;
			try {
				i7.d_2 settingsBuilder = yk.e_2.c();
				settingsBuilder.b = new JSONObject(parseableMap);
				yk.e_2 snapshot = settingsBuilder.a();
				ch.t_2 setDefaultsTask = firebaseRemoteConfig.e.d(snapshot);
				i0_2 continuation = new i0_2(10);
				configTask = setDefaultsTask.l(ej.j_2.INSTANCE, continuation);
			} catch (JSONException jsonException) {
				Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
				configTask = d2.c_2.p(null);
			}
			// Variants 0 and 1 are chained in order; the second attaches to the task returned by
			// the first.
			ComposableAction composableAction = new ComposableAction(firebaseRemoteConfig, 0);
			ch.t_2 remoteConfigTask = ((ch.t_2)configTask).k(composableAction);
			ComposableAction composableAction1 = new ComposableAction(firebaseRemoteConfig, 1);
			remoteConfigTask.k(composableAction1);
			return;
		}
		}
	}
	public StartupTask(SessionStore sessionStore) {
		this.kind = 1;
		sessionStore.getClass();
		this.value = sessionStore;
	}
	public StartupTask() {
		this.kind = 2;
		// Nine flags, each defaulting to false; adding a flag means enlarging the array to match.
		Pair[] pairs = new Pair[9];
		Boolean disabled = Boolean.FALSE;
		pairs[0] = new Pair<>("lc_labels_enabled", disabled);
		pairs[1] = new Pair<>("lc_filters_enabled", disabled);
		pairs[2] = new Pair<>("in_app_purchases_enabled", disabled);
		pairs[3] = new Pair<>("follow_to_dm_enabled", disabled);
		pairs[4] = new Pair<>("algorithmic_darkening_enabled", disabled);
		pairs[5] = new Pair<>("automation_starters_redesign_enabled", disabled);
		pairs[6] = new Pair<>("home_sections_api_enabled", disabled);
		pairs[7] = new Pair<>("meta_unified_onboarding_enabled", disabled);
		pairs[8] = new Pair<>("new_auth_flow_enabled", disabled);
		this.value = MapsKt.H(pairs);
	}
}
