/*
 * Mirrors six generated R.id view ids as constants; BaseFragment finds each page's RecyclerView
 * through ViewIds.list.
 */
package cat.yushang.yous;

public final class ViewIds {
    public static final int list = R.id.list;
    public static final int topBar = R.id.topBar;
    public static final int topImage1 = R.id.topImage1;
    public static final int topImage2 = R.id.topImage2;
    public static final int topImage3 = R.id.topImage3;
    public static final int topImage4 = R.id.topImage4;
}
