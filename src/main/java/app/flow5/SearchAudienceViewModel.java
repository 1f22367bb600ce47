/*
 * Turns search queries into search states for the audience screen. search wraps the page id and a
 * processed copy of the query in a QueryInfo and writes it into queryState. The constructor runs
 * that state through a mapping, a client search lambda and ForwardingFlow kind 0, then folds the
 * results into states starting from IDLE. The pipeline is started through a2_2.z together with a
 * value derived from this view model.
 */
package app.flow5;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import app.chat.compose.DispatchFlow;
import app.chat.compose.SuspendDispatchLambda;
import app.client.ClientSearchLambda;
import app.flow.ops.ClientSource;
import app.flow.ops.TransformingFlow;
import app.ui.screens.MappedFlow2;
import com.evrilin.domain.entity.Page;
import dispatch.MappingFunction;
import gn.BaseViewModel;
import app.flow8.a2_2;
import app.flow8.z1_2;

public final class SearchAudienceViewModel extends BaseViewModel {
   public final z1_2 queryState = a2_2.c(null);
   public final j0_2 resultLiveData = new j0_2();
   /**
    * result is the same object as resultLiveData, exposed under a second name.
    */
   public final j0_2 result = resultLiveData;

   public SearchAudienceViewModel(ClientSource clientSource) {
      super(null, 7);
      ie0.j_2 searchResults = a2_2.E(a2_2.m(new MappedFlow2(this.queryState, 11), new MappingFunction(13)), new ClientSearchLambda(3, clientSource, null));
      ForwardingFlow forwarded = new ForwardingFlow(searchResults, 0);
      IdleStates initialState = IdleStates.IDLE;
      SearchStateReducer reducer = new SearchStateReducer(3, null, 0);
      // States begin at IdleStates.IDLE and are then derived by the reducer from each forwarded
      // result.
      TransformingFlow states = new TransformingFlow(initialState, forwarded, reducer);
      SuspendDispatchLambda action = new SuspendDispatchLambda(16, this, null);
      a2_2.z(new DispatchFlow(states, action, 17), x0_2.j(this));
   }

   public final void search(Page.Id id, String query) {
      // Writing a fresh QueryInfo into queryState is what starts the flow built in the
      // constructor.
      QueryInfo info = new QueryInfo(id, ce0.k_2.S0(query).toString());
      z1_2 state = this.queryState;
      state.k(null, info);
   }
}
