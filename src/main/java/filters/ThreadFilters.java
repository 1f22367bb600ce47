/*
 * Translates a conversation filter object, plus an optional label, into a FilterSpec made of
 * groups appended in a fixed order: label, status, assignee, then each extra condition. Three
 * shared fields describe the status, assignee and label keys that the generated conditions target.
 * An unexpected status or assignee type is reported and makes build return null instead of a spec.
 */
package filters;

import errors.ErrorReporter2;

import app.collections2.AppUtils;
import app.compose.support.UntypedValueDecoder;
import app.conversation.filter.ConversationFilterBo;
import app.conversation.filter.Manager;
import app.conversation.filter.NoFilter;
import app.conversation.filter.Unassigned;
import app.filter2.AndGroup;
import app.filter2.FilterCondition;
import app.filter2.FilterConditionField;
import app.filter2.FilterFieldType;
import app.filter2.FilterGroup;
import app.filter2.FilterOperator;
import app.filter2.FilterSpec;
import app.filter2.NumberValue;
import com.evrilin.design.compose.v2.value.TextValue2;

import labels.LabelIdHolder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class ThreadFilters {

  /**
   * Each field repeats its key string in three positions and uses Unknown type, UnknownOperator
   * and an empty option list.
   */
  public static final FilterConditionField statusFilter;
  public static final FilterConditionField assignedFilter;
  public static final FilterConditionField labelFilter;

  static {
    statusFilter =
        new FilterConditionField(
            "thread:status",
            "thread:status",
            FilterFieldType.Unknown,
            "thread:status",
            null,
            0,
            EmptyList.a,
            FilterOperator.UnknownOperator);
    assignedFilter =
        new FilterConditionField(
            "thread:assigned",
            "thread:assigned",
            FilterFieldType.Unknown,
            "thread:assigned",
            null,
            0,
            EmptyList.a,
            FilterOperator.UnknownOperator);
    labelFilter =
        new FilterConditionField(
            "label",
            "label",
            FilterFieldType.Unknown,
            "label",
            null,
            0,
            EmptyList.a,
            FilterOperator.UnknownOperator);
  }

  public static FilterSpec build(LabelIdHolder label, ConversationFilterBo filters) {
    // Throws NullPointerException at once if filters is null.
    filters.getClass();
    ListBuilder groups = AppUtils.newListBuilder();
    // A null label adds no group; otherwise the label id becomes a number-valued Is condition.
    if (label != null) {
      NumberValue numberValue = new NumberValue(label.id, null);
      groups.add(new AndGroup(new FilterCondition(labelFilter, FilterOperator.Is, numberValue)));
    }
    Object statusGroup;
    // Dispatches on the ordinal of the status enum: 0 matches all, 1 builds a group with new and
    // opened conditions, and 2 matches closed; any other ordinal is reported and yields null.
    switch (filters.status.ordinal()) {
      case 0:
        TextValue2 textValue = new TextValue2("all", null);
        statusGroup =
            new AndGroup(new FilterCondition(statusFilter, FilterOperator.Is, textValue));
        break;
      case 1:
        statusGroup =
            new FilterGroup(
                AppUtils.listOfArgs(
                    new FilterCondition[] {
                      new FilterCondition(
                          statusFilter, FilterOperator.Is, new TextValue2("new", null)),
                      new FilterCondition(
                          statusFilter, FilterOperator.Is, new TextValue2("opened", null))
                    }));
        break;
      case 2:
        TextValue2 textValue2 = new TextValue2("closed", null);
        statusGroup =
            new AndGroup(new FilterCondition(statusFilter, FilterOperator.Is, textValue2));
        break;
      default:
        ErrorReporter2.report();
        return null;
    }
    groups.add(statusGroup);
    UntypedValueDecoder assignee = filters.assignee;
    app.filter2.AndGroup assignedGroup = null;
    // NoFilter adds no assignee group; Unassigned adds an IsUnknown condition with no value;
    // Manager adds an Is condition on the manager's id; any other type is reported and yields
    // null.
    if (!(assignee instanceof NoFilter)) {
      if (assignee instanceof Unassigned) {
        assignedGroup =
            new AndGroup(new FilterCondition(assignedFilter, FilterOperator.IsUnknown, null));
      } else if (assignee instanceof Manager) {
        String id = ((Manager) assignee).manager.getId();
        TextValue2 textValue3 = new TextValue2(id, null);
        assignedGroup =
            new AndGroup(new FilterCondition(assignedFilter, FilterOperator.Is, textValue3));
      } else {
        ErrorReporter2.report();
        return null;
      }
    }
    if (assignedGroup != null) {
      groups.add(assignedGroup);
    }
    // Each extra condition is wrapped in its own AndGroup and appended after the built-in groups;
    // a null element throws NullPointerException.
    for (FilterCondition condition : (List<FilterCondition>) filters.conditions) {
      condition.getClass();
      groups.add(new AndGroup(condition));
    }
    // For example, label id 5, status ordinal 2, Unassigned and no conditions give three groups:
    // label Is 5, status Is closed, and assigned IsUnknown.
    return new FilterSpec(AppUtils.buildListBuilder(groups));
  }
}
