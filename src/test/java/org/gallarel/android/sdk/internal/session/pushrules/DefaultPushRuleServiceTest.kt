package org.gallarel.android.sdk.internal.session.pushrules

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import dagger.Lazy
import im.vector.app.test.unimplemented
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.pushrules.PushEvents
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DefaultPushRuleServiceTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theRoomsOfASyncsEventsThatTheAccountsRulesNotifyAreTold() {
        // The account's rules: the garden is muted, a message notifies; the sync brings a message to three rooms,
        // and in the third one only the user's own.
        server.enqueue(MockResponse().setBody("""{"next_batch":"s1",
            "account_data":{"events":[{"type":"m.push_rules","content":{"global":{
                "override":[{"rule_id":".m.rule.suppress_notices","enabled":true,"actions":["dont_notify"],
                    "conditions":[{"kind":"event_match","key":"content.msgtype","pattern":"m.notice"}]}],
                "room":[{"rule_id":"!garden:example.org","enabled":true,"actions":["dont_notify"]}],
                "underride":[{"rule_id":".m.rule.message","enabled":true,"actions":["notify"],
                    "conditions":[{"kind":"event_match","key":"type","pattern":"m.room.message"}]}]}}}]},
            "rooms":{"join":{
                "!kitchen:example.org":{"timeline":{"events":[{"type":"m.room.message","sender":"@bob:example.org","content":{"msgtype":"m.text","body":"hi"}}]}},
                "!garden:example.org":{"timeline":{"events":[{"type":"m.room.message","sender":"@bob:example.org","content":{"msgtype":"m.text","body":"hi"}}]}},
                "!hall:example.org":{"timeline":{"events":[{"type":"m.room.message","sender":"@alice:example.org","content":{"msgtype":"m.text","body":"hi"}},
                    {"type":"m.room.message","sender":"@bot:example.org","content":{"msgtype":"m.notice","body":"beep"}}]}}}}}"""))
        val session = DefaultSessionManager(RuntimeEnvironment.getApplication(), Lazy { OkHttpClient() }, RetrofitFactory(JsonAdapters.moshi), unimplemented())
                .getOrCreateSession(SessionParams(Credentials("@alice:example.org", "tok", "DEV"), server.url("/").toString()))
        val told = LinkedBlockingQueue<PushEvents>()
        session.pushRuleService().addPushRuleListener(object : PushRuleService.PushRuleListener {
            override fun onEvents(pushEvents: PushEvents) {
                told += pushEvents
            }
        })

        session.syncService().start()

        assertEquals(PushEvents(listOf("!kitchen:example.org")), told.poll(10, TimeUnit.SECONDS))
        session.syncService().stop()
    }
}
