package com.zaldetor.vendr.ui.interfaces;

import androidx.viewpager.widget.ViewPager;

/**
 * A PageIndicator is responsible to show an visual indicator on the total views
 * number and the current visible view can listen for page changes and react
 * accordingly to user interaction on the view.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /**
     * Bind the indicator to a ViewPager.
     *
     * @param view
     * @param initialPosition
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * <p>
     * Bind the indicator to a ViewPager.
     * </p>
     *
     * <p>
     * Remember to set the first page to 1 and not 0 if you use a circular
     * ViewPager to properly set the current item.
     * </p>
     *
     * @param view
     */
    void setViewPager(ViewPager view);

    /**
     * <p>
     * Set the current page of both the ViewPager and indicator.
     * </p>
     *
     * <p>
     * Remember to set this to 1 and not 0 if you use a circular ViewPager to
     * properly set the current item.
     * </p>
     *
     * <p>
     * This method also update the indicator if it already have been bound to a
     * ViewPager.
     * </p>
     *
     * @param item
     */
    void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     *
     * @param listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    void notifyDataSetChanged();

}
