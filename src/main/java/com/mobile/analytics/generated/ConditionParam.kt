/*
 * Combines six parameters into one MapParam whose map is keyed by each parameter's name and holds
 * its valueToLog. linkedMapOf keeps the order field, type, input type, caption, operator, value
 * when the map is iterated. If two of them share a name, the later value replaces the earlier one
 * but keeps the first key's position. The six source parameters are also kept as private fields,
 * and equality, hashing and toString use those fields rather than the built map.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.MapParam

@Suppress("EXPERIMENTAL_API_USAGE", "SpellCheckingInspection", "RedundantUnaryPlus", "unused", "UNUSED_VARIABLE", "UnnecessaryVariable")
class ConditionParam(
    private val fieldParam: FieldParam,
    private val typeParam: TypeParam,
    private val inputTypeParam: InputTypeParam,
    private val captionParam: CaptionParam,
    private val operatorParam: OperatorParam,
    private val valueParam: ValueParam
) : MapParam(
    value = linkedMapOf(
        fieldParam.name to fieldParam.valueToLog,
        typeParam.name to typeParam.valueToLog,
        inputTypeParam.name to inputTypeParam.valueToLog,
        captionParam.name to captionParam.valueToLog,
        operatorParam.name to operatorParam.valueToLog,
        valueParam.name to valueParam.valueToLog
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionParam) return false
        val param = other

        if (fieldParam != param.fieldParam) return false
        if (typeParam != param.typeParam) return false
        if (inputTypeParam != param.inputTypeParam) return false
        if (captionParam != param.captionParam) return false
        if (operatorParam != param.operatorParam) return false
        if (valueParam != param.valueParam) return false

        return true
    }

    /**
     * Folds the hashes of the same six fields that equals compares, multiplying by 31 at each step
     * in declaration order, so equal conditions always hash alike.
     */
    override fun hashCode(): Int {
        var hash = fieldParam.hashCode()
        hash = 31 * hash + typeParam.hashCode()
        hash = 31 * hash + inputTypeParam.hashCode()
        hash = 31 * hash + captionParam.hashCode()
        hash = 31 * hash + operatorParam.hashCode()
        hash = 31 * hash + valueParam.hashCode()
        return hash
    }

    override fun toString(): String = "ConditionParam(fieldParam=$fieldParam, typeParam=$typeParam, inputTypeParam=$inputTypeParam, captionParam=$captionParam, operatorParam=$operatorParam, valueParam=$valueParam)"
}
