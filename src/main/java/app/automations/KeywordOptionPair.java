/*
 * Provides two shared EmptyVsReason2 instances, first and second. They declare no fields, so they
 * differ only by object identity.
 */
package app.automations;

import com.evrilin.design.component.emptyview.EmptyVsReason2;

public final class KeywordOptionPair implements EmptyVsReason2 {

    public static final KeywordOptionPair first = new KeywordOptionPair();
    public static final KeywordOptionPair second = new KeywordOptionPair();
}
