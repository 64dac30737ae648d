/*
 * Feeds notifications straight into the listener service, built under Robolectric, and checks
 * which frame, if any, reaches the fake transmitter. post() wraps a builder in a
 * StatusBarNotification with a chosen package, tag and post time. sent() moves that time on 2 s
 * per call over a connection that is already open, so each notification clears the 1500 ms window.
 * The tests cover the per-package rules that tell a call from a message, and the rule that drops
 * notifications which arrive too soon.
 */
package com.zenvovan.mttx.broadcasts;

import static com.zenvovan.mttx.broadcasts.FakeTransmitter.APP_CALL;
import static com.zenvovan.mttx.broadcasts.FakeTransmitter.APP_MSG;
import static com.zenvovan.mttx.broadcasts.FakeTransmitter.PHONE_MSG;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.zenvovan.mttx.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Instrumented so that the provider's System.currentTimeMillis() follows the Robolectric clock.
@Config(instrumentedPackages = "com.zenvovan.mttx.bluetooth")
@RunWith(RobolectricTestRunner.class)
public class AppsNotificationListenerService3Test {
    private FakeTransmitter transmitter;
    private AppsNotificationListenerService3 service;

    @Before
    public void setUp() {
        TestHost.phone();
        transmitter = new FakeTransmitter();
        service = Robolectric.buildService(AppsNotificationListenerService3.class).create().get();
    }

    private static Notification.Builder notification() {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "channel");
    }

    /**
     * The action has no icon and no intent; only its title matters to these tests.
     */
    private static Notification.Action action(String title) {
        return new Notification.Action.Builder(null, title, null).build();
    }

    /** The system posts the notification to the listener. */
    private void post(String pkg, String tag, Notification.Builder notification, long postTime) {
        // The package doubles as the op package, the id is 1, and uid, initial pid and score are
        // 0. Only the package, tag, notification and post time vary between calls.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, tag, 0, 0, 0,
                notification.build(), Process.myUserHandle(), postTime));
    }

    @Test
    public void whatsAppMessageIsWrittenToTransmitter() {
        // The first post opens the connection. answer() lets it connect and discover services,
        // after which the queued frame is written.
        post("com.whatsapp", "491511234567@s.whatsapp.net", notification(), 10_000);
        transmitter.answer();

        assertEquals(asList(APP_MSG), transmitter.written);
    }

    @Test
    public void eachAppsCallsAndMessagesAreTold() {
        // The first post and answer() open the connection. The identical post that sent() makes 2
        // s later is the one whose frame is checked.
        post("com.google.android.apps.messaging", null,
                notification().setCategory(Notification.CATEGORY_MESSAGE), 10_000);
        transmitter.answer();
        assertEquals(PHONE_MSG, sent("com.google.android.apps.messaging", null,
                notification().setCategory(Notification.CATEGORY_MESSAGE)));

        // Across packages, a call is told from a message by group, tag, category, ticker text or
        // the Answer and Decline action pair, as the expected frames show.
        assertEquals(APP_CALL, sent("com.whatsapp", null,
                notification().setGroup("call_notification_group")));
        assertEquals(APP_MSG, sent("com.whatsapp", "491511234567@s.whatsapp.net", notification()));
        assertEquals(APP_MSG, sent("com.facebook.orca", null,
                notification().setCategory(Notification.CATEGORY_MESSAGE)));
        assertEquals(APP_CALL, sent("com.facebook.orca", null,
                notification().addAction(action("Answer")).addAction(action("Decline"))));
        assertEquals(APP_MSG, sent("com.tencent.mm", null, notification().setTicker("Anna: hi")));
        // A ticker that marks a voice or video call writes no frame at all for this package.
        assertEquals("nothing", sent("com.tencent.mm", null,
                notification().setTicker("Anna: [Voice Call]")));
        assertEquals("nothing", sent("com.tencent.mm", null,
                notification().setTicker("Anna: [Video Call]")));
        assertEquals(APP_MSG, sent("com.skype.raider", null, notification()
                .setCategory(Notification.CATEGORY_MESSAGE).setGroup("ChatCategoryIdentifier")));
        assertEquals(APP_MSG, sent("jp.naver.line.android", "NOTIFICATION_TAG_MESSAGE",
                notification()));
        assertEquals(APP_CALL, sent("jp.naver.line.android", null,
                notification().addAction(action("Answer")).addAction(action("Decline"))));
        // A package outside the handled set writes nothing, even when it sets a category.
        assertEquals("nothing", sent("com.example.mail", null,
                notification().setCategory(Notification.CATEGORY_EMAIL)));
    }

    /**
     * This starts at the time of each test's first post, so the first sent() posts at 12 000 ms.
     */
    private long postTime = 10_000;

    /** Posts over the open connection, 2 s after the last; the frame written, or "nothing". */
    private String sent(String pkg, String tag, Notification.Builder notification) {
        int before = transmitter.written.size();
        postTime += 2000;
        post(pkg, tag, notification, postTime);
        // Only the first new frame is returned, so any further frame from the same post goes
        // unchecked.
        return transmitter.written.size() > before ? transmitter.written.get(before) : "nothing";
    }

    @Test
    public void notificationsWithin1500MillisOfTheLastAreIgnored() {
        post("com.whatsapp", "491511234567@s.whatsapp.net", notification(), 10_000);
        transmitter.answer();
        Notification.Builder lineCall =
                notification().addAction(action("Answer")).addAction(action("Decline"));
        post("jp.naver.line.android", null, lineCall, 11_000);
        // This repeats the call 500 ms after the one at 11 000 ms, so it falls within 1500 ms and
        // adds no second APP_CALL.
        post("jp.naver.line.android", null, lineCall, 11_500);

        assertEquals(asList(APP_MSG, APP_CALL), transmitter.written);
    }
}
