/*
 * Lists every city from a CSV asset under a header, filters the list as the user types, and
 * returns the tapped city to the caller. onCreate loads and sorts allCities once. filter copies
 * the matching cities into shown, which both the adapter and the letter side bar read. Adapter
 * position 0 is always the header, so city i of shown sits at position i + 1. Every tap, in the
 * header or a row, ends in pick.
 */
package com.desmond.citypicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.databinding.CityItemBinding;
import com.desmond.citypicker.databinding.CityPickerBinding;
import com.desmond.citypicker.databinding.CityPickerHeaderBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Picks a city from the app's city list (assets/cities.csv), sorted by pinyin with a letter side bar; the title
 * searches by name or pinyin; the header shows the located city (extra "locationCity") and the hot cities.
 * The pick is answered as RESULT_OK with the BaseCity "SELECTED_RESULT".
 */
public class CityPickerActivity extends AppCompatActivity {

    public static final String SELECTED_RESULT = "SELECTED_RESULT";

    private final List<BaseCity> allCities = new ArrayList<>();
    private final List<BaseCity> hotCities = new ArrayList<>();
    /**
     * The rows on screen: the cities of allCities that pass the current filter, kept in allCities
     * order.
     */
    private final List<BaseCity> shown = new ArrayList<>();
    private CityPickerBinding binding;
    private CityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CityPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the adapter and the side bar are built, since both read the loaded
        // lists.
        loadCities();

        binding.titleBareddd.titleBackIb.setOnClickListener(v -> finish());
        binding.titleBareddd.titleSearchclearIb.setOnClickListener(v -> binding.titleBareddd.titleTxtEt.setText(""));
        binding.titleBareddd.titleTxtEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });

        RecyclerView list = binding.cPContentRrv.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(this));
        // The located city comes from the starting Intent and may be absent or empty; the header
        // handles both cases.
        adapter = new CityAdapter(getIntent().getStringExtra("locationCity"));
        list.setAdapter(adapter);
        // Fills shown before the first layout. It has to come after the adapter is created,
        // because filter notifies the adapter.
        filter("");

        // One letter per distinct initial, in sorted list order; the LinkedHashSet drops repeats
        // but keeps each letter's first position.
        Set<String> initials = new LinkedHashSet<>();
        for (BaseCity city : allCities) {
            initials.add(city.getInitial());
        }
        binding.cPContentWsb.setIndexItems(initials.toArray(new String[0]));
        // Scrolls the first row of shown with the tapped letter to the top; the + 1 skips the
        // header. If the filter has hidden every city with that letter, nothing happens.
        binding.cPContentWsb.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < shown.size(); i++) {
                if (shown.get(i).getInitial().equals(index)) {
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                    return;
                }
            }
        });
    }

    private void loadCities() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Every other line needs at least nine comma-separated fields, and split drops
                // trailing empty ones. Columns 0 and 1 build the BaseCity, and a column 8 equal to
                // "1" also makes it a hot city. A shorter line throws
                // ArrayIndexOutOfBoundsException, which ends onCreate.
                String[] f = line.split(",");
                BaseCity city = new BaseCity(f[0], f[1]);
                allCities.add(city);
                if ("1".equals(f[8])) {
                    hotCities.add(city);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset stops the activity's creation instead of showing an
            // empty picker.
            throw new IllegalStateException("assets/cities.csv", e);
        }
        // Plain String order on pinyin; hotCities is not sorted and keeps the file's order.
        Collections.sort(allCities, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
    }

    /** Keeps the cities whose name contains the text or whose pinyin starts with it. */
    private void filter(String text) {
        // The name test uses the text as typed, while the pinyin test uses the lowercased key. For
        // example, "Bei" matches a pinyin starting with "bei", but matches a name only if the name
        // contains "Bei" exactly. An empty key keeps every city.
        String key = text.toLowerCase(Locale.ROOT);
        shown.clear();
        for (BaseCity city : allCities) {
            if (key.isEmpty() || city.getCityName().contains(text) || city.getPinyin().startsWith(key)) {
                shown.add(city);
            }
        }
        // Hides the list and shows the empty view when nothing matches; the header is hidden along
        // with it.
        binding.cPContentRrv.setEmpty(shown.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void pick(BaseCity city) {
        Intent data = new Intent();
        data.putExtra(SELECTED_RESULT, city);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The header (located and hot cities), then one row a city with its pinyin initial. */
    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String locationCity;

        CityAdapter(String locationCity) {
            this.locationCity = locationCity;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // One more than shown, for the header, so the count is at least 1 even when nothing
            // matches.
            return shown.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0 ? header(inflater, parent) : CityItemBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * Built once, when the header's holder is created. onBindViewHolder does not refresh it,
         * so the located city and the hot cities stay as they were at that moment.
         */
        private View header(LayoutInflater inflater, ViewGroup parent) {
            CityPickerHeaderBinding header = CityPickerHeaderBinding.inflate(inflater, parent, false);
            if (TextUtils.isEmpty(locationCity)) {
                // Without a located city, the label shows a fixed text and gets no click listener.
                header.cPHeaderGpsTv.setText("未定位");
            } else {
                header.cPHeaderGpsTv.setText(locationCity);
                header.cPHeaderGpsTv.setOnClickListener(v -> pick(new BaseCity(locationCity, "")));
            }
            for (BaseCity city : hotCities) {
                TextView hot = new TextView(parent.getContext());
                hot.setText(city.getCityName());
                hot.setPadding(30, 20, 30, 20);
                hot.setOnClickListener(v -> pick(city));
                header.cPHeaderHotgroupGl.addView(hot);
            }
            return header.getRoot();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                return;
            }
            BaseCity city = shown.get(position - 1);
            CityItemBinding item = CityItemBinding.bind(holder.itemView);
            item.cItemNameTv.setText(city.getCityName());
            item.cItemPyTv.setText(city.getInitial());
            // The initial label heads each run of equal initials: it is visible on the first row
            // and wherever the previous row's initial differs. For initials A, A, B at positions 1
            // to 3, it shows at 1 and 3.
            item.cItemPyTv.setVisibility(position == 1 || !shown.get(position - 2).getInitial().equals(city.getInitial())
                    ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> pick(city));
        }
    }
}
