package photo.effecttech.nails.nailsmakeuphairstyletutorial;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.tutorial.ui.helpers.MakeupAdapter;

/**
 * The picture screen: shows the picture that the extras name (the grid's folder) and position point at.
 */
public class DirectBGCoolActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String folder = getIntent().getStringExtra("name");
        int position = getIntent().getIntExtra("position", 0);

        ImageView pictureView = new ImageView(this);
        pictureView.setImageBitmap(MakeupAdapter.openPicture(this, folder, MakeupAdapter.listPictures(this, folder)[position]));
        setContentView(pictureView);
    }
}
