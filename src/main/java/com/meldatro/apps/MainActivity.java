/*
 * Main screen hosting the home fragment and a banner-ad fragment under a toolbar with a navigation
 * drawer and an options menu. onCreate wires these up in order. It then compares the
 * "updateVersion" int in the "MyPreferences" SharedPreferences with the installed versionCode to
 * decide whether to show an update bar and open ErrorHandle. Rate and update both open the store
 * page built from the package_name string, and share sends a Bengali promo text with the same
 * link. Back press asks for confirmation before leaving and ending the process.
 */
package com.meldatro.apps;

import admob.ads.BannerAds;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    AlertDialog dialog;
    private NavigationView navigationView;
    Toolbar toolbar;
    SharedPreferences sharedPreferences;
    /**
     * Update bar, visible only when preferences record a version newer than the installed one;
     * clicking it opens the store page.
     */
    LinearLayout isUpdate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Any exception during setup, including a failed package lookup, is shown as a long toast
        // instead of crashing the activity.
        try{
            //All initialization variables
            sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            isUpdate = findViewById(R.id.isUpdate);

            RateUs.app_launched(MainActivity.this);
            //open home fragment at the start of the app
            getSupportFragmentManager().beginTransaction().add(R.id.homeMenu, new Home()).commit();


            // Banner ad fragment is placed into the R.id.banner container, separate from the home
            // menu container.
            getSupportFragmentManager().beginTransaction().add(R.id.banner, new BannerAds()).commit();

            //initialization for toolbar
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            //navigation drawer start
            drawerLayout = findViewById(R.id.drawerLayout);
            toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,R.string.drawer_open,R.string.drawer_close){};
            drawerLayout.setDrawerListener(toggle);

            navigationView = findViewById(R.id.nav_view);
            // setUpNavigationView installs a second drawer toggle that replaces the one set just
            // above and syncs its icon, so drawerLayout and toolbar must be found before this
            // call.
            setUpNavigationView();

            // Final so the delayed runnable below can read it.
            final int versionCode = getBaseContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            // Example: stored 12 with installed 10 shows the bar and starts ErrorHandle. A missing
            // key reads as 0, so the bar stays hidden for any positive versionCode.
            if(sharedPreferences.getInt("updateVersion", 0 ) > versionCode){
                isUpdate.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, ErrorHandle.class));
            }else{
                isUpdate.setVisibility(View.GONE);
            }

            isUpdate.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onRateUsClick();
                }
            });

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String todayDate = simpleDateFormat.format(new Date());
            // Dates are compared as dd/MM/yyyy strings, so the check can differ at most once per
            // calendar day; the fixed default applies when nothing was saved.
            String sharedPrefDate = sharedPreferences.getString("todayDate", "11/05/2019");
            if(!todayDate.equals(sharedPrefDate)){
                // Runs 10 seconds later on the main thread, and only when the stored date is not
                // today.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(CheckConnection.checkConnection(MainActivity.this.getBaseContext())){
                            if(sharedPreferences.getInt("updateVersion", 0 ) <= versionCode){
                            }
                        }
                    }

                }, 10000L);
            }

        }
        catch (Exception e){
            Toast.makeText(getBaseContext(), ""+e, Toast.LENGTH_LONG).show();
        }

    }

    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                // Unmatched items are ignored, yet returning true marks every selection as
                // handled.
                switch(id){

                    case R.id.share:
                        shareThisAppWithFriends();
                        break;

                    case R.id.rate_us:
                        onRateUsClick();
                        break;

                    // Update leads to the same store page as rate.
                    case R.id.update:
                        onRateUsClick();
                        break;

                }
               return true;
            }
        });

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close){
            public void onDrawerClosed(View view){
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView){
                super.onDrawerOpened(drawerView);
            }

        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Draws the drawer indicator to match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem){

        int id = menuItem.getItemId();

        // Only share is handled here; the item is still passed to the superclass, whose result is
        // returned.
        if (id == R.id.share){
            shareThisAppWithFriends();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public void onRateUsClick() {
        // The store link is the details URL with the package_name string resource appended.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getResources().getString(R.string.package_name)));
        startActivity(intent);
        // Closes the drawer when the action came from it, so returning to the app shows the
        // content.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        }
    }

    public void shareThisAppWithFriends() {
        // The app_name string is wrapped in asterisks inside the Bengali message, and the store
        // link sits on its own last line.
        String shareBody = "প্রিয় বন্ধুরা!\n"+
                "তোমাদের প্রিয় নতুন লটারী রেজাল্ট এপ্স এখন আরও সুন্দর এবং খুব সহজ ও দ্রুত নাগাল্যান্ড ,সিকিম ও পশ্চিমবঙ্গ রাজ্য লটারী রেজাল্ট  ফল প্রকাশ  করা হচ্ছে , সকাল ১১:৫৫ / বিকাল ৪:০০ / রাত ৮:০০ | এই "+ "*"+getResources().getString(R.string.app_name)+"* App টি উপহার দিচ্ছি সম্পূর্ণ বিনামূল্যে, এখুনি ডাউনলোড করে উপভোগ করো এই সুন্দর App টির মজা, আশা করছি তোমাদের পছন্দ হবেই | তোমার দিন শুভ হোক বন্ধু ..\n"+
                "\n"+
                "https://play.google.com/store/apps/details?id="+getResources().getString(R.string.package_name);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        // A chooser lets the user pick the sharing app each time rather than a remembered default.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a yes/no dialog; the negative button has no
        // listener, so it only dismisses.
        new AlertDialog.Builder(MainActivity.this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("আপনি কি এপপসটি বন্ধ করতে চান ?")
                .setPositiveButton("হাঁ ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends the task to the background, finishes this activity, then ends the
                        // whole process.
                        moveTaskToBack(true);
                        finish();
                        System.exit(0);
                    }
                })
                .setNegativeButton("না" , null)
                .show();
    }
}
