/*
 * Lists guides by title only, on BaseQuickAdapter with the item_gonglue layout.
 */
package cat.yushang.yous.adapter;

import android.view.View;
import android.widget.TextView;

import cat.yushang.yous.R;
import cat.yushang.yous.entity.GonglueEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GonglueAdapter extends BaseQuickAdapter<GonglueEntity> {
    public GonglueAdapter() {
        super(R.layout.item_gonglue);
    }

    /**
     * The item layout's root must be a TextView, or this cast fails.
     */
    @Override
    protected void convert(View itemView, GonglueEntity item) {
        ((TextView) itemView).setText(item.getTitle());
    }
}
