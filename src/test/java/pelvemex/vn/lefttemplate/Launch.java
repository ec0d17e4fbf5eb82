/*
 * Walks the app screen by screen, starting from the launcher intent. Each target activity is built
 * and set up, then its class is printed, along with the last URL its webview loaded if it has one.
 * handOn then waits up to five seconds for the next intent. The loop ends when a screen starts
 * nothing or shows a dialog. SplashActivyTest reuses handOn.
 */
package pelvemex.vn.lefttemplate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a phone would and prints each screen it reaches. Run: mvn test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // Class.forName with asSubclass turns the component name into an Activity class, and
            // throws if the name is not an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Screens without a webview get null here and print only their name.
            WebView webView = activity.findViewById(R.id.webview);
            System.out.println("Screen: " + activity.getClass().getSimpleName()
                    + (webView == null ? "" : " " + shadowOf(webView).getLastLoadedUrl()));
            intent = handOn(activity, 5000);
            // A shown dialog makes handOn return null, so its message is printed just before the
            // loop ends.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                System.out.println("Dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            }
        }
    }

    /** Runs the main looper until the screen starts an activity or shows a dialog, or time is up. */
    static Intent handOn(Activity activity, long millis) throws InterruptedException {
        // The 20 ms sleep between polls gives background threads time to post results, and idle()
        // then runs what they posted.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A dialog returns next as it stands, which is null unless an activity was also
            // started.
            if (next != null || ShadowDialog.getLatestDialog() != null) {
                return next;
            }
        }
        return null;
    }
}
