package com.rallanex.rallanex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cloudapi.CloudApiStub;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: the cloud API stand-in with a part's data, and waiting for the app's
 * background tasks the way its main thread would.
 */
public final class TestSupport {
    /**
     * Only static helpers; no instances.
     */
    private TestSupport() {
    }

    /**
     * The stand-in answers from src/test/resources/api/<part>/<Controller>/<Action>.json, the
     * first part that holds the answer winning. Frames
     * wait for the clock (ShadowChoreographer paused): every page's progress bar animates without
     * end, and an unpaused choreographer would keep the main looper busy for ever.
     */
    public static void serve(String... parts) throws Exception {
        ShadowChoreographer.setPaused(true);
        // With several parts, an answer in an earlier part wins over the same answer in a later
        // one.
        CloudApiStub.serve(Arrays.stream(parts).map(part -> Paths.get("src/test/resources/api", part)).toArray(Path[]::new));
    }

    /** The stand-in answers from the start's sample data in stubs/data. */
    public static void serveSample() throws Exception {
        ShadowChoreographer.setPaused(true);
        CloudApiStub.serve(Paths.get("stubs/data"));
    }

    /** Whether the activity shows a text view with this text. */
    public static boolean showsText(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    private static boolean showsText(View view, String text) {
        // Nothing in a hidden subtree matches.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text must match exactly: "Head" does not match a view showing "Head Office".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the activity's window as the screen would, which fails on a missing resource. */
    public static void draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is thrown away. Only whether drawing throws matters. Size is at least 1x1 for
        // a window not laid out.
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds, or fails
     * after ten seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each pass moves the main looper 20 ms and sleeps 20 ms, so background threads and the
        // looper's clock both advance with real time.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after idling, so even a condition true at the start costs one pass.
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // An AssertionError fails the test as JUnit reports it, and it is what Claims.waitForLoad
        // catches to retry.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits until the app has sent a request to the given path, such as /api/Security/ChangePassword. */
    public static CloudApiStub.Request waitForRequest(String path) throws InterruptedException {
        waitFor(path, () -> !CloudApiStub.requests(path).isEmpty());
        // The first request to the path, even if more have come since.
        return CloudApiStub.requests(path).get(0);
    }

    /** Waits for the next activity the app starts, and returns its intent. */
    public static Intent waitForStartedActivity() throws InterruptedException {
        // A one-element array, since the lambda cannot assign a local.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so consecutive calls see consecutive
        // activities.
        waitFor("a started activity", () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that an intent of the app names, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a dialog of the app to show, and returns it. */
    public static Dialog waitForDialog() throws InterruptedException {
        // Only the latest dialog is checked. One shown earlier and still open does not count.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
