/*
 * Feeds a RecyclerView from a mixed raw list in which each element is either a TextItem or a
 * NativeAd. getItemViewType picks the row kind from the element's runtime class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element back
 * according to the holder's class, so the three must agree at every position. Text rows hand their
 * text to actionListener on tap; ad rows get their headline and are bound to the ad view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.R;

import java.util.ArrayList;

import app.ads.NativeAdViewHolder;
import model.TextItem;

/**
 * Shows a category list: TextItem rows, and the NativeAd rows the screens insert among them.
 * Tapping a TextItem row passes its text to actionListener.
 */
public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TEXT_ITEM = 0;
    private static final int NATIVE_AD = 1;

    public Context activity;
    /**
     * Must be set before a text row is tapped; it is read when the click happens, not at bind
     * time.
     */
    public ItemActionListener actionListener;
    /**
     * Any element that is not a NativeAd is treated as a TextItem, so any other type fails at the
     * cast in onBindViewHolder.
     */
    public ArrayList items;

    public interface ItemActionListener {
        void showCopyShareDialog(String text);
    }

    public ItemsAdapter(Context context, ArrayList items) {
        this.activity = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof NativeAd ? NATIVE_AD : TEXT_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == NATIVE_AD) {
            return new NativeAdViewHolder(inflater.inflate(R.layout.native_ad_item, parent, false));
        }
        return new TextItemViewHolder(inflater.inflate(R.layout.text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeAdViewHolder) {
            NativeAd ad = (NativeAd) items.get(position);
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            ((TextView) adHolder.adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
            adHolder.adView.setNativeAd(ad);
        } else {
            TextItem item = (TextItem) items.get(position);
            TextItemViewHolder textHolder = (TextItemViewHolder) holder;
            textHolder.title.setText(item.title);
            textHolder.text.setText(item.text);
            // Each bind replaces the row's click listener, so a recycled holder always reports the
            // text of the item now bound to it.
            textHolder.itemView.setOnClickListener(v -> actionListener.showCopyShareDialog(item.text));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TextItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView text;

        public TextItemViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            text = view.findViewById(R.id.item_text);
        }
    }
}
