/*
 * Builds, once at class initialisation, a table indexed by AnswerTypeBo ordinal that gives EMAIL,
 * PHONE, FIRST_NAME and LAST_NAME the labels 1 to 4; every other constant keeps 0.
 */
package app.automation.support;

import com.evrilin.domain.entity.automation.AnswerTypeBo;

/** Maps AnswerTypeBo ordinals to switch case labels. */
public abstract class AnswerTypeOrdinalMap {
    public static final int[] $SwitchMap$com$evrilin$domain$entity$automation$AnswerTypeBo;

    static {
        int[] ordinals = new int[AnswerTypeBo.values().length];
        // Each store has its own try, so a constant absent from the runtime enum throws
        // NoSuchFieldError, leaves only its own entry at 0 and does not stop class setup.
        try {
            ordinals[AnswerTypeBo.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AnswerTypeBo.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AnswerTypeBo.FIRST_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AnswerTypeBo.LAST_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$domain$entity$automation$AnswerTypeBo = ordinals;
    }
}
