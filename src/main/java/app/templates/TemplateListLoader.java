/*
 * Loads a list of template image URLs and shows them in the RecyclerView grid. The url and jsonKey
 * fields must be set before refresh or fetchTemplates runs. refresh checks connectivity, empties
 * names, deletes the app cache and calls fetchTemplates. fetchTemplates sends one Volley GET for a
 * JSON array and reads the jsonKey string of each object as an image URL. On a failed request or
 * no network, the error layout appears, and its retry button runs refresh again.
 */
package app.templates;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;
import com.FenroLix.EsportsLogoMakerGirls2022.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import requests.NetworkSetup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateListLoader {
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayout errorLayout;
    public LinearLayout loadingLayout;
    public ImageView errorImage;
    public Button retryButton;
    public TemplateAdapter adapter;
    public ArrayList<String> names = new ArrayList<>();
    public String url;
    public String jsonKey;
    public JsonArrayRequest request;
    /**
     * Read from the MainTemplates static when the loader is built, so a later change to that
     * static is not seen here.
     */
    public View reloadingLayout = MainTemplates.reloadingLayout;

    public TemplateListLoader(Context context, RecyclerView recyclerView,
                              LinearLayout errorLayout, LinearLayout loadingLayout,
                              ImageView errorImage, Button retryButton) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.errorImage = errorImage;
        this.retryButton = retryButton;
    }

    public void fetchTemplates() {
        NetworkSetup.init(context);
        // A new request queue is created for every fetch and stopped once it has delivered.
        final RequestQueue queue = Volley.newRequestQueue(context);
        request = new JsonArrayRequest(Request.Method.GET,
                url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        queue.stop();
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                loadingLayout.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.GONE);
                                reloadingLayout.setVisibility(View.GONE);
                                JSONObject jsonObject = response.getJSONObject(i);
                                // A JSONException skips only that element. For an empty array no
                                // view changes, so the loading layout stays visible.
                                String name = jsonObject.getString(jsonKey);
                                names.add(name);
                                // Rebuilds the whole grid after each added name. With three
                                // objects, three adapters are built, and the last one holds all
                                // three URLs.
                                populateGrid(names);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        Toast.makeText(context, "Internal Error", Toast.LENGTH_SHORT).show();
                        reloadingLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ntwrkerre));
                        // A retry after a failed request goes through RetryClickListener, which
                        // does the same steps as the retry set in showNetworkError.
                        retryButton.setOnClickListener(new RetryClickListener(TemplateListLoader.this));
                        error.printStackTrace();
                    }
                });
        queue.add(request);
    }

    public void showNetworkError() {
        Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
        reloadingLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ntwrkerre));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CacheCleaner(context);
                errorLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refresh();
            }
        });
    }

    public void refresh() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case goes
        // to showNetworkError.
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (names != null) {
                // Emptying names first keeps the new fetch from adding its entries to those of an
                // earlier fetch.
                names.clear();
                new CacheCleaner(context);
            } else {
                new CacheCleaner(context);
            }
            fetchTemplates();
        } else {
            showNetworkError();
        }
    }

    public void populateGrid(ArrayList<String> arrayList) {
        // Copies into fresh ImageItems, so the in-place reversal done by TemplateAdapter leaves
        // names in its original order.
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            String imageUrl = arrayList.get(i);
            imageItems.add(new ImageItem(imageUrl));
        }

        adapter = new TemplateAdapter(imageItems, context);

        // Two columns on the templates tab and three otherwise, matching the cell widths set in
        // TemplateViewHolder.
        if (MainTemplates.isTemplatesTab){
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        }
        recyclerView.setAdapter(adapter);
    }
}
