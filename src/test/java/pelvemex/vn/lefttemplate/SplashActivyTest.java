/*
 * Tests the splash screen's choice after it fetches main.json. start serves a chosen status and
 * body from a local HTTP server and points the main.json.url property at it. It then reports the
 * intent the splash hands on to. Covered cases are going to MainActivity, the update prompt's two
 * buttons, no prompt when all packages are installed, and retry after a failed fetch.
 */
package pelvemex.vn.lefttemplate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivyTest {

    private HttpServer server;

    private SplashActivy splash;

    /**
     * status and json are read on every request, so changing them makes a retry get a different
     * answer from the same server.
     */
    private int status;

    private String json;

    /** Serves the settings file, starts the splash screen and returns what it hands on to. */
    private Intent start(int status, String json) throws Exception {
        this.status = status;
        this.json = json;
        // Port 0 lets the system pick a free port, which getAddress reads back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/main.json", exchange -> {
            exchange.sendResponseHeaders(this.status, this.json.length());
            exchange.getResponseBody().write(this.json.getBytes());
            exchange.close();
        });
        server.start();
        // Set before setupActivity, so the fetch made during start-up reaches this server.
        System.setProperty("main.json.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/main.json");
        splash = Robolectric.setupActivity(SplashActivy.class);
        return Launch.handOn(splash, 2000);
    }

    private void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tests that start twice call stop themselves to free the first server; this stops the last
     * one.
     */
    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void opensGuideOnNewClearedTaskWhenNotForcedOrReleased() throws Exception {
        // Both bodies must lead straight to MainActivity, including the one with isF and isR true
        // and an uninstalled package listed.
        for (String json : new String[] {"{\"isF\":false,\"isR\":false}",
                "{\"isF\":true,\"isR\":true,\"updateUrls\":[\"com.missing\"]}"}) {
            Intent next = start(200, json);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
            stop();
        }
    }

    @Test
    public void updatePromptOpensStoreForFirstMissingPackageOrFinishes() throws Exception {
        // The first listed package is this app, which is installed, so the store link must name
        // com.missing, the first missing one.
        String json = "{\"isF\":true,\"isR\":false,\"updateUrls\":[\"pelvemex.vn.lefttemplate\",\"com.missing\"]}";
        assertNull(start(200, json));
        click(DialogInterface.BUTTON_POSITIVE);
        // Positive opens the store but leaves the splash open; negative, on a fresh start,
        // finishes it.
        assertEquals("market://details?id=com.missing", shadowOf(splash).getNextStartedActivity().getDataString());
        assertFalse(splash.isFinishing());
        stop();

        assertNull(start(200, json));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void staysWhenEveryPackageIsInstalledOrFetchFailsUntilRetried() throws Exception {
        assertNull(start(200, "{\"isF\":true,\"isR\":false,\"updateUrls\":[\"pelvemex.vn.lefttemplate\"]}"));
        // Every listed package is installed, so neither a prompt nor a new screen appears.
        assertNull(ShadowDialog.getLatestDialog());
        stop();

        // A 404 shows a dialog, and handOn returns null. Its positive button retries after the
        // status and body are switched to a good answer.
        assertNull(start(404, ""));
        assertFalse(splash.isFinishing());
        status = 200;
        json = "{\"isF\":false,\"isR\":false}";
        click(DialogInterface.BUTTON_POSITIVE);
        // Clearing the retry dialog makes handOn wait for the new intent instead of returning at
        // once on the old dialog.
        ShadowDialog.reset();
        assertEquals(MainActivity.class.getName(), Launch.handOn(splash, 2000).getComponent().getClassName());
    }
}
