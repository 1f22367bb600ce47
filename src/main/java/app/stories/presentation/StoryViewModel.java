/*
 * View model that combines a source flow with a selection set held in a state flow, passes the
 * combination through a mapping flow, and dispatches each result to a StoryViewModelSuspend
 * handler collected in the view model's own scope. data and mutableData are the same object. The
 * selection starts as an empty LinkedHashSet, which keeps elements in insertion order.
 */
package app.stories.presentation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import app.chat.compose.DispatchFlow;
import app.datastore.DataStoreConfig;
import app.flow.ops.TransformingFlow;
import app.ui.lambdas.StoryViewModelSuspend;
import app.ui.screens.MappedFlow2;

import app.flow8.a2_2;
import app.flow8.m1_2;
import app.flow8.z1_2;

import java.util.LinkedHashSet;

public final class StoryViewModel extends ViewModel {

    public final j0_2 mutableData = new j0_2();
    public final j0_2 data = mutableData;
    public final m1_2 source = com.bumptech.glide.e_2.d();
    public final z1_2 selection = a2_2.c(new LinkedHashSet<>());

    public StoryViewModel() {
        // The config and the flows are built in the constructor, so collection starts as soon as
        // the view model exists.
        DataStoreConfig config = new DataStoreConfig(3, null, 3);
        final TransformingFlow flowA = new TransformingFlow(
                this.source,
                this.selection,
                config,
                2
        );
        final MappedFlow2 flowA2 = new MappedFlow2(flowA, 11);
        StoryViewModelSuspend storyViewModelSuspend = new StoryViewModelSuspend(1, this, null);
        DispatchFlow flowA3 = new DispatchFlow(flowA2, storyViewModelSuspend, 17);
        a2_2.z(flowA3, x0_2.j(this));
    }
}
