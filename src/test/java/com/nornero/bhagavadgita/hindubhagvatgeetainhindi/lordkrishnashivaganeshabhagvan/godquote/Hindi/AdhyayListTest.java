/*
 * Robolectric tests for AdhyayList, plus two helpers that AdhyayDeepTest also calls. One checks
 * that a native ad was inflated into a container, and the other checks which activity started
 * next, its CLEAR_TOP flag and whether the source is finishing. The tests cover the heading and
 * eighteen entries, and each entry passing its number as "status" to AdhyayDeep. They also check
 * that back and the back button return to MainActivity with CLEAR_TOP, and that both ads appear
 * once the main looper has run.
 */
package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.MainActivity;
import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdhyayListTest {

    private static AdhyayList open() {
        return Robolectric.buildActivity(AdhyayList.class).setup().get();
    }

    /** The ad inflated into the container, with an AdOptionsView in its choices slot and no call to action. */
    static void assertBlankAdShown(ViewGroup container, Class<? extends ViewGroup> choicesType) {
        // Exactly one child, so a second load that added another ad view would fail here.
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        ViewGroup choices = ad.findViewById(R.id.ad_choices_container);
        assertTrue(choicesType.isInstance(choices));
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        // Must be INVISIBLE exactly; GONE or VISIBLE fails.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    static void assertStarted(Activity from, Class<?> target, boolean clearTop, boolean finishing) {
        // Robolectric removes the intent it returns here, so each call checks the next start in
        // turn.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals(clearTop, (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(finishing, from.isFinishing());
    }

    private static View entry(AdhyayList list, int n) {
        // Looks the entry up by id name; n = 7 finds R.id.adhyay7, and a missing name gives id 0
        // and so a null view.
        return list.findViewById(list.getResources().getIdentifier("adhyay" + n, "id", list.getPackageName()));
    }

    @Test
    public void showsHeadingAndEighteenEntries() {
        AdhyayList list = open();
        assertEquals("अध्याय", ((TextView) list.findViewById(R.id.toolheading)).getText().toString());
        for (int n = 1; n <= 18; n++) {
            LinearLayout entry = (LinearLayout) entry(list, n);
            // The entry's first child holds the heading text, a space and the number.
            assertEquals("अध्याय " + n, ((TextView) entry.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void eachEntryOpensItsChapter() {
        for (int n = 1; n <= 18; n++) {
            // A fresh list each round, since the one before finished when its entry was clicked.
            AdhyayList list = open();
            entry(list, n).performClick();
            // Peek leaves the intent in place for assertStarted, which then takes it.
            assertEquals(String.valueOf(n), shadowOf(list).peekNextStartedActivity().getStringExtra("status"));
            assertStarted(list, AdhyayDeep.class, false, true);
        }
    }

    @Test
    public void backAndBackButtonReturnHome() {
        AdhyayList list = open();
        list.onBackPressed();
        assertStarted(list, MainActivity.class, true, true);

        list = open();
        list.findViewById(R.id.backbutton).performClick();
        assertStarted(list, MainActivity.class, true, true);
    }

    @Test
    public void showsNativeAdAndBanner() {
        AdhyayList list = open();
        // Runs the posted ad loads so both containers are filled before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertBlankAdShown(list.findViewById(R.id.native_ad_container1), LinearLayout.class);
        assertBlankAdShown(list.findViewById(R.id.native_banner_ad_container), RelativeLayout.class);
    }
}
