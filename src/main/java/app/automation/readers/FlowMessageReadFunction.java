/*
 * A no-argument function that forwards to one of five static lambdas of FlowMessageJsonReader,
 * chosen by the kind fixed at construction and applied to the stored reader.
 */
package app.automation.readers;

import com.evrilin.ui.automations.base.data.FlowMessageJsonReader;

import kotlin.jvm.functions.Function0;

public final class FlowMessageReadFunction implements Function0 {
    public final int kind;
    public final FlowMessageJsonReader reader;

    public FlowMessageReadFunction(FlowMessageJsonReader flowMessageJsonReader, int i) {
        this.kind = i;
        this.reader = flowMessageJsonReader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FlowMessageJsonReader flowMessageJsonReader = this.reader;
        switch (i) {
            case 0:
                // Kind 0 selects the buildAdapters lambda rather than a single adapter.
                return FlowMessageJsonReader.buildAdapters$lambda4(flowMessageJsonReader);
            case 1:
                return FlowMessageJsonReader.textAdapter_delegate$lambda0(flowMessageJsonReader);
            case 2:
                return FlowMessageJsonReader.delayAdapter_delegate$lambda1(flowMessageJsonReader);
            case 3:
                return FlowMessageJsonReader.attachmentAdapter_delegate$lambda2(flowMessageJsonReader);
            // Every kind outside 0 to 3 falls through here, so 4 and 9 both reach the question
            // adapter lambda.
            default:
                return FlowMessageJsonReader.questionAdapter_delegate$lambda3(flowMessageJsonReader);
        }
    }
}
