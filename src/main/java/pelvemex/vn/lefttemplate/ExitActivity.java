/*
 * Any Context can end the app through exitApplication: it starts this activity, which removes its
 * own task as soon as it is created.
 */
package pelvemex.vn.lefttemplate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Has no layout. Started on a new, cleared task it is the app's only screen, so finishing it and
 * removing its task ends the application.
 */
public class ExitActivity extends Activity {

    public static void exitApplication(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        // CLEAR_TASK only works together with NEW_TASK, and NEW_TASK also lets a non-activity
        // context start this.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
