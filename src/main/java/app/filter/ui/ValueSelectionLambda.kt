/*
 * Builds the view state for editing one filter condition's value from the condition, the typed
 * text and the chosen date and time. The operator decides first whether any input is needed. The
 * resolved input kind then selects a date, empty or text-style input, and text-style kinds also
 * start a suggestion query through DbQueryLambda. Finally it decides whether Done may be enabled
 * and lists the field's operators with their labels.
 */
package app.filter.ui

import app.conversation.DbQueryLambda
import app.datetime.DateFormatter
import app.filter.condition.ValueFieldType
import app.filter2.DateInputKind
import app.filter2.FilterCondition
import app.filter2.NoInputKind
import app.filter2.NumberInputKind
import app.filter2.SearchInputKind
import app.filter2.TextInputKind
import app.messaging.ContentBase
import app.util.TrackedArrayList
import com.google.android.gms.internal.measurement.x3_2
import init.InitTask
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import qe0.v_2
import qe0.z_2

internal class ValueSelectionLambda {

    @OptIn(ExperimentalTime::class)
    suspend operator fun invoke(
        builder: ContentBase,
        currentCondition: FilterCondition,
        textValue: String,
        selectedYear: LocalDate?,
        selectedTime: v_2?
    ): ValueSelectionVs? {

        val currentValue = currentCondition.paddingParams
        val inputKind = FilterUtilsKt.resolveValueType(currentCondition)
        // Despite its name, this holds the condition's operator. Its requiresInput flag is checked
        // first, so an operator needing no input yields NoFilter even for a date field.
        val valueType = currentCondition.operator

        val input = when {
            !valueType.requiresInput -> NoFilter
            inputKind is DateInputKind -> {
                // Start of the selected day in UTC as epoch millis, saturating on overflow
                val timeMillis = selectedYear?.let {
                    val instant = it.a.atStartOfDay(z_2.b.a).toInstant()
                    Instant.fromEpochSeconds(instant.epochSecond, instant.nano).toEpochMilliseconds()
                }

                // With no selected date, the millis and date label stay null while hour, minute
                // and time label still follow selectedTime.
                Date(
                    selectedDateMillis = timeMillis,
                    selectedDateLabel = selectedYear?.let { DateFormatter.spaceParser.a(it) },
                    selectedHour = selectedTime?.a?.hour,
                    selectedMinute = selectedTime?.a?.minute,
                    selectedTimeLabel = selectedTime?.let { DateFormatter.colonParser.a(it) },
                    needsTimePicker = inputKind.needsTimePicker
                )
            }

            inputKind is NoInputKind -> {
                NoFilter
            }

            else -> {
                // This inner valueType shadows the operator and maps the input kind to a field
                // type; for example, NumberInputKind becomes ValueFieldType.Number.
                val valueType = when (inputKind) {
                    is SearchInputKind -> ValueFieldType.Search
                    is TextInputKind -> ValueFieldType.Text
                    is NumberInputKind -> ValueFieldType.Number

                    else -> {
                        // Any other kind is passed to throwIllegalArgument; if that call returns,
                        // the whole invocation yields null instead of a view state.
                        InitTask.throwIllegalArgument(inputKind, "Unknown input kind: ")
                        return null
                    }
                }
                // The suggestion result for the Text state comes from builder together with a
                // query built from the typed text, the condition and the input kind.
                val v = x3_2.w(
                    builder,
                    DbQueryLambda(
                        textValue,
                        currentCondition,
                        inputKind
                    )
                )
                Text(valueType, textValue, v)
            }
        }
        // NoFilter always allows Done. When isTextInput is true, it needs non-blank typed text, so
        // "  " keeps Done disabled. Otherwise, and for dates, it needs paddingParams to be
        // non-null.
        val canDone = when (input) {
            NoFilter -> true
            is Text -> if (inputKind.isTextInput) input.inputText.isNotBlank() else currentValue != null
            is Date -> currentValue != null
        }

        val field = currentCondition.field

        // Each available operator is paired with its label resource, and the selected operator is
        // the condition's current one, built the same way.
        return ValueSelectionVs(
            fieldCaption = field.caption,
            operators = TrackedArrayList(field.availableOperators.map {
                OperatorItem(it, FilterUtilsKt.operatorLabelRes(it))
            }),
            selectedOperator = OperatorItem(valueType, FilterUtilsKt.operatorLabelRes(valueType)),
            canDone = canDone,
            input = input
        )
    }

}
