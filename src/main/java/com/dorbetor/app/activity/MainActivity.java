/*
 * Builds the app's home screen: a three-page tab pager, a side drawer menu and a balance display,
 * all wired onto the data-bound activity_main layout. onCreate inflates the binding and creates
 * Prefs. It then sets up the menu button, the drawer (which also starts an update check) and the
 * pager, and only then requests the balance. Drawer rows either switch the pager to a tab or start
 * other activities and intents, while the tab strip and the pager keep each other's selection in
 * step through paired listeners. Prefs supplies the header's name and email and stores the fetched
 * balance, and the back key opens a delayed exit confirmation when no fragments are on the back
 * stack.
 */
package com.dorbetor.app.activity;

import app.cricket.score.TabEntity;
import app.cricket.score.DataBindingUtil;
import app.cricket.score.MainBinding;
import app.cricket.score.HomeFragment;
import app.cricket.score.InviteFragment;
import app.cricket.score.WalletFragment;
import app.cricket.score.AdHelper;
import app.cricket.score.ListItem;
import app.cricket.score.ScreenSize;
import app.cricket.score.Prefs;
import app.cricket.score.AvatarLoader;
import app.cricket.score.BaseFragment;
import app.cricket.score.BaseFragmentPagerAdapter;
import app.cricket.score.BaseActivity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wecash.R;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.dorbetor.app.service.RadiophonyService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private Prefs prefs;
    private MainBinding binding;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerAdapter drawerAdapter;
    /**
     * These are parallel arrays: index i of tabTitles, tabIconsSelected and tabIconsUnselected all
     * describe tab i, in pager order Home, Invite, Wallet.
     */
    private final String[] tabTitles = {"Home", "Invite", "Wallet"};
    private final Integer[] tabIconsUnselected = {R.drawable.tab_un_home,
            R.drawable.tab_un_invite, R.drawable.tab_un_wallet};
    private final Integer[] tabIconsSelected = {R.drawable.tab_home,
            R.drawable.tab_invite, R.drawable.tab_wallet};
    /**
     * The same list object is handed to TabPagerAdapter, so its order defines the page indices
     * that the drawer and tab listeners rely on.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before the setup methods below, since each of them reaches
        // its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Created before the drawer adapter can bind its header and before fetchBalance writes the
        // balance, since both use it.
        prefs = new Prefs(this);

        setupClickListeners();

        fetchBalance();
    }

    private void setupClickListeners() {

        // This image is the way the drawer opens from the screen, because the toggle's own
        // indicator is disabled in setupNavigationDrawer.
        binding.imgMenu.setOnClickListener(view -> openDrawer());

        setupNavigationDrawer();

        setupViewPager();
    }

    private void openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.LEFT);
    }

    private void setupNavigationDrawer() {

        // Each override only forwards to the base class, so the toggle behaves as a plain
        // ActionBarDrawerToggle.
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };

        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Turned off after syncState, so the toggle still tracks drawer state but shows no
        // indicator icon, and opening relies on imgMenu.
        drawerToggle.setDrawerIndicatorEnabled(false);

        // Index 0 is the header placeholder: the adapter renders position 0 with the header layout
        // and never reads this item's title or icon, which is why it can go without a color.
        ListItem drawerItem0 = new ListItem(0, "Header", R.drawable.sl_offer);
        // The list index, not the first constructor argument, decides what a tap does; for example
        // Offer sits at index 1, which the click switch maps to pager page 0.
        ListItem drawerItem1 = new ListItem(0, "Offer", R.drawable.sl_offer, "#da527d");
        ListItem drawerItem2 = new ListItem(1, "Game", R.drawable.game_icon, "#00c486");
        ListItem drawerItem3 = new ListItem(2, "Invite Friend", R.drawable.sl_invite, "#99ae44");
        ListItem drawerItem4 = new ListItem(3, "Change Password", R.drawable.sl_chng_psw, "#518bda");
        ListItem drawerItem5 = new ListItem(4, "Check Update", R.drawable.sl_update, "#b951c6");
        ListItem drawerItem6 = new ListItem(5, "Rate us", R.drawable.sl_rateus, "#3abec0");
        ListItem drawerItem7 = new ListItem(6, "Terms And Condition", R.drawable.sl_tnc, "#58c16f");
        ListItem drawerItem8 = new ListItem(7, "Logout", R.drawable.sl_logout, "#ed68a7");

        ArrayList<ListItem> drawerItemList = new ArrayList<>();
        drawerItemList.add(drawerItem0);
        drawerItemList.add(drawerItem1);
        drawerItemList.add(drawerItem2);
        drawerItemList.add(drawerItem3);
        drawerItemList.add(drawerItem4);
        drawerItemList.add(drawerItem5);
        drawerItemList.add(drawerItem6);
        drawerItemList.add(drawerItem7);
        drawerItemList.add(drawerItem8);

        binding.recDrawer.setLayoutManager(new LinearLayoutManager(this));
        drawerAdapter = new DrawerAdapter(drawerItemList);
        binding.recDrawer.setAdapter(drawerAdapter);

        // Runs on every setupNavigationDrawer call, so each creation of the activity checks for an
        // update once.
        checkForUpdate();
    }

    private void checkForUpdate() {

        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {

                        if (isUpdateAvailable) {

                            // The dialog is non-cancelable, so the user has to pick Update Now or
                            // Cancel to dismiss it.
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("Update available")
                                    .setMessage(update.getReleaseNotes() + "")
                                    .setCancelable(false)
                                    .setPositiveButton("Update Now", (dialog, which) -> {

                                        dialog.dismiss();

                                        // The market: scheme is tried first; if no installed app
                                        // handles it, startActivity throws
                                        // ActivityNotFoundException and the https store page is
                                        // opened instead.
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                                    .parse("market://details?id=" + getPackageName()));
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException anfe) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                                    .parse("https://play.google.com/store/apps/details?id=" +
                                                            getPackageName()));
                                            startActivity(intent);
                                        }

                                    })
                                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss()).show();
                        }
                    }

                    // Failures are ignored, so no dialog appears when the check fails.
                    @Override
                    public void onFailed(AppUpdaterError error) {
                    }
                });
        appUpdaterUtils.start();
    }

    /**
     * Holds the drawer header views and is created only for view type 0.
     */
    final class DrawerHeaderHolder extends RecyclerView.ViewHolder {

        TextView userNameText;
        TextView userCoinText;
        ImageView userImage;
        LinearLayout headerLayout;

        public DrawerHeaderHolder(View itemView) {
            super(itemView);
            this.headerLayout = itemView.findViewById(R.id.rel_header_drawer);
            this.userNameText = itemView.findViewById(R.id.txt_drawer_user_name);
            this.userImage = itemView.findViewById(R.id.img_drawer_user_image);
            this.userCoinText = itemView.findViewById(R.id.txt_userCoin_drawer);
        }
    }

    public final class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<ListItem> items;

        public DrawerAdapter(ArrayList<ListItem> items) {
            // Keeps the caller's list, so its size drives getItemCount and its indices drive both
            // binding and click handling.
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is the drawer header, every other type is a menu row
            if (viewType == 0) {

                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nav_header_main, parent, false);

                return new DrawerHeaderHolder(headerView);
            } else {

                View drawerItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_nav_drawer, parent, false);

                return new DrawerItemHolder(drawerItem);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The item is fetched for every position, but the header branch never reads it.
            ListItem item = items.get(position);

            if (holder instanceof DrawerHeaderHolder) {

                DrawerHeaderHolder headerHolder = (DrawerHeaderHolder) holder;
                headerHolder.userNameText.setText(prefs.getString("name"));
                // The second header text view is filled with the stored email string.
                headerHolder.userCoinText.setText(prefs.getString("email"));

                try {
                    // The avatar size comes from the screen width, and the third argument to
                    // createAvatar is passed as given.
                    int imageSize = ScreenSize.INSTANCE.getWidth();
                    // substring(0, 1) throws on an empty name, and the catch below then leaves the
                    // image view unchanged; the letter is upper-cased, so a stored name "sam"
                    // gives the avatar letter S.
                    String letter = headerHolder.userNameText
                            .getText().toString().substring(0, 1).toUpperCase();
                    AvatarLoader avatarGenerator = AvatarLoader.getInstance();

                    headerHolder.userImage.setImageBitmap(avatarGenerator.createAvatar(letter, imageSize, 350));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Tapping the header only closes the drawer.
                headerHolder.headerLayout.setOnClickListener(v ->
                        binding.drawerLayout.closeDrawers());
            } else {

                ((DrawerItemHolder) holder).icon.setImageResource(item.getIcon());
                ((DrawerItemHolder) holder).titleText.setText(item.getTitle());
                ((DrawerItemHolder) holder).titleText.setTextColor(Color.parseColor(item.getColor()));

                ((DrawerItemHolder) holder).drawerItemLayout.setOnClickListener(v -> {

                    // The drawer is closed before acting, including before another activity
                    // starts.
                    binding.drawerLayout.closeDrawers();

                    // position is the value captured when this row was bound; the nine-item list
                    // never changes, so it stays equal to the row's list index.
                    switch (position) {

                        case 1:
                            // Offer and Invite Friend (case 3) move the pager instead of opening
                            // screens: index 1 goes to Home (page 0) and index 3 to Invite (page
                            // 1).
                            binding.viewPagerMain.setCurrentItem(0);
                            break;
                        case 2:
                            startActivity(new Intent(MainActivity.this, GameActivity.class));
                            break;
                        case 3:
                            binding.viewPagerMain.setCurrentItem(1);
                            break;
                        case 4:
                            startActivity(new Intent(MainActivity.this, ChangePWDActivity.class));
                            break;
                        // Check Update and Rate us both open this app's store listing, using the
                        // same market-then-https fallback as checkForUpdate.
                        case 5:
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("market://details?id=" + getPackageName()));
                                startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("https://play.google.com/store/apps/details?id=" +
                                                getPackageName()));
                                startActivity(intent);
                            }
                            break;
                        case 6:
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("market://details?id=" + getPackageName()));
                                startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("https://play.google.com/store/apps/details?id=" +
                                                getPackageName()));
                                startActivity(intent);
                            }
                            break;
                        case 7:
                            // Terms And Condition opens a fixed web page in whatever app handles
                            // the view intent.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://rewards.example/app/privacy_policy.html")));
                            break;
                        case 8:

                            // Logout stops RadiophonyService and clears stored data before showing
                            // the login screen, and finish() removes this activity so back does
                            // not return to it.
                            MainActivity.this.stopService(new Intent(MainActivity.this, RadiophonyService.class));
                            prefs.clearData(MainActivity.this);

                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();

                            break;
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {

            // Every branch returns the position itself, so only position 0 gets type 0 and the
            // header layout; every other position, the last one included, gets a DrawerItemHolder.
            if (position == 0) {

                return position;
            } else if (position == items.size() - 1) {

                return position;
            } else
                return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class DrawerItemHolder extends RecyclerView.ViewHolder {

            public ImageView icon;
            public TextView titleText;
            public View view;
            RelativeLayout drawerItemLayout;

            public DrawerItemHolder(View itemView) {
                super(itemView);
                // The lookups run once per holder, and each later bind reuses these fields.
                this.drawerItemLayout = itemView.findViewById(R.id.rel_drawer_item);
                this.icon = itemView.findViewById(R.id.ivdraweritem);
                this.titleText = itemView.findViewById(R.id.tvdrawertitle);
            }
        }
    }

    private void setupViewPager() {

        // Clearing first keeps the list at exactly three fragments, in the order of tabTitles.
        mFragments.clear();
        mFragments.add(new HomeFragment());
        mFragments.add(new InviteFragment());
        mFragments.add(new WalletFragment());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        binding.viewPagerMain.setAdapter(tabPagerAdapter);
        // Keeps one page on each side of the current one alive; with three pages, the middle page
        // holds all three in memory.
        binding.viewPagerMain.setOffscreenPageLimit(1);

        // Each tab entity pairs a title with its selected and unselected icon from the same array
        // index.
        tabItems.add(new TabEntity(tabTitles[0], tabIconsSelected[0], tabIconsUnselected[0]));
        tabItems.add(new TabEntity(tabTitles[1], tabIconsSelected[1], tabIconsUnselected[1]));
        tabItems.add(new TabEntity(tabTitles[2], tabIconsSelected[2], tabIconsUnselected[2]));
        binding.tabLayoutMain.setTabData(tabItems);

        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager, and the page listener below moves the tab back
                // whenever the page changes by swipe or by a drawer row, so the two stay in step.
                binding.viewPagerMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                binding.tabLayoutMain.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    public final class TabPagerAdapter extends BaseFragmentPagerAdapter {

        /**
         * The constructor replaces this list with the caller's, so the adapter reads the
         * activity's mFragments directly.
         */
        private ArrayList<BaseFragment> fragments = new ArrayList<>();
        private String[] titles;

        public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles must have at least as many entries as fragments, or this indexing throws for
            // the later pages.
            return titles[position];
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the pre-built fragment instead of creating a new one, so each page is always
            // the same instance from mFragments.
            return fragments.get(position);
        }

        /**
         * Overridden with an empty body, so the base class's teardown does not run when a page
         * leaves the offscreen window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as gone, so pages are always recreated
            return POSITION_NONE;
        }
    }

    public void fetchBalance() {

        // The map is sent empty, so handleCall gets only the context, the code 10004 and the
        // listener.
        HashMap mParams = new HashMap();

        // The response arrives in onLoaded as a raw string, which is parsed as JSON.
        new AddShow().handleCall(this, 10004, mParams, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {

                    JSONObject parentObj = new JSONObject(response);
                    String status = parentObj.getString("status");

                    // status is compared as a string, so only the exact text "1" counts; any other
                    // value leaves both the stored balance and the display unchanged.
                    if (status.equals("1")) {

                        JSONObject dataObj = parentObj.getJSONObject("data");

                        // All four fields are read with getString, so a response missing any of
                        // them throws JSONException and nothing is stored.
                        String current_balance = dataObj.getString("current_balance");
                        String impression_balance = dataObj.getString("impression_balance");
                        String referral_income = dataObj.getString("referral_income");
                        String click_income = dataObj.getString("click_income");

                        // The balance is saved first and the text view reads it back from Prefs,
                        // so the display and the stored value match, for example "25.50" in both.
                        prefs.setString("balance", current_balance);
                        binding.txtUserCoin.setText(prefs.getString("balance"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure txtUserCoin keeps whatever text it already shows.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void showExitDialog() {

        try {

            final Handler handler = new Handler();
            // The dialog is built 100 ms later on this thread's looper, and the surrounding try
            // covers only creating and posting, not the delayed code.
            handler.postDelayed(() -> {

                AlertDialog.Builder ab = new AlertDialog.Builder(MainActivity.this);
                ab.setTitle("Alert..!");
                ab.setMessage("Are you sure want to exit?");
                ab.setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();

                    // The exit screen starts only once AdHelper.show calls back, and then after a
                    // further 400 ms delay, with finish() following so this activity closes.
                    AdHelper.show(MainActivity.this, () -> {
                        new Handler().postDelayed(() -> {

                            startActivity(new Intent(MainActivity.this, ExitActivity.class));
                            finish();

                        }, 400L);
                    });
                });

                ab.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

                ab.create().show();
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing on the fragment back stack, the back key asks before exiting; otherwise the
        // default handling pops the stack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}
