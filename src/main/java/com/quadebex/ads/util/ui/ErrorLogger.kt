/*
 * Logs a throwable's stack trace as a warning, then schedules ReportErrorTask for it via
 * runDelayed.
 */
package com.quadebex.ads.util.ui

import android.util.Log
import app.log.Logger
import thread.runDelayed

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        Logger.warn(Log.getStackTraceString(err) ?: "")

        runDelayed(action = ReportErrorTask(err))
    }
}
