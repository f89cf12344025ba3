/*
 * Starts the app's launcher activity under Robolectric against a local ShopServer and saves a PNG
 * of its rendered window. Order matters: the server must be running and both URL properties set
 * before the activity causes the first NetWorkManager.getInstance, which reads them only once.
 */
package com.evmevex.yx;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.ShopServer;

/**
 * The app's start under its host, Robolectric: starts the stand-in backend (stubs/server), points the app's base
 * URLs at it, launches the manifest's launcher activity and writes a PNG of its window to target/start/.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("yx.api.url", server.url());
        // WeChat calls go to the sns/ path of the same server, matching the sns/ suffix of the
        // default WeChat base URL.
        System.setProperty("yx.wx.url", server.url() + "sns/");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers MAIN with LAUNCHER in this package; get(0) throws
        // if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<?> activityClass = Class.forName(info.activityInfo.name);
        // setup() drives the activity through create, start, resume and visible, so its views are
        // attached and laid out.
        android.app.Activity activity = Robolectric.buildActivity(activityClass.asSubclass(android.app.Activity.class)).setup().get();
        // Running the paused main looper ahead by 1.5 s lets responses posted through
        // observeOn(mainThread), and other delayed posts, run before the snapshot.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi (2x) the configured 360 by 640
        // dp screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + activityClass.getSimpleName() + ".png");
        // Creates target/start/ if needed; the result of mkdirs is not checked.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("started " + activityClass.getName() + " against " + server.url() + " -> " + out.getAbsolutePath());
        server.stop();
    }
}
