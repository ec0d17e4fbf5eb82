/*
 * Whenever OneSignal passes in an incoming notification, starts ADActivity in a new task.
 */
package pelvemex.vn.lefttemplate;

import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationReceivedResult;

public class NotificationExtenderService extends com.onesignal.NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        Log.v("Onsignal", "Have notification");
        Intent intent = new Intent(this, ADActivity.class);
        // NEW_TASK is needed because a Service, not an Activity, starts this activity; returning
        // true tells OneSignal the notification was handled here and need not be displayed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        return true;
    }

}
