/*
 * Drives MainActivity's navigation drawer. It opens the drawer, picks menu items, checks that each
 * choice closes the drawer and which page the webview loads. It also checks that back first closes
 * an open drawer and then finishes the activity.
 */
package pelvemex.vn.lefttemplate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own set-up activity
     * and drawer.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

    /** Steps the drawer's slide as frames would, since Robolectric draws none. */
    private DrawerLayout settled() {
        // 100 steps of 16 ms give 1.6 s of simulated time for the open or close slide to finish
        // before its state is checked.
        for (int i = 0; i < 100; i++) {
            // computeScroll advances the drawer's settle step, which otherwise runs on each drawn
            // frame.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return drawer;
    }

    private void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
        assertTrue(settled().isDrawerOpen(GravityCompat.START));
    }

    private String pageAfterSelecting(int id) {
        openDrawer();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        assertFalse(settled().isDrawerOpen(GravityCompat.START));
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void drawerItemsLoadTheirPages() {
        // Before any choice the webview shows the start-up page, the same one nav_guide loads.
        assertEquals("https://guides.example/home.html",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("https://guides.example/tip.html", pageAfterSelecting(R.id.nav_tips));
        assertEquals("https://guides.example/weapon.html", pageAfterSelecting(R.id.nav_weapon));
        assertEquals("https://guides.example/home.html", pageAfterSelecting(R.id.nav_guide));
    }

    @Test
    public void backClosesOpenDrawerThenLeaves() {
        openDrawer();
        // With the drawer open, back only closes it; pressed again with it closed, back finishes
        // the activity.
        activity.onBackPressed();
        assertFalse(settled().isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
