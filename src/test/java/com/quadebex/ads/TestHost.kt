package com.quadebex.ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.StandInServer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quadebex.ads.repo.entity.vo.AdsProfileVo
import prefs.AppPrefs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** The stand-in backend on one port for the whole run, and the waits that async screens need. */
object TestHost {
    private val port: Int by lazy { ServerSocket(0).use { it.localPort } }
    private var server: StandInServer? = null

    /** A fresh stand-in (seed data) that the app's settings point at. */
    fun startBackend(): StandInServer {
        server?.stop()
        System.setProperty("ads.api.baseUrl", "http://127.0.0.1:$port/")
        System.setProperty("ads.h5.baseUrl", "http://127.0.0.1:$port/h5/")
        return StandInServer.start(port).also { server = it }
    }

    /** Idles the main looper until the condition holds. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** The next activity the app starts (ARouter navigates off the main thread). */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /** Logs in on the stand-in as the login page would, and gives the LoginVo JSON it answered. */
    fun loginResult(server: StandInServer, phone: String = "13800138000"): String {
        val client = OkHttpClient()
        fun post(path: String, json: String) = client.newCall(
            Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val smsKey = post("user/sms/code", """{"phoneNumber":"$phone","scene":101}""").get("data").asString
        val code = server.lastSmsCode(phone)
        return post("user/login", """{"mobile":"$phone","smsKey":"$smsKey","smsCode":"$code"}""").get("data").toString()
    }

    /** Logs in on the stand-in and stores the session as the login page does. */
    fun login(server: StandInServer) {
        val login = JsonParser.parseString(loginResult(server)).asJsonObject
        AppPrefs.acceptedEula = true
        AppPrefs.authToken = login.get("token").asString
        AppPrefs.defaultProfile = Gson()
            .fromJson(login.get("ads"), AdsProfileVo::class.java)
    }
}

/** ARouter keeps its tables in statics: each test starts from an empty router. */
class RouterReset : ExternalResource() {
    override fun after() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }
}
