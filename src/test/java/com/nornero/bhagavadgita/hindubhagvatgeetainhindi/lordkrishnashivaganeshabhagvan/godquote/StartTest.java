/*
 * Starts the app as the launcher does, from the package's launch intent in the manifest. It checks
 * that the activity reached is MainActivity, and that its two entries start AdhyayList and
 * SingleItemView while it stays open. Every text on the home screen is also printed to standard
 * output, depth first.
 */
package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Comman.SingleItemView;
import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Hindi.AdhyayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher entry, run in Robolectric, and the home screen's entries. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Read from the manifest, so changing the launcher activity there changes what launch
        // builds.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static void printTexts(View view) {
        // Only TextView leaves print; other leaf views print nothing, and groups are walked child
        // by child in order.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        printTexts(activity.findViewById(android.R.id.content));
    }

    @Test
    public void homeEntriesOpenTheListAndTheSingleItem() throws Exception {
        Activity activity = launch();
        // Each start is read back before the next click, since reading it removes it from the
        // queue.
        activity.findViewById(R.id.adhyay_list_entry).performClick();
        assertEquals(AdhyayList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.single_item_entry).performClick();
        assertEquals(SingleItemView.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Unlike the list and chapter screens, home does not finish when it opens another screen.
        assertFalse(activity.isFinishing());
    }
}
