/*
 * Tells the data binding runtime which binding class to create for each of six data-binding
 * layouts. LAYOUT_TAGS ties each root tag string to its layout id. getDataBinder checks a view's
 * tag against that table before building the matching Impl, and getLayoutId does the reverse
 * lookup. Layouts outside the table yield null or 0. collectDependencies adds the library's
 * base-adapters mapper alongside this one.
 */
package com.renbetia.haibatianqi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbetia.haibatianqi.databinding.FragmentAltitudeBindingImpl;
import com.renbetia.haibatianqi.databinding.FragmentHomeBindingImpl;
import com.renbetia.haibatianqi.databinding.FragmentMyBindingImpl;
import com.renbetia.haibatianqi.databinding.FragmentWeatherBindingImpl;
import com.renbetia.haibatianqi.databinding.WeatherDay15MoreActivityBindingImpl;
import com.renbetia.haibatianqi.databinding.WeatherMoreActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's layout -> binding class table, what the data binding processor would generate. Each data-binding
 * layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by tag, not by layout id; filled once in the static block and only read after that.
     */
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>();

    static {
        LAYOUT_TAGS.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_TAGS.put("layout/fragment_altitude_0", R.layout.fragment_altitude);
        LAYOUT_TAGS.put("layout/fragment_my_0", R.layout.fragment_my);
        LAYOUT_TAGS.put("layout/fragment_weather_0", R.layout.fragment_weather);
        LAYOUT_TAGS.put("layout/weather_more_activity_0", R.layout.weather_more_activity);
        LAYOUT_TAGS.put("layout/weather_day15_more_activity_0", R.layout.weather_day15_more_activity);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // containsValue scans all six entries; a layout outside this table returns null before the
        // tag is even looked at.
        if (!LAYOUT_TAGS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        // A view without a tag cannot be matched to any layout and is refused.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must map back to the same id. Binding a root tagged "layout/fragment_home_0" as
        // fragment_my finds the home layout's id, and an unknown tag finds null; both cases throw.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_TAGS.get(tag))) {
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                    + " is invalid. Received: " + tag);
        }
        // Every case here is a value of LAYOUT_TAGS, so after the checks above the default branch
        // is not reached.
        switch (layoutId) {
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_altitude:
                return new FragmentAltitudeBindingImpl(component, view);
            case R.layout.fragment_my:
                return new FragmentMyBindingImpl(component, view);
            case R.layout.fragment_weather:
                return new FragmentWeatherBindingImpl(component, view);
            case R.layout.weather_more_activity:
                return new WeatherMoreActivityBindingImpl(component, view);
            case R.layout.weather_day15_more_activity:
                return new WeatherDay15MoreActivityBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;   // only for layouts whose root is <merge>
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the only id this module names; every other id has no name here.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Adds the library's base-adapters mapper, so that its bindings can be found as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
