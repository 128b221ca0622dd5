package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/*
 * Shared by the advert stand-ins (Huawei, CSJ, GDT and Kuaishou SDKs, which are not served): the plain view
 * that stands where an advert would show. No ad network is contacted.
 */
public final class Placeholder {

    private Placeholder() {
    }

    /** The plain view that stands where an advert would show. */
    public static TextView create(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setBackgroundColor(0xFF5B6B7F);
        return view;
    }

    /** The placeholder, telling onShown each time it comes on screen. */
    public static TextView create(Context context, Runnable onShown) {
        TextView view = create(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Puts the placeholder in the container, in place of what it held. */
    public static void show(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.addView(create(container.getContext()),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
