/*
 * Screen that lists apps fetched from a server. onCreate sets up a RecyclerView with dividers and
 * a vertical linear layout, then sends one GET request through Volley. Gson parses the JSON array
 * in the response into ItemObject entries, which are handed to a new adapter. Until then the list
 * has no adapter and shows nothing. Network and parsing errors are only logged.
 */
package com.example.a0111010001101111.nerfgunsounds;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

public class moreAppAct extends AppCompatActivity{

    private final String TAG = "moreAppAct";
    private RecyclerView recyclerView;
    private RecycleViewAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));


        layoutManager = new LinearLayoutManager(this);
        // A RecyclerView cannot lay out rows without a layout manager. The adapter is set later,
        // when the response arrives.
        recyclerView.setLayoutManager(layoutManager);

        requestJsonObject();
    }

    private void requestJsonObject(){
        RequestQueue queue = Volley.newRequestQueue(this);
        // The host comes from the gma.server system property and falls back to a fixed default
        // when the property is unset.
        String url = "http://" + System.getProperty("gma.server", "203.0.113.10") + "/FCMServer/gma_controller.php?action=returnListOfApps";
        // Volley delivers both callbacks on the main thread, so the RecyclerView can be changed
        // directly inside them.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d(TAG, "Response " + response);
                        Gson gson = new GsonBuilder().create();
                        List<ItemObject> apps;
                        try {
                            // Malformed JSON makes Gson throw a RuntimeException, which is caught
                            // so the list stays empty instead of crashing. Arrays.asList wraps the
                            // parsed array in a fixed-size list.
                            apps = Arrays.asList(gson.fromJson(response, ItemObject[].class));
                        } catch (RuntimeException e) {
                            Log.d(TAG, "Error " + e.getMessage());
                            return;
                        }
                        // A new adapter is built from the full list each time a response arrives,
                        // rather than updating an existing one.
                        adapter = new RecycleViewAdapter(moreAppAct.this, apps);
                        recyclerView.setAdapter(adapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error " + error.getMessage());
                    }
                }

        );
        queue.add(stringRequest);
    }


}
