/*
 * Robolectric tests of the home screen and its helpers. Each test builds a fresh MainActivity
 * through main() and reads the intents it starts with next(). Dialogs are inspected through
 * ShadowDialog, and timed work runs by advancing the main looper with idle(). Shared preferences
 * persist across main() calls within one test, and the rating test relies on this to count
 * launches.
 */
package com.meldatro.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The expected store address, compared with the data of started view intents and with the end
     * of the share text.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.meldatro.apps";

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the next intent from the activity's started-intent queue, so successive calls give
     * successive intents and then null once the queue is empty.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Advances the main looper clock by the given seconds and runs the tasks that fall due. With
     * zero, it runs only tasks already due.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Fires a drawer menu item as if tapped, through the NavigationView's menu, without needing
     * the drawer open.
     */
    static void drawerItem(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void splashOpensMainOnceWhenNoAdComes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.imageView));
        // Twenty simulated seconds let the ad-load failure posted to the main looper, and any
        // splash delay, run to completion.
        idle(20);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        // A second queued intent here would mean MainActivity was started twice.
        assertNull(next(splash));
    }

    @Test
    public void mainScreenShowsToolbarDrawerTilesBannerNoUpdateBar() {
        MainActivity main = main();
        assertNull(ShadowToast.getLatestToast());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("লটারী রেজাল্ট", toolbar.getTitle());
        assertEquals("মেনু খুলুন", toolbar.getNavigationContentDescription());
        assertEquals(3, ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().size());
        assertNotNull(main.findViewById(R.id.agranMonth));
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.banner));
        // With no saved updateVersion, the update bar is expected to stay hidden.
        assertEquals(View.GONE, main.findViewById(R.id.isUpdate).getVisibility());
    }

    @Test
    public void shareFromDrawerAndOptionsMenu() {
        MainActivity main = main();
        drawerItem(main, R.id.share);
        // Together with the drawer item, this options-menu click queues two started intents,
        // checked in order below.
        shadowOf(main).clickMenuItem(R.id.share);
        for (int i = 0; i < 2; i++) {
            // The started intent wraps the send intent under EXTRA_INTENT, as a chooser intent
            // does.
            Intent send = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text.contains("*লটারী রেজাল্ট*") && text.endsWith(STORE_PAGE));
        }
    }

    @Test
    public void rateUsAndUpdateOpenStorePageAndCloseDrawer() {
        MainActivity main = main();
        DrawerLayout drawerLayout = main.findViewById(R.id.drawerLayout);
        for (int id : new int[] {R.id.rate_us, R.id.update}) {
            // Passing false opens the drawer without animation, so it is already open before each
            // item fires.
            drawerLayout.openDrawer(Gravity.LEFT, false);
            drawerItem(main, id);
            assertEquals(STORE_PAGE, next(main).getDataString());
            // Robolectric draws no frames: the closing slide is driven by hand.
            idle(1);
            // After one second of looper time, computeScroll moves the drawer's scroller to its
            // end. The following idle(0) then runs the callbacks this posts.
            drawerLayout.computeScroll();
            idle(0);
            assertFalse(drawerLayout.isDrawerOpen(Gravity.LEFT));
        }
    }

    @Test
    public void newerVersionShowsUpdateBarAndErrorHandle() {
        // commit() writes synchronously, so onCreate reads the value. The test takes 2 to be above
        // the app's versionCode, which the update path requires.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).edit().putInt("updateVersion", 2).commit();
        MainActivity main = main();
        View isUpdate = main.findViewById(R.id.isUpdate);
        assertEquals(View.VISIBLE, isUpdate.getVisibility());
        // The ErrorHandle intent is queued first, and the store intent from the bar click comes
        // after it.
        assertEquals(ErrorHandle.class.getName(), next(main).getComponent().getClassName());
        isUpdate.performClick();
        assertEquals(STORE_PAGE, next(main).getDataString());
    }

    /**
     * Clicks one button of the latest dialog and runs what the click posts. It then clears
     * ShadowDialog so that later null checks see only new dialogs.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
        ShadowDialog.reset();
    }

    @Test
    public void rateUsAsksFromThirdLaunchAgainAfterLaterNeverAfterRate() {
        // Launches 1 and 2 stay below the threshold of three, so no dialog appears.
        main();
        main();
        assertNull(ShadowDialog.getLatestDialog());
        main();
        // Later on launch 3 stores no flag, so launch 4 asks again.
        answer(AlertDialog.BUTTON_NEUTRAL);
        MainActivity main = main();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE_PAGE, next(main).getDataString());
        main();
        // Rating on launch 4 stored the flag, so launch 5 neither counts nor shows the dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsExitDialogAndNoKeepsAppOpen() {
        MainActivity main = main();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        answer(AlertDialog.BUTTON_NEGATIVE);
        // The no button must dismiss the dialog and leave the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void moreAppsTileOpensDeveloperPage() {
        MainActivity main = main();
        main.findViewById(R.id.agranMonth).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", next(main).getDataString());
    }

    @Test
    public void checkConnectionFollowsNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric provides a connected default network, so the check starts out true.
        assertTrue(CheckConnection.checkConnection(context));
        // Clearing the shadow's active network makes getActiveNetworkInfo return null, which is
        // the offline case.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(CheckConnection.checkConnection(context));
    }
}
