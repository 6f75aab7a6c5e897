package com.melremex.mvm.activity.publish.movie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;

public class MovPublishSuccess extends AppCompatActivity {
    private TextView submit_success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mov_publish_success);
        submit_success = (TextView) findViewById(R.id.submit_success);
        submit_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MovPublishSuccess.this, CopyrightActivity.class);
                intent.putExtra("productId", "");
                startActivity(intent);
            }
        });
    }
}
