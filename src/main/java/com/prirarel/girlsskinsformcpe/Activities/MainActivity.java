/*
 * Puts three pages in a ViewPager and answers the lists' unlock request with a purchase.
 * R.array.titles sets both the page count and the titles, while getItem picks the fragment by
 * position alone. A paid purchase is announced as Message(1) on BusStation's shared bus, so the
 * activity never holds the list fragments itself.
 */
package com.prirarel.girlsskinsformcpe.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.android.vending.billing.BillingService;
import com.prirarel.girlsskinsformcpe.Fragments.CallbackListener;
import com.prirarel.girlsskinsformcpe.Fragments.HotFragment;
import com.prirarel.girlsskinsformcpe.Fragments.PopularFragment;
import com.prirarel.girlsskinsformcpe.Fragments.RootFragment;
import com.prirarel.girlsskinsformcpe.Model.BusStation;
import com.prirarel.girlsskinsformcpe.Model.Message;
import com.prirarel.girlsskinsformcpe.R;

/**
 * The start: the Hot, Popular and Guide screens as three pages, titled from R.array.titles.
 */
public class MainActivity extends AppCompatActivity implements CallbackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Final so the anonymous adapter can read it; with a fourth title, getCount gives four
        // pages and getItem builds a RootFragment for that page too.
        final String[] titles = getResources().getStringArray(R.array.titles);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new HotFragment();
                }
                return position == 1 ? new PopularFragment() : new RootFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    /**
     * Asks the store to buy the unlock; once paid, the lists switch to action1 through their Msg.
     */
    @Override
    public void callback() {
        // An unpaid answer posts nothing, so nothing changes and the purchase can be tried again.
        if (BillingService.purchase("unlock")) {
            BusStation.getMbus().post(new Message(1));
        }
    }
}
