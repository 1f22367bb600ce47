/*
 * Immutable holder for a TagDao, a ChannelDao, an AutomationDao and a CoroutineDispatcher, each of
 * which must be non-null when it is built.
 */
package app.automation.flow;

import data.AutomationDao;
import data.ChannelDao;
import data.TagDao;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FlowCreateRequest {

    public final TagDao block;
    public final ChannelDao flowSource;
    public final AutomationDao saveMode;
    public final CoroutineDispatcher onChange;

    /**
     * Arguments are checked in declaration order, so if several are null the message names the
     * first one, for example block before saveMode. No field is set until all four checks pass.
     */
    public FlowCreateRequest(TagDao block, ChannelDao flowSource, AutomationDao saveMode, CoroutineDispatcher onChange) {
        if (block == null) {
            throw new NullPointerException("block is marked non-null but is null");
        }
        if (flowSource == null) {
            throw new NullPointerException("flowSource is marked non-null but is null");
        }
        if (saveMode == null) {
            throw new NullPointerException("saveMode is marked non-null but is null");
        }
        if (onChange == null) {
            throw new NullPointerException("onChange is marked non-null but is null");
        }
        this.block = block;
        this.flowSource = flowSource;
        this.saveMode = saveMode;
        this.onChange = onChange;
    }
}
