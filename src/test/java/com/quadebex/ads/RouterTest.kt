/*
 * Checks under Robolectric that routing is set up: the registered DegradeService is the app's
 * RouteDegradeService, and building a path with no route still gets handled.
 */
package com.quadebex.ads

import app.ui.recycler.RouteDegradeService
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    @get:Rule
    val router = RouterReset()

    @Test
    fun theAppsTablesAreRegisteredAndAnUnknownPathReachesTheDegradeService() {
        assertTrue(ARouter.getInstance().navigation(DegradeService::class.java) is RouteDegradeService)
        ARouter.getInstance().build("/nowhere/page").navigation(RuntimeEnvironment.getApplication())
        // The lost route shows only in the log, so the test waits until some entry holds both
        // "postcard lost" and the requested path.
        TestHost.idleUntil { ShadowLog.getLogs().any { it.msg.contains("postcard lost") && it.msg.contains("/nowhere/page") } }
    }
}
