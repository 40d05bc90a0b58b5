/*
 * Binds a list of ItemObject entries to app_list_item rows. Each row shows the app name, loads its
 * photo asynchronously through one Volley queue shared by all rows, and opens the app's URL with a
 * view intent when its download button is tapped.
 */
package com.example.a0111010001101111.nerfgunsounds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

    private List<ItemObject> itemList;
    private Context context;
    private RequestQueue queue;

    public RecycleViewAdapter(Context context, List<ItemObject> itemList) {
        this.context = context;
        this.itemList = itemList;
        // One queue per adapter, built from the given context, carries every photo request the
        // list makes.
        queue = Volley.newRequestQueue(context);
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false);
        return new RecyclerViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, int position) {
        final ItemObject item = itemList.get(position);
        holder.appTitle.setText(item.getAppName());
        // The photo is cleared first, so a recycled row does not show the previous item's picture
        // while the new one loads.
        holder.appPhoto.setImageDrawable(null);
        // Width and height limits of 0 mean the bitmap is decoded at its full size. The error
        // listener is null, so a failed load leaves the photo empty, and a successful one is set
        // on this holder's ImageView.
        queue.add(new ImageRequest(item.getAppPhotoURL(), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                holder.appPhoto.setImageBitmap(response);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, null, null));
        holder.downloadBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this position's item, so rebinding the row replaces it
                // with one for the new item's URL. ACTION_VIEW lets the system choose what opens
                // the link.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppURL())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
