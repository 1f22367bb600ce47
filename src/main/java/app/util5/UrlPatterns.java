/*
 * Builds three shared date and time formats once, at class load, with the app's format builders.
 * colonParser holds an hour, a colon and a minute. spaceParser holds a day, a space, a month name,
 * a space and a year. commaParser combines the two, date before time.
 */
package app.util5;

import app.datetime.ActionRequest;
import app.datetime.LocalDate;
import app.datetime.LocalTime;

import app.datetime.format.AttachedNode;
import app.datetime.format.BlockRunner;
import app.datetime.format.ChannelCollector;
import app.datetime.format.ComposableAction;
import app.datetime.format.ConversationChannelInstagramCreator;
import app.datetime.format.ConversationIdCreator;
import app.datetime.format.ConversationStarterCreator;
import app.datetime.format.CurrentPlanTransition;
import app.datetime.format.EmptyResult;
import app.datetime.format.FbGuestChatChannelIdCreator;
import app.datetime.format.TimeZoneProvider;

import app.datetime.fields.FieldFormat;

import app.actions.ListFragmentAction;

import app.bundle.util.AppUtils;

public abstract class UrlPatterns {

    public static final AttachedNode spaceParser;
    public static final TimeZoneProvider colonParser;
    public static final ConversationStarterCreator commaParser;

    static {
        LocalTime.Companion.getClass();
        final BlockRunner colonBuilder =
                new BlockRunner(new ListFragmentAction(3));
        ComposableAction.appendHour(colonBuilder);
        AppUtils.appendChar(colonBuilder, ':');

        ComposableAction.appendMinute(colonBuilder);

        colonParser = new TimeZoneProvider(colonBuilder.build());

        LocalDate.Companion.getClass();
        final CurrentPlanTransition spaceBuilder =
                new CurrentPlanTransition(
                        new ListFragmentAction(3));
        spaceBuilder.appendDay(new FieldFormat(new EmptyResult()));
        AppUtils.appendChar(spaceBuilder, ' ');

        final ConversationIdCreator idCreator = ConversationIdCreator.instance;
        idCreator.getClass();
        // Month names come from a FieldFormat over a ChannelCollector built from the shared
        // ConversationIdCreator instance.
        spaceBuilder.appendMonthName(new FieldFormat(new ChannelCollector(idCreator)));
        AppUtils.appendChar(spaceBuilder, ' ');
        FbGuestChatChannelIdCreator.appendYear(spaceBuilder);

        spaceParser = new AttachedNode(spaceBuilder.build());

        ActionRequest.Companion.getClass();
        // This builder reuses spaceParser.format and colonParser.format, so both fields must
        // already be assigned above. Moving this block earlier would hand it null fields.
        final ConversationChannelInstagramCreator commaBuilder =
                new ConversationChannelInstagramCreator(
                        new ListFragmentAction(3));

        // Date and time joined by ", ".
        commaBuilder.appendDate(spaceParser.format);
        commaBuilder.appendLiteral(", ");
        commaBuilder.appendTime(colonParser.format);

        commaParser =
                new ConversationStarterCreator(commaBuilder.build());
    }
}
