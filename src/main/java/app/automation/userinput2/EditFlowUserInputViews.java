/*
 * Builds the display state for editing a user-input block. Static fields, set once when the class
 * loads, hold the answer timeout choices and a red-styled delete row. userInputBlock reads
 * content, answer type and timeout from the message and turns them into list rows and texts,
 * relying on answerTypeTitle for the type title and answerTimeoutText for the timeout value.
 */
package app.automation.userinput2;

import app.errors.ErrorReporter2;

import com.google.android.gms.internal.measurement.x3_2;
import com.evrilin.R;
import com.evrilin.design.base.group.card.CardGroup;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.automation.AnswerTimeoutBo;
import com.evrilin.domain.entity.automation.AnswerTypeBo;
import com.evrilin.domain.entity.automation.FlowEntity;

import app.collections2.AppUtils;
import app.design.icon.IconVs;
import app.list.item.ListItemVs;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Инициализирует вью для интерфейса пользовательского ввода.
 */
public abstract class EditFlowUserInputViews {

    /**
     * Варианты таймаута ответа.
     */
    public static final List timeoutOptions;

    /**
     * Пункт удаления блока.
     */
    public static final ListItemVs deleteItem;

    static {
        // The list keeps this ascending order, from 5 minutes to 23 hours.
        AnswerTimeoutBo fiveMinutes = new AnswerTimeoutBo(TimeUnit.MINUTES, 5);
        AnswerTimeoutBo tenMinutes = new AnswerTimeoutBo(TimeUnit.MINUTES, 10);
        AnswerTimeoutBo thirtyMinutes = new AnswerTimeoutBo(TimeUnit.MINUTES, 30);
        AnswerTimeoutBo oneHour = new AnswerTimeoutBo(TimeUnit.HOURS, 1);
        AnswerTimeoutBo threeHours = new AnswerTimeoutBo(TimeUnit.HOURS, 3);
        AnswerTimeoutBo twentyThreeHours = new AnswerTimeoutBo(TimeUnit.HOURS, 23);
        timeoutOptions = AppUtils.listOfArgs(new AnswerTimeoutBo[]{fiveMinutes, tenMinutes, thirtyMinutes, oneHour, threeHours, twentyThreeHours});

        // The delete row pairs a card tinted branded_red_100 with a title and a delete icon, both
        // colored branded_red_300.
        CardGroup deleteGroup = new CardGroup(null, new ColorValue.Resource(R.color.branded_red_100), 0, 0, 0, 32, 0,
                null, 221, null);
        TextValue.Resource deleteTitle = TextViewBinder.formatResource(R.string.edit_flow_user_input_delete_title,
                new Object[0],
                new TextStyle(null, null, new ColorValue.Resource(R.color.branded_red_300), null, null, 27, null), 4);
        IconVs deleteIcon = new IconVs(null, ImageValues.coloredDrawable(R.color.branded_red_300, R.drawable.ic_delete),
                null, 5);
        deleteItem = new ListItemVs(null, null, null, deleteGroup, deleteIcon, deleteTitle, null, null, 711);
    }

    /**
     * Заголовок типа ответа.
     */
    public static final TextValue.Resource answerTypeTitle(AnswerTypeBo answerTypeBo) {
        int titleRes;
        // Each of the four answer types maps to its own title string; the resulting text takes no
        // format arguments.
        switch (answerTypeBo) {
            case EMAIL:
                titleRes = R.string.edit_flow_user_input_reply_type_email;
                break;
            case PHONE:
                titleRes = R.string.edit_flow_user_input_reply_type_phone;
                break;
            case FIRST_NAME:
                titleRes = R.string.edit_flow_user_input_reply_type_first_name;
                break;
            case LAST_NAME:
                titleRes = R.string.edit_flow_user_input_reply_type_last_name;
                break;
            // Any other answer type is reported and yields null. In userInputBlock the same type
            // then reaches the description switch, which also returns null, so the null title
            // never ends up in a built screen state.
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }

        return TextViewBinder.formatResource(titleRes, new Object[0], null, 6);
    }

    /**
     * Собирает состояние экрана для блока пользовательского ввода.
     */
    public static final EditFlowUserInputScreenVs userInputBlock(FlowEntity.Message.UserInput input) {
        String content = input.getContent();
        AnswerTypeBo answerType = input.getAnswerType();
        CardGroup answerTypeGroup = new CardGroup("AnswerTypeBo", new ColorValue.Resource(R.color.neutral_100), 0, 0, 0,
                0, 0, null, 156, null);
        TextValue.Resource answerTypeText = answerTypeTitle(answerType);
        // The answer type row carries a chevron-down icon tinted branded_blue_300.
        ImageValue.Resource chevron = ImageValues.drawable(R.drawable.ic_chevron_down,
                new ColorValue.Resource(R.color.branded_blue_300), 2);
        IconVs chevronIcon = new IconVs(null, chevron, null, 5);
        ListItemVs answerTypeItem = new ListItemVs("AnswerTypeBo", null, null, answerTypeGroup, null, answerTypeText,
                null, chevronIcon, 726);

        AnswerTypeBo currentAnswerType = input.getAnswerType();

        int descriptionRes;
        // The answer type is read again from input to choose a description string; the four cases
        // mirror those in answerTypeTitle.
        switch (currentAnswerType) {
            case EMAIL:
                descriptionRes = R.string.edit_flow_user_input_reply_type_description_email;
                break;
            case PHONE:
                descriptionRes = R.string.edit_flow_user_input_reply_type_description_phone;
                break;
            case FIRST_NAME:
                descriptionRes = R.string.edit_flow_user_input_reply_type_description_first_name;
                break;
            case LAST_NAME:
                descriptionRes = R.string.edit_flow_user_input_reply_type_description_last_name;
                break;
            // An unknown answer type is reported and the whole screen state becomes null, so the
            // timeout row is never built.
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }

        TextValue.Resource description = TextViewBinder.formatResource(descriptionRes, new Object[0], null, 6);
        // The timeout row shows a fixed title and, as its value, the plural text from
        // answerTimeoutText.
        AnswerTimeoutBo answerTimeout = input.getAnswerTimeout();
        CardGroup answerTimeoutGroup = new CardGroup("AnswerTimeoutBo", new ColorValue.Resource(R.color.neutral_100),
                0, 0, 0, 0, 0, null, 156, null);
        TextValue.Resource answerTimeoutTitle = TextViewBinder.formatResource(
                R.string.edit_flow_user_input_answer_timeout_item_title, new Object[0], null, 6);
        TextValue.Plural answerTimeoutValue = answerTimeoutText(answerTimeout);
        ListItemVs answerTimeoutItem = new ListItemVs("AnswerTimeoutBo", null, null, answerTimeoutGroup, null,
                answerTimeoutTitle, answerTimeoutValue, null, 662);

        // The screen state holds the content, the type row, the type description and the timeout
        // row; the last argument is null.
        return new EditFlowUserInputScreenVs(content, answerTypeItem, description, answerTimeoutItem, null);
    }

    /**
     * Текст таймаута ответа во множественном числе.
     */
    public static final TextValue.Plural answerTimeoutText(AnswerTimeoutBo answerTimeout) {
        // Only SECONDS, MINUTES, HOURS and DAYS have plural resources; other units such as
        // MILLISECONDS reach the default branch, and no text is returned for them.
        TimeUnit unit = answerTimeout.getUnit();
        int pluralRes;
        switch (unit) {
            case SECONDS:
                pluralRes = R.plurals.seconds;
                break;
            case MINUTES:
                pluralRes = R.plurals.minutes;
                break;
            case HOURS:
                pluralRes = R.plurals.hours;
                break;
            case DAYS:
                pluralRes = R.plurals.days;
                break;
            default:
                x3_2.y("Unsupported time unit on User Input: " + unit);
                throw null;
        }

        // The value is both the quantity that picks the plural form and the number formatted into
        // it: 3 HOURS gives R.plurals.hours with quantity 3 and argument number(3).
        int value = answerTimeout.getValue();
        TextValue[] formatArgs = {TextViewBinder.number(answerTimeout.getValue())};
        return new TextValue.Plural(pluralRes, value, formatArgs, null, 8, null);
    }
}
