/*
 * Shows one chapter's verses as a list: onCreate reads the "status" extra, picks the matching
 * string array, wraps each line in a Verse and gives the list to VerseListAdapter. Tapping a row
 * adds a VerseSwipeFragment over the list, with the whole list and the tapped position. The screen
 * also loads an interstitial ad and a native banner ad, and showNativeBannerAd draws the banner
 * once its listener reports a load. The system back and the toolbar arrow show a loaded
 * interstitial; without one they return to AdhyayList, finish and request a new ad, and dismissing
 * the ad takes that same route.
 */
package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Hindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import fragment.VerseSwipeFragment;
import model.Verse;

public class AdhyayDeep extends AppCompatActivity {

    /**
     * Raw lines of the chosen chapter, set in onCreate only when status is "1" to "18"; for any
     * other value it stays null.
     */
    String[] verseLines;
    /**
     * One Verse per entry of verseLines, in the same order; it backs the adapter and is also
     * passed to the swipe fragment, so row positions and fragment positions match.
     */
    List<Verse> verses;
    /**
     * The "status" extra as received, compared as a string, so a value such as "01" or " 1"
     * matches no chapter.
     */
    String chapterStatus;

    // Native
    private LinearLayout nativeBannerAdLayout;
    /**
     * Created in onCreate and destroyed in onDestroy; the native listener only draws an ad that is
     * this same instance.
     */
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdContainer;

    // Facebook
    private com.facebook.ads.InterstitialAd interstitialAd;

    // Debug
    private final String logTag = AdhyayDeep.class.getSimpleName();

    /**
     * Builds the banner view from the loaded ad's metadata and adds it to the container. It first
     * unregisters the ad from any earlier views and ends by registering the new layout, so one set
     * of views tracks clicks. Each call adds another inflated layout to the container rather than
     * replacing the previous one.
     */
    private void showNativeBannerAd (NativeBannerAd nativeAd) {
        // Don't forget to unregister the nativeAd.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        // Add the Ad view into the layout.
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false, so inflate returns the banner layout itself, which the next line
        // adds to the container.
        nativeBannerAdLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerAdLayout);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeBannerAdLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        // Cleared first so the AdChoices view is the container's only child; index 0 puts it
        // first.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerAdLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeBannerAdLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button go in the click list; the social context
        // and sponsored label are left out.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeBannerAdLayout,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * A loaded interstitial is only shown here; the move to AdhyayList then runs from
     * onInterstitialDismissed. With no ad loaded it navigates at once and asks for a new ad.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(AdhyayDeep.this, AdhyayList.class);
            // With CLEAR_TOP, if an AdhyayList is already on the back stack, the activities above
            // it are removed instead of stacking a second list.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            super.onBackPressed();
            interstitialAd.loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both ads, so they no longer hold this finished activity.
        interstitialAd.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Order matters: the no-title feature must be requested before setContentView or Android
     * throws, and the content view must exist before any findViewById, including the one in
     * showNativeBannerAd when the banner loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_adhyay_deep);

        // Initialize Facebook
        AudienceNetworkAds.initialize(this);

        // Facebook Interstitial Ad
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.adhyay_deep_interstitial));

        // Load failures are only logged here, so while no ad is loaded both back paths take the
        // direct route to AdhyayList.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Same route as the back paths: CLEAR_TOP, this screen finishes and the ad loads again.
                Intent intent = new Intent(AdhyayDeep.this, AdhyayList.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };

        // Starts the first load; until it succeeds, isAdLoaded() is false and the back paths
        // navigate without showing an ad.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // Native
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.adhyaydeep_native_banner));
        // The banner is drawn only on a successful load; errors are only logged and leave the
        // container empty.
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                // Only show the ad this listener was loaded for
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(logTag, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The chapter branches below set this heading; the action bar's own title is hidden after
        // setSupportActionBar.
        final TextView toolbarHeading = toolbar.findViewById(R.id.toolheading);
        ImageView backButton = toolbar.findViewById(R.id.backbutton);
        setSupportActionBar(toolbar);

        // Same choice as onBackPressed, but without calling super.onBackPressed().
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(AdhyayDeep.this, AdhyayList.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    interstitialAd.loadAd();
                }
            }
        });

        // getSupportActionBar() returns the toolbar set just above, so it is non-null here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Receive data from another activity
        chapterStatus = getIntent().getExtras().getString("status");
        // Precondition: the intent carries extras with "status" set to "1" through "18". Without
        // extras or a status value this throws; any other value matches no branch, leaves
        // verseLines null and the heading unset, and the loop below throws. Example: "7" loads
        // R.array.adhyay7 and sets the heading to "adhyay7".
        if (chapterStatus.equals("1")) {
            verseLines = getResources().getStringArray(R.array.adhyay1);
            toolbarHeading.setText("adhyay1");
        } else if (chapterStatus.equals("2")) {
            verseLines = getResources().getStringArray(R.array.adhyay2);
            toolbarHeading.setText("adhyay2");
        } else if (chapterStatus.equals("3")) {
            verseLines = getResources().getStringArray(R.array.adhyay3);
            toolbarHeading.setText("adhyay3");
        } else if (chapterStatus.equals("4")) {
            verseLines = getResources().getStringArray(R.array.adhyay4);
            toolbarHeading.setText("adhyay4");
        } else if (chapterStatus.equals("5")) {
            verseLines = getResources().getStringArray(R.array.adhyay5);
            toolbarHeading.setText("adhyay5");
        } else if (chapterStatus.equals("6")) {
            verseLines = getResources().getStringArray(R.array.adhyay6);
            toolbarHeading.setText("adhyay6");
        } else if (chapterStatus.equals("7")) {
            verseLines = getResources().getStringArray(R.array.adhyay7);
            toolbarHeading.setText("adhyay7");
        } else if (chapterStatus.equals("8")) {
            verseLines = getResources().getStringArray(R.array.adhyay8);
            toolbarHeading.setText("adhyay8");
        } else if (chapterStatus.equals("9")) {
            verseLines = getResources().getStringArray(R.array.adhyay9);
            toolbarHeading.setText("adhyay9");
        } else if (chapterStatus.equals("10")) {
            verseLines = getResources().getStringArray(R.array.adhyay10);
            toolbarHeading.setText("adhyay10");
        } else if (chapterStatus.equals("11")) {
            verseLines = getResources().getStringArray(R.array.adhyay11);
            toolbarHeading.setText("adhyay11");
        } else if (chapterStatus.equals("12")) {
            verseLines = getResources().getStringArray(R.array.adhyay12);
            toolbarHeading.setText("adhyay12");
        } else if (chapterStatus.equals("13")) {
            verseLines = getResources().getStringArray(R.array.adhyay13);
            toolbarHeading.setText("adhyay13");
        } else if (chapterStatus.equals("14")) {
            verseLines = getResources().getStringArray(R.array.adhyay14);
            toolbarHeading.setText("adhyay14");
        } else if (chapterStatus.equals("15")) {
            verseLines = getResources().getStringArray(R.array.adhyay15);
            toolbarHeading.setText("adhyay15");
        } else if (chapterStatus.equals("16")) {
            verseLines = getResources().getStringArray(R.array.adhyay16);
            toolbarHeading.setText("adhyay16");
        } else if (chapterStatus.equals("17")) {
            verseLines = getResources().getStringArray(R.array.adhyay17);
            toolbarHeading.setText("adhyay17");
        } else if (chapterStatus.equals("18")) {
            verseLines = getResources().getStringArray(R.array.adhyay18);
            toolbarHeading.setText("adhyay18");
        }

        // Create a list of Verse objects
        verses = new ArrayList<>();
        // Wraps each line in order, so verses.get(i) holds verseLines[i]; an empty array gives an
        // empty list.
        for (int i = 0; i < verseLines.length; i++) {
            verses.add(new Verse(verseLines[i]));
        }

        // Get a reference to the ListView, and attach this adapter to it.
        final ListView listView = findViewById(R.id.list_view);

        // Create the adapter
        ArrayAdapter<Verse> adapter = new VerseListAdapter(this, R.layout.item_list, verses);
        listView.setAdapter(adapter);

        // Show the swipe fragment starting at the clicked position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Create fragment and give it the position and the verse list
                Fragment verseSwipeFragment = new VerseSwipeFragment();
                Bundle args = new Bundle();
                // The tapped row index is also an index into verses, since the adapter shows
                // verses in order; tapping the third row passes 2.
                args.putInt("CURRENT_POSITION", position);
                // The cast holds because verses was created as an ArrayList above.
                args.putParcelableArrayList("DATA_LIST", (ArrayList) verses);
                verseSwipeFragment.setArguments(args);

                // add, not replace: each tap puts another fragment over the list in
                // R.id.container, and no back-stack entry is recorded for it.
                getSupportFragmentManager().beginTransaction().add(R.id.container, verseSwipeFragment, "swipe_view_fragment").commit();
            }
        });
    }

    // Custom Adapter
    public class VerseListAdapter extends ArrayAdapter<Verse> {

        /**
         * The same list given to the constructor and to the superclass, read by position in
         * getView.
         */
        protected List<Verse> items;

        public VerseListAdapter(Activity context, int textViewResourceId, List<Verse> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }

        /**
         * Builds a new row view on every call, leaving convertView unused, and colours rows by
         * index parity: positions 0, 2, 4 get artists_list_backgroundcolor and 1, 3, 5 get
         * artists_list_background_alternate.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_list, parent, false);

            if (position % 2 == 0) {
                view.setBackgroundResource(R.drawable.artists_list_backgroundcolor);
            } else {
                view.setBackgroundResource(R.drawable.artists_list_background_alternate);
            }

            // position stays below items.size(), since the adapter's count comes from this same
            // list.
            Verse verse = items.get(position);

            TextView text = view
                    .findViewById(R.id.item_label);
            text.setText(verse.getText());
            return view;
        }

    }

}
