/*
 * Lets implementers handle only onPageSelected, since the other two ViewPager callbacks get empty
 * default bodies.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Told which page a ViewPager shows. Scrolling and state changes are ignored unless overridden.
 */
public interface PageListener extends ViewPager.OnPageChangeListener {

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
