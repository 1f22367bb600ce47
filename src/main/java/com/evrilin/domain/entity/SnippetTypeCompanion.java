/*
 * Empty final class with no fields or methods, only the implicit default constructor.
 */
package com.evrilin.domain.entity;

public final class SnippetTypeCompanion {
}
