/*
 * Keeps the title, image and download button views of one list row so data can be bound without
 * repeated view lookups. It registers itself as the click listener for the whole row.
 */
package com.example.a0111010001101111.nerfgunsounds;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{

    public Button downloadBTN;
    public TextView appTitle;
    public ImageView appPhoto;
    public Context cntx;
    public RecyclerViewHolders(View itemView) {
        super(itemView);
        // Clicks anywhere on the row go to onClick below. The download button gets no listener
        // here.
        itemView.setOnClickListener(this);
        appTitle = itemView.findViewById(R.id.song_title);
        appPhoto = itemView.findViewById(R.id.imgg);
        downloadBTN = itemView.findViewById(R.id.downloadBTN); //Download button
        cntx = itemView.getContext();

    }

    @Override
    public void onClick(View view) {

    }
}
