/*
 * Activity that only displays the activity_single_item_view layout; it reads no intent data, keeps
 * no state and adds no other behaviour.
 */
package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Comman;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.R;

public class SingleItemView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_item_view);
    }

}
