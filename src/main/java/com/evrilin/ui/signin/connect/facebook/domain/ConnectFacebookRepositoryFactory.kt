/*
 * Builds a ConnectFacebookRepository for an account id, which may be null.
 */
package com.evrilin.ui.signin.connect.facebook.domain

import com.evrilin.domain.entity.Page

interface ConnectFacebookRepositoryFactory {
    fun create(accountId: Page.Id?): ConnectFacebookRepository
}
