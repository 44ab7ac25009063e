package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "learn_to_tink" array into items, then sets up the adapter and native ads depending on
 * the configured providers.
 */
public final class LernThinkResponseListener implements Response.Listener<JSONObject> {
    public final DetailsActivityLernThink activity;

    public LernThinkResponseListener(DetailsActivityLernThink activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // The key must match the response spelling exactly. A missing key or field aborts the
            // loop, and the items already added are shown.
            JSONArray jsonArray = response.getJSONArray("learn_to_tink");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject name = jsonArray.getJSONObject(i);
                String title = name.getString("title");
                // selectedText ends up holding the last entry's text until showCopyShareDialog
                // stores the tapped row's.
                activity.selectedText = name.getString("text");
                activity.items.add(new TextItem(title, activity.selectedText));
            }
            if (MyAdsClass.stopShowAds) {
                Log.d("problemTag", "dashboard activity don't show any ads is activated ");
                DetailsActivityLernThink.setupAdapter(activity, activity.items);
                return;
            }
            try {
                // The switch compares provider names case-sensitively, while the nested checks
                // ignore case. A null adsProvider, before the ad config arrives, takes the default.
                switch (String.valueOf(activity.adsProvider)) {
                    case "admob":
                        DetailsActivityLernThink.setupAdapter(activity, activity.items);
                        break;
                    case "applovin":
                        // Under "applovin", an "admob" network gets the adapter plus native ads,
                        // and "mopub" gets only the adapter. Any other network returns without
                        // setting up the adapter.
                        if (activity.adsConfig.networkAds.equalsIgnoreCase("admob")) {
                            DetailsActivityLernThink.setupAdapter(activity, activity.items);
                            DetailsActivityLernThink.loadNativeAds(activity);
                            return;
                        } else if (activity.adsConfig.networkAds.equalsIgnoreCase("mopub")) {
                            DetailsActivityLernThink.setupAdapter(activity, activity.items);
                            return;
                        } else {
                            return;
                        }
                    default:
                        DetailsActivityLernThink.setupAdapter(activity, activity.items);
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Native ads for the AdMob provider; failures are ignored.
            try {
                DetailsActivityLernThink.loadNativeAds(activity);
            } catch (Exception ignored) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DetailsActivityLernThink.setupAdapter(activity, activity.items);
        }
    }
}
