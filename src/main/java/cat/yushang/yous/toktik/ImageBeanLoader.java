package cat.yushang.yous.toktik;

import android.content.Context;

import cat.yushang.yous.entity.ImgBean;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** Finds the wallpapers that the app ships in assets/wallpaper. */
public final class ImageBeanLoader {
    private static final String FOLDER = "wallpaper";

    public static List<ImgBean> loadImages(Context context) {
        List<ImgBean> beans = new ArrayList<>();
        try {
            for (String name : context.getAssets().list(FOLDER)) {
                ImgBean bean = new ImgBean();
                bean.img = "file:///android_asset/" + FOLDER + "/" + name;
                beans.add(bean);
            }
        } catch (IOException e) {
            // A failed asset read surfaces as an unchecked exception rather than an empty list.
            throw new UncheckedIOException(e);
        }
        return beans;
    }
}
