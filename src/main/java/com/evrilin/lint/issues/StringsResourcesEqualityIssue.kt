/*
 * Reports key mismatches between the base values copy of strings.xml or plurals.xml and every
 * other resource file with the same name, such as localized folders. Before each project it reads
 * the key sets of the base files into baseResourcesKeys. As each resource XML document is visited,
 * its keys are checked against that stored set. This means the per-project setup must run before
 * any document is visited. Visiting the base file itself reports nothing, because both set
 * differences are empty.
 */
package com.evrilin.lint.issues

import com.android.tools.lint.detector.api.Category
import com.android.tools.lint.detector.api.Context
import com.android.tools.lint.detector.api.Detector
import com.android.tools.lint.detector.api.Implementation
import com.android.tools.lint.detector.api.Issue
import com.android.tools.lint.detector.api.Scope
import com.android.tools.lint.detector.api.Severity
import com.android.tools.lint.detector.api.XmlContext
import org.w3c.dom.Document

class StringsResourcesEqualityIssue : Detector(), Detector.XmlScanner {

    // Resource keys of the base "values" folder, per checked file name
    private var baseResourcesKeys = mapOf<String, Set<String>>()

    /**
     * Runs once per project before its files are visited, so each project gets fresh base keys.
     */
    override fun beforeCheckEachProject(context: Context) {
        super.beforeCheckEachProject(context)
        // Every name in FILE_NAMES gets an entry, with an empty set when no base document comes
        // back. With an empty set, any file with keys reports all of them as undefined.
        baseResourcesKeys = FILE_NAMES.associateWith { fileName ->
            context.findValueResourceXml(fileName)?.associateElementsByName()?.keys ?: emptySet()
        }
    }

    override fun visitDocument(context: XmlContext, document: Document) {
        super.visitDocument(context, document)
        if (context.file.name !in FILE_NAMES) return

        val baseResourceKeys = baseResourcesKeys.getValue(context.file.name)
        val resourceKeysToElementsMap = document.associateElementsByName()
        val resourceKeys = resourceKeysToElementsMap.keys

        (baseResourceKeys - resourceKeys).forEach {
            // A missing key has no element in this file, so it is reported against the whole file.
            // For example, base {a, b} and this file {b, c} report a here and c below.
            context.reportStringEqualityIssue(
                element = null,
                message = "Strings resource ${context.file.path} does not contains resource \"$it\""
            )
        }
        (resourceKeys - baseResourceKeys).forEach {
            // The key comes from this file's map, so getValue always finds the element to point
            // the report at.
            context.reportStringEqualityIssue(
                element = resourceKeysToElementsMap.getValue(it),
                message = "Strings resource ${context.file.path} contains undefined resource \"$it\""
            )
        }
    }

    companion object {
        /**
         * The resource-file scope is what makes lint call visitDocument for resource XML files.
         */
        private val IMPLEMENTATION = Implementation(
            StringsResourcesEqualityIssue::class.java,
            Scope.RESOURCE_FILE_SCOPE
        )

        val ISSUE = Issue.create(
            id = "StringsResourcesEquality",
            briefDescription = "Checks all string resources for equality by keys",
            explanation = "",
            implementation = IMPLEMENTATION,
            priority = 9,
            severity = Severity.ERROR,
            category = Category.CORRECTNESS,
            androidSpecific = true,
        )
    }
}
