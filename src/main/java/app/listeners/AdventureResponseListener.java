package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdventureResponseListener implements Response.Listener<JSONObject> {
    public final DetailsActivityAdventure activity;

    public AdventureResponseListener(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        try {
            // The key is case-sensitive. A missing array, title or text throws JSONException; the
            // items added before the failure are still shown.
            JSONArray jsonArray = jsonObject.getJSONArray("Adventure_things");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                String title = item.getString("title");
                // selectedText is overwritten for each item, so after the loop it holds the last
                // item's text.
                activity.selectedText = item.getString("text");
                activity.menuItems.add(new TextItem(title, activity.selectedText));
            }
            if (MyAdsClass.stopShowAds) {
                Log.d("problemTag", "dashboard activity don't show any ads is activated ");
                DetailsActivityAdventure.setupAdapter(activity, activity.menuItems);
            } else {

                try {
                    // A null adNetwork, before the ad config arrives, takes the default.
                    switch (String.valueOf(activity.adNetwork)) {
                        case "admob":
                            // AdMob: show the list first, then load native ads into it
                            DetailsActivityAdventure.setupAdapter(activity, activity.menuItems);
                            // Native ad failures are swallowed so that the list already shown
                            // stays usable.
                            try {
                                DetailsActivityAdventure.loadNativeAds(activity);
                            } catch (Exception ignored) {
                            }
                            break;
                        case "applovin":
                        default:
                            DetailsActivityAdventure.setupAdapter(activity, activity.menuItems);
                            break;
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DetailsActivityAdventure.setupAdapter(activity, activity.menuItems);
        }
    }
}
