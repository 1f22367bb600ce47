/*
 * Repository that holds an API source, a value holder and a coroutine scope. observePages builds
 * an InstagramOAuthUrlAction from this repository, the page id and the flow type, wraps it in a
 * load computation, and passes the result with the stored scope to a2_2.x, returning the Flow that
 * call gives back. A new action is built on every call.
 */
package instagram;

import app.common.util.AppHelpers;
import app.holder2.ValueHolder;

import com.evrilin.domain.entity.Page;

import app.coroutine.cancel.v_2;

import app.flow8.a2_2;

import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository;
import instagram.bo.ConnectMetaFlowType;

import kotlinx.coroutines.flow.Flow;

public final class PageFlowSource implements ConnectInstagramRepository {

    public final InstagramApi source;

    public final ValueHolder dispatcher;

    public final v_2 scope;

    public PageFlowSource(InstagramApi source, ValueHolder logoutFlow, v_2 scope) {
        this.source = source;
        this.dispatcher = logoutFlow;
        this.scope = scope;
    }

    public final Flow observePages(Page.Id pageId, ConnectMetaFlowType flowType) {

        return a2_2.x(
                AppHelpers.computeLoad(new InstagramOAuthUrlAction(this, pageId, flowType, null)),
                scope
        );
    }
}
