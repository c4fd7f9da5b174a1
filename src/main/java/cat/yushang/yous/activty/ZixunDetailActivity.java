/*
 * Detail page for one guide: puts the Intent's "title" and "content" string extras into the
 * layout's title and content TextViews, and a missing extra leaves that view empty.
 */
package cat.yushang.yous.activty;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cat.yushang.yous.R;

/** Shows a guide's "title" and "content" extras. */
public class ZixunDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixun_detail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
    }
}
