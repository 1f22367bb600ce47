/*
 * Registers the one string-resource key equality check with lint and names the vendor that lint
 * shows alongside its reports.
 */
package com.evrilin.lint

import com.android.tools.lint.client.api.IssueRegistry
import com.android.tools.lint.client.api.Vendor
import com.android.tools.lint.detector.api.Issue
import com.evrilin.lint.issues.StringsResourcesEqualityIssue

class EvrilinIssuesRegistry : IssueRegistry() {
    /**
     * Lint compares this API level with its own to judge compatibility.
     */
    override val api: Int = 11
    override val vendor = Vendor(vendorName = "Example Vendor", identifier = "vendor.example")

    override val issues: List<Issue> = listOf(StringsResourcesEqualityIssue.ISSUE)
}
