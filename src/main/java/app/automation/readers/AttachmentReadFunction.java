/*
 * A no-argument function that forwards to one of three static lambdas of AttachmentJsonReader,
 * chosen by the kind given at construction and applied to the stored reader.
 */
package app.automation.readers;

import com.evrilin.ui.automations.base.data.AttachmentJsonReader;

import kotlin.jvm.functions.Function0;

public final class AttachmentReadFunction implements Function0 {
    public final int kind;
    public final AttachmentJsonReader reader;

    public AttachmentReadFunction(AttachmentJsonReader attachmentJsonReader, int i) {
        this.kind = i;
        this.reader = attachmentJsonReader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        AttachmentJsonReader attachmentJsonReader = this.reader;
        switch (i) {
            case 0:
                return AttachmentJsonReader.buildAdapters$lambda2(attachmentJsonReader);
            case 1:
                return AttachmentJsonReader.imageAdapter_delegate$lambda0(attachmentJsonReader);
            // Any kind other than 0 or 1, negatives included, selects the file adapter lambda, so
            // 2 and 7 behave alike.
            default:
                return AttachmentJsonReader.fileAdapter_delegate$lambda1(attachmentJsonReader);
        }
    }
}
