/*
 * Lookup tables from enum ordinals to case numbers. EMAIL, PHONE, FIRST_NAME and LAST_NAME map to
 * 1 through 4, as do SECONDS, MINUTES, HOURS and DAYS, while every other constant stays 0. Each
 * array is sized by values().length, so every ordinal indexes in range. Each assignment catches
 * NoSuchFieldError, so a constant absent at runtime leaves its slot at 0 instead of failing class
 * initialization.
 */
package mappings;

import com.evrilin.domain.entity.automation.AnswerTypeBo;

import java.util.concurrent.TimeUnit;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$evrilin$domain$entity$automation$AnswerTypeBo;
    public static final int[] $SwitchMap$java$util$concurrent$TimeUnit;

    static {
        int[] answerTypes = new int[AnswerTypeBo.values().length];
        try {
            answerTypes[AnswerTypeBo.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            answerTypes[AnswerTypeBo.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            answerTypes[AnswerTypeBo.FIRST_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            answerTypes[AnswerTypeBo.LAST_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$evrilin$domain$entity$automation$AnswerTypeBo = answerTypes;
        int[] timeUnits = new int[TimeUnit.values().length];
        try {
            timeUnits[TimeUnit.SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            timeUnits[TimeUnit.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            timeUnits[TimeUnit.HOURS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            timeUnits[TimeUnit.DAYS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$java$util$concurrent$TimeUnit = timeUnits;
    }
}
