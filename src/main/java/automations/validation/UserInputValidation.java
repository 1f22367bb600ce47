/*
 * Checks a user input message's content and returns either a ValidationErrors holding exactly one
 * error or ValidationEmpty when the content passes.
 */
package automations.validation;

import com.evrilin.domain.entity.automation.FlowEntity;

import app.ui.lambdas.FactoryFunction;

import app.util7.Avatar;

import text.StringUtils2;

import flow.publish.ValidationEmpty;
import flow.publish.ValidationErrors;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import rules.RuleSetFactory;

public abstract class UserInputValidation {

    public static final Object placeholder;

    static {
        // LazyThreadSafetyMode.NONE takes no lock while initializing, and Kotlin leaves behaviour
        // undefined when the first access happens from several threads at once.
        FactoryFunction factoryFunction = new FactoryFunction(20);
        placeholder = LazyKt.lazy(LazyThreadSafetyMode.NONE, factoryFunction);
    }

    public static final Avatar validate(FlowEntity.Message.UserInput userInput) {
        userInput.getClass();
        // The blank check runs first, so blank content reports only CONTENT_EMPTY and never
        // reaches the length check.
        if (StringUtils2.isBlank(userInput.getContent())) {
            return new ValidationErrors(RuleSetFactory.create(UserInputError.CONTENT_EMPTY));
        }
        // String.length counts UTF-16 chars, so 640 passes and 641 fails with CONTENT_TOO_LONG.
        if (userInput.getContent().length() > 640) {
            return new ValidationErrors(RuleSetFactory.create(UserInputError.CONTENT_TOO_LONG));
        }
        return ValidationEmpty.INSTANCE;
    }
}
