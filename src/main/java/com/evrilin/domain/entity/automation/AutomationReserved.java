/*
 * Declares an empty final class that has no members at all.
 */
package com.evrilin.domain.entity.automation;

public final class AutomationReserved {
}
