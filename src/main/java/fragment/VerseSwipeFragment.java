/*
 * Turns the fragment's arguments into a swipeable pager. The Verse list under DATA_LIST is read
 * once, and an anonymous PagerAdapter builds one TextView page per verse when the pager asks for
 * it and removes the page when the pager drops it. The pager is then moved to the index under
 * CURRENT_POSITION. Arguments must be set before the view is created, with the list present.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.R;

import java.util.List;

import model.Verse;

/**
 * Shows the verses of DATA_LIST one page each, opening at CURRENT_POSITION; swiping moves to the
 * next or previous verse.
 */
public class VerseSwipeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so the adapter below can keep reading this list; its size fixes the page count.
        final List<Verse> verses = getArguments().getParcelableArrayList("DATA_LIST");
        ViewPager viewPager = (ViewPager) inflater.inflate(R.layout.fragment_verse_swipe, container, false);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return verses.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is returned as its own key object, so the view and the key are the
                // same reference.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                // A page is one verse, shown as a row of the verse list.
                TextView page = (TextView) LayoutInflater.from(pager.getContext())
                        .inflate(R.layout.item_list, pager, false);
                page.setText(verses.get(position).getText());
                pager.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pager, int position, Object object) {
                pager.removeView((View) object);
            }
        });
        // Set once the adapter gives the pager its pages; a missing CURRENT_POSITION reads as 0,
        // the first verse.
        viewPager.setCurrentItem(getArguments().getInt("CURRENT_POSITION"));
        return viewPager;
    }

}
