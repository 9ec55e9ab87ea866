/*
 * Lists the items from AppController.getSavedList_p() in a RecyclerView behind a scale-in
 * animation adapter, opening DetailsActivity for a tapped row. Building the list depends on
 * isOnline(); without a connection a dialog points the user to Wi-Fi settings and marks retry1, so
 * the next onResume tries again once. The fragment listens on the Otto bus only between onResume
 * and onPause, and a Message for which Message.getS() is 1 updates the app status and rebuilds.
 * Because the Type constants read the static mlist, onCreateView must load it before initList
 * runs.
 */
package com.prirarel.girlsskinsformcpe.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;

import com.prirarel.girlsskinsformcpe.Activities.DetailsActivity;
import com.prirarel.girlsskinsformcpe.Activities.MainActivity;
import com.prirarel.girlsskinsformcpe.AppController;
import com.prirarel.girlsskinsformcpe.Common.DividerItemDecoration;
import com.prirarel.girlsskinsformcpe.Common.RecyclerItemClickListener;
import com.prirarel.girlsskinsformcpe.Model.BusStation;
import com.prirarel.girlsskinsformcpe.Model.Data;
import com.prirarel.girlsskinsformcpe.Model.Message;
import com.prirarel.girlsskinsformcpe.R;
import com.prirarel.girlsskinsformcpe.adapters.MainAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class PopularFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener,
        AdapterView.OnItemSelectedListener
{
    public static final int GETRequest = 1;
    public static final int POSTRequest = 2;
    private static String TAG = MainActivity.class.getSimpleName();
    /**
     * Static so the implicitly static Type constants can reach it; loaded in onCreateView and
     * shared across every instance of this class.
     */
    private static ArrayList<Data> mlist;
    private static boolean retry = false;
    /**
     * The Wi-Fi dialog button raises it and onResume lowers it, giving exactly one initList retry
     * after the settings screen.
     */
    private static boolean retry1 = false;
    public static String nextPageToken = null;
    public static int totalpages = 0;
    static int count = 0;
    static int lastFirstVisiblePosition = 0;
    private static int height = 0;
    int counter;
    protected Handler handler;
    ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private View view;
    private ProgressDialog pDialog;
    Activity mactivity;
    CallbackListener mcallback;
    FragmentManager manager;
    MainActivity ma;

    MainActivity mActivity;
    public PopularFragment() {

    }

    /**
     * Every constant creates a fresh MainAdapter over mlist with the status AppController holds at
     * that moment, then wraps it in its own animation adapter; initRecyclerView uses ScaleIn.
     */
    enum Type {

        AlphaIn
                {
                    @Override
                    public AnimationAdapter get(Context c) {
                        MainAdapter m=new MainAdapter(c,mlist,AppController.getStatus());
                        return new AlphaInAnimationAdapter(m);
                    }
                },
        ScaleIn
                {
                    @Override
                    public AnimationAdapter get(Context c) {
                        MainAdapter m=new MainAdapter(c,mlist,AppController.getStatus());
                        return new ScaleInAnimationAdapter(m);
                    }
                },
        SlideInBottom
                {
                    @Override
                    public AnimationAdapter get(Context c) {
                        MainAdapter m=new MainAdapter(c,mlist,AppController.getStatus());
                        return new SlideInBottomAnimationAdapter(m);
                    }
                },
        SlideInLeft
                {
                    @Override
                    public AnimationAdapter get(Context c) {
                        MainAdapter m=new MainAdapter(c,mlist,AppController.getStatus());
                        return new SlideInLeftAnimationAdapter(m);
                    }
                },
        SlideInRight
                {
                    @Override
                    public AnimationAdapter get(Context c) {
                        MainAdapter m=new MainAdapter(c,mlist,AppController.getStatus());
                        return new SlideInRightAnimationAdapter(m);
                    }
                };

        public abstract AnimationAdapter get(Context c);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mactivity = getActivity();
        handler = new Handler();
        mcallback = (MainActivity) this.getActivity();
        mlist= AppController.getSavedList_p();
        view = inflater.inflate(R.layout.fragment_popular, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // When the intent carries no GRID extra the default true applies, and a span count of 1
        // makes the grid a single column.
        if (getActivity().getIntent().getBooleanExtra("GRID", true)) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 1));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        }
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(true);

        // Runs after mlist and recyclerView are assigned, because initRecyclerView reads the first
        // and attaches the adapter to the second.
        initList();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        return view;
    }


    /**
     * Without a connection no adapter is attached, so the list stays empty until onResume or Msg
     * calls this again while online.
     */
    public void initList(){
        if (isOnline()){
            initRecyclerView();
        }
        else{
            showDialog("Turn WiFi ON and Retry","OK");
        }
    }

    public void showDialog(String msg,String button_title){
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(msg );
        // retry1 is raised before the settings screen opens so that onResume calls initList on
        // return; dismissing the dialog with the back key skips this handler and leaves retry1
        // false.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, button_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                retry1=true;
                dialog.dismiss();
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.dismiss();
            }
        });
        alertDialog.show();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mcallback = null;
    }
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            mcallback = (CallbackListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CallbackListener");
        }
    }

    /**
     * The divider decoration and touch listener are added only while the RecyclerView has no
     * adapter yet, so a rebuild swaps the adapter without stacking them.
     */
    public void initRecyclerView(){
        boolean first = recyclerView.getAdapter() == null;

        if (first) recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.divider), true, true));

        // Set again on each rebuild, replacing the earlier animator instead of adding to it.
        recyclerView.setItemAnimator(new FadeInAnimator());

        final AnimationAdapter animationAdapter = Type.ScaleIn.get(getActivity().getApplicationContext());
        // With first-only set, a position animates only the first time it is bound; the 500 ms
        // duration and overshoot tension 0.5 make items scale slightly past full size before
        // settling.
        animationAdapter.setFirstOnly(true);
        animationAdapter.setDuration(500);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        recyclerView.setAdapter(animationAdapter);

        if (first) recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 5 is handled apart from the other rows: it triggers the host callback
                // only when the status matches the action2 string case-insensitively and is
                // otherwise ignored.
                if (position==5){
                    if (AppController.getStatus().equalsIgnoreCase(getString(R.string.action2))){
                        mcallback.callback();
                    }

                }
                else {
                    // Using the adapter position as an index into mlist is consistent because the
                    // adapter was created from this list.
                    AppController.setMyData(mlist.get(position));
                    startActivity(new Intent(getActivity().getApplicationContext(), DetailsActivity.class));
                }


            }
        }));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The register/unregister pair in onResume and onPause confines Msg to the resumed state
        // and stays balanced across lifecycle cycles.
        BusStation.getMbus().register(this);
        if (retry1) {
            retry1=false;
            initList();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        BusStation.getMbus().unregister(this);
    }

    @Subscribe
    public void Msg(Message m)
    {
        int s = Message.getS();

        // Values other than 1 do nothing; for 1, the status is updated before initList, so the
        // rebuilt adapter picks it up.
        if (s == 1){
            AppController.setStatus(getString(R.string.action1));
            initList();
        }
    }

    /**
     * The isShowing checks make show and hide idempotent: showing a visible dialog or hiding a
     * closed one is a no-op.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Item taps are handled by the listener added in initRecyclerView; these empty methods exist
     * only to fulfil the implemented interfaces.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // Offline if there is no active network, or it is not connected, or not available; a null
        // result from getActiveNetworkInfo short-circuits to false before netInfo is used.
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            return false;
        }
        return true;
    }
}
