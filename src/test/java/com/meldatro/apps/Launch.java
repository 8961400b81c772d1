/*
 * Starts the app from its launcher intent and runs the main looper for twenty simulated seconds.
 * It then starts whatever activity the first screen launched and prints that activity's class and
 * the label of each home tile. The intent is read from the splash activity's started-intent queue,
 * so the second screen runs only if the first one started something in that time.
 */
package com.meldatro.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// The start: runs the app as the Android launcher does. mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.meldatro.apps");
        Activity splash = start(launcher);
        // idleFor advances the looper clock, running every posted or delayed task that falls due
        // within the twenty seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Activity next = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Opened " + next.getClass().getName());
        // Tiles are read as the first child of R.id.homeMenu, with each tile a group whose first
        // child is its TextView label. Any other layout breaks these casts with a
        // ClassCastException.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) next.findViewById(R.id.homeMenu)).getChildAt(0);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            System.out.println("Tile: " + ((TextView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(0)).getText());
        }
    }

    /**
     * Builds the activity class named by the intent's component and runs it through Robolectric's
     * full setup lifecycle. The intent is passed along so its extras reach onCreate. An intent
     * without a component throws a NullPointerException.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
