/*
 * Smoke run that builds LoginActivity through its full lifecycle and prints the activity's class
 * and its Application class. It then dumps the window's view tree, one view per line. It asserts
 * nothing, so it fails only if startup throws.
 */
package com.calranix.www.calranix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.calranix.www.calranix.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher activity under Robolectric and prints the views of its window. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName() + " in " + activity.getApplication().getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Walks the tree depth-first, adding two spaces of indent per level; an id with no resource
     * entry name makes getResourceEntryName throw, so the hex id is printed instead.
     */
    private static void print(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            line.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
