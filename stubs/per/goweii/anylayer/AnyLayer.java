package per.goweii.anylayer;

import android.content.Context;

/*
 * Replacement for AnyLayer (per.goweii.anylayer, not served): a dialog layer over android.app.Dialog with the
 * members the app calls. Written from the app's calls, not from the library.
 */
public class AnyLayer {

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
