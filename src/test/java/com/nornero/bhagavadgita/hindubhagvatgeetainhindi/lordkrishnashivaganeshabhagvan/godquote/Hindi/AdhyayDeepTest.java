/*
 * Robolectric tests for AdhyayDeep, each started by an Intent whose "status" extra names the
 * chapter. They check that the list shows that chapter's string array with alternating row
 * backgrounds and the array's name as heading. They also check that tapping a row opens the swipe
 * fragment at that verse and a swipe moves to the next one. Back and the back button must reach
 * AdhyayList with CLEAR_TOP, whether or not the interstitial has loaded. The native banner must
 * show, and a Verse must survive a parcel.
 */
package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Hindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import model.Verse;

@RunWith(RobolectricTestRunner.class)
public class AdhyayDeepTest {

    /**
     * The chapter goes in as a string; for example "3" pairs with R.array.adhyay3 in the test that
     * reads it.
     */
    private static ActivityController<AdhyayDeep> chapter(String status) {
        Intent intent = new Intent().putExtra("status", status);
        return Robolectric.buildActivity(AdhyayDeep.class, intent);
    }

    /**
     * Builds the row fresh, with no recycled view, and reads the label inside it rather than the
     * row.
     */
    private static String textAt(ListAdapter adapter, int position, ListView listView) {
        return ((TextView) adapter.getView(position, null, listView).findViewById(R.id.item_label)).getText().toString();
    }

    /** The page that the pager has scrolled to. */
    private static String shownVerse(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is on screen when its left edge equals the horizontal scroll; with width w,
            // the page at left 2w shows once scrollX is 2w.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return ((TextView) pager.getChildAt(i)).getText().toString();
            }
        }
        // Null while the scroll rests between two pages.
        return null;
    }

    @Test
    public void showsTheChapterVerses() {
        AdhyayDeep deep = chapter("3").setup().get();
        String[] verses = deep.getResources().getStringArray(R.array.adhyay3);
        ListView listView = deep.findViewById(R.id.list_view);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(verses.length, adapter.getCount());
        for (int i = 0; i < verses.length; i++) {
            assertEquals(verses[i], textAt(adapter, i, listView));
        }
        // Row 0 and row 1 must use different drawables, so even and odd rows alternate.
        assertEquals(R.drawable.artists_list_backgroundcolor,
                shadowOf(adapter.getView(0, null, listView).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.artists_list_background_alternate,
                shadowOf(adapter.getView(1, null, listView).getBackground()).getCreatedFromResId());
        assertEquals("adhyay3", ((TextView) deep.findViewById(R.id.toolheading)).getText().toString());
    }

    @Test
    public void tappedVerseOpensTheSwipeView() {
        AdhyayDeep deep = chapter("5").setup().get();
        String[] verses = deep.getResources().getStringArray(R.array.adhyay5);
        ListView listView = deep.findViewById(R.id.list_view);
        // Row 1 is tapped, so the pager must open on the second verse.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        // Fragment transactions run later on the main looper, so it is drained before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = deep.getSupportFragmentManager().findFragmentByTag("swipe_view_fragment");
        assertEquals(R.id.container, fragment.getId());
        ViewPager pager = (ViewPager) fragment.getView();
        assertEquals(verses[1], shownVerse(pager));
        // A swipe to the left by most of a page, then the scroll it sets off runs to its end.
        pager.beginFakeDrag();
        // Far enough past the middle that on release the pager settles on the next page instead of
        // springing back.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        // Lets the settling scroll's frames run; computeScroll then applies the final offset
        // before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        assertEquals(verses[2], shownVerse(pager));
    }

    @Test
    public void backBeforeTheInterstitialLoadsReturnsToTheList() {
        // Not yet resumed to the end, so the main looper has not run the ad loads.
        AdhyayDeep deep = chapter("1").create().start().resume().get();
        // With no interstitial loaded, back must still start the list and finish.
        deep.onBackPressed();
        AdhyayListTest.assertStarted(deep, AdhyayList.class, true, true);

        deep = chapter("1").create().start().resume().get();
        deep.findViewById(R.id.backbutton).performClick();
        AdhyayListTest.assertStarted(deep, AdhyayList.class, true, true);
    }

    @Test
    public void backShowsTheLoadedInterstitialWhoseDismissalOpensTheList() {
        // After full setup the posted load has run, so back goes through the interstitial and its
        // dismissal must start the list.
        AdhyayDeep deep = chapter("1").setup().get();
        deep.onBackPressed();
        AdhyayListTest.assertStarted(deep, AdhyayList.class, true, true);

        deep = chapter("1").setup().get();
        deep.findViewById(R.id.backbutton).performClick();
        AdhyayListTest.assertStarted(deep, AdhyayList.class, true, true);
    }

    @Test
    public void showsNativeBanner() {
        AdhyayDeep deep = chapter("1").setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's choices slot is a RelativeLayout, unlike the list screen's native ad.
        AdhyayListTest.assertBlankAdShown(deep.findViewById(R.id.native_banner_ad_container), RelativeLayout.class);
    }

    @Test
    public void verseComesBackWholeFromAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new Verse("अध्याय 2, श्लोक 7"), 0);
        // Rewinds to the start so the read begins where the write began.
        parcel.setDataPosition(0);
        Verse verse = parcel.readParcelable(Verse.class.getClassLoader());
        assertEquals("अध्याय 2, श्लोक 7", verse.getText());
    }
}
