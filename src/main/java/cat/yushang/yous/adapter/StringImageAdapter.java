/*
 * Shows a list of image URL strings, one item_image cell each, loaded by Glide.
 */
package cat.yushang.yous.adapter;

import android.view.View;
import android.widget.ImageView;

import cat.yushang.yous.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class StringImageAdapter extends BaseQuickAdapter<String> {
    public StringImageAdapter() {
        super(R.layout.item_image);
    }

    /**
     * The item layout's root must itself be an ImageView, because the whole item view is cast and
     * loaded into.
     */
    @Override
    protected void convert(View itemView, String url) {
        Glide.with(itemView).load(url).into((ImageView) itemView);
    }
}
