/*
 * Holds one RecyclerView row for a native ad. It finds the NativeAdView in the row and registers
 * each of its child views with it: media, headline, body, call to action, icon, price, stars,
 * store and advertiser. Code that binds an ad can then fill these registered views.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalmevik.thingstodowhenyouarebored.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdView adView;

    public NativeAdViewHolder(@NonNull View view) {
        super(view);

        // The row layout must contain an ad_view that is a NativeAdView; otherwise this assignment
        // or the calls below fail.
        adView = view.findViewById(R.id.ad_view);

        // Each child is looked up inside adView rather than the whole row, and a missing id
        // registers null for that slot.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
