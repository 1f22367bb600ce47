/*
 * Dagger scope annotation marking bindings kept once per annotated component.
 */
package com.evrilin.di.scope

import javax.inject.Scope

@Scope
@Retention
annotation class ScreenScope
