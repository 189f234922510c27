/*
 * Resolves the manifest's launcher activity, runs it with StandIns started, waits for it to
 * finish, then builds the activity it started and prints both class names.
 */
package com.dorbetor.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the launcher activity of the manifest inside Robolectric,
 * with the stand-ins running, and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // A device gives every installed package a signing certificate.
        shadowOf(pm).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature("0102030405")};
        // Limited to this package, so only the app's own launcher activity can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = pm.resolveActivity(launcher, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The launcher intent is passed on as is, so the activity sees the same action and
        // category as on a device launch.
        final Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        System.out.println("Started " + launcherClass.getName());
        // The splash screen finishes itself; its next started intent names the screen reached.
        StandIns.idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().get();
        System.out.println("Reached " + screen.getClass().getName());
    }
}
