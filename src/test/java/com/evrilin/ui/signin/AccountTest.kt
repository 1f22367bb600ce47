// A signed-in user's account from the launcher: the push token Firebase hands the app reaches the backend replacement.
package com.evrilin.ui.signin

import com.evrilin.push.PushMessageService
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun aNewPushTokenIsStoredAtTheBackend() {
        app.signIn()
        app.connectPage("42")
        app.open(app.openFromLauncherAndClose().second)

        // Firebase Messaging starts the app's messaging service and hands it the token it issued.
        Robolectric.buildService(PushMessageService::class.java).create().get().onNewToken("push-1")

        val account = app.backend.store.accounts.values.single()
        repeat(100) { if (account.pushToken == null) app.settle(1) }
        assertEquals("push-1", account.pushToken)
    }
}
