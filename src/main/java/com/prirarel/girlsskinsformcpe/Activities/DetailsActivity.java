/*
 * Reads the selected Data once in onCreate, so a caller must store it with AppController.setMyData
 * before starting this screen; with nothing stored, getId throws NullPointerException here.
 */
package com.prirarel.girlsskinsformcpe.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirarel.girlsskinsformcpe.AppController;
import com.prirarel.girlsskinsformcpe.Model.Data;
import com.prirarel.girlsskinsformcpe.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the picture and the name of the item that AppController holds as selected.
 */
public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Data data = AppController.getMyData();
        Picasso.with(this)
                .load("file:///android_asset/images/" + data.getId() + ".png")
                .into((ImageView) findViewById(R.id.image));
        ((TextView) findViewById(R.id.txt_name)).setText(data.getName());
    }
}
