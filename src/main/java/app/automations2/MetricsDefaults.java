/*
 * Builds three shared static values once, at class initialization. Each value wraps a content
 * object together with a fixed integer and false.
 */
package app.automations2;

import app.automations.userinput.ScreenContentLambda;
import app.chat.invideomessage.ComposableContent;

public abstract class MetricsDefaults {
    public static final i1.b_2 firstOption;
    public static final i1.b_2 secondOption;
    public static final i1.b_2 thirdOption;

    static {
        ComposableContent content1 = new ComposableContent(15);
        firstOption = new i1.b_2(content1, -1496904269, false);
        ComposableContent content2 = new ComposableContent(16);
        secondOption = new i1.b_2(content2, 1348510979, false);
        ScreenContentLambda screen = new ScreenContentLambda(23);
        thirdOption = new i1.b_2(screen, -1019533444, false);
    }
}
