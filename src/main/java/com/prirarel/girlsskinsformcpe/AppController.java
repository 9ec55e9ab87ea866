/*
 * Runs at process start, before any activity, and fills static state that every screen reads
 * through the static accessors. onCreate parses the bundled JSON into two lists of Data, from its
 * "hot" and "popular" arrays, and sets status to the locked text. myData stays null until a caller
 * selects an item. Because these fields are static, all screens share them.
 */
package com.prirarel.girlsskinsformcpe;

import android.app.Application;

import com.prirarel.girlsskinsformcpe.Model.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's Application: loads the Hot and Popular lists from assets/skins.json, and holds the
 * unlock status and the item that the details screen shows.
 */
public class AppController extends Application {

    private static ArrayList<Data> savedList_h;
    private static ArrayList<Data> savedList_p;
    private static String status;
    private static Data myData;

    @Override
    public void onCreate() {
        super.onCreate();
        // Not yet bought: the sixth row of each list asks to unlock.
        status = getString(R.string.action2);
        try {
            // The delimiter \\A matches only at the start of input, so next() returns the whole
            // file as one string.
            JSONObject skins = new JSONObject(new Scanner(getAssets().open("skins.json"), "UTF-8").useDelimiter("\\A").next());
            savedList_h = load(skins.getJSONArray("hot"));
            savedList_p = load(skins.getJSONArray("popular"));
        } catch (IOException | JSONException e) {
            // A missing asset or bad JSON stops app start here instead of leaving the lists null
            // for the screens.
            throw new IllegalStateException("assets/skins.json cannot be read", e);
        }
    }

    /**
     * Each element needs an int "id" and a string "name"; one missing key throws JSONException and
     * aborts the whole load. Order is kept, so list index equals array index.
     */
    private static ArrayList<Data> load(JSONArray items) throws JSONException {
        ArrayList<Data> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            list.add(new Data(item.getInt("id"), item.getString("name")));
        }
        return list;
    }

    public static ArrayList<Data> getSavedList_h() {
        return savedList_h;
    }

    public static ArrayList<Data> getSavedList_p() {
        return savedList_p;
    }

    public static String getStatus() {
        return status;
    }

    public static void setStatus(String status) {
        AppController.status = status;
    }

    public static Data getMyData() {
        return myData;
    }

    public static void setMyData(Data myData) {
        AppController.myData = myData;
    }
}
