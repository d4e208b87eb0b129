/*
 * Robolectric tests of the app's native side. They cover analytics reporting as seen in the
 * Kochava log, the file provider, the notification receiver and the web view activity. They also
 * run the real-name AuthDialog and the ExitDialog against a local AuthServer. The class is itself
 * the AuthDialog listener, so every callback lands in calls in the order it arrives, and the
 * dialogs test compares that whole list at the end. Exits are turned into exceptions, so
 * System.exit cannot end the test run.
 */
package com.lorrato.zenmatch.onnect.puzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixdaro.analytics.AnalyticsManager;
import com.ixdaro.analytics.adapter.KochavaAdapter;
import com.ixdaro.anti.dialog.AuthDialog;
import com.ixdaro.anti.dialog.ExitDialog;

import java.io.File;
import java.security.Permission;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import realname.AuthServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements AuthDialog.AuthListener {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity and dialog.
     */
    private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);
    private final AuthDialog auth = new AuthDialog(activity, "biz", "42", this);
    /**
     * Vector's synchronized methods let callbacks add entries from any thread while submit polls
     * the list.
     */
    private final List<String> calls = new Vector<>();

    public void success(int status, boolean isAdult) {
        calls.add(status + " " + isAdult);
    }

    public void cancel() {
        calls.add("cancel");
    }

    public void fail() {
        calls.add("fail");
    }

    @Test
    public void analyticsNeedTheGuid() {
        // The assertion expects versionName "1.0" and versionCode 1 from the test manifest.
        assertEquals("1.0 1", AppActivity.getV(0) + " " + AppActivity.getV(1));
        AppActivity.loadAll();
        // The second loadAll must not register a second Kochava reporter: the assertion below
        // allows exactly one "win" log line.
        AppActivity.loadAll();
        AnalyticsManager.ins().initAnalytics(activity, "true");
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", 3);
        AnalyticsManager.ins().reportEvent("win", params);
        // Clears the app's manifest meta-data, so the next adapter initialises without it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.clear();
        KochavaAdapter noGuid = new KochavaAdapter();
        noGuid.initAnalytics(activity, "true");
        noGuid.reportEvent("lose", params);
        // Only the "win" line may appear: the assertion expects that the adapter initialised
        // without the meta-data sends nothing for "lose".
        assertEquals(List.of("send appGuid=placeholder-kochava-app-guid event=win {level=3}"),
                ShadowLog.getLogsForTag("KochavaTracker").stream().map(log -> log.msg).toList());
    }

    @Test
    public void components() throws Exception {
        activity.openFileOutput("save.txt", 0).write(7);
        // FileProvider throws IllegalArgumentException unless a provider with this authority
        // declares a path that covers filesDir.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getFilesDir(), "save.txt"));
        assertEquals(7, activity.getContentResolver().openInputStream(uri).read());

        // The assertion below expects notification id 0, with the extras as its title and text.
        new AppNotification().onReceive(activity, new Intent().putExtra("title", "Daily").putExtra("content", "Play"));
        Notification n = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Daily Play", shadowOf(n).getContentTitle() + " " + shadowOf(n).getContentText());

        Intent page = new Intent(activity, AppWebView.class).setData(Uri.parse("https://example.com/"));
        ViewGroup content = Robolectric.buildActivity(AppWebView.class, page).setup().get().findViewById(android.R.id.content);
        // setContentView places the view as child 0 of android.R.id.content, so that child is the
        // WebView.
        assertEquals("https://example.com/", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    private void submit(String name, String id, int count) throws Exception {
        auth.<TextView>findViewById(R.id.auth_et_namet).setText(name);
        auth.<TextView>findViewById(R.id.auth_et_id).setText(id);
        auth.findViewById(R.id.auth_btn).performClick();
        // Polls for up to about 3 s (300 rounds of 10 ms), idling the main looper each round. It
        // stops once at least count callbacks exist and the dialog is showing exactly when no "0
        // true" success has arrived. For example, with count 3 it waits both for the third
        // callback and for the dialog to close after success.
        for (int i = 0; i < 300 && (calls.size() < count || auth.isShowing() == calls.contains("0 true")); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String clickTrappingExit(View button) {
        // Allows every permission but turns System.exit into a SecurityException, so a clicked
        // exit becomes the message "exit <status>".
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // assertThrows fails the test if the click does not exit; the finally block always
            // removes the manager again.
            return assertThrows(SecurityException.class, button::performClick).getMessage();
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void dialogs() throws Exception {
        // Port 0 binds any free port, and getAddress reports the one chosen.
        var server = AuthServer.start(0);
        // Length -1 sends status 200 with no body, which the dialog is expected to treat as a
        // failure.
        server.createContext("/bad", x -> x.sendResponseHeaders(200, -1));
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        auth.show();
        ExitDialog exit = new ExitDialog(activity);
        exit.show();
        // The Enter key on the ID field must be consumed, so true is expected.
        assertTrue(auth.findViewById(R.id.auth_et_id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        auth.onBackPressed();
        exit.onBackPressed();
        // Back presses must close neither dialog.
        assertTrue(auth.isShowing() && exit.isShowing());
        assertEquals("exit 0", clickTrappingExit(exit.findViewById(R.id.exit_btn)));
        // The exit dialog must be dismissed before System.exit runs, since the exception ends the
        // click there.
        assertFalse(exit.isShowing());

        // With the ID empty, no request is made and no callback comes (count 0); only the prompt
        // toast is shown.
        submit("张三", "", 0);
        assertEquals("请输入姓名和身份证号码", ShadowToast.getTextOfLatestToast());
        System.setProperty("auth.url", url + "/bad");
        // The empty /bad reply must give the first "fail".
        submit("张三", "110101199001011234", 1);
        System.setProperty("auth.url", url + "/auth/Check");
        // Characters 7 to 14 of this ID read 19901301, and month 13 fails to parse, so the server
        // replies code 1: the second "fail", and the dialog stays open.
        submit("张三", "110101199013011234", 2);
        assertTrue(auth.isShowing());
        // A birth date of 1990-01-01 is more than 18 years back, so the server sends status 0 with
        // isAdult true, giving success(0, true).
        submit("张三", "110101199001011234", 3);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isShowing());
        assertEquals("exit 0", clickTrappingExit(auth.findViewById(R.id.cancel_btn)));
        // Cancel must be reported before the cancel button exits, or "cancel" would be missing
        // here.
        assertEquals(List.of("fail", "fail", "0 true", "cancel"), calls);
    }
}
