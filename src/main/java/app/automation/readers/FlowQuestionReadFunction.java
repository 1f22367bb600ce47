/*
 * A no-argument function that forwards to one of nine static lambdas of
 * FlowQuestionAdapterJsonReader, chosen by the kind given at construction and applied to the
 * stored reader. Kinds 0 to 7 each pick one field adapter lambda, covering custom field, names,
 * email, phone, WhatsApp id and the two opt-ins.
 */
package app.automation.readers;

import com.evrilin.ui.automations.base.data.FlowQuestionAdapterJsonReader;

import kotlin.jvm.functions.Function0;

public final class FlowQuestionReadFunction implements Function0 {
    public final int kind;
    public final FlowQuestionAdapterJsonReader reader;

    public FlowQuestionReadFunction(FlowQuestionAdapterJsonReader flowQuestionAdapterJsonReader, int i) {
        this.kind = i;
        this.reader = flowQuestionAdapterJsonReader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FlowQuestionAdapterJsonReader flowQuestionAdapterJsonReader = this.reader;
        switch (i) {
            // Unlike the attachment and message functions, kind 0 here is a single field adapter;
            // buildAdapters sits in the default branch.
            case 0:
                return FlowQuestionAdapterJsonReader.customFieldAdapter_delegate$lambda0(flowQuestionAdapterJsonReader);
            case 1:
                return FlowQuestionAdapterJsonReader.lastNameAdapter_delegate$lambda1(flowQuestionAdapterJsonReader);
            case 2:
                return FlowQuestionAdapterJsonReader.firstNameAdapter_delegate$lambda2(flowQuestionAdapterJsonReader);
            case 3:
                return FlowQuestionAdapterJsonReader.emailAdapter_delegate$lambda3(flowQuestionAdapterJsonReader);
            case 4:
                return FlowQuestionAdapterJsonReader.phoneAdapter_delegate$lambda4(flowQuestionAdapterJsonReader);
            case 5:
                return FlowQuestionAdapterJsonReader.phoneWaIdAdapter_delegate$lambda5(flowQuestionAdapterJsonReader);
            case 6:
                return FlowQuestionAdapterJsonReader.smsOptInAdapter_delegate$lambda6(flowQuestionAdapterJsonReader);
            case 7:
                return FlowQuestionAdapterJsonReader.emailOptInAdapter_delegate$lambda7(flowQuestionAdapterJsonReader);
            // Any kind outside 0 to 7, such as 8 or -1, reaches buildAdapters.
            default:
                return FlowQuestionAdapterJsonReader.buildAdapters$lambda8(flowQuestionAdapterJsonReader);
        }
    }
}
