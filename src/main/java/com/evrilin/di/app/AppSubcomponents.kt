/*
 * Declares SignInComponent and UserComponent as children of any component that includes this
 * module.
 */
package com.evrilin.di.app

import com.evrilin.di.logged.UserComponent
import com.evrilin.di.signin.SignInComponent
import dagger.Module

@Module(subcomponents = [SignInComponent::class, UserComponent::class])
class AppSubcomponents
