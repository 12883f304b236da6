/*
 * A single Robolectric test that walks through the app's launch. It resets the app and, if asked,
 * creates and logs in a user. It then opens the splash, opens whatever activity the splash
 * started, prints that screen's visible texts, and saves a PNG of its window.
 */
package com.app.maktoub;

import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.maktoub.ui.activity.SplashActivity;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app at its launcher activity under Robolectric, lets the
 * splash pass, prints the screen that shows and its texts, and writes it to target/screen.png.
 * With -Dstart.loggedIn=true a new user logs in first, so the app starts logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp.fresh();
        if (Boolean.getBoolean("start.loggedIn")) {
            JsonObject user = TestApp.newUser("Sara", "secret12");
            TestApp.logIn(TestApp.email(user), "secret12");
        }
        // The intent the splash started, read through TestApp.nextStarted, names the next screen.
        // That class is opened with the same intent, so its extras reach the screen.
        Intent next = nextStarted(open(SplashActivity.class, null));
        Activity screen = open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        TestApp.waitUntil("the screen to settle", () -> true);
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts);

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and a zero width or height would make
        // createBitmap throw. NATIVE graphics mode is what lets draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is resolved against the working directory, and FileOutputStream does not create
        // the target folder.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE is skipped with all
     * its children, and empty TextViews add nothing. Buttons and EditTexts are TextViews, so their
     * labels and typed text are collected too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
