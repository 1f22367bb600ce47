/*
 * One class plays several unrelated roles chosen by the integer kind. Each constructor decides
 * what primary and secondary hold, and each method casts them to the types its role needs, so a
 * method called on an instance built for another role fails with a ClassCastException. The roles
 * include tracking animators, forwarding an image load result to a ContactSyncer, building rollout
 * assignments from config metadata, lazily resolving fragment navigation params, and applying
 * window insets with saved padding. Several constructors also pair a data source with a
 * TaskDispatcher or wrap a store or a config manager.
 */
package app.bridge2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import anim.AnimatorCleanupListener;

import app.automation.ui.SavedStateCleanupObserver;

import callbacks.TaskCallback;

import channels.ChannelDao;

import com.braze.j2_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostParams;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams;

import app.compose6.ContactSyncer;
import app.compose6.ContentLayout;
import app.compose6.ResultWrapper;

import config.ConfigMetadata;
import config.ConfigSettings;
import config.ConfigSnapshot;
import config.ConfigSource;
import config.RemoteConfigManager;

import core.AppHandle;

import data.DataRepository;

import dispatch.TaskDispatcher;

import handlers.InsetsHandler;

import holder.ConfigHolder;

import installations.InstallationsProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.menu.InsetsListener;
import menu.ViewInsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import padding.PaddingInsets;

import rollouts.RolloutBuilder;
import rollouts.RolloutConstants;
import rollouts.RolloutSet;

import coil3.Image;

import store.ObservableStore;

import app.util3.MiscUtils;

public final class TaggedWrapper implements InsetsListener, TaskCallback, ReadOnlyProperty {
    // Selects which role this instance plays and how primary/secondary are read
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 7 leaves both fields null. Any other kind gets an empty list and an
     * AnimatorCleanupListener bound to this instance, which is the pair trackAnimator casts to.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                return;
            default:
                this.primary = new ArrayList();
                this.secondary = new AnimatorCleanupListener(this);
                return;
        }
    }

    @Override // callbacks.TaskCallback
    public final void onResult(Image sprite) {
        // primary must hold a ConfigHolder and secondary a ContactSyncer, as set by the
        // three-argument constructor.
        ConfigHolder configHolder = (ConfigHolder) this.primary;
        ContactSyncer contactSyncer = (ContactSyncer) this.secondary;
        // A null sprite still posts a ResultWrapper, holding null, so the syncer receives a result
        // either way. Otherwise a painter is built from the sprite, the holder's value and the
        // syncer's options.
        ContactSyncer.postResult(contactSyncer, new ResultWrapper(sprite != null ? ContentLayout.createPainter(sprite, configHolder.value, contactSyncer.options) : null));
    }

    /**
     * Works only on an instance from the single-int constructor with a kind other than 7. Each
     * call attaches the same shared listener to the animator and appends one new handle, so the
     * list grows by one per call.
     */
    public void trackAnimator(ValueAnimator valueAnimator) {
        AnimatorHandle animatorHandle = new AnimatorHandle(16);
        valueAnimator.addListener((AnimatorCleanupListener) this.secondary);
        ((ArrayList) this.primary).add(animatorHandle);
    }

    /**
     * Both fields must hold ConfigSource instances. Each metadata entry yields one assignment
     * stamped with the snapshot's templateVersion, and an empty array gives an empty RolloutSet.
     * Any JSONException from a required field aborts the whole parse as a
     * FirebaseRemoteConfigClientException, so no partial set is returned.
     */
    public RolloutSet parseRollouts(ConfigSnapshot configSnapshot) throws FirebaseRemoteConfigClientException {
        JSONArray metadata = configSnapshot.rolloutsMetadata;
        long templateVersion = configSnapshot.templateVersion;
        HashSet assignments = new HashSet();
        int i = 0;
        while (i < metadata.length()) {
            try {
                JSONObject rollout = metadata.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                // With affectedParameterKeys ["a","b"], a warning is logged and only "a" is used
                // below.
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, affectedKeys));
                }
                // An empty key array yields an empty key rather than an exception, and the lookups
                // below proceed with it.
                String parameterKey = affectedKeys.optString(0, "");
                ConfigSnapshot primarySnapshot = ((ConfigSource) this.primary).getSnapshot();
                String fallbackValue = null;
                String parameterValue;
                // The primary source wins. A missing snapshot or a missing key leaves the value
                // null, which triggers the fallback.
                if (primarySnapshot != null) {
                    try {
                        parameterValue = primarySnapshot.values.getString(parameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                if (parameterValue == null) {
                    // Fall back to the second source, then to an empty value
                    ConfigSnapshot secondarySnapshot = ((ConfigSource) this.secondary).getSnapshot();
                    if (secondarySnapshot != null) {
                        try {
                            fallbackValue = secondarySnapshot.values.getString(parameterKey);
                        } catch (JSONException e) {
                            // a missing key leaves the fallback unset
                        }
                    }
                    // Example: a key absent from the primary snapshot but holding "on" in the
                    // secondary one resolves to "on". A key absent from both resolves to "".
                    parameterValue = fallbackValue != null ? fallbackValue : "";
                }
                int marker = RolloutConstants.MARKER;
                RolloutBuilder rolloutBuilder = new RolloutBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                rolloutBuilder.rolloutId = rolloutId;
                // variantId is read only after the value lookups, and a missing one throws
                // JSONException, which fails the entire parse.
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                rolloutBuilder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                rolloutBuilder.parameterKey = parameterKey;
                rolloutBuilder.parameterValue = parameterValue;
                rolloutBuilder.templateVersion = templateVersion;
                rolloutBuilder.setFlags |= 1;
                assignments.add(rolloutBuilder.build());
                // The index advances only after an assignment is added; a failure leaves the loop
                // through the throw in the catch below.
                i++;
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutSet(assignments);
    }

    /**
     * Kind 9 serves SelectPostFragment, and every other kind is treated as TaltaRoFragment.
     * Params are resolved lazily and cached in primary. While they stay unresolved, each call
     * registers another observer, reports through j2_2.b and returns null.
     */
    @Override // kotlin.properties.ReadOnlyProperty
    public Object getValue(Object thisRef, KProperty property) {
        switch (this.kind) {
            case 9:
                SelectPostFragment selectPostFragment = (SelectPostFragment) this.secondary;
                // Calling getClass on a null property throws NullPointerException before any
                // lookup.
                property.getClass();
                // Once primary holds params, later calls skip both the lookup and the observer
                // registration.
                if (((SelectPostParams) this.primary) == null) {
                    selectPostFragment.getLifecycle().a(new SavedStateCleanupObserver(selectPostFragment, 22));
                    Map paramsMap = MiscUtils.getParamsMap(selectPostFragment);
                    Parcelable parcelable = null;
                    // A missing params map, a missing entry under the fragment's key, or a value
                    // of another type all leave primary null.
                    Parcelable candidate = paramsMap != null ? (Parcelable) paramsMap.get(MiscUtils.getParamsKey(selectPostFragment)) : null;
                    this.primary = (SelectPostParams) (candidate instanceof SelectPostParams ? candidate : parcelable);
                }
                SelectPostParams selectPostParams = (SelectPostParams) this.primary;
                if (selectPostParams == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    return null;
                }
                return selectPostParams;
            default:
                TaltaRoFragment taltaRoFragment = (TaltaRoFragment) this.secondary;
                property.getClass();
                // Same resolution as the kind 9 branch, only with the contacts fragment and
                // TaltaRoParams type.
                if (((TaltaRoParams) this.primary) == null) {
                    taltaRoFragment.getLifecycle().a(new SavedStateCleanupObserver(taltaRoFragment, 23));
                    Map contactsParamsMap = MiscUtils.getParamsMap(taltaRoFragment);
                    Parcelable contactsCandidate = contactsParamsMap != null ? (Parcelable) contactsParamsMap.get(MiscUtils.getParamsKey(taltaRoFragment)) : null;
                    // Anything that is not a TaltaRoParams, including null, is stored as null, so
                    // the next call retries.
                    this.primary = (TaltaRoParams) (contactsCandidate instanceof TaltaRoParams ? contactsCandidate : null);
                }
                TaltaRoParams taltaRoParams = (TaltaRoParams) this.primary;
                if (taltaRoParams == null) {
                    j2_2.b("NavigationParamsContext has no desired params!");
                    return null;
                }
                return taltaRoParams;
        }
    }

    @Override // app.menu.InsetsListener
    public ViewInsets onApplyWindowInsets(ViewInsets viewInsets, View view) {
        // primary must be an InsetsHandler and secondary the saved PaddingInsets.
        InsetsHandler insetsHandler = (InsetsHandler) this.primary;
        PaddingInsets paddingInsets = (PaddingInsets) this.secondary;
        // The handler gets a copy, so any change it makes to the padding object does not reach the
        // stored values, and every application starts from the same original padding.
        PaddingInsets paddingCopy = new PaddingInsets();
        paddingCopy.left = paddingInsets.left;
        paddingCopy.top = paddingInsets.top;
        paddingCopy.right = paddingInsets.right;
        paddingCopy.bottom = paddingInsets.bottom;
        return insetsHandler.applyInsets(view, viewInsets, paddingCopy);
    }

    /**
     * Only secondary is set. primary stays null, so an instance built here for getValue starts
     * unresolved.
     */
    public TaggedWrapper(Object value, int i) {
        this.kind = i;
        this.secondary = value;
    }

    /**
     * The order is reversed relative to the parameters: the service goes into secondary and the
     * proxy into primary.
     */
    public TaggedWrapper(AppMeasurementDynamiteService appMeasurementDynamiteService, r0_2 measurementProxy) {
        this.kind = 1;
        this.secondary = appMeasurementDynamiteService;
        this.primary = measurementProxy;
    }

    public TaggedWrapper(DataRepository dataRepository, TaskDispatcher taskDispatcher) {
        this.kind = 8;
        // These getClass calls throw NullPointerException on a null argument before either field
        // is assigned.
        dataRepository.getClass();
        taskDispatcher.getClass();
        this.primary = dataRepository;
        this.secondary = taskDispatcher;
    }

    public TaggedWrapper(ChannelDao channelDao, TaskDispatcher taskDispatcher) {
        this.kind = 10;
        // Same null checks as the DataRepository pairing, under kind 10.
        channelDao.getClass();
        taskDispatcher.getClass();
        this.primary = channelDao;
        this.secondary = taskDispatcher;
    }

    /**
     * No null or type checks: callers must pass the objects the chosen kind's method will cast to.
     */
    public TaggedWrapper(int i, Object first, Object second) {
        this.kind = i;
        this.primary = first;
        this.secondary = second;
    }

    public TaggedWrapper(ObservableStore observableStore) {
        this.kind = 5;
        // The map is wrapped with Collections.synchronizedMap, so single map operations from
        // several threads are serialized on the wrapper.
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = observableStore;
    }

    public TaggedWrapper(AppHandle appHandle, InstallationsProvider installationsProvider, ConfigSettings configSettings, ConfigSource configSource, Context context, String str, ConfigMetadata configMetadata, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 4;
        // The same LinkedHashSet object is kept in primary and handed to RemoteConfigManager, so
        // both share one insertion-ordered set.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.primary = linkedHashSet;
        this.secondary = new RemoteConfigManager(appHandle, installationsProvider, configSettings, configSource, context, str, linkedHashSet, configMetadata, scheduledExecutorService);
    }
}
