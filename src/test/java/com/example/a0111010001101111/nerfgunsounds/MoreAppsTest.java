/*
 * Opens moreAppAct against a local HTTP server whose address is passed in the gma.server system
 * property, then checks the list it builds. With the scripted Python server there must be three
 * named rows in order, each with a loaded photo and a download button that starts a view intent.
 * With an empty answer or a stopped server there must be no adapter and an error logged under the
 * moreAppAct tag.
 */
package com.example.a0111010001101111.nerfgunsounds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This runs up to 100 rounds of 50 ms, about 5 s. Each round runs the queued main-looper
        // tasks so that network callbacks posted there are delivered. It returns silently on
        // timeout, and the caller's assertions then fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen against the server at that address; waits for its answer or error. */
    private static RecyclerView open(String address) throws InterruptedException {
        // The property is set before setupActivity, so the screen created there sees the address.
        System.setProperty("gma.server", address);
        RecyclerView list = Robolectric.setupActivity(moreAppAct.class).findViewById(R.id.recycler_view);
        // Waiting ends when rows appear or anything is logged under the tag, so error cases do not
        // wait the full 5 s.
        waitFor(() -> list.getChildCount() > 0 || !ShadowLog.getLogsForTag("moreAppAct").isEmpty());
        return list;
    }

    @Test
    public void listsTheServersAppsInOrderWithPhotoAndDownload() throws Exception {
        // Port 0 lets the script pick a free port, which the test reads as the first line of its
        // standard output; the script's errors go to a log file.
        Process server = new ProcessBuilder("python3", "stubs/server/gma_server.py", "0")
                .redirectError(new File("target/gma_server.log")).start();
        try {
            RecyclerView list = open("127.0.0.1:" + new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
            String[] names = {"Alpha Horns", "Beta Bells", "Gamma Drums"};
            assertEquals(names.length, list.getChildCount());
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.song_title)).getText().toString());
                ImageView photo = list.getChildAt(i).findViewById(R.id.imgg);
                // Photos arrive through separate image requests after the rows exist, so each row
                // waits for its own.
                waitFor(() -> photo.getDrawable() != null);
                assertNotNull(photo.getDrawable());
            }
            // Tapping the second row must open that row's URL, which shows that each listener is
            // tied to its own item.
            list.getChildAt(1).findViewById(R.id.downloadBTN).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://example.com/apps/beta", download.getDataString());
        } finally {
            // The Python process is destroyed even when an assertion fails.
            server.destroy();
        }
    }

    @Test
    public void withAnEmptyAnswerOrNoServerLogsTheErrorAndListsNothing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A length of -1 makes HttpServer send a 200 answer with no body.
        server.createContext("/", exchange -> exchange.sendResponseHeaders(200, -1));
        server.start();
        String address = "127.0.0.1:" + server.getAddress().getPort();
        assertNull(open(address).getAdapter());
        // Here the error is expected as the second log entry under the tag.
        assertTrue(ShadowLog.getLogsForTag("moreAppAct").get(1).msg.startsWith("Error "));
        server.stop(0);
        // The log is cleared so that waitFor is not satisfied at once by the earlier entries, and
        // index 0 then refers to this second open against the stopped server.
        ShadowLog.clear();
        assertNull(open(address).getAdapter());
        assertTrue(ShadowLog.getLogsForTag("moreAppAct").get(0).msg.startsWith("Error "));
    }
}
