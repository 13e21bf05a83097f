/*
 * Shows a full-screen list of eighteen tappable chapter rows. Each row opens AdhyayDeep with its
 * number passed as the "status" string extra, then closes this screen. onCreate also starts
 * loading two ads, a large native ad and a native banner ad. When its own ad finishes loading,
 * each listener inflates a layout into a container of the activity layout, fills it with the ad's
 * text and registers the title and call-to-action button as clickable. The ad objects live in
 * fields so the listeners can compare the loaded ad with them and onDestroy can release them.
 * Leaving by the toolbar back icon or the system back key returns to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.Hindi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.MainActivity;
import com.nornero.bhagavadgita.hindubhagvatgeetainhindi.lordkrishnashivaganeshabhagvan.godquote.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class AdhyayList extends AppCompatActivity {

    /**
     * Kept in a field rather than a local so the banner listener can check that the loaded ad is
     * this one and onDestroy can release it; assigned in onCreate.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Assigned in loadNativeAd; the listener there compares each loaded ad with this field before
     * rendering.
     */
    private NativeAd nativeAd;
    /**
     * Reassigned by each show method to the container that method fills, so it ends up pointing at
     * whichever ad rendered last.
     */
    private NativeAdLayout nativeAdContainer;
    /**
     * Root of the most recently inflated ad layout, shared by both show methods in the same way as
     * the container field.
     */
    private LinearLayout nativeAdView;
    /**
     * Tag used by every log call in both ad listeners.
     */
    private final String logTag = AdhyayList.class.getSimpleName();

    /**
     * One row per chapter, filled by bindAdhyayViews. The rows stay null until that call, so their
     * click listeners can only be set after it.
     */
    LinearLayout adhyay1Layout;
    LinearLayout adhyay2Layout;
    LinearLayout adhyay3Layout;
    LinearLayout adhyay4Layout;
    LinearLayout adhyay5Layout;
    LinearLayout adhyay6Layout;
    LinearLayout adhyay7Layout;
    LinearLayout adhyay8Layout;
    LinearLayout adhyay9Layout;
    LinearLayout adhyay10Layout;
    LinearLayout adhyay11Layout;
    LinearLayout adhyay12Layout;
    LinearLayout adhyay13Layout;
    LinearLayout adhyay14Layout;
    LinearLayout adhyay15Layout;
    LinearLayout adhyay16Layout;
    LinearLayout adhyay17Layout;
    LinearLayout adhyay18Layout;

    /**
     * Must run after setContentView, since findViewById searches the current content view. An id
     * missing from the layout leaves its field null, and the later setOnClickListener on that
     * field throws NullPointerException.
     */
    private void bindAdhyayViews(){
        adhyay1Layout = findViewById(R.id.adhyay1);
        adhyay2Layout = findViewById(R.id.adhyay2);
        adhyay3Layout = findViewById(R.id.adhyay3);
        adhyay4Layout = findViewById(R.id.adhyay4);
        adhyay5Layout = findViewById(R.id.adhyay5);
        adhyay6Layout = findViewById(R.id.adhyay6);
        adhyay7Layout = findViewById(R.id.adhyay7);
        adhyay8Layout = findViewById(R.id.adhyay8);
        adhyay9Layout = findViewById(R.id.adhyay9);
        adhyay10Layout = findViewById(R.id.adhyay10);
        adhyay11Layout = findViewById(R.id.adhyay11);
        adhyay12Layout = findViewById(R.id.adhyay12);
        adhyay13Layout = findViewById(R.id.adhyay13);
        adhyay14Layout = findViewById(R.id.adhyay14);
        adhyay15Layout = findViewById(R.id.adhyay15);
        adhyay16Layout = findViewById(R.id.adhyay16);
        adhyay17Layout = findViewById(R.id.adhyay17);
        adhyay18Layout = findViewById(R.id.adhyay18);
    }

    /**
     * Renders a loaded NativeAd into native_ad_container1. It drops any earlier view registration
     * first, then inflates a fresh native_ad_layout with attachToRoot false and adds it by hand.
     * Each call therefore adds one more child to the container.
     */
    private void showNativeAd(final NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container1);

        LayoutInflater inflater = LayoutInflater.from(AdhyayList.this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Looked up from the activity's whole view tree; clearing it before adding means repeated
        // calls leave a single options view at index 0.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(AdhyayList.this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Uses INVISIBLE rather than GONE when there is no call to action, so the button keeps its
        // space in the layout and the rows around it don't shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button respond to clicks. The body, social context and media are
        // shown but not passed to the library as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Hands the ad view with its media and icon views to the library, which tracks clicks on
        // the listed views and reports them through the listener's onAdClicked.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    /**
     * Same steps as showNativeAd for the smaller banner format, with no body text or media view.
     * Here the options container is looked up inside the freshly inflated banner layout.
     */
    private void showNativeBannerAd(final NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(AdhyayList.this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(AdhyayList.this, nativeBannerAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The banner form of this call takes only the icon view, with no media view.
        nativeBannerAd.registerViewForInteraction(
                nativeAdView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Creates the large native ad with the placement id from the string resources and starts an
     * asynchronous load; nothing is shown until onAdLoaded fires. It is called from onCreate after
     * setContentView, because showNativeAd looks up its container in that layout.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this,  getString(R.string.main_adhyaylist_native));
        NativeAdListener adListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            // On failure the container stays empty; only the error message is logged and no retry
            // is made.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad other than the one held in the field, so only the
                // current ad object is rendered.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                showNativeAd(nativeAd);
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Native ad impression logged!");
            }
        };
        // The listener is attached through the load config; loadAd returns at once and the
        // callbacks arrive later.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Opens MainActivity with CLEAR_TOP, which removes the activities above an existing
     * MainActivity instance in the task. It then finishes this screen before the default back
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // Releases both ads, so they no longer hold this finished activity.
        nativeAd.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView. Together with
        // FLAG_FULLSCREEN it hides both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_adhyay_list);
        // Initialises the ads library before either ad below is created and loaded.
        AudienceNetworkAds.initialize(this);

        loadNativeAd();

        // Unlike the large ad, the banner is created and loaded inline here; its listener follows
        // the same pattern as the one in loadNativeAd.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.main_adhyaylist_native_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                // Same identity check as the large ad's listener: a callback for any other ad
                // object is dropped without rendering.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                showNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Native ad impression logged!");
            }
        };

        // Starts the banner load; the banner appears in native_banner_ad_container only once
        // onAdLoaded passes the check above.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());



        // The toolbar from the layout replaces the default action bar and brings its own heading
        // TextView and back icon.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolheading = toolbar.findViewById(R.id.toolheading);
        ImageView backbutton = toolbar.findViewById(R.id.backbutton);

        setSupportActionBar(toolbar);

        toolheading.setText("अध्याय");

        // Goes to MainActivity the same way onBackPressed does, but without calling the default
        // back handling afterwards.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                AdhyayList.this.finish();
            }
        });

        // Hides the action bar's own title so only toolheading shows. getSupportActionBar returns
        // the toolbar here because setSupportActionBar was called just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Must come before the listener setup below, which dereferences every row field.
        bindAdhyayViews();

        // Each row sends its chapter number as a String under the key "status", so AdhyayDeep has
        // to read it with getStringExtra; tapping the first row, for example, sends "1". finish()
        // runs right after startActivity, so this list is not left on the back stack beneath the
        // chapter screen.
        adhyay1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "1");
                startActivity(intent);
                finish();
            }
        });

        adhyay2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "2");
                startActivity(intent);
                finish();
            }
        });

        adhyay3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "3");
                startActivity(intent);
                finish();
            }
        });

        adhyay4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "4");
                startActivity(intent);
                finish();
            }
        });

        adhyay5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "5");
                startActivity(intent);
                finish();
            }
        });

        adhyay6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "6");
                startActivity(intent);
                finish();
            }
        });

        adhyay7Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "7");
                startActivity(intent);
                finish();
            }
        });

        adhyay8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "8");
                startActivity(intent);
                finish();
            }
        });

        adhyay9Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "9");
                startActivity(intent);
                finish();
            }
        });

        adhyay10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "10");
                startActivity(intent);
                finish();
            }
        });

        adhyay11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "11");
                startActivity(intent);
                finish();
            }
        });

        adhyay12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "12");
                startActivity(intent);
                finish();
            }
        });

        adhyay13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "13");
                startActivity(intent);
                finish();
            }
        });

        adhyay14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "14");
                startActivity(intent);
                finish();
            }
        });

        adhyay15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "15");
                startActivity(intent);
                finish();
            }
        });

        adhyay16Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "16");
                startActivity(intent);
                finish();
            }
        });

        adhyay17Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "17");
                startActivity(intent);
                finish();
            }
        });

        // Last of the eighteen rows: the numbers sent run from 1 to 18 with no gaps, in step with
        // the layout ids adhyay1 to adhyay18.
        adhyay18Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdhyayList.this, AdhyayDeep.class);
                intent.putExtra("status", "18");
                startActivity(intent);
                finish();
            }
        });
    }
}
