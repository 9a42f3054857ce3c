/*
 * Shows the first three entries of either the login list or the social media list from
 * ItemsActivity.mDBHelper in a RecyclerView, picked by ItemsActivity.type. It slots one native ad
 * in as the second row and shows an interstitial on some item taps. adapterItems fills the backing
 * list, starts a native ad request, and posts a runnable that after six seconds hides the loading
 * view and attaches the adapter. The ad request finishes on its own schedule, so
 * insertAdsInMenuItems may splice the ad into the list before the adapter exists or notify the
 * adapter afterwards. Tapping a data row opens WebViewActivity with the row's id, name and url and
 * advances the interstitial counter shared through adClasse.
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

public class Page1 extends Fragment {
    private RecyclerView RVItems;
    private ItemAdapterLogin adapterRV;
    private ItemAdapterSocialMedia adapterRVSocialMedia;
    private LinearLayout loading,popup;
    private LinearLayout noArticles;
    /**
     * Only one of these lists is filled per call, chosen by ItemsActivity.type; they are typed
     * Object so that Login or SocialMedia rows and at most one NativeAd, at index 1, can share one
     * list.
     */
    private ArrayList<Object> mLoginList, mSocialMediaList;
    private int id_cat;
    InterstitialAd mInterstitialAd;
    /**
     * Delay in milliseconds before the adapter is attached; the loading view stays visible during
     * it and the native ad has time to arrive.
     */
    private final int LOADING_DISPLAY_LENGTH = 6000;
    /**
     * Static, so every Page1 instance shares it; loadNativeAd() sets it to 1 before each chain,
     * which limits the chain to one request.
     */
    public static int NUMBER_OF_ADS = 0;
    private static final String AD_UNIT_ID = SettingsClasse.Native;
    /**
     * Collects every native ad this fragment loads; adapterItems never clears it, so
     * insertAdsInMenuItems always uses the first one loaded.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    int adWidth;
    AdRequest adRequest;

    public Page1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page1, container, false);
        RVItems = view.findViewById(R.id.recyclerView);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The interstitial is requested now and again each time the user closes it, so a later tap
        // can show it at once.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


        requestNewInterstitial();

        noArticles = view.findViewById(R.id.noArticles);
        loading = view.findViewById(R.id.loading);

        mLoginList = new ArrayList<>();
        mSocialMediaList = new ArrayList<>();

        adapterItems();
        return view;
    }
    /**
     * Puts the first loaded native ad at index 1 of the active list, so rows [A, B, C] become [A,
     * ad, B, C]; with no ad loaded the list is left as is.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }
        if (ItemsActivity.type == 0) {
            // Index 1 needs at least one row present, which adapterItems ensures by adding three
            // rows before the ad request starts.
            mLoginList.add(1, mNativeAds.get(0));
            // The list may already be shown when the ad arrives late.
            if (adapterRV != null) {
                adapterRV.notifyItemInserted(1);
            }
        } else {
            mSocialMediaList.add(1, mNativeAds.get(0));
            // The list may already be shown when the ad arrives late.
            if (adapterRVSocialMedia != null) {
                adapterRVSocialMedia.notifyItemInserted(1);
            }
        }
    }
    /**
     * Starts the ad chain: sets the target count to one and begins at count zero.
     */
    private void loadNativeAd() {
        NUMBER_OF_ADS = 1;
        loadNativeAd(0);
    }
    /**
     * Each call below NUMBER_OF_ADS issues one request, and the loaded or failed callback calls
     * again with the count plus one; with NUMBER_OF_ADS at 1, loadNativeAd(0) requests and
     * loadNativeAd(1) inserts.
     */
    private void loadNativeAd(final int adLoadCount) {
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
        } else {
            AdLoader adLoader = new AdLoader.Builder(getActivity(), AD_UNIT_ID)
                    .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                            mNativeAds.add(ad);
                            // Either ad format counts as one step toward NUMBER_OF_ADS.
                            loadNativeAd(adLoadCount + 1);
                        }
                    })
                    .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd ad) {
                            mNativeAds.add(ad);
                            loadNativeAd(adLoadCount + 1);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                    + " load another.");
                            // A failure also advances the count, so the chain still ends and
                            // insertAdsInMenuItems runs, returning early when nothing was loaded.
                            loadNativeAd(adLoadCount + 1);
                        }
                    }).build();
            adLoader.loadAd(ConsentSDK.getAdRequest(getContext()));
        }
    }
    /**
     * Reloads the page: clears both lists, fills the active one from the database, starts the
     * native ad chain, then delays adapter creation by LOADING_DISPLAY_LENGTH.
     */
    public void adapterItems() {
        noArticles.setVisibility(View.GONE);
        mLoginList.clear();
        mSocialMediaList.clear();
        loading.setVisibility(View.VISIBLE);
        /*Search from database**/
        if (ItemsActivity.type == 0) {
            // Takes rows 0 to 2, so the database list must hold at least three entries for get to
            // succeed; Page2 takes the next three.
            for (int i = 0; i < 3; i++) {
                // getListLogins is called again on each pass of the loop.
                mLoginList.add(ItemsActivity.mDBHelper.getListLogins().get(i));
            }
        } else {
            for (int i = 0; i < 3; i++) {
                mSocialMediaList.add(ItemsActivity.mDBHelper.getListSocialMedia().get(i));
            }
        }
        // Started after the rows are added, so the insert at index 1 always has a row to follow.
        loadNativeAd();

        if (ItemsActivity.type == 0) {
            // A Handler built with no argument uses the calling thread's Looper, so the runnable
            // runs there after the delay; by then the ad callbacks may already have inserted the
            // ad.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);
                    // The adapter wraps the same list object, so a later insert into mLoginList
                    // shows up once notifyItemInserted is called.
                    adapterRV = new ItemAdapterLogin(getActivity(), mLoginList);
                    adapterRV.setClickListener(new ItemAdapterLogin.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Skips the native ad row, which is a NativeAd and not a Login, so
                            // tapping it opens nothing here.
                            if(mLoginList.get(position) instanceof Login) {
                                Login itemClicked;
                                itemClicked = (Login) mLoginList.get(position);

                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("id_cat", itemClicked.getId());
                                // Prefixing "" turns the value into a String, so a null name
                                // arrives as the text "null".
                                intent.putExtra("title", "" + itemClicked.getName());
                                intent.putExtra("url", "" + itemClicked.getUrl());
                                startActivityForResult(intent, 1);

                                // The check runs before the increment, so with nbShowInterstitial
                                // at 3 a show on count 3 resets it to 0 and bumps it to 1, and the
                                // next show comes on the third tap after.
                                if (adClasse.mCount == adClasse.nbShowInterstitial) {
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    }
                                    // The counter resets even when no interstitial was loaded, so
                                    // a missed show waits a full cycle instead of trying again on
                                    // the next tap.
                                    adClasse.mCount = 0;
                                }
                                adClasse.mCount++;
                            }
                        }
                    });
                    RVItems.setAdapter(adapterRV);
                }
            }, LOADING_DISPLAY_LENGTH);

        }else {

            // Same flow as the login branch, with ItemAdapterSocialMedia over mSocialMediaList.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);
                    adapterRVSocialMedia = new ItemAdapterSocialMedia(getActivity(), mSocialMediaList);
                    adapterRVSocialMedia.setClickListener(new ItemAdapterSocialMedia.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The instanceof check filters out the native ad row at index 1.
                            if(mSocialMediaList.get(position) instanceof SocialMedia) {
                                SocialMedia itemClicked;
                                itemClicked = (SocialMedia) mSocialMediaList.get(position);

                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("id_cat", itemClicked.getId());
                                intent.putExtra("title", "" + itemClicked.getName());
                                intent.putExtra("url", "" + itemClicked.getUrl());
                                startActivityForResult(intent, 1);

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

    /**
     * Loads a fresh interstitial with a request from ConsentSDK.getAdRequest; runs at setup and
     * after each close.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(getContext()));
    }
}
