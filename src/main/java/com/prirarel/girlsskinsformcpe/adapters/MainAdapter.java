/*
 * Feeds a RecyclerView with cards that each show an asset image named by the item's id and the
 * item's name. getItemCount stores the list size in a static counter, and getItemViewType reads
 * that counter, so type decisions depend on a count taken earlier. setFilter, add and remove
 * change the list and then notify the view of the change.
 */
package com.prirarel.girlsskinsformcpe.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirarel.girlsskinsformcpe.Model.Data;
import com.prirarel.girlsskinsformcpe.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter {
    private List<Data> mDataSet;
    private Context mContext;
    /**
     * Static, so every adapter instance shares the last list size that getItemCount saw.
     */
    private static int counter;
    String mStatus;

public MainAdapter(Context context, List<Data> dataSet,String mstatus) {
    mContext = context;
    mDataSet = dataSet;
    mStatus=mstatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type, including type 1, is inflated as a card and wrapped in MViewHolder.
        CardView v = (CardView) LayoutInflater.from(mContext).inflate(R.layout.layout_list_item, parent, false);
        return new MViewHolder(v);
    }

    public Drawable loadimage(String strpath){
        Drawable d = null;
        // Try-with-resources closes the asset stream whether or not the drawable decodes.
        try (InputStream in = mContext.getAssets().open(strpath)) {
                d = Drawable.createFromStream(in, null);
        } catch (IOException e) {
            // a missing asset yields a null drawable
        }
        return d;

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MViewHolder) {


            // Loads images/<id>.png from the app assets, scaled to the imgwidth and imghieght
            // dimensions; for example, id 7 loads images/7.png.
            Picasso
                    .with(mContext)
                    .load("file:///android_asset/images/" + mDataSet.get(position).getId() + ".png")
                    .resize((int) mContext.getResources().getDimension(R.dimen.imgwidth),(int) mContext.getResources().getDimension(R.dimen.imghieght))
                    .into(((MViewHolder) holder).image);

            ((MViewHolder) holder).text.setText(mDataSet.get(position).getName());

        } else if (holder instanceof IAPViewHolder) {

        }

    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mDataSet != null) {
            // Updating counter here feeds getItemViewType; a null list returns 0 and leaves
            // counter unchanged.
            counter = mDataSet.size();
            count = counter;
        }
        return count;
    }


    @Override
    public int getItemViewType(int position) {
        // the sixth item of a six-item list gets a separate view type
        if (mDataSet != null && counter == 6 && position == 5) {
            // Type 1 sets this row apart from the default type 0 returned by super.
            return 1;
        } else {

            return super.getItemViewType(position);
        }
    }

    public void remove(int position) {
        // Later items shift down, and notifyItemRemoved updates only that row instead of redrawing
        // the whole list.
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;
        public CardView cv;
        public MViewHolder(CardView cv) {
            super(cv);

            image = (ImageView) cv.findViewById(R.id.image);
            text = (TextView) cv.findViewById(R.id.txt_name);

        }
    }

    public void setFilter(List<Data> dataSet) {
        // Copies the given list into a new ArrayList, so later changes to the caller's list don't
        // reach the adapter, then redraws every row.
        mDataSet = new ArrayList<>();
        mDataSet.addAll(dataSet);
        notifyDataSetChanged();

    }


    static class IAPViewHolder extends RecyclerView.ViewHolder {
        public Button btnIAP;

        public IAPViewHolder(View v) {
            super(v);
            btnIAP = (Button) v.findViewById(R.id.btniap);


        }
    }

    public void add(String text, int position) {
        // The new item gets id 0, so its row loads images/0.png; a position equal to the size
        // appends it.
        mDataSet.add(position, new Data(0, text));
        notifyItemInserted(position);

    }
}
