/*
 * Shows two fragment pages in a swipeable ViewPager, FirstFragment then SecondFragment, and adds
 * an options menu whose more_apps entry opens moreAppAct.
 */
package com.example.a0111010001101111.nerfgunsounds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager does not
                // already hold that page, so a new instance here does not rebuild a page on every
                // swipe. Position 0 gives FirstFragment, and every other position gives
                // SecondFragment.
                return position == 0 ? new FirstFragment() : new SecondFragment();
            }

            @Override
            public int getCount() {
                // This count must match the branches in getItem; with a larger count every extra
                // page would also be a SecondFragment.
                return 2;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_apps) {
            startActivity(new Intent(this, moreAppAct.class));
            return true;
        }
        // Any item other than more_apps falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
