/*
 * Sets up the process once at start-up. It installs a LogEngine with a chunked writer and a set of
 * interceptors and filters, then a crash handler and an activity tracker. It also sets the
 * SmartRefreshLayout defaults and ARouter's route tables, which are registered by reflection
 * before ARouter.init runs.
 */
package com.quadebex.ads

import app.log.AddListenersAction
import app.log.ChunkedLogWriter
import app.log.ContextInterceptor
import app.log.LogEngine
import app.log.Logger
import app.log.PrefixInterceptor
import app.log.SortInterceptorsAction
import app.monitor.ActivityTracker
import app.monitor.CrashHandler
import app.monitor.LibraryLogFilter
import app.monitor.UiLogFilter
import app.ui.recycler.FirstDefaultProvider
import app.ui.recycler.SecondDefaultProvider
import app.ui.recycler.ThirdDefaultProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.mym.ymlib.YmApplication

/** Sets up logging, crash and activity tracking, the refresh defaults and the router. */
class AdsApplication : YmApplication() {

    override fun onCreate() {
        super.onCreate()
        Logger.engine = LogEngine()
        AddListenersAction(arrayOf(ChunkedLogWriter())).invoke()
        SortInterceptorsAction(
            arrayOf(
                ContextInterceptor(0, 0), ContextInterceptor(100, 1), PrefixInterceptor(null, null, 0, 7),
                LibraryLogFilter(), UiLogFilter()
            )
        ).invoke()
        // This replaces the previous default handler, so an uncaught exception on any thread
        // without its own handler reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        registerActivityLifecycleCallbacks(ActivityTracker(activityRegistry))

        // These are static defaults, so they take effect for each SmartRefreshLayout created after
        // this point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(FirstDefaultProvider.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(SecondDefaultProvider.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshInitializer(ThirdDefaultProvider.INSTANCE)

        // The route tables that the Gradle plugin would register; no dex scan finds them here.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        // register is not public, hence isAccessible; it is static, so it is invoked below with a
        // null receiver.
        register.isAccessible = true
        for (table in arrayOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app", "Interceptors\$\$app")) {
            // Each short name becomes a full class name, e.g. "Root$$app" gives
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        }
        // This comes after the tables are registered, so init finds them already in place.
        ARouter.init(this)
    }
}
