/*
 * Runs the main sticker screen: a grid showing one of ten sticker categories, the favorites list
 * or the recent-share history, switched from a navigation drawer and its header. Tapping a sticker
 * may show a one-time interstitial ad, then copies the sticker to a cache file and offers it to an
 * app the user picks in SendDialog. Long-pressing adds or removes favorites through
 * StickerDatabase. History is a comma-separated string of names in default shared preferences,
 * reached through the static appContext, which onCreate must set before the grid or any history
 * call runs. stickers, selectedCategory and viewMode together describe what the grid currently
 * shows.
 */
package com.valratix.lovestickers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.valratix.lovestickers.data.AppUtils;
import com.valratix.lovestickers.data.BearStickers;
import com.valratix.lovestickers.data.GrStickers;
import com.valratix.lovestickers.data.HeartStickers;
import com.valratix.lovestickers.data.HolidayStickers;
import com.valratix.lovestickers.data.LesqStickers;
import com.valratix.lovestickers.data.LoverStickers;
import com.valratix.lovestickers.data.LsStickers;
import com.valratix.lovestickers.data.QuotesStickers;
import com.valratix.lovestickers.data.RoseStickers;
import com.valratix.lovestickers.data.StickerDatabase;
import com.valratix.lovestickers.data.StickerItem;
import com.valratix.lovestickers.data.VeStickers;
import com.valratix.lovestickers.preview.PreviewAdapter;
import com.valratix.lovestickers.send.FirstLaunch;
import com.valratix.lovestickers.send.SendDialog;
import com.valratix.lovestickers.storage.AppListStore;
import com.valratix.lovestickers.storage.FileUris;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set to the activity in onCreate; the static history helpers read preferences through it, so
     * they need onCreate to have run first.
     */
    public static Context appContext = null;
    private AdView adView;
    private DrawerLayout drawerLayout;
    private StickerDatabase favoritesStore;
    private GridView gridView;
    private InterstitialAd interstitialAd;
    private NavigationView navigationView;
    private View navHeader;
    private PreviewAdapter stickerAdapter;
    /**
     * The list the adapter currently shows. Grid positions from the click listeners index into it,
     * so it is replaced together with the adapter's items.
     */
    private ArrayList<StickerItem> stickers;
    private LinearLayout topNavLayout;
    private LinearLayout bottomNavLayout;
    /**
     * Current category 0 to 9, matching the drawer items, or -1 when favorites or history are
     * shown.
     */
    private int selectedCategory = -1;
    // -1: no interstitial loaded, 1: loaded and not shown yet, 2: already shown
    private int interstitialLoaded = -1;
    // 0: category, 1: favorites, 2: history
    private int viewMode;

    public MainActivity() {
        viewMode = 0;
    }

    /**
     * Requires selectedCategory to be set first, because loadCategory returns null for -1. Creates
     * the adapter that later views reuse through replaceItems.
     */
    public void setupGrid() {
        this.stickers = this.loadCategory(this.selectedCategory);
        this.gridView = this.findViewById(R.id.z_gridview);
        this.stickerAdapter = new PreviewAdapter(this, this.stickers);
        this.gridView.setAdapter(this.stickerAdapter);
        this.viewMode = 0;
    }

    /**
     * Appends a name to the comma-separated history. A name already present stays where it is, so
     * the string holds no duplicates and keeps the order of first share.
     */
    public static void addToHistory(String imagename) {
        String history = MainActivity.getHistory();
        StringBuilder buffer = new StringBuilder(history);
        if (!TextUtils.isEmpty(history)) {
            // Wrapping both sides in commas matches whole entries only: history "rose1,rose12"
            // contains ",rose1," but not ",rose,", so adding "rose" is not mistaken for a match.
            if (("," + history + ",").contains("," + imagename + ",")) {
                return;
            }
            String[] items = history.split(",");
            // keep at most 50 entries by dropping the oldest one
            if (items.length >= 50) {
                // With 50 entries "s1,...,s50", adding "s51" deletes "s1," up to and including the
                // first comma, so the list stays at 50.
                buffer = buffer.delete(0, 1 + buffer.indexOf(","));
            }
            buffer.append("," + imagename);
        } else {
            buffer.append(imagename);
        }

        // commit writes the preferences synchronously on the calling thread.
        PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                .putString("KEY_HISTORY_LIST", buffer.toString()).commit();
    }

    public static String getHistory() {
        return PreferenceManager.getDefaultSharedPreferences(appContext)
                .getString("KEY_HISTORY_LIST", "");
    }

    private ArrayList<StickerItem> loadHistoryStickers() {
        ArrayList<StickerItem> histories = new ArrayList<StickerItem>();
        String his = MainActivity.getHistory();
        if (!TextUtils.isEmpty(his)) {
            String[] names = his.split(",");
            // newest entries first
            int x = names.length - 1;
            do {
                // The loop runs from the last name down to index 0 and returns once x drops below
                // zero, e.g. "a,b,c" yields c, b, a; an empty history skips the loop and gives an
                // empty list.
                if (x < 0) {
                    return histories;
                }
                histories.add(new StickerItem(AppUtils.getResourceId(appContext, names[x]), names[x]));
                --x;
            } while (true);
        }
        return histories;
    }

    /**
     * The sticker is copied to a cache file first. If that yields null, the failure is logged as
     * an event and neither history nor dialog is touched. Otherwise the name enters history before
     * the dialog opens, whether or not the user then picks an app.
     */
    public void shareSticker(final Context context, int resourceId, String imageName) {
        final File imageFile = AppUtils.saveRawResourceToCache(context, resourceId, imageName);
        if (imageFile == null) {
            AppUtils.sendEvent(appContext, "Exception", "clickToSend", "imagename is null,return,nothing to do" + imageName);
            return;
        }
        AppUtils.sendEvent(appContext, "sendFile", "share", imageName);
        MainActivity.addToHistory(imageName);
        final SendDialog dialog = new SendDialog(context);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String packageName = dialog.getPackageNames().get(position);
                dialog.dismiss();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // The file goes out as a content URI with read permission granted, and setPackage
                // limits the send to the app chosen in SendDialog, whose package list is indexed
                // by the clicked position.
                intent.putExtra("android.intent.extra.STREAM", FileUris.getUriForFile(context, imageFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage(packageName);
                MainActivity.this.startActivityForResult(Intent.createChooser(intent, context.getString(R.string.share)), 111);
            }
        });
        dialog.show();
    }

    /**
     * Maps drawer items nav_01 to nav_10 onto categories 0 to 9; any other item gives -1, which
     * updates the check state but loads nothing. Choosing the category already shown only closes
     * the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        this.viewMode = 0;
        int nav_category = -1;
        int id = item.getItemId();
        if (id == R.id.nav_01) {
            nav_category = 0;
        }
        else if (id == R.id.nav_02) {
            nav_category = 1;
        }
        else if (id == R.id.nav_03) {
            nav_category = 2;
        }
        else if (id == R.id.nav_04) {
            nav_category = 3;
        }
        else if (id == R.id.nav_05) {
            nav_category = 4;
        }
        else if (id == R.id.nav_06) {
            nav_category = 5;
        }
        else if (id == R.id.nav_07) {
            nav_category = 6;
        }
        else if (id == R.id.nav_08) {
            nav_category = 7;
        }
        else if (id == R.id.nav_09) {
            nav_category = 8;
        }
        else if (id == R.id.nav_10) {
            nav_category = 9;
        }
        // Because showFavorites and showHistory reset selectedCategory to -1, picking any category
        // after them always counts as a change and reloads the grid.
        if (nav_category != this.selectedCategory) {
            item.setChecked(true);
            this.selectedCategory = nav_category;
            if (this.selectedCategory != -1) {
                this.stickers = this.loadCategory(this.selectedCategory);
                this.stickerAdapter.replaceItems(this.stickers);
            }
            this.gridView.smoothScrollToPosition(0);
        }
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Each category number picks the shared instance of its own sticker set; any number outside 0
     * to 9 returns null.
     */
    public ArrayList<StickerItem> loadCategory(int category) {
        ArrayList<StickerItem> stickers = null;
        switch (category) {
            case 0: {
                stickers = GrStickers.getInstance(this).getStickers();
                break;
            }
            case 1: {
                stickers = HolidayStickers.getInstance(this).getStickers();
                break;
            }
            case 2: {
                stickers = HeartStickers.getInstance(this).getStickers();
                break;
            }
            case 3: {
                stickers = LsStickers.getInstance(this).getStickers();
                break;
            }
            case 4: {
                stickers = BearStickers.getInstance(this).getStickers();
                break;
            }
            case 5: {
                stickers = LesqStickers.getInstance(this).getStickers();
                break;
            }
            case 6: {
                stickers = LoverStickers.getInstance(this).getStickers();
                break;
            }
            case 7: {
                stickers = RoseStickers.getInstance(this).getStickers();
                break;
            }
            case 8: {
                stickers = VeStickers.getInstance(this).getStickers();
                break;
            }
            case 9: {
                stickers = QuotesStickers.getInstance(this).getStickers();
            }
        }
        return stickers;
    }

    /**
     * Switches the grid to all stored favorites. The long-press delete handler calls it again, so
     * the grid is rebuilt from the store after a removal.
     */
    public void showFavorites() {
        this.viewMode = 1;
        // The drawer check is cleared by menu position, which assumes menu item n is category n.
        if (this.selectedCategory > -1) {
            this.navigationView.getMenu().getItem(this.selectedCategory).setChecked(false);
        }
        this.selectedCategory = -1;
        this.stickers = this.favoritesStore.getAllStickers();
        this.stickerAdapter.replaceItems(this.stickers);
        this.gridView.smoothScrollToPosition(0);
    }

    /**
     * Same steps as showFavorites, but with the history list, newest first, and viewMode 2.
     */
    public void showHistory() {
        this.viewMode = 2;
        if (this.selectedCategory > -1) {
            this.navigationView.getMenu().getItem(this.selectedCategory).setChecked(false);
        }
        this.selectedCategory = -1;
        this.stickers = this.loadHistoryStickers();
        this.stickerAdapter.replaceItems(this.stickers);
        this.gridView.smoothScrollToPosition(0);
    }

    /**
     * Wires tap to sharing and long-press to favorites handling; both read stickers at the tapped
     * position, so they act on whatever list the grid shows at that moment.
     */
    public void setupItemListeners() {
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle clickParams = new Bundle();
                clickParams.putString("image_name", MainActivity.this.stickers.get(position).name);
                // showInterstitialAd does nothing unless an ad has loaded and none has been shown
                // yet; sharing follows either way.
                MainActivity.this.showInterstitialAd();
                MainActivity.this.shareSticker(MainActivity.this, MainActivity.this.stickers.get(position).resId, MainActivity.this.stickers.get(position).name);
            }
        });
        this.gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                boolean handled;
                // viewMode 1 means favorites are on screen. There a long-press only offers removal
                // and always consumes the event, even if the sticker is no longer a favorite.
                if (MainActivity.this.viewMode == 1) {
                    // in favorites: offer to remove the sticker
                    if (MainActivity.this.favoritesStore.isFavorite(MainActivity.this.stickers.get(position).name)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(R.string.deleteconfirmdialog_title);
                        builder.setItems(new String[]{MainActivity.this.getString(R.string.ok),
                                MainActivity.this.getString(R.string.cancel)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 is OK; after removal showFavorites reloads the list so
                                // grid positions match the store again.
                                if (which == 0) {
                                    MainActivity.this.favoritesStore.removeFavorite(MainActivity.this.stickers.get(position).name);
                                    MainActivity.this.showFavorites();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        builder.create().show();
                    }
                    handled = true;
                } else if (MainActivity.this.favoritesStore.isFavorite(MainActivity.this.stickers.get(position).name)) {
                    handled = false;
                } else {
                    // not a favorite yet: offer to add it
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(R.string.addfavorites_title);
                    builder.setItems(new String[]{MainActivity.this.getString(R.string.ok),
                            MainActivity.this.getString(R.string.cancel)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 is OK; the favorite is stored with its name and resource id.
                            if (which == 0) {
                                MainActivity.this.favoritesStore.addFavorite(MainActivity.this.stickers.get(position).name,
                                        MainActivity.this.stickers.get(position).resId);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.create().show();
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void setupAds() {
        this.adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is shown once an ad loads and hidden if loading fails.
                MainActivity.this.adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                MainActivity.this.adView.setVisibility(View.GONE);
            }
        });
        // The interstitial is created and loaded once per activity instance; nothing here requests
        // another after it closes.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.loadInterstitialAd();
    }

    /**
     * Starts one interstitial load, and the listener moves interstitialLoaded to 1 when the ad
     * arrives. Exceptions are only printed and leave interstitialLoaded unchanged.
     */
    public void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    MainActivity.this.interstitialLoaded = 1;
                }

                @Override
                public void onAdClosed() {
                    // nothing to do when the interstitial is closed
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the default handling runs only when the drawer is
        // already closed.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // appContext is set before setupGrid and any history access, since the static helpers
        // depend on it.
        appContext = this;
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        this.navigationView = this.findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        // A null tint list lets drawer icons keep their own colors.
        this.navigationView.setItemIconTintList(null);
        // Category 0 is selected before setupGrid so the first category loads, matching the nav_01
        // check set below.
        this.selectedCategory = 0;
        this.setupGrid();
        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        this.navHeader = this.navigationView.getHeaderView(0);
        this.navigationView.setCheckedItem(R.id.nav_01);
        // The header's top and bottom rows open favorites and history, closing the drawer first if
        // it is open.
        this.topNavLayout = this.navHeader.findViewById(R.id.topNavLayout);
        this.topNavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.this.drawerLayout.isDrawerOpen(Gravity.START)) {
                    MainActivity.this.drawerLayout.closeDrawer(Gravity.START);
                }
                MainActivity.this.showFavorites();
            }
        });
        this.bottomNavLayout = this.navHeader.findViewById(R.id.bottomNavLayout);
        this.bottomNavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.this.drawerLayout.isDrawerOpen(Gravity.START)) {
                    MainActivity.this.drawerLayout.closeDrawer(Gravity.START);
                }
                MainActivity.this.showHistory();
            }
        });
        this.favoritesStore = new StickerDatabase(this);
        this.setupItemListeners();
        // On first launch the drawer is opened so the categories are visible right away.
        if (AppListStore.isFirstLaunch(this)) {
            FirstLaunch.prepare();
            this.drawerLayout.openDrawer(Gravity.START);
        }
        this.setupAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cache clearing is guarded so a failure is only printed and super.onDestroy still runs.
        try {
            AppUtils.clearCache();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each branch that returns true consumes Back, so super runs
        // only for other keys or after an exception.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
                    this.drawerLayout.closeDrawer(Gravity.START);
                    return true;
                }
                // Users who have rated get a plain exit confirmation: OK dismisses and finishes,
                // Cancel only dismisses.
                if (AppUtils.isRated(this)) {
                    AppUtils.showChoiceDialog(this, this.getString(R.string.exit_confirm_dialog), new String[]{this.getString(R.string.ok), this.getString(R.string.cancel)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MainActivity.this.finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
                // Users who have not rated are asked to rate. Yes saves the rated flag and opens
                // the store listing, trying the market URI first and the web page when no app
                // handles it, without finishing; no dismisses and finishes. Once the flag is
                // saved, later Back presses get the exit confirmation instead.
                AppUtils.showChoiceDialog(this, this.getString(R.string.please_rate), new String[]{this.getString(R.string.yes), this.getString(R.string.no)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.saveRatedFlag(MainActivity.this, true);
                        try {
                            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.sampledev.lovestickers")));
                        }
                        catch (ActivityNotFoundException anfe) {
                            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.lovestickers")));
                        }
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MainActivity.this.finish();
                    }
                });
                return true;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each store link tries the market URI first and falls back to the web address when no
        // activity can handle it. Every handled item returns true; other items go to the default
        // handling.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Bundle rateAction = new Bundle();
            rateAction.putString("action", "rate");
            try {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.sampledev.lovestickers")));
                return true;
            }
            catch (ActivityNotFoundException anfe) {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.lovestickers")));
                return true;
            }
        }
        if (id == R.id.action_share_this) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "tell a friend");
            // Tell-a-friend sends plain text from a string resource through the system chooser,
            // with an empty subject.
            Intent i = new Intent("android.intent.action.SEND");
            i.setType("text/plain");
            i.putExtra("android.intent.extra.SUBJECT", "");
            i.putExtra("android.intent.extra.TEXT", this.getString(R.string.tell_a_friend_sms));
            this.startActivity(Intent.createChooser(i, this.getString(R.string.tell_a_friend)));
            return true;
        }
        if (id == R.id.action_more_apps) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("action", "moreapps");
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:sample_dev")));
                return true;
            }
            catch (ActivityNotFoundException anfe) {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=sample_dev")));
                return true;
            }
        }
        if (id == R.id.action_suggest) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "suggest");
            // SENDTO with a mailto URI limits the chooser to mail apps, with recipient and subject
            // prefilled.
            Intent emailIntent = new Intent("android.intent.action.SENDTO");
            emailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
            emailIntent.putExtra("android.intent.extra.SUBJECT", "Send us your feedback, comments, and suggestions");
            this.startActivity(Intent.createChooser(emailIntent, "Some suggestions"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Analytics start reporting is guarded; a failure is sent as an event instead of
            // interrupting the lifecycle call.
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
        catch (Exception e) {
            AppUtils.sendEvent(this, "Exception", "MainActivity.onStart().reportActivityStart", e.getMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Mirrors onStart for the stop report.
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        }
        catch (Exception e) {
            AppUtils.sendEvent(this, "Exception", "MainActivity.onStop().reportActivityStop", e.getMessage());
        }
    }

    /**
     * Shows the interstitial at most once. It returns unless the state is 1, and the increment to
     * 2 happens even when the ad was not ready or showing threw. Since no second load is ever
     * requested, later taps return early for the life of the activity.
     */
    public void showInterstitialAd() {
        if (this.interstitialLoaded != 1) {
            return;
        }
        try {
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        ++this.interstitialLoaded;
    }

}
