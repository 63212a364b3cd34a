package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.Splash;
import com.rallanex.rallanex.signin.SignIn_New_To_Rallanex;
import com.rallanex.rallanex.signin.SignIn_SignIn;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app as its host does, from the launcher activity Splash under Robolectric,
 * with the cloud API stand-in serving the sample data in stubs/data. It follows the screens the
 * app opens by itself, prints each screen's activity and visible text, and saves a PNG of each
 * under target/screens/. Run it with the README's start command. Given -Dstart.user and
 * -Dstart.pin, it signs in as that user the way a person would: "Sign in with my username" on the
 * new-user page, then the user name, PIN and Sign in on the sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Ten seconds of real time per screen. A screen that opens nothing else within it counts as
     * the last screen, unless the run can sign in on it.
     */
    private static final long SCREEN_WAIT_MS = 10000;

    /**
     * Null unless -Dstart.user is given. Without it, the run never signs in.
     */
    private static final String USER = System.getProperty("start.user");

    @Test
    public void start() throws Exception {
        // frames wait for the clock: the progress bars animate without end
        ShadowChoreographer.setPaused(true);
        CloudApiStub.serve(Paths.get(System.getProperty("start.data", "stubs/data")));
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        // At most ten screens, so pages that keep opening one another still end the run. A null
        // activity means no next screen.
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            // The wait comes before show so the screen is printed after its background tasks and
            // main-thread work have run.
            Intent next = waitForNextScreen();
            show(screen, activity);
            // Only a screen that opened nothing by itself is signed in on. If signIn returns
            // false, next stays null and the run ends.
            if (next == null && USER != null && signIn(activity)) {
                next = waitForNextScreen();
            }
            // Robolectric records started intents rather than launching them, so the next activity
            // is built from the class the intent names.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    // What a person does on the sign-in pages; false on any other page.
    private static boolean signIn(Activity activity) {
        if (activity instanceof SignIn_New_To_Rallanex) {
            // This click only opens the sign-in page. True tells the caller to wait for that page.
            activity.findViewById(R.id.layoutSignIn).performClick();
        } else if (activity instanceof SignIn_SignIn) {
            ((EditText) activity.findViewById(R.id.etSignInUserName)).setText(USER);
            ((EditText) activity.findViewById(R.id.etSignInPassword)).setText(System.getProperty("start.pin", ""));
            activity.findViewById(R.id.btnSignInAppha).performClick();
        } else {
            return false;
        }
        return true;
    }

    // Lets the app work (its background tasks and main thread) until it opens the next screen.
    private static Intent waitForNextScreen() throws InterruptedException {
        // Each pass moves the main looper's clock 50 ms, then sleeps 50 ms of real time so
        // background threads can progress.
        for (long end = System.currentTimeMillis() + SCREEN_WAIT_MS; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity takes the intent off Robolectric's list, so each started
            // screen is seen once.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        // Nothing was started within SCREEN_WAIT_MS.
        return null;
    }

    // Prints the screen's activity and visible text, with any dialog it shows, and saves a PNG.
    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        StringBuilder text = new StringBuilder();
        View decor = activity.getWindow().getDecorView();
        visibleText(decor, text);
        // Only the latest dialog is printed. An earlier one still showing is left out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("  [dialog]\n");
            visibleText(dialog.getWindow().getDecorView(), text);
        }
        System.out.print(text);
        // A decor not yet laid out is 0 wide or high, which createBitmap rejects. Math.max keeps
        // at least a 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        try {
            decor.draw(new Canvas(bitmap));
        } catch (RuntimeException e) {
            // the served progress bar drawable cannot draw mid-animation here; the text above stands
            System.out.println("   (picture incomplete: " + e + ")");
        }
        new File("target/screens").mkdirs();
        // Named by screen number and class, for example 3-SignIn_SignIn.png. A later run
        // overwrites the same names.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void visibleText(View view, StringBuilder text) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
