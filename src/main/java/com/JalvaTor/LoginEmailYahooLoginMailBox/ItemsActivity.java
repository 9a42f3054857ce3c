/*
 * Hosts a four-page pager whose adapter creates Page1 to Page4 afresh. Which list the pages show
 * depends on the static type field, which MainActivity sets before starting this activity. Each
 * onCreate also replaces the static mDBHelper with a new helper.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.JalvaTor.LoginEmailYahooLoginMailBox.connect.DataBaseHelper;

/**
 * Shows the list chosen by type (0 logins, 1 social media) on four pages of three entries.
 */
public class ItemsActivity extends AppCompatActivity {
    /**
     * Static, so a caller must set it before the activity is created; MainActivity sets 0 or 1.
     */
    public static int type = 0;
    public static DataBaseHelper mDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        mDBHelper = new DataBaseHelper(this);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Page1();
                    case 1:
                        return new Page2();
                    case 2:
                        return new Page3();
                    // Any position past 2 maps to Page4; getCount keeps positions within 0 to 3.
                    default:
                        return new Page4();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
    }
}
