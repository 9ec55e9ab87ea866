/*
 * Shows a static guide of three Person entries, each made from guide string resources and a
 * drawable, in a vertical single-column staggered grid backed by RVAdapter.
 */
package com.prirarel.girlsskinsformcpe.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirarel.girlsskinsformcpe.Common.Person;
import com.prirarel.girlsskinsformcpe.R;
import com.prirarel.girlsskinsformcpe.adapters.RVAdapter;

import java.util.ArrayList;

public class RootFragment extends Fragment
{

    ArrayList<Person> persons;

    ImageView img1,img2,img3;

    private static final String TAG = "RootFragment";

    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    static RecyclerView rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.guidfragment, container, false);

        persons = new ArrayList<>();
        // The first entry joins guide_text1 and guide_text2 with a newline, so the first card
        // carries two paragraphs.
        persons.add(new Person(getResources().getString(R.string.guide_text1)+ "\n" +getString(R.string.guide_text2), "", R.drawable.ss1));
        persons.add(new Person(getResources().getString(R.string.guide_text3), "", R.drawable.ss2));
        persons.add(new Person(getResources().getString(R.string.guide_text4), "", R.drawable.ss3));

        // A span count of 1 with vertical orientation stacks the cards in one column.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(staggeredGridLayoutManager);

        RVAdapter adapter = new RVAdapter(persons,getActivity().getApplicationContext());
        rv.setAdapter(adapter);

        return v;
    }

}
