package com.quadebex.ads.util.ui

import android.widget.Toast
import org.mym.ymlib.YmApplication

/** Tells the user that a request failed, with the server's message where it gave one. */
class ReportErrorTask(private val error: Throwable) : Runnable {
    override fun run() {
        val text = error.message ?: error.javaClass.simpleName
        Toast.makeText(YmApplication.instance, text, Toast.LENGTH_SHORT).show()
    }
}
