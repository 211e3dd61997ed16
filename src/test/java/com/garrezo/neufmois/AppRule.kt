package com.garrezo.neufmois

import android.os.Looper
import androidx.core.content.FileProvider
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.base.api.ApiParams
import com.garrezo.neufmois.stubs.StubServers
import java.util.Date
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * The app as a test meets it: the stand-in servers of stubs/ on the ports the base_url_* strings name, started
 * fresh for each test, and Koin (started by the application) stopped after it.
 */
class AppRule : ExternalResource() {
    lateinit var servers: StubServers

    override fun before() {
        // The ports are fixed (the base_url_* strings name them): wait while another test run holds them.
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                servers = StubServers.start()
                return
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200)
            }
        }
    }

    /** Creates an account (sign-in user and profile) through the app's own UserRepository, which signs it in. */
    fun signUp(email: String = "marie@example.com", password: String = "secret1", dueDate: Date = Date()): User =
        GlobalContext.get().get<UserRepository>()
            .createUser(email, password, "Marie", "Martin",
                ApiParams.GarrezoProfile(firstName = "Marie", lastName = "Martin", email = email, dueDate = dueDate))
            .toBlocking().value()

    override fun after() {
        servers.stop()
        stopKoin()
        // FileProvider keeps each authority's roots for the process; each test has its own app folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }
}

/** Runs the main looper until [condition] holds, giving the app's background (io) work time to answer. */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}
