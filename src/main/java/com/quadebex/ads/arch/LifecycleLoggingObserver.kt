package com.quadebex.ads.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.log.Logger

/** Logs each lifecycle event of what it observes (driven by its generated adapter). */
class LifecycleLoggingObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent() {
        Logger.instance.log("lifecycle event", null)
    }
}
