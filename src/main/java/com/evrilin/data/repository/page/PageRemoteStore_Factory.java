/*
 * Builds PageRemoteStore objects for Dagger from twelve providers: an Android Context, ten REST
 * service interfaces and a CoroutineDispatcher. The constructor and create only keep the
 * providers, and nothing is resolved at that point. get() resolves every provider in declaration
 * order and hands the values to newInstance, which calls PageRemoteStore's constructor with the
 * same order.
 */
package com.evrilin.data.repository.page;

import android.content.Context;
import com.evrilin.data.api.service.rest.AttachApi;
import com.evrilin.data.api.service.rest.AudienceApi;
import com.evrilin.data.api.service.rest.ConnectedChannelsApi;
import com.evrilin.data.api.service.rest.CustomFieldsApi;
import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.api.service.rest.SequenceApi;
import com.evrilin.data.api.service.rest.SettingsApi;
import com.evrilin.data.api.service.rest.SmartSegmentApi;
import com.evrilin.data.api.service.rest.SubscriberApi;
import com.evrilin.data.api.service.rest.UserApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageRemoteStore_Factory implements Factory<PageRemoteStore> {
  // The Context is the first constructor argument. It is resolved on each get() in the same way as
  // the API providers.
  private final Provider<Context> contextProvider;

  // Ten REST service providers follow, from UserApi to ConnectedChannelsApi, in the same order as
  // the matching constructor parameters of PageRemoteStore.
  private final Provider<UserApi> userApiProvider;

  private final Provider<LiveChatApi> liveChatApiProvider;

  private final Provider<SubscriberApi> subscriberApiProvider;

  private final Provider<AttachApi> attachApiProvider;

  private final Provider<SettingsApi> settingsApiProvider;

  private final Provider<SequenceApi> sequenceApiProvider;

  private final Provider<AudienceApi> audienceApiProvider;

  private final Provider<SmartSegmentApi> smartSegmentApiProvider;

  private final Provider<CustomFieldsApi> customFieldsApiProvider;

  private final Provider<ConnectedChannelsApi> connectedChannelsApiProvider;

  // The dispatcher comes last, after every API provider, matching the constructor's final
  // parameter.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  // Only stores the twelve providers, so a provider whose value is costly to build is not touched
  // until get() runs.
  public PageRemoteStore_Factory(Provider<Context> contextProvider, Provider<UserApi> userApiProvider, Provider<LiveChatApi> liveChatApiProvider, Provider<SubscriberApi> subscriberApiProvider, Provider<AttachApi> attachApiProvider, Provider<SettingsApi> settingsApiProvider, Provider<SequenceApi> sequenceApiProvider, Provider<AudienceApi> audienceApiProvider, Provider<SmartSegmentApi> smartSegmentApiProvider, Provider<CustomFieldsApi> customFieldsApiProvider, Provider<ConnectedChannelsApi> connectedChannelsApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
    this.liveChatApiProvider = liveChatApiProvider;
    this.subscriberApiProvider = subscriberApiProvider;
    this.attachApiProvider = attachApiProvider;
    this.settingsApiProvider = settingsApiProvider;
    this.sequenceApiProvider = sequenceApiProvider;
    this.audienceApiProvider = audienceApiProvider;
    this.smartSegmentApiProvider = smartSegmentApiProvider;
    this.customFieldsApiProvider = customFieldsApiProvider;
    this.connectedChannelsApiProvider = connectedChannelsApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PageRemoteStore get() {
    // All twelve providers are queried on every call, in field order, and a new PageRemoteStore is
    // always constructed. Adding a dependency means extending the fields, this call and
    // newInstance in step.
    return newInstance(contextProvider.get(), userApiProvider.get(), liveChatApiProvider.get(), subscriberApiProvider.get(), attachApiProvider.get(), settingsApiProvider.get(), sequenceApiProvider.get(), audienceApiProvider.get(), smartSegmentApiProvider.get(), customFieldsApiProvider.get(), connectedChannelsApiProvider.get(), coroutineDispatcherProvider.get());
  }

  // A static equivalent of the constructor that takes the same twelve providers in the same order.
  public static PageRemoteStore_Factory create(Provider<Context> contextProvider, Provider<UserApi> userApiProvider, Provider<LiveChatApi> liveChatApiProvider, Provider<SubscriberApi> subscriberApiProvider, Provider<AttachApi> attachApiProvider, Provider<SettingsApi> settingsApiProvider, Provider<SequenceApi> sequenceApiProvider, Provider<AudienceApi> audienceApiProvider, Provider<SmartSegmentApi> smartSegmentApiProvider, Provider<CustomFieldsApi> customFieldsApiProvider, Provider<ConnectedChannelsApi> connectedChannelsApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new PageRemoteStore_Factory(contextProvider, userApiProvider, liveChatApiProvider, subscriberApiProvider, attachApiProvider, settingsApiProvider, sequenceApiProvider, audienceApiProvider, smartSegmentApiProvider, customFieldsApiProvider, connectedChannelsApiProvider, coroutineDispatcherProvider);
  }

  // Takes dependencies that are already resolved, so a PageRemoteStore can be built without
  // providers. The parameter order matches the fields above.
  public static PageRemoteStore newInstance(Context context, UserApi userApi, LiveChatApi liveChatApi, SubscriberApi subscriberApi, AttachApi attachApi, SettingsApi settingsApi, SequenceApi sequenceApi, AudienceApi audienceApi, SmartSegmentApi smartSegmentApi, CustomFieldsApi customFieldsApi, ConnectedChannelsApi connectedChannelsApi, CoroutineDispatcher coroutineDispatcher) {
    return new PageRemoteStore(context, userApi, liveChatApi, subscriberApi, attachApi, settingsApi, sequenceApi, audienceApi, smartSegmentApi, customFieldsApi, connectedChannelsApi, coroutineDispatcher);
  }
}
