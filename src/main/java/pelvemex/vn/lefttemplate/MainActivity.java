/*
 * Hosts a WebView inside a navigation-drawer screen and switches it between three fixed guide
 * pages. onCreate wires the toolbar, the drawer toggle and the navigation listener, then loads the
 * home page. Each drawer selection shows a StartApp ad, loads the chosen page and closes the
 * drawer. Back closes an open drawer before StartApp or the default back handling sees the press.
 */
package pelvemex.vn.lefttemplate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private static final String guideUrl = "https://guides.example/home.html";
    private static final String tipsUrl = "https://guides.example/tip.html";
    private static final String weaponUrl = "https://guides.example/weapon.html";

    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Aligns the toolbar icon with the drawer's current open or closed state once the toggle
        // is attached as a listener.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        webView = findViewById(R.id.webview);
        webView.loadUrl(guideUrl);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer consumes the back press, so the activity is left only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An ad is requested on every selection, before the page changes.
        StartAppAd.showAd(this);

        // Stays empty unless the selected id matches one of the three menu items checked below.
        String url = "";
        int id = item.getItemId();

        if (id == R.id.nav_guide) {
            url = guideUrl;
        } else if (id == R.id.nav_tips) {
            url = tipsUrl;
        } else if (id == R.id.nav_weapon) {
            url = weaponUrl;
        }

        webView.loadUrl(url);

        // Closing here hides the drawer after each selection, and returning true marks the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
