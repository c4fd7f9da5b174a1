/*
 * Full-screen image viewer. start packs a list of image URLs and a position into the Intent, and
 * onCreate shows the URL at that position in a black, letterboxed ImageView loaded by Glide.
 */
package cat.yushang.yous.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Shows one image of a list, full screen. */
public class ImgDetailActivity extends Activity {
    /**
     * The receiver reads these same two keys, and position must be a valid index into urls.
     */
    public static void start(Context context, int position, ArrayList<String> urls) {
        context.startActivity(new Intent(context, ImgDetailActivity.class)
                .putExtra("position", position)
                .putStringArrayListExtra("urls", urls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(0xFF000000);
        setContentView(image);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        // A missing position extra falls back to 0, which shows the first URL.
        Glide.with(this).load(urls.get(getIntent().getIntExtra("position", 0))).into(image);
    }
}
