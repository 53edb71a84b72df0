/*
 * Lists an asset folder's pictures once, sorted by name, and decodes a cell's picture from assets
 * again on every bind. The sorted array is the only link between a grid position and a file.
 * Because listPictures and openPicture are static, the picture screen can list and sort the folder
 * again to map a position back to the same file.
 */
package app.tutorial.ui.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The makeup grid: the pictures of the asset folder big/, in order, one cell each.
 * HairstyleAdapter and NailartAdapter show their own folders the same way.
 */
public class MakeupAdapter extends RecyclerView.Adapter<MakeupAdapter.PictureHolder> {
    private final Context context;
    private final String folder;
    private final String[] pictures;

    public MakeupAdapter(Context context) {
        this(context, "big");
    }

    protected MakeupAdapter(Context context, String folder) {
        this.context = context;
        this.folder = folder;
        this.pictures = listPictures(context, folder);
    }

    /** The picture names of an asset folder, in the grid's order. */
    public static String[] listPictures(Context context, String folder) {
        try {
            String[] names = context.getAssets().list(folder);
            // The order depends on names alone: a.jpg, b.jpg and c.jpg become positions 0, 1 and 2
            // wherever the folder is listed this way.
            Arrays.sort(names);
            return names;
        } catch (IOException e) {
            // A failed listing is rethrown unchecked, so the adapter's constructor fails instead
            // of showing an empty grid.
            throw new RuntimeException(e);
        }
    }

    public static Bitmap openPicture(Context context, String folder, String name) {
        // Folder big and name a.jpg open big/a.jpg, and the stream is closed once decoding ends.
        try (InputStream inputStream = context.getAssets().open(folder + "/" + name)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Cells are 120 dp high: at density 2.0 that is 240 pixels, and the cast drops any
        // fraction.
        int height = (int) (120 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PictureHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(openPicture(context, folder, pictures[position]));
    }

    @Override
    public int getItemCount() {
        return pictures.length;
    }

    public static class PictureHolder extends RecyclerView.ViewHolder {
        public PictureHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
