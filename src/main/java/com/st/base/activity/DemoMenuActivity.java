/*
 * Builds a menu in code as a scrolling column of buttons, where the button labelled titles()[i]
 * opens screens()[i].
 */
package com.st.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An advert network's demo menu: one button a demo screen.
 */
public abstract class DemoMenuActivity extends AppCompatActivity {

    protected abstract String[] titles();

    protected abstract Class<?>[] screens();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        String[] titles = titles();
        Class<?>[] screens = screens();
        // The loop runs over titles, so screens must be at least as long and in the same order.
        for (int i = 0; i < titles.length; i++) {
            Button button = new Button(this);
            button.setText(titles[i]);
            // Copied to a local on each pass so that each lambda opens its own screen.
            Class<?> screen = screens[i];
            button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
            menu.addView(button);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(menu);
        setContentView(scroll);
    }
}
