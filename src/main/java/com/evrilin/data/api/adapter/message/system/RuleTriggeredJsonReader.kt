/*
 * Reads one JSON object into a RuleTriggered, keeping only a required rule_name.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.RuleTriggered
import com.squareup.moshi.JsonReader

internal object RuleTriggeredJsonReader : EventJsonReader<RuleTriggered> {
    override fun JsonReader.doRead(): RuleTriggered {
        val options = JsonReader.Options.of("rule_name")
        var ruleName: String? = null

        beginObject()
        while (hasNext()) {
            // selectName returns 0 for "rule_name" and -1 otherwise, leaving that unknown name
            // unconsumed for the else branch.
            when (selectName(options)) {
                0 -> ruleName = JsonFieldReader.readString(this)
                else -> JsonFieldReader.skipUnknownField(this)
            }
        }
        endObject()

        // A missing rule_name makes requireNotNull throw IllegalArgumentException, so no
        // RuleTriggered is built.
        return RuleTriggered(
            ruleName = requireNotNull(ruleName)
        )
    }
}
