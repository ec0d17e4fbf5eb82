/*
 * Checks two hand-offs. A set-up ADActivity must start ExitActivity on a new, cleared task, and
 * that activity must finish itself. One push handled by NotificationExtenderService must open
 * ADActivity on a new task.
 */
package pelvemex.vn.lefttemplate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdAndPushTest {

    @Test
    public void adScreenEndsTheApp() {
        ADActivity ad = Robolectric.setupActivity(ADActivity.class);
        Intent exit = shadowOf(ad).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.getFlags());
        // ExitActivity is built from the very intent ADActivity sent, so it gets the same flags
        // and extras as it would in the app.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void pushOpensAdScreenOnNewTask() {
        // startCommand(0, 1) passes flags 0 and startId 1; each start of the service counts as one
        // push.
        Robolectric.buildService(NotificationExtenderService.class).create().startCommand(0, 1);
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue((ad.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
