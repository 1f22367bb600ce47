/*
 * Maps a stored string to a FlowEntity.Type by comparing it in turn against the getValue() of six
 * known singletons and returning the first match. Any other string yields a new Type.Unknown
 * wrapping the input, so unrecognised values are kept rather than rejected.
 */
package com.evrilin.domain.entity.automation;

public final class FlowTypeParser {
    public static FlowEntity.Type parseType(String value) {
        FlowEntity.Type defaultType = FlowEntity.Type.Default.INSTANCE;
        // value must not be null, since equals is called on it and a null would throw
        // NullPointerException.
        if (value.equals(defaultType.getValue())) {
            return defaultType;
        }
        FlowEntity.Type postDraft = FlowEntity.Type.PostDraft.INSTANCE;
        if (value.equals(postDraft.getValue())) {
            return postDraft;
        }
        FlowEntity.Type postProcessed = FlowEntity.Type.PostProcessed.INSTANCE;
        if (value.equals(postProcessed.getValue())) {
            return postProcessed;
        }
        FlowEntity.Type smsPostDraft = FlowEntity.Type.SmsPostDraft.INSTANCE;
        if (value.equals(smsPostDraft.getValue())) {
            return smsPostDraft;
        }
        FlowEntity.Type smsPostProcessed = FlowEntity.Type.SmsPostProcessed.INSTANCE;
        if (value.equals(smsPostProcessed.getValue())) {
            return smsPostProcessed;
        }
        FlowEntity.Type mainMenu = FlowEntity.Type.MainMenu.INSTANCE;
        if (value.equals(mainMenu.getValue())) {
            return mainMenu;
        }
        return new FlowEntity.Type.Unknown(value);
    }
}
