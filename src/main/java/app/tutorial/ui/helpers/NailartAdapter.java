package app.tutorial.ui.helpers;

import android.content.Context;

/**
 * The nail art grid: the pictures of the asset folder nbig/, as MakeupAdapter shows its own.
 */
public class NailartAdapter extends MakeupAdapter {
    public NailartAdapter(Context context) {
        super(context, "nbig");
    }
}
