// The IP-address lookup of a new install's tracking goes where the dev settings point it (internal builds, as the tests run):
// here the backend replacement, which answers the caller's address.
package com.evrilin.analytics

import com.evrilin.data.prefs.DevPrefsImpl
import com.evrilin.data.prefs.SharedPrefs
import com.evrilin.ui.launch.AppUnderTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IpAddressProviderTest {

    private val app = AppUnderTest() // stores the dev setting IpAddressUrl = the backend replacement's lookup

    @After
    fun stopBackend() = app.close()

    @Test
    fun looksUpTheAddressAtTheDevSetting() {
        val devPrefs = DevPrefsImpl(SharedPrefs(RuntimeEnvironment.getApplication(), AppUnderTest.DEV), MainScope())

        assertEquals("127.0.0.1", runBlocking { IpAddressProvider(Dispatchers.IO, devPrefs).getIpAddress().single() })
    }
}
