/*
 * Converts conversation filters in both directions between the stored ConversationFilterDbo form
 * and the ConversationFilterBo business form. toDbo flattens the assignee into a nullable
 * managerId string plus a thread count, turns enums into their names and turns values into
 * strings. toFilter reverses each step, looking names back up among the enum entries and parsing
 * value strings by their recorded type. The two methods share no state, but each encoding in one
 * must match the decoding in the other for a saved filter to read back unchanged.
 */
package app.filter3

import app.conversation.filter.ConversationFilterBo
import app.conversation.filter.Manager
import app.conversation.filter.NoFilter
import app.conversation.filter.ThreadFilter
import app.conversation.filter.Unassigned
import app.filter2.DateTimeValue
import app.filter2.DateValue
import app.filter2.FilterCondition
import app.filter2.FilterConditionField
import app.filter2.FilterFieldType
import app.filter2.FilterOperator
import app.filter2.NumberValue
import app.filter2.TextValue2
import app.network.model.StringResources
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.domain.entity.Page
import com.evrilin.ui.filter.data.dbo.FilterConditionDbo
import com.evrilin.ui.filter.data.dbo.FilterConditionFieldDbo
import com.evrilin.ui.filter.data.dbo.FilterConditionValueDbo
import com.evrilin.ui.filter.data.dbo.FilterOperatorMapper
import kotlin.time.Instant
import kotlinx.datetime.LocalDate

object ConversationFilterMapper {
    
    @JvmStatic
    fun toFilter(dbo: ConversationFilterDbo): ConversationFilterBo {
        val count = dbo.openThreadCount
        // The managerId encodes three cases: an empty string means Unassigned, null means
        // NoFilter, and any other string is a manager id. For a manager, only the id and the
        // thread count come from the row; pageId, version, isDemo and threadType are fixed
        // constants.
        val assignee = when (dbo.managerId) {
            "" -> Unassigned(count)
            null -> NoFilter(count)
            else -> Manager(
                ManagerDto(
                    id = dbo.managerId,
                    pageId = "",
                    version = "",
                    assignedThreadCount = count,
                    isDemo = false,
                    threadType = ""
                )
            )
        }
        val status = when (dbo.status) {
            FilterStatus.ALL -> ThreadFilter.All
            FilterStatus.OPEN -> ThreadFilter.Open
            FilterStatus.CLOSED -> ThreadFilter.Closed
        }
        // Field type and operator are stored as enum names and matched by exact name, so an
        // unrecognised or renamed name becomes FilterFieldType.Unknown or
        // FilterOperator.UnknownOperator instead of throwing.
        val conditions = dbo.conditions.map { conditionDbo ->
            val field = conditionDbo.field
            FilterCondition(
                id = conditionDbo.id,
                field = FilterConditionField(
                    id = field.id,
                    folderId = field.folderId,
                    slug = field.segmentType,
                    type = FilterFieldType
                        .entries.firstOrNull { it.name == field.type }
                        ?: FilterFieldType.Unknown,
                    caption = field.caption,
                    description = field.description,
                    availableOperators = field.availableOperators
                        .map(FilterOperatorMapper::toFilterOperator),
                    defaultOperator = FilterOperatorMapper
                        .toFilterOperator(field.defaultOperator),
                ),
                operator = FilterOperator.entries
                    .firstOrNull { it.name == conditionDbo.operator }
                    ?: FilterOperator.UnknownOperator,
                value = conditionDbo.value?.run {
                    // The stored type tag decides how the value string is parsed; a null value
                    // stays null.
                    when (type) {
                        FilterConditionValueDbo.Type.Number -> {
                            // toLong throws NumberFormatException on text such as "4.5", which
                            // fails the whole toFilter call; "42" becomes 42L.
                            NumberValue(
                                number = value.toLong(),
                                label = label
                            )
                        }

                        FilterConditionValueDbo.Type.Text -> {
                            TextValue2(
                                value = value,
                                label = label
                            )
                        }

                        // LocalDate.parse expects ISO form and throws on anything else; the stored
                        // label is not passed to DateValue.
                        FilterConditionValueDbo.Type.Date -> {
                            DateValue(
                                value = LocalDate.Companion.parse(
                                    isoString = value
                                ),
                            )
                        }

                        // Instant.parse reads the ISO-8601 text that Instant.toString writes in
                        // toDbo.
                        FilterConditionValueDbo.Type.DateTime -> {
                            DateTimeValue(
                                value = Instant.Companion.parse(value),
                            )
                        }
                    }
                }
            )
        }
        // pageId is not read, and openThreadCount reaches the result only inside the assignee.
        return ConversationFilterBo(
            status = status,
            assignee = assignee,
            conditions = conditions,
        )
    }
    
    @JvmStatic
    fun toDbo(bo: ConversationFilterBo, id: Page.Id): ConversationFilterDbo {
        
        val assignee = bo.assignee
        // This when has no else branch, so a new ThreadFilter case must be handled here and in
        // toFilter before the code compiles.
        val status = when (bo.status) {
            ThreadFilter.All -> FilterStatus.ALL
            ThreadFilter.Open -> FilterStatus.OPEN
            ThreadFilter.Closed -> FilterStatus.CLOSED
        }
        val aId = StringResources.assigneeId(assignee)
        // The count comes from whichever assignee case is present, so toFilter can put it back
        // into the same case.
        val count = when (assignee) {
            is Manager -> assignee.manager.assignedThreadCount
            is NoFilter -> assignee.openThreadCount
            is Unassigned -> assignee.openThreadCount
        }
        val conditions = bo.conditions.map { condition ->
            val field = condition.field
            FilterConditionDbo(
                id = condition.id,
                field = FilterConditionFieldDbo(
                    id = field.id,
                    folderId = field.folderId,
                    segmentType = field.slug,
                    type = field.type.name,
                    caption = field.caption,
                    description = field.description,
                    availableOperators = field.availableOperators
                        .map { FilterOperatorMapper.toFilterOperatorDbo(it) },
                    defaultOperator = FilterOperatorMapper.toFilterOperatorDbo(field.defaultOperator),
                ),
                operator = condition.operator.name,
                value = condition.value?.let { 
                    // Each value is stored as its toString text, for example NumberValue 42 as
                    // "42", with a type tag naming its class so toFilter knows how to parse it
                    // back.
                    FilterConditionValueDbo(
                        label = it.label,
                        value = it.value.toString(),
                        type = when(it) {
                            is NumberValue -> FilterConditionValueDbo.Type.Number
                            is TextValue2 -> FilterConditionValueDbo.Type.Text
                            is DateValue -> FilterConditionValueDbo.Type.Date
                            is DateTimeValue -> FilterConditionValueDbo.Type.DateTime
                        }
                    )
                }
            )
        }
        // managerId follows the encoding toFilter reads: null when the assignee id is null, or the
        // id's decimal text when it is nonzero.
        return ConversationFilterDbo(
            pageId = id.asStringId(),
            openThreadCount = count,
            status = status,
            // an assignee id of 0 is stored as an empty manager id
            managerId = if (aId == null || aId != 0L) aId?.toString() else "",
            conditions = conditions,
        )
    }
}
