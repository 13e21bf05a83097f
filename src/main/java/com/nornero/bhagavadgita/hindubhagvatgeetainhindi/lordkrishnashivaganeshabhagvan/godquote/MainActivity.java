package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Comman.SingleItemView;
import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Hindi.AdhyayList;

/**
 * The home screen: one entry opens the adhyay list, the other the single item view. It stays in
 * the back stack, so the list can return to it with CLEAR_TOP.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Neither click calls finish(), so the home screen stays open under what it starts;
        // StartTest checks that it is not finishing.
        findViewById(R.id.adhyay_list_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AdhyayList.class));
            }
        });

        findViewById(R.id.single_item_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SingleItemView.class));
            }
        });
    }

}
