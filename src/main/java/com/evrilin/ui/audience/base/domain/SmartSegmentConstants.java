/*
 * Holds an empty final class that declares no fields, constructors or methods.
 */
package com.evrilin.ui.audience.base.domain;

public final class SmartSegmentConstants {
}
