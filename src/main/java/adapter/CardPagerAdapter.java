/*
 * Backs the main screen's ViewPager with one card per entry of items. instantiateItem inflates a
 * card, fills in its image and title, and wires a click that starts whatever Intent cardIntent
 * builds from that title. The inflated View is itself the page key, which is why isViewFromObject
 * compares by identity and destroyItem removes that same View. Routing depends only on the exact
 * title strings, so a category renamed in the data but not in cardIntent sends its card to
 * MoreActivity.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalmevik.thingstodowhenyouarebored.Activity.MoreActivity;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityELearning;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEducation;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;
import com.zalmevik.thingstodowhenyouarebored.R;

import java.util.ArrayList;

import model.CategoryItem;

/**
 * Shows one card per CategoryItem; tapping a card opens the screen its title names.
 */
public class CardPagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Raw list; each element must be a CategoryItem, or instantiateItem throws ClassCastException
     * at its cast.
     */
    public ArrayList items;

    public CardPagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_item, container, false);
        CategoryItem item = (CategoryItem) items.get(position);
        ((ImageView) view.findViewById(R.id.card_image)).setImageResource(item.imageResId);
        ((TextView) view.findViewById(R.id.card_title)).setText(item.title);
        // The title is captured per card, so the Intent is built at tap time from that card's own
        // title.
        view.setOnClickListener(v -> context.startActivity(cardIntent(item.title)));
        container.addView(view);
        return view;
    }

    /**
     * Matching is exact and case-sensitive. "E-Learning" and "Online Education" share one screen,
     * and a blank title opens this app's store page by package name. Any other title, "More"
     * included, falls to MoreActivity, and a null title throws NullPointerException at the switch.
     */
    public Intent cardIntent(String title) {
        switch (title) {
            case "Education": return new Intent(context, DetailsActivityEducation.class);
            case "Relaxing": return new Intent(context, DetailsActivityRelaxing.class);
            case "Productive": return new Intent(context, DetailsActivityProductive.class);
            case "Entertaining": return new Intent(context, DetailsActivityEntretaining.class);
            case "E-Learning":
            case "Online Education": return new Intent(context, DetailsActivityELearning.class);
            case "Adventure": return new Intent(context, DetailsActivityAdventure.class);
            case "Learn To Think": return new Intent(context, DetailsActivityLernThink.class);
            case "": return new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
            default: return new Intent(context, MoreActivity.class); // "More"
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
