/*
 * Combines check and request callbacks so one object receives both kinds of result.
 */
package com.evrilin.common.presentation.delegate.permissions

interface SystemPermissionsCallbacks :
    CheckPermissionsCallbacks,
    RequestPermissionsCallbacks
