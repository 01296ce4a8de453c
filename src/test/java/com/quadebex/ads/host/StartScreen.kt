package com.quadebex.ads.host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadebex.ads.TestHost
import com.quadebex.ads.ui.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/**
 * The start command: the stand-in backend comes up, Robolectric creates the Application from the
 * manifest and launches the launcher activity, and the screen a new user sees is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    @Test
    fun launch() {
        TestHost.startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("== ${splash.javaClass.name}")
        ShadowDialog.getLatestDialog()?.let { printTexts(it.window!!.decorView) }
        printTexts(splash.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

fun main() {
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
