/*
 * Fetches a remote settings JSON at startup and parses it into MainItem, then opens either
 * MainActivity or a forced-update dialog. The main.json.url system property, when set, replaces
 * the default address. The dialog appears only when isF is true and isR is false, and only if a
 * listed package is not yet installed. YES opens that package's Play Store page and NO finishes
 * this activity. A failed request keeps the splash open with a retry dialog; recreating the
 * activity repeats the fetch.
 */
package pelvemex.vn.lefttemplate;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class SplashActivy extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No layout is set, so the splash shows nothing of its own while it waits on this
        // asynchronous request.
        ApiManager.get(System.getProperty("main.json.url", "https://www.dropbox.com/s/PLACEHOLDER/main.json?dl=1"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform default charset.
                String response = new String(responseBody);
                Log.v("API RESPONSE", response);
                MainItem mainItem = new Gson().fromJson(response, MainItem.class);

                // For example, isF true with isR false goes to the update check, while isR true or
                // isF false opens MainActivity directly.
                if (!mainItem.isR() && mainItem.isF()) {
                    showAlertForce(mainItem);
                } else {
                    startMainActivity();
                }
            }

            // Nothing is started on failure: this screen stays open and offers to fetch again.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                new AlertDialog.Builder(SplashActivy.this)
                        .setMessage("Could not load the app settings, please check your connection")
                        .setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                recreate();
                            }
                        })
                        .show();
            }
        });
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes this splash from the back stack, so pressing
        // back in MainActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected void showAlertForce(MainItem mainItem) {

        final Intent intent = getSendIntent(mainItem.getUpdateUrls());

        // When every listed package is already installed there is nothing to offer, and the splash
        // stays open with no dialog and no MainActivity.
        if (intent == null) {
            return;
        }

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("We just updated our app, please install update to use it");
        dialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        startActivity(intent);
                    }
                });

        dialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        finish();
                    }
                });

        dialog.create().show();

    }

    // Returns a Play Store intent for the first package that is not installed yet.
    private Intent getSendIntent(String[] ids) {

        // Checks ids in array order, so the first one not installed wins; for example, ids {a, b}
        // with only a installed yields the store page for b.
        for (String id : ids) {
            if (!isInstall(id)) {
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
            }
        }

        return null;
    }

    private boolean isInstall(String id) {
        try {
            // Flag 0 asks only whether the package exists; NameNotFoundException means it is not
            // installed and falls through to false.
            getPackageManager().getPackageInfo(id, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return false;
    }
}
