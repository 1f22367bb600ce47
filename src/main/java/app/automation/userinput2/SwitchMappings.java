/*
 * Builds two ordinal-to-case lookup tables for switches: AnswerTypeBo EMAIL, PHONE, FIRST_NAME and
 * LAST_NAME map to 1 through 4, and TimeUnit SECONDS, MINUTES, HOURS and DAYS map to 1 through 4.
 */
package app.automation.userinput2;

import com.evrilin.domain.entity.automation.AnswerTypeBo;

import java.util.concurrent.TimeUnit;

/**
 * Таблицы соответствия для switch по {@link AnswerTypeBo} и {@link TimeUnit}.
 */
public abstract class SwitchMappings {

    public static final int[] $SwitchMap$com$evrilin$domain$entity$automation$AnswerTypeBo;
    public static final int[] $SwitchMap$java$util$concurrent$TimeUnit;

    static {
        int[] answerTypes = new int[AnswerTypeBo.values().length];
        // Each assignment is wrapped on its own, so a constant missing at run time leaves only its
        // own slot 0 instead of aborting the table.
        try {
            answerTypes[AnswerTypeBo.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerTypeBo.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerTypeBo.FIRST_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            answerTypes[AnswerTypeBo.LAST_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$domain$entity$automation$AnswerTypeBo = answerTypes;
        // TimeUnit also has NANOSECONDS, MICROSECONDS and MILLISECONDS; their slots stay 0, which
        // matches none of the numbered cases.
        int[] timeUnits = new int[TimeUnit.values().length];
        try {
            timeUnits[TimeUnit.SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timeUnits[TimeUnit.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timeUnits[TimeUnit.HOURS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            timeUnits[TimeUnit.DAYS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$util$concurrent$TimeUnit = timeUnits;
    }
}
