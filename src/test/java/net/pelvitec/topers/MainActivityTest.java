package net.pelvitec.topers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsCountsFromStatsApi() throws Exception {
        HttpServer server = StatsServer.start(
                Files.write(Files.createTempFile("proxies", ""), List.of("10.0.0.1:8080", "10.0.0.2:3128", "10.0.0.3:80")),
                Files.write(Files.createTempFile("agents", ""), List.of("Mozilla/5.0", "Opera/9.80")));
        try {
            MainActivity activity = start();
            assertEquals(activity.getString(R.string.msg_proxy) + ": 3", text(activity, R.id.count_t));
            assertEquals(activity.getString(R.string.msg_agent) + ": 2", text(activity, R.id.count_ag));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedRequestShowsNoCounts() {
        MainActivity activity = start();
        assertEquals("", text(activity, R.id.count_t) + text(activity, R.id.count_ag));
    }

    @Test
    public void offlineOpensErrorScreenAndRefreshOpensMainAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertTrue(activity.isFinishing());
        assertEquals(ErrorActivity.class.getName(), next(activity));

        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        error.findViewById(R.id.btn_ref).performClick();
        assertTrue(error.isFinishing());
        assertEquals(MainActivity.class.getName(), next(error));
    }

    @Test
    public void goStartsWebActivityWithLinkAsTyped() {
        MainActivity activity = start();
        ((EditText) activity.findViewById(R.id.input_link)).setText(" example.com ");
        activity.findViewById(R.id.btn_go).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(" example.com ", intent.getStringExtra("link"));
        assertEquals(activity.getString(R.string.msg_start), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goWithShortOrEmptyLinkShowsErrorAndStartsNothing() {
        MainActivity activity = start();
        EditText input = activity.findViewById(R.id.input_link);
        for (String link : new String[] {"ab", ""}) {
            input.setText(link);
            input.setError(null);
            activity.findViewById(R.id.btn_go).performClick();
            assertEquals(activity.getString(R.string.err_msg_link), String.valueOf(input.getError()));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void webActivityShowsGivenLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("link", "http://example.com/page");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://example.com/page", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void infoOpensAppActivity() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_info).performClick();
        assertEquals(AppActivity.class.getName(), next(activity));
    }

    @Test
    public void menuOpensSettingsAndHelp() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_clip);
        assertEquals(SettingsActivity.class.getName(), next(activity));

        shadowOf(activity).clickMenuItem(R.id.action_help);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.text_help), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void interstitialIsLoadedAgainAfterShown() throws Exception {
        start();
        Field field = MainActivity.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(null);
        assertTrue(interstitial.isLoaded());
        MainActivity.showInterstitial();
        assertTrue(interstitial.isLoaded());
    }
}
