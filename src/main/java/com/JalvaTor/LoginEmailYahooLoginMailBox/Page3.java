/*
 * Shows three rows from ItemsActivity.mDBHelper in a RecyclerView: indices 6 to 8 of the login
 * list when ItemsActivity.type is 0, otherwise of the social media list. It places one native ad
 * at position 1 and shows an interstitial on paced clicks. onCreateView builds the view and the
 * interstitial, then calls adapterItems. adapterItems fills the list, starts the native ad chain
 * and, after a delay, builds and attaches the adapter. The chain recurses through
 * loadNativeAd(int) and ends in insertAdsInMenuItems. The click counter adClasse.mCount is static
 * and shared with Page4.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.JalvaTor.LoginEmailYahooLoginMailBox.adapter.ItemAdapterLogin;
import com.JalvaTor.LoginEmailYahooLoginMailBox.adapter.ItemAdapterSocialMedia;
import com.JalvaTor.LoginEmailYahooLoginMailBox.config.adClasse;
import com.JalvaTor.LoginEmailYahooLoginMailBox.module.Login;
import com.JalvaTor.LoginEmailYahooLoginMailBox.module.SocialMedia;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

public class Page3 extends Fragment {

    /**
     * Both lists hold Object because they mix data rows with NativeAd objects; only the list
     * chosen by ItemsActivity.type is filled, and the other stays empty.
     */
    private ArrayList<Object> mSocialMediaList;
    private ArrayList<Object> mLoginList;
    private RecyclerView RVItems;
    private LinearLayout loading,noArticles;
    private LinearLayout popup;
    private int id_cat;
    /**
     * Delay in milliseconds between starting the load and attaching the adapter; the loading view
     * stays visible for this time.
     */
    private final int LOADING_DISPLAY_LENGTH = 6000;
    private ItemAdapterLogin adapterRV;
    private ItemAdapterSocialMedia adapterRVSocialMedia;
    int adWidth;
    InterstitialAd mInterstitialAd;
    /**
     * Static, so every Page3 instance shares it; loadNativeAd() sets it to 1 before each chain,
     * making it the number of load attempts.
     */
    public static int NUMBER_OF_ADS = 0;
    /**
     * Read once when the class is initialised, so this field does not pick up a later change to
     * SettingsClasse.Native.
     */
    private static final String AD_UNIT_ID = SettingsClasse.Native;
    /**
     * Collects every ad the chain delivers; only the element at index 0 is ever put into a list.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    AdRequest adRequest;

    public Page3() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.fragment_page3, container, false);
        RVItems = view.findViewById(R.id.recyclerView3);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The interstitial is built per view, and the listener reloads it after every close, so a
        // later paced click can find a loaded ad.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        noArticles = view.findViewById(R.id.noArticles);
        loading = view.findViewById(R.id.loading);

                  // Both lists must exist before adapterItems runs, since it clears them and
                  // appends to them.
                  mLoginList= new ArrayList<>();
                mSocialMediaList= new ArrayList<>();

        adapterItems();

        return  view;
    }

    private void insertAdsInMenuItems() {
        // Empty when every attempt failed; the list is then shown without an ad.
        if (mNativeAds.size() <= 0) {
            return;
        }

        if (ItemsActivity.type==0){


            // adapterItems has already appended three rows before starting the load, so index 1 is
            // in range; the ad lands after the first row, giving row, ad, row, row.
            mLoginList.add(1, mNativeAds.get(0));
            // The list may already be shown when the ad arrives late.
            if (adapterRV != null) {
                adapterRV.notifyItemInserted(1);
            }


        }

        else {

               mSocialMediaList.add(1, mNativeAds.get(0));
               // The list may already be shown when the ad arrives late.
               if (adapterRVSocialMedia != null) {
                   adapterRVSocialMedia.notifyItemInserted(1);
               }


        }

    }

    private void loadNativeAd() {
            // With one attempt the chain runs like this: loadNativeAd(0) sends one request, its
            // callback calls loadNativeAd(1), and 1 >= 1 ends it by inserting.
            NUMBER_OF_ADS = 1;
            loadNativeAd(0);
    }

    private void loadNativeAd(final int adLoadCount) {
        // Reached after NUMBER_OF_ADS callbacks, counting failures as well as successes.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            return;
        }
        // The loader accepts both app-install and content formats; either one is stored and
        // advances the count.
        AdLoader adLoader =
                new AdLoader.Builder(getActivity(), AD_UNIT_ID)
                        .forAppInstallAd(
                                new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                                    @Override
                                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                                        mNativeAds.add(ad);
                                        loadNativeAd(adLoadCount + 1);
                                    }
                                })
                        .forContentAd(
                                new NativeContentAd.OnContentAdLoadedListener() {
                                    @Override
                                    public void onContentAdLoaded(NativeContentAd ad) {
                                        mNativeAds.add(ad);
                                        loadNativeAd(adLoadCount + 1);
                                    }
                                })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                                + " load another.");
                                        // A failure also moves the count on, so the failed slot is
                                        // not retried; with one attempt the chain then ends with
                                        // mNativeAds empty.
                                        loadNativeAd(adLoadCount + 1);
                                    }
                                })
                        .build();

        // The request comes from ConsentSDK.getAdRequest, the same source the interstitial uses.
        adLoader.loadAd(ConsentSDK.getAdRequest(getContext()));
    }

    /**
     * This rebuilds the list and starts the native ad load. The adapter is attached only after
     * LOADING_DISPLAY_LENGTH (6000 ms). The source list must hold at least 9 entries, or get(i)
     * throws IndexOutOfBoundsException.
     */
    public void adapterItems(){


        // Resets the views and both lists so a repeated call starts from empty lists; the loading
        // view stays until the delayed runnable hides it.
        noArticles.setVisibility(View.GONE);
        mLoginList.clear();
        mSocialMediaList.clear();
        loading.setVisibility(View.VISIBLE);


        if (ItemsActivity.type==0){
            // Takes indices 6, 7 and 8, three rows, while Page4 takes 9 to 11; getListLogins is
            // called again on each pass.
            for(int  i=6 ;i<9;i++){
            mLoginList.add(ItemsActivity.mDBHelper.getListLogins().get(i));
            }


        }

        else {
            for(int  i=6 ;i<9;i++){

                mSocialMediaList.add(ItemsActivity.mDBHelper.getListSocialMedia().get(i));
                }


        }

        // The ad load starts before the delay. An ad that arrives within 6000 ms is already in the
        // list when the adapter is built, and a later one goes through notifyItemInserted.
        loadNativeAd();
        if (ItemsActivity.type==0) {
            // A Handler built without a Looper uses the current thread's, so the runnable runs on
            // the same thread as onCreateView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over

                    loading.setVisibility(View.GONE);
                    // The adapter gets the same list object, so it sees a later ad insert.
                    adapterRV = new ItemAdapterLogin(getActivity(), mLoginList);

                    adapterRV.setClickListener(new ItemAdapterLogin.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Rows that are not Login objects, such as the ad at index 1, ignore
                            // clicks.
                            if (Page3.this.mLoginList.get(position) instanceof Login) {

                                Login itemClicked = (Login) mLoginList.get(position);

                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("id_cat", itemClicked.getId());
                                // Concatenating with an empty string turns the values into String
                                // extras; a null becomes the text null.
                                intent.putExtra("title", itemClicked.getName() + "");
                                intent.putExtra("url", itemClicked.getUrl() + "");
                                startActivityForResult(intent, 1);

                                // Pacing example with nbShowInterstitial 3: a click at mCount 3
                                // shows the ad and resets the count to 0, and the increment makes
                                // it 1. The next two clicks bring it back to 3, so every third
                                // click qualifies. If no ad is loaded, the turn is still used up.
                                if (adClasse.mCount == adClasse.nbShowInterstitial) {

                                    if (mInterstitialAd.isLoaded()) {

                                        mInterstitialAd.show();
                                    }
                                    adClasse.mCount = 0;

                                }
                                // adClasse.mCount is static and Page4 updates it too, so clicks in
                                // either page advance the same count.
                                adClasse.mCount++;
                            }
                        }
                    });

                    // Until this runs, 6000 ms after adapterItems, the RecyclerView has no
                    // adapter.
                    RVItems.setAdapter(adapterRV);

                }
            }, LOADING_DISPLAY_LENGTH);
        }
        else {
            // Same flow for social media rows, using ItemAdapterSocialMedia and SocialMedia items.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over

                    loading.setVisibility(View.GONE);
                    adapterRVSocialMedia = new ItemAdapterSocialMedia(getActivity(), mSocialMediaList);

                    adapterRVSocialMedia.setClickListener(new ItemAdapterSocialMedia.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Skips the ad row, as in the login branch.
                            if (Page3.this.mSocialMediaList.get(position) instanceof SocialMedia) {

                                SocialMedia itemClicked = (SocialMedia) mSocialMediaList.get(position);

                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("id_cat", itemClicked.getId());
                                intent.putExtra("title", itemClicked.getName() + "");
                                intent.putExtra("url", itemClicked.getUrl() + "");
                                startActivityForResult(intent, 1);

                                // Same pacing on the shared counter as in the login branch.
                                if (adClasse.mCount == adClasse.nbShowInterstitial) {

                                    if (mInterstitialAd.isLoaded()) {

                                        mInterstitialAd.show();
                                    }
                                    adClasse.mCount = 0;


                                }
                                adClasse.mCount++;
                            }
                        }
                    });

                    RVItems.setAdapter(adapterRVSocialMedia);

                }
            }, LOADING_DISPLAY_LENGTH);
        }



    }

    private void requestNewInterstitial() {
        // Called at view creation and from onAdClosed.
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(getContext()));
    }


}
