/*
 * Dispatches one Provider.get() over a case id, and each case turns its single delegate into one
 * dependency. The delegate is loosely typed, and each case casts it to what it needs. That may be
 * another provider whose get() result feeds a constructor, or a value passed straight in. In case
 * 2 it is another InstanceProviderFactory whose wrapped delegate is read without calling get().
 * Nothing is cached, so constructing cases return a fresh object per call, while ofInstance wraps
 * a fixed value that get() returns unchanged.
 */
package app.di;

import android.content.Context;

import apiclient.LifecycleCallback;
import app.flow5.SearchAudienceViewModel;
import auth.GoogleSignInRepository;
import chart.ProviderHolder;
import app.chart.ChartParams;
import app.dispatch.CodecFactory;
import com.evrilin.EvriLinApplication;
import config.EndpointConfig;
import app.conversation3.StoreDependencies;
import endpoint.ApiEndpointProvider;
import app.factory.ProviderFactory;
import holder.TaggedHolder;
import interceptor.AuthInterceptor;
import app.location.PageLocationRepository;
import pageapi.PageApi;
import app.flow.ops.ClientSource;
import app.flow.ops.ServiceProvider;
import javax.inject.Provider;
import app.network.result.ResultCallAdapterFactory;
import resultholder.ResultHolder;
import app.flow9.ScheduledMessageMapper;
import scheduled.ScheduledMessageRepository;
import signin.GoogleSignInDelegate;
import app.automation.state.StateFactory;
import token.TokenSource;

public final class InstanceProviderFactory implements Provider {

    /**
     * Chooses the branch of get(). The delegate must have the type that branch casts to, or get()
     * throws ClassCastException.
     */
    public final int caseId;
    public final Object delegate;

    public InstanceProviderFactory(Object delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    /**
     * A null argument goes to LifecycleCallback.fail, and null is returned if that call returns,
     * so a wrapped instance is otherwise non-null.
     */
    public static InstanceProviderFactory ofInstance(Object instance) {
        if (instance != null) {
            // Case id 11 falls to the default branch and hands back the instance itself.
            return new InstanceProviderFactory(instance, 11);
        } else {
            LifecycleCallback.fail("instance cannot be null");
            return null;
        }
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            // The delegate's get() result is discarded; the call only runs that provider before a
            // new EndpointConfig is built.
            case 0: {
                ((ProviderFactory)this.delegate).get();
                EndpointConfig endpointConfig = new EndpointConfig();
                return new ApiEndpointProvider(endpointConfig);
            }
            case 1: {
                TaggedHolder outerTagNumberTaggedHolder = (TaggedHolder)((InstanceProviderFactory)this.delegate).get();
                return new ResultCallAdapterFactory(outerTagNumberTaggedHolder);
            }
            case 2: {
                // Reads the inner factory's delegate field directly, so that inner factory must
                // hold the application itself, as one made by ofInstance does.
                EvriLinApplication evriLinApplication = (EvriLinApplication)((InstanceProviderFactory)this.delegate).delegate;
                Context context = evriLinApplication.getApplicationContext();
                return context;
            }
            case 3: {
                ProviderFactory providerFactory = (ProviderFactory)this.delegate;
                PageApi pageApi = (PageApi)providerFactory.get();
                return new ProviderHolder(pageApi);
            }
            case 4: {
                ProviderHolder providerHolder = (ProviderHolder)((InstanceProviderFactory)this.delegate).get();
                return new ChartParams(providerHolder);
            }
            case 5: {
                return new AuthInterceptor((TokenSource)this.delegate);
            }
            case 6: {
                ClientSource clientSource = (ClientSource)((SystemChannelIdCreator)this.delegate).get();
                return new SearchAudienceViewModel(clientSource);
            }
            case 7: {
                GoogleSignInRepository googleSignInRepository = (GoogleSignInRepository)((NetworkServiceFactory)this.delegate).get();
                return new GoogleSignInDelegate(googleSignInRepository);
            }
            case 8: {
                ScheduledMessageMapper scheduledMessageMapper = (ScheduledMessageMapper)((ServiceProvider)this.delegate).get();
                return new ScheduledMessageRepository(scheduledMessageMapper);
            }
            case 9: {
                StateFactory stateFactory = (StateFactory)this.delegate;
                StoreDependencies storeDependencies = (StoreDependencies)stateFactory.get();
                return new PageLocationRepository(storeDependencies);
            }
            case 10: {
                ResultHolder delegateTaggedHolder = (ResultHolder)((SystemChannelIdCreator)this.delegate).get();
                // The 11 passed to CodecFactory is fixed here and does not come from caseId.
                CodecFactory codecFactory = new CodecFactory(11);
                return new TaggedHolder(delegateTaggedHolder, codecFactory);
            }
            default: {
                return this.delegate;
            }
        }
    }
}
