package per.goweii.anylayer;

import android.view.View;

/*
 * Replacement for AnyLayer (per.goweii.anylayer, not served): a dialog layer over android.app.Dialog with the
 * members the app calls. Written from the app's calls, not from the library.
 */
public abstract class Layer {

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    public abstract void dismiss();
}
