/*
 * Runs as a JUnit test under Robolectric, so the app, its manifest and the stub server all live in
 * one JVM. NATIVE graphics mode makes drawing produce real pixels, which the PNG needs. The
 * qualifiers fix the screen at 360x800dp and xhdpi. Screens does the starting and the following,
 * so each screen gets the same settling as it would in the other tests.
 */
package com.telderex.mall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): starts the launcher, or the Activity named by -Dscreen=class
 * with string extras from -Dextra.NAME=value, follows the screens it opens, prints each screen's
 * visible texts and writes a PNG of the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartDriver {

    @Test
    public void start() throws IOException {
        Screens.startServer();
        // As in AppTest: the application asks for a client token as it starts (the server may not
        // have been up yet); the screen starts once that ask has ended.
        Screens.await(() -> com.telderex.mall.auth.TokenManager.getInstance().getClientToken() != null);
        // The empty default stands for no -Dscreen property; launchIntent then resolves the
        // launcher activity.
        Intent intent = launchIntent(System.getProperty("screen", ""));
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                // For example, -Dextra.id=5 puts the string extra "id" with the value "5". Extras
                // are always strings.
                intent.putExtra(name.substring("extra.".length()), System.getProperty(name));
            }
        }
        Activity activity = Screens.start(intent);
        // Stops after five rounds, so a chain of screens that keep opening more screens still
        // ends.
        for (int i = 0; i < 5; i++) {
            print(activity);
            Activity next = Screens.followNext(activity);
            if (next == null) {
                break;
            }
            activity = next;
        }
        File png = new File("target/screen.png");
        writePng(activity, png);
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private static Intent launchIntent(String screen) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A property that is only whitespace counts as absent.
        if (screen.trim().length() > 0) {
            return new Intent().setClassName(context, screen.trim());
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first match. It throws if the manifest declares no launcher activity.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        return main.setClassName(context, info.activityInfo.name);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : Screens.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }

    private static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // At xhdpi (density 2) with 360x800dp, this gives 720 by 1600 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Two frames, as a device draws on: views that move their parts while drawing (the brand
        // picker's cards) are laid out again and show where they moved them.
        for (int frame = 0; frame < 2; frame++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            // Cleared to transparent before each frame, so the second frame is not drawn over the
            // first.
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
        }
        // Creates target/ if it is missing. The relative path resolves against the working
        // directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
