package app.listeners;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductiveResponseListener implements Response.Listener<JSONObject> {
    public final DetailsActivityProductive activity;

    public ProductiveResponseListener(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        try {
            // A missing array, title or text throws JSONException. Items added before the failure
            // are still shown.
            JSONArray jsonArray = jsonObject.getJSONArray("productive_things");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                String title = item.getString("title");
                // selectedText is overwritten for each item, so after the loop it holds the last item's
                // text until showCopyShareDialog stores the tapped row's.
                activity.selectedText = item.getString("text");
                activity.items.add(new TextItem(title, activity.selectedText));
                // This runs once per item; with an empty array setupAdapter below hides it.
                activity.loadingIndicator.setVisibility(View.GONE);
            }
            if (MyAdsClass.stopShowAds) {
                Log.d("problemTag", "dashboard activity don't show any ads is activated ");
                DetailsActivityProductive.setupAdapter(activity, activity.items);
            } else {
                try {
                    // A null adsProvider, before the ad config arrives, takes the default.
                    switch (String.valueOf(activity.adsProvider)) {
                        case "admob":
                            // AdMob: show the list first, then load native ads into it
                            DetailsActivityProductive.setupAdapter(activity, activity.items);
                            // Native ad failures are swallowed so that the list already shown
                            // stays usable.
                            try {
                                DetailsActivityProductive.loadNativeAds(activity);
                            } catch (Exception ignored) {
                            }
                            break;
                        case "applovin":
                        default:
                            DetailsActivityProductive.setupAdapter(activity, activity.items);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DetailsActivityProductive.setupAdapter(activity, activity.items);
        }
    }
}
