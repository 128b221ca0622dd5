package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/*
 * Replacement for AnyLayer (per.goweii.anylayer, not served): a dialog layer over android.app.Dialog with the
 * members the app calls. Written from the app's calls, not from the library.
 */
public class DialogLayer extends Layer {

    public enum AnimStyle {
        BOTTOM
    }

    private final Context context;
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private View contentView;
    private int gravity = Gravity.CENTER;
    private boolean dim;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private Dialog dialog;

    DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        dim = true;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Kept for the caller's sake; the dialog shows without animation. */
    public DialogLayer animStyle(AnimStyle style) {
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** Tells the listener of a click on any of the views. */
    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            View v = getView(id);
            if (v != null) {
                v.setOnClickListener(view -> listener.onClick(this, view));
            }
        }
        return this;
    }

    /** A click on any of the views dismisses the layer. */
    public DialogLayer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> dismiss(), viewIds);
    }

    /** A click on any of the views tells the listener, then dismisses the layer. */
    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        return onClick((layer, v) -> {
            listener.onClick(layer, v);
            dismiss();
        }, viewIds);
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    /**
     * Each call builds a platform Dialog in its own window, unlike AnyLayer, which adds the layer
     * to the activity's decor view.
     */
    public DialogLayer show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setOnDismissListener(d -> {
            for (OnDismissListener l : dismissListeners) {
                l.onDismissed(this);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (dim) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            }
        }
        dialog.show();
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public <V extends View> V getView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * A touch outside or the back key cancels the Dialog without passing through here, so
     * listeners then get onDismissed with no onDismissing before it. In AnyLayer both of those go
     * through dismiss.
     */
    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            for (OnDismissListener l : dismissListeners) {
                l.onDismissing(this);
            }
            dialog.dismiss();
        }
    }
}
