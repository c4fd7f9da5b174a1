/*
 * Robolectric tests that drive MainActivity through its real fragments: tab switching, guide and
 * image taps, header images, grid spacing and asset loading. launch builds and resumes the
 * activity before each test, flushes the main looper, then takes the two fragments in the order
 * MainActivity added them. tap clicks a view, flushes again and returns the Intent the click
 * started, which the tests then feed to Robolectric to build the detail activity.
 */
package cat.yushang.yous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.yushang.yous.activty.ImgDetailActivity;
import cat.yushang.yous.activty.MainActivity;
import cat.yushang.yous.activty.ZixunDetailActivity;
import cat.yushang.yous.data.GuideRepository;
import cat.yushang.yous.entity.GonglueEntity;
import cat.yushang.yous.entity.ImgBean;
import cat.yushang.yous.toktik.ImageBeanLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Fragment wallpaper;
    private Fragment guides;

    @Before
    public void launch() {
        // setup runs create, start and resume; idle then drains queued work such as committed
        // fragment transactions.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        wallpaper = activity.getSupportFragmentManager().getFragments().get(0);
        guides = activity.getSupportFragmentManager().getFragments().get(1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Fragment tab) {
        return tab.requireView().findViewById(R.id.list);
    }

    private Intent tap(View view) {
        view.performClick();
        idle();
        // Returns null if the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void showGuides() {
        activity.findViewById(R.id.tabGuide).performClick();
        idle();
    }

    @Test
    public void opensOnWallpaperTabAndSwitchesToGuides() {
        // show(0) in onCreate leaves only the wallpaper tab visible.
        assertTrue(wallpaper.isVisible() && guides.isHidden());
        ViewGroup topBar = wallpaper.requireView().findViewById(R.id.topBar);
        // The title is the top bar's first child, which is where the QMUITopBarLayout stub places
        // it.
        assertEquals("静态壁纸", ((TextView) topBar.getChildAt(0)).getText().toString());
        assertTrue(list(wallpaper).getChildCount() > 0);

        showGuides();
        assertTrue(wallpaper.isHidden() && guides.isVisible());
        assertEquals(GuideRepository.getGuideList().get(0).getTitle(), ((TextView) list(guides).getChildAt(0)).getText().toString());
    }

    @Test
    public void guideTapOpensItsDetail() {
        showGuides();
        RecyclerView list = list(guides);
        List<GonglueEntity> expected = GuideRepository.getGuideList();
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (int n = 0; n < expected.size(); n++) {
            // Child n is row n here because the short list starts unscrolled and fully laid out.
            assertEquals(expected.get(n).getTitle(), ((TextView) list.getChildAt(n)).getText().toString());
        }

        // Taps the third guide; the Intent must carry that guide's title and content to
        // ZixunDetailActivity.
        Intent intent = tap(list.getChildAt(2));
        assertEquals(ZixunDetailActivity.class.getName(), intent.getComponent().getClassName());
        ZixunDetailActivity detail = Robolectric.buildActivity(ZixunDetailActivity.class, intent).setup().get();
        assertEquals(expected.get(2).getTitle(), ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(expected.get(2).getContent(), ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void gridTapOpensThatImage() throws InterruptedException {
        RecyclerView grid = list(wallpaper);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Position 70 starts off screen; scrolling lays it out so that
        // findViewHolderForAdapterPosition does not return null.
        grid.scrollToPosition(70);
        idle();
        Intent intent = tap(grid.findViewHolderForAdapterPosition(70).itemView);

        assertEquals(70, intent.getIntExtra("position", -1));
        ArrayList<String> urls = intent.getStringArrayListExtra("urls");
        // The grid's list starts with 70 fixed remote URLs and the shipped assets follow, so
        // position 70 is the first asset in ImageBeanLoader's order.
        assertEquals("https://pic3.zhimg.com/v2-1413985442d4aa391557200c1383a876_b.jpg", urls.get(0));
        assertEquals("https://pic1.zhimg.com/v2-62777f0781ca46598a9b130d14c9fdf8_b.jpg", urls.get(69));
        List<ImgBean> shipped = ImageBeanLoader.loadImages(activity);
        assertEquals(70 + shipped.size(), urls.size());
        assertEquals(shipped.get(0).img, urls.get(70));
        // The Intent carries the whole grid list, not a slice, so its positions match adapter
        // positions.
        assertEquals(urls.size(), grid.getAdapter().getItemCount());

        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        // ImgDetailActivity's ImageView is the only child of the content frame.
        ImageView image = (ImageView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // Glide decodes off the main thread. This polls up to 100 times, 50 ms apart (about 5 s),
        // idling the looper each time so Glide's main-thread callback can set the drawable.
        for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void recreatedWallpaperViewKeepsOneCopyOfEachImage() {
        int count = list(wallpaper).getAdapter().getItemCount();
        // Detach then attach destroys and rebuilds the fragment view and runs initViews again. The
        // item count must stay the same, so initViews must replace the data rather than append to
        // it.
        activity.getSupportFragmentManager().beginTransaction().detach(wallpaper).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(wallpaper).commitNow();
        assertEquals(count, list(wallpaper).getAdapter().getItemCount());
        // The header list must also still hold exactly 4 URLs.
        assertEquals(4, tap(wallpaper.requireView().findViewById(R.id.topImage1)).getStringArrayListExtra("urls").size());
    }

    @Test
    public void headerTapOpensThatHeaderImage() throws ReflectiveOperationException {
        int[] headers = {R.id.topImage1, R.id.topImage2, R.id.topImage3, R.id.topImage4};
        for (int k = 0; k < headers.length; k++) {
            ImageView header = wallpaper.requireView().findViewById(headers[k]);
            Intent intent = tap(header);
            assertEquals(k, intent.getIntExtra("position", -1));
            ArrayList<String> urls = intent.getStringArrayListExtra("urls");
            assertEquals(4, urls.size());
            // Glide stores its request in this view tag. The test reads the request's private
            // model field by reflection, which ties it to Glide's internal field name.
            Object request = header.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            assertEquals(urls.get(k), model.get(request));
        }
    }

    @Test
    public void spacingIsEvenInGridAndList() {
        RecyclerView.LayoutManager grid = list(wallpaper).getLayoutManager();
        // 14 dp converted to pixels by the display-helper stub.
        int h = d.g.a.o.e_2.a(activity, 14);
        View first = grid.findViewByPosition(0);
        View middle = grid.findViewByPosition(1);
        View last = grid.findViewByPosition(2);
        // With 3 columns, each outer edge gets h, and each inner gap (one cell's right plus the
        // next cell's left) also sums to h.
        assertEquals(h, grid.getLeftDecorationWidth(first));
        assertEquals(h, grid.getRightDecorationWidth(first) + grid.getLeftDecorationWidth(middle));
        assertEquals(h, grid.getRightDecorationWidth(middle) + grid.getLeftDecorationWidth(last));
        assertEquals(h, grid.getRightDecorationWidth(last));
        assertEquals(h, grid.getTopDecorationHeight(first));
        // Position 3 starts the second row, which gets no top offset.
        assertEquals(0, grid.getTopDecorationHeight(grid.findViewByPosition(3)));
        assertEquals(h, grid.getBottomDecorationHeight(first));

        showGuides();
        RecyclerView.LayoutManager list = list(guides).getLayoutManager();
        View entry = list.findViewByPosition(1);
        // In the one-column guides list, a row after the first gets h at both sides and below, and
        // no top offset.
        assertEquals(Arrays.asList(h, h, 0, h), Arrays.asList(list.getLeftDecorationWidth(entry),
                list.getRightDecorationWidth(entry), list.getTopDecorationHeight(entry), list.getBottomDecorationHeight(entry)));
    }

    @Test
    public void loaderFindsEachShippedImage() {
        List<String> found = new ArrayList<>();
        for (ImgBean bean : ImageBeanLoader.loadImages(activity)) {
            found.add(bean.img);
        }
        // Sorted first, so the check does not depend on the order in which AssetManager lists the
        // files.
        found.sort(null);
        assertEquals(Arrays.asList("file:///android_asset/wallpaper/forest.png", "file:///android_asset/wallpaper/sea.png",
                "file:///android_asset/wallpaper/sunset.png"), found);
    }
}
