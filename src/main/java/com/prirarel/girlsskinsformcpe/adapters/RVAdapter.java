/*
 * Binds each Person to a card inflated from R.layout.guide_item: name goes to txt_name and photoId
 * to image as a drawable resource, while detail is never shown. The list is kept by reference, so
 * the caller must notify the adapter after changing it.
 */
package com.prirarel.girlsskinsformcpe.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirarel.girlsskinsformcpe.Common.Person;
import com.prirarel.girlsskinsformcpe.R;

import java.util.List;

/**
 * Shows each guide entry as a card with its text and its picture.
 */
public class RVAdapter extends RecyclerView.Adapter<RVAdapter.PersonViewHolder> {
    private List<Person> persons;
    private Context mContext;

    public RVAdapter(List<Person> persons, Context context) {
        this.persons = persons;
        mContext = context;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout parameters.
        return new PersonViewHolder(LayoutInflater.from(mContext).inflate(R.layout.guide_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        holder.text.setText(persons.get(position).name);
        holder.image.setImageResource(persons.get(position).photoId);
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    static class PersonViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView image;

        /**
         * Each row view is looked up once here, so binding only sets text and image.
         */
        PersonViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.txt_name);
            image = (ImageView) v.findViewById(R.id.image);
        }
    }
}
