@file:JvmName("StringsResourcesEqualityIssueKt")

package com.evrilin.lint.issues

import com.android.tools.lint.detector.api.Context
import com.android.tools.lint.detector.api.Location
import com.android.utils.childrenIterator
import org.w3c.dom.Document
import org.w3c.dom.Element
import java.io.File

internal val FILE_NAMES = setOf("strings.xml", "plurals.xml")

internal fun Document.associateElementsByName(): Map<String, Element> {
    // Only direct children of the root with a non-empty name are kept; with duplicate names the
    // last element wins.
    return documentElement.childrenIterator().asSequence().filterIsInstance<Element>()
        .associateBy { it.getAttribute("name") }
        .filterKeys { it.isNotEmpty() }
}

internal fun Context.reportStringEqualityIssue(element: Element?, message: String) {
    // Without an element, the whole file is the location.
    report(
        issue = StringsResourcesEqualityIssue.ISSUE,
        location = element?.let { getLocation(it) } ?: Location.create(file),
        message = message
    )
}

// Parses the file of the given name from the "values" folder of the first resource folder
internal fun Context.findValueResourceXml(name: String): Document? {
    val parser = client.xmlParser
    // Returns null if the project has no resource folders; only the first folder's values file
    // is compared against.
    return project.resourceFolders.firstOrNull()?.let { valuesResFolder ->
        val xmlFile = File(valuesResFolder, "values/$name")
        parser.parseXml(xmlFile)
    }
}
