/*
 * Starts SingleItemView through Robolectric's full setup and expects the first child of the
 * content root to be a TextView reading "Single item", so the layout must keep that view first.
 */
package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Comman;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleItemViewTest {

    @Test
    public void showsItsLayout() {
        SingleItemView activity = Robolectric.buildActivity(SingleItemView.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("Single item", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
