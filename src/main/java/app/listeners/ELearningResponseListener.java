package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityELearning;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "e_learning" array of the response into menuItems, then sets up the list adapter.
 */
public final class ELearningResponseListener implements Response.Listener<JSONObject> {
    public final DetailsActivityELearning activity;

    public ELearningResponseListener(DetailsActivityELearning activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // A missing key or field throws JSONException. The remaining entries are skipped, and
            // the ones already added are shown.
            JSONArray jsonArray = response.getJSONArray("e_learning");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject name = jsonArray.getJSONObject(i);
                String title = name.getString("title");
                // After the loop, selectedText holds the last entry's text until a row is tapped.
                activity.selectedText = name.getString("text");
                activity.menuItems.add(new TextItem(title, activity.selectedText));
            }
            if (MyAdsClass.stopShowAds) {
                Log.d("problemTag", "dashboard activity don't show any ads is activated ");
                DetailsActivityELearning.setupAdapter(activity, activity.menuItems);
                return;
            }
            try {
                // Every provider value gets the adapter, but only "admob" goes on to load native
                // ads. A null adNetwork, before the ad config arrives, takes the default.
                switch (String.valueOf(activity.adNetwork)) {
                    case "admob":
                        DetailsActivityELearning.setupAdapter(activity, activity.menuItems);
                        break;
                    default:
                        DetailsActivityELearning.setupAdapter(activity, activity.menuItems);
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Native ads are only loaded for AdMob; failures are ignored.
            try {
                DetailsActivityELearning.loadNativeAds(activity);
            } catch (Exception ignored) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DetailsActivityELearning.setupAdapter(activity, activity.menuItems);
        }
    }
}
