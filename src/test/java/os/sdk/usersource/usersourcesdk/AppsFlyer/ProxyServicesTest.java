/*
 * Tests for AppsFlyerProxy's helpers other than attribution: level and luck events, the support
 * mail intent, the phone-language choice, the server time fetched over HTTP from the URL in the
 * system property HttpClient.LOCALE_TIME_URL, and the network-status listener. Before each test
 * the app is started and the log cleared, so a test sees only the events it causes.
 */
package os.sdk.usersource.usersourcesdk.AppsFlyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.sdk.AppRun.sent;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import os.sdk.AppRun;
import os.sdk.usersource.server.LocalTimeServer;
import os.sdk.usersource.usersourcesdk.enums.PhoneLanguage;
import os.sdk.usersource.usersourcesdk.lintener.NetWorkStatusListener;
import os.sdk.usersource.usersourcesdk.lintener.ServerLocalTimeCallback;
import os.sdk.usersource.usersourcesdk.utils.HttpClient;

@RunWith(RobolectricTestRunner.class)
public class ProxyServicesTest {
    private AppsFlyerProxy proxy;

    @Before
    public void startTheApp() throws Exception {
        AppRun.start(false, true);
        proxy = AppsFlyerProxy.getsInstance();
        AppRun.clearLog();
    }

    @Test
    public void levelAndLuckEventsCarryTheirPaddedNumbersAndTheVersionedCopies() {
        proxy.trackLevelPlay(7);
        // The exact list fixes both the content and the order: the plain event first, then the
        // copy with the level number.
        assertEquals(Arrays.asList("game_level_play", "game_level_play_7"), AppRun.sent());
        // The luck name pads the number to three digits and appends a value derived from the
        // balance: (5, 12.7) gives 005_010, (42, 7.9) gives 042_005, (120, 100) gives 120_100 and
        // (5, 1.0) gives 005_000.
        proxy.trackLuckBalance(5, 12.7f);
        assertTrue(sent("game_luck_balance", "balance=12.7"));
        assertTrue(sent("game_luck_balance_005_010"));
        proxy.trackLuckBalance(42, 7.9f);
        assertTrue(sent("game_luck_balance_042_005"));
        proxy.trackLuckBalance(120, 100f);
        assertTrue(sent("game_luck_balance_120_100"));

        // After setEventVersion("v2"), game_level_play and game_luck_balance each gain a "_v2"
        // copy sent right after them. The numbered names gain none.
        proxy.setEventVersion("v2");
        AppRun.clearLog();
        proxy.trackLevelPlay(8);
        proxy.trackLuckBalance(5, 1f);
        assertEquals(Arrays.asList("game_level_play", "game_level_play_8", "game_level_play_v2", "game_luck_balance {balance=1.0}",
                "game_luck_balance_v2 {balance=1.0}", "game_luck_balance_005_000"), AppRun.sent());
    }

    @Test
    public void theSupportMailOpensTheMailAppWithTheDeviceLines() {
        // The arguments are, in order: address, subject, body, user id, package name and version.
        // The HTML text must hold the body in bold and one paragraph per detail, and the plain
        // text must also carry the user id.
        proxy.sendEmail("help@example.com", "Support", "Hello", "u-17", "com.example.game", "1.4");
        Intent mail = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());
        assertEquals("Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String html = mail.getStringExtra(Intent.EXTRA_HTML_TEXT);
        for (String line : new String[]{"<p style=\"font-weight: bold;\">Hello</p>", "<p>User ID: u-17</p>", "<p>Android: 35</p>",
                "<p>PackageName: com.example.game</p>", "<p>OS Version: 1.4</p>", "<p>Language Code: en</p>"}) {
            assertTrue(line, html.contains(line));
        }
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("User ID: u-17"));
    }

    @Test
    public void thePhoneLanguageComesFromTheLanguageThenTheCountry() {
        Locale before = Locale.getDefault();
        try {
            // The language is checked first: ja gives JP and ko gives KR whatever the country. For
            // en, the country decides, so BR gives PT and GB falls through to OTH.
            Locale.setDefault(Locale.JAPAN);
            assertEquals(PhoneLanguage.LANG_JP, proxy.getPhoneLanguage());
            Locale.setDefault(new Locale("ko", "US"));
            assertEquals(PhoneLanguage.LANG_KR, proxy.getPhoneLanguage());
            Locale.setDefault(new Locale("en", "BR"));
            assertEquals(PhoneLanguage.LANG_PT, proxy.getPhoneLanguage());
            Locale.setDefault(Locale.UK);
            assertEquals(PhoneLanguage.LANG_OTH, proxy.getPhoneLanguage());
            // the SIM's country comes before the locale's
            shadowOf((TelephonyManager) AppRun.app().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("eg");
            assertEquals(PhoneLanguage.LANG_EG, proxy.getPhoneLanguage());
        } finally {
            // The default locale is restored so that later tests do not run under the last locale
            // set here.
            Locale.setDefault(before);
        }
    }

    /**
     * getServerTime answers through a callback, so this helper waits up to 20 seconds on a latch
     * and returns whatever string was passed, null included. A callback that never comes fails the
     * assertion instead of blocking.
     */
    private String serverTime() throws InterruptedException {
        final String[] time = new String[1];
        final CountDownLatch answered = new CountDownLatch(1);
        proxy.getServerTime(new ServerLocalTimeCallback() {
            @Override
            public void localTime(String localTime) {
                time[0] = localTime;
                answered.countDown();
            }
        });
        assertTrue(answered.await(20, TimeUnit.SECONDS));
        return time[0];
    }

    @Test
    public void theServerTimeIsFormattedAndNullWhenTheServerRefusesOrCannotBeReached() throws Exception {
        // LocalTimeServer serves the time locally. The parsed time must be within one minute of
        // the local clock.
        LocalTimeServer server = new LocalTimeServer();
        try {
            System.setProperty(HttpClient.LOCALE_TIME_URL, server.getUrl());
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(serverTime()).getTime();
            assertTrue(Math.abs(time - System.currentTimeMillis()) < 60000);
            // a fragment swallows the time zone that getServerTime appends: the server answers code 1
            System.setProperty(HttpClient.LOCALE_TIME_URL, server.getUrl() + "#");
            assertNull(serverTime());
            System.setProperty(HttpClient.LOCALE_TIME_URL, server.getUrl());
        } finally {
            server.stop();
        }
        // The server is stopped by now but the property still points to it, so the request fails
        // and the callback gets null.
        assertNull(serverTime());
    }

    @Test
    public void theTimeZoneReachesTheServerWhole() throws Exception {
        TimeZone before = TimeZone.getDefault();
        final String[] query = new String[1];
        // Port 0 picks a free port. The handler records the decoded query and replies 404, and the
        // test only needs the request to arrive.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            query[0] = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            System.setProperty(HttpClient.LOCALE_TIME_URL, "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
            serverTime();
            // URLDecoder turns a raw '+' into a space, so "GMT+08:00" can only come back whole if
            // the client percent-encoded it.
            assertEquals("timeZone=GMT+08:00", query[0]);
        } finally {
            TimeZone.setDefault(before);
            server.stop(0);
        }
    }

    @Test
    public void theNetworkListenerHearsEachConnectivityChange() {
        final List<Boolean> available = new ArrayList<>();
        proxy.setNetWorkStatusListener(new NetWorkStatusListener() {
            @Override
            public void onNetWorkStatusChanged(boolean isAvailable) {
                available.add(isAvailable);
            }
        });
        // Two changes must produce two calls, false and then true, in that order.
        AppRun.online(false);
        AppRun.online(true);
        assertEquals(Arrays.asList(false, true), available);
    }
}
