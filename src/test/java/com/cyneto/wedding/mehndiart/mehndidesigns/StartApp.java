/*
 * Output goes to standard out rather than to assertions. The only checks are those inside
 * waitUntil and next, which fail if the splash never finishes or starts something other than
 * MainActivity.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns;

import static com.cyneto.wedding.mehndiart.mehndidesigns.TestSupport.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does, for the README's start command (the normal test run leaves it
 * out): the API stand-in, then the launcher activity until it opens the home screen, whose visible
 * views it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        startApi();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started " + splash.getApplication().getClass().getName() + ", showing the splash");
        // Each round moves the clock 100 ms so the splash's delayed start of home comes due.
        // waitUntil gives up after 1000 rounds.
        waitUntil(() -> {
            idleFor(100);
            return splash.isFinishing();
        });
        MainActivity home = next(splash, MainActivity.class);
        idleFor(1000);
        System.out.println("The home screen shows:");
        print(home.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    /**
     * Prints one line per visible view, indented two more spaces per level. Each line gives the
     * simple class name, the resource entry name when the view has an id, and the quoted text. A
     * view that isn't VISIBLE is skipped together with all of its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        // Uses the text for TextViews and their subclasses and the content description for other
        // views; a null gives no quoted part.
        CharSequence words = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        String text = words == null ? "" : " \"" + words + "\"";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
