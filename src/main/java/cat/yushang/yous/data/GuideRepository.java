/*
 * Supplies the fixed guide entries. Each call builds new entries in a fixed-size list, so callers
 * cannot add or remove items.
 */
package cat.yushang.yous.data;

import cat.yushang.yous.entity.GonglueEntity;

import java.util.Arrays;
import java.util.List;

public final class GuideRepository {
    public static List<GonglueEntity> getGuideList() {
        return Arrays.asList(
                new GonglueEntity("如何查看大图", "在壁纸页点开任意一张图片，即可查看大图。"),
                new GonglueEntity("挑选壁纸的小技巧", "选择与图标颜色反差明显的图片，桌面会更清晰易读。"),
                new GonglueEntity("省电小贴士", "深色壁纸在 OLED 屏幕上更省电，也更护眼。"));
    }
}
