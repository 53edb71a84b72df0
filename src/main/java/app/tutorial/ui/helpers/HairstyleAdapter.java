package app.tutorial.ui.helpers;

import android.content.Context;

/**
 * The hairstyle grid: the pictures of the asset folder hbig/, as MakeupAdapter shows its own.
 */
public class HairstyleAdapter extends MakeupAdapter {
    public HairstyleAdapter(Context context) {
        super(context, "hbig");
    }
}
