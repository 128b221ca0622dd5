/*
 * Concrete binding for the home fragment layout. It locates 66 views by id and passes them to
 * FragmentHomeBinding; because it has no variables or expressions, a rebind only clears its dirty
 * flags. The public constructor runs mapBindings over the root to fill a 66-slot array. The
 * private constructor casts each slot to its field type, calls the superclass, clears the root's
 * tag, records this binding on the root and schedules a rebind. mDirtyFlags is the only mutable
 * state and is guarded by this object's lock.
 */
package com.renbetia.haibatianqi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.views.SemicircleProgressView;
import com.renbetia.haibatianqi.views.WeatherView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 65 come from this map. Slot 0 has no id entry and holds the root, which
        // becomes swipeLayout. To add a view, give it slot 66 and raise the array size passed to
        // mapBindings to 67.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title3, 1);
        sViewsWithIds.put(R.id.title3, 2);
        sViewsWithIds.put(R.id.moreLayout, 3);
        sViewsWithIds.put(R.id.hourly, 4);
        sViewsWithIds.put(R.id.weather_View, 5);
        sViewsWithIds.put(R.id.twoDayLayout, 6);
        sViewsWithIds.put(R.id.title1, 7);
        sViewsWithIds.put(R.id.temp1, 8);
        sViewsWithIds.put(R.id.weather1, 9);
        sViewsWithIds.put(R.id.weatherIcon1, 10);
        sViewsWithIds.put(R.id.title2, 11);
        sViewsWithIds.put(R.id.temp2, 12);
        sViewsWithIds.put(R.id.weather2, 13);
        sViewsWithIds.put(R.id.weatherIcon2, 14);
        sViewsWithIds.put(R.id.day15, 15);
        sViewsWithIds.put(R.id.rl_day15Title, 16);
        sViewsWithIds.put(R.id.day15Title, 17);
        sViewsWithIds.put(R.id.moreLayoutDay15, 18);
        sViewsWithIds.put(R.id.contentLayout, 19);
        sViewsWithIds.put(R.id.airLevelTitle, 20);
        sViewsWithIds.put(R.id.airCard, 21);
        sViewsWithIds.put(R.id.progressLayout, 22);
        sViewsWithIds.put(R.id.semicircleProgressView, 23);
        sViewsWithIds.put(R.id.aqiTitle1, 24);
        sViewsWithIds.put(R.id.aqiValue1, 25);
        sViewsWithIds.put(R.id.aqiTitle2, 26);
        sViewsWithIds.put(R.id.aqiValue2, 27);
        sViewsWithIds.put(R.id.aqiTitle3, 28);
        sViewsWithIds.put(R.id.aqiValue3, 29);
        sViewsWithIds.put(R.id.aqiTitle4, 30);
        sViewsWithIds.put(R.id.aqiValue4, 31);
        sViewsWithIds.put(R.id.aqiTitle5, 32);
        sViewsWithIds.put(R.id.aqiValue5, 33);
        sViewsWithIds.put(R.id.lifeCard, 34);
        sViewsWithIds.put(R.id.rl_lifeTitle, 35);
        sViewsWithIds.put(R.id.lifeTitle, 36);
        sViewsWithIds.put(R.id.lifeValue1, 37);
        sViewsWithIds.put(R.id.lifeValue2, 38);
        sViewsWithIds.put(R.id.lifeValue3, 39);
        sViewsWithIds.put(R.id.lifeValue4, 40);
        sViewsWithIds.put(R.id.lifeValue5, 41);
        sViewsWithIds.put(R.id.lifeValue7, 42);
        sViewsWithIds.put(R.id.lifeValue9, 43);
        sViewsWithIds.put(R.id.lifeValue10, 44);
        sViewsWithIds.put(R.id.lifeValue11, 45);
        sViewsWithIds.put(R.id.lifeValue12, 46);
        sViewsWithIds.put(R.id.lifeValue8, 47);
        sViewsWithIds.put(R.id.lifeValue13, 48);
        sViewsWithIds.put(R.id.lifeValue14, 49);
        sViewsWithIds.put(R.id.lifeValue15, 50);
        sViewsWithIds.put(R.id.lifeValue16, 51);
        sViewsWithIds.put(R.id.todayView, 52);
        sViewsWithIds.put(R.id.regionLayout, 53);
        sViewsWithIds.put(R.id.areaView, 54);
        sViewsWithIds.put(R.id.tempView, 55);
        sViewsWithIds.put(R.id.nowWeather, 56);
        sViewsWithIds.put(R.id.weatherValue, 57);
        sViewsWithIds.put(R.id.nowWeatherIcon, 58);
        sViewsWithIds.put(R.id.todayTag, 59);
        sViewsWithIds.put(R.id.dateView, 60);
        sViewsWithIds.put(R.id.headerAirLevel, 61);
        sViewsWithIds.put(R.id.alarmView, 62);
        sViewsWithIds.put(R.id.windDirection, 63);
        sViewsWithIds.put(R.id.windView, 64);
        sViewsWithIds.put(R.id.humidity, 65);
    }
    // all bits set: everything is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is the array size: one more than the highest slot, 65, which R.id.humidity uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name-sorted parameters, not slot order: airCard comes
        // first from slot 21, then airLevelTitle from slot 20. lifeValue8 takes slot 47 while
        // lifeValue9 takes 43, so any change must be checked against both the map and the
        // parameter list. Each cast throws ClassCastException if the element at that id is of
        // another type.
        super(bindingComponent, root, 0
            , (CardView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[62]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[54]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[60]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[61]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[65]
            , (RelativeLayout) bindings[34]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[47]
            , (TextView) bindings[43]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[56]
            , (ImageView) bindings[58]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[53]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[1]
            , (SemicircleProgressView) bindings[23]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[55]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[59]
            , (LinearLayout) bindings[52]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (TextView) bindings[57]
            , (WeatherView) bindings[5]
            , (TextView) bindings[63]
            , (TextView) bindings[64]
            );
        // swipeLayout is slot 0, the root, so this clears the root view's plain tag before
        // setRootTag records this binding on it.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit is enough: any non-zero value reads as a pending rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though nothing is stored; the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
