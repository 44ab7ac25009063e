/*
 * Recolours the pager on every scroll callback, reading pageColors, viewPager and colorEvaluator
 * from MainActivity.
 */
package listeners;

import androidx.viewpager.widget.ViewPager;

import com.zalmevik.thingstodowhenyouarebored.Activity.MainActivity;

/**
 * Blends the pager background between the colours of the two pages being scrolled.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Integer[] colors = activity.pageColors;
        // E.g. position 0 at offset 0.25 gives a colour a quarter of the way from colors[0] to
        // colors[1]; the last page has no successor, so it takes its own colour.
        if (position < colors.length - 1) {
            activity.viewPager.setBackgroundColor((Integer) activity.colorEvaluator.evaluate(positionOffset, colors[position], colors[position + 1]));
        } else {
            activity.viewPager.setBackgroundColor(colors[position]);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
