/*
 * Shows a three-column grid of wallpaper URLs and four fixed header images. A tap on the grid or a
 * header passes the tapped index and that section's own URL list to ImgDetailActivity.start.
 * fillUrls resets and refills both lists. initViews then appends URLs from ImageBeanLoader to the
 * grid list, so the first 70 grid positions hold the fixed URLs and any loaded ones follow.
 * Because tap positions are used as indexes into gridUrls and topUrls, the fill order must match
 * what is drawn. View lookups go through a per-id cache that onDestroyView clears.
 */
package cat.yushang.yous.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.yushang.yous.R;
import cat.yushang.yous.ViewIds;
import cat.yushang.yous.activty.ImgDetailActivity;
import cat.yushang.yous.adapter.StringImageAdapter;
import cat.yushang.yous.base.BaseFragment;
import cat.yushang.yous.decoration.SpacesItemDecoration;
import cat.yushang.yous.entity.ImgBean;
import cat.yushang.yous.toktik.ImageBeanLoader;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class StaticWallpaperFragment extends BaseFragment {

    /**
     * Backs the grid and is the list handed on for a grid tap. Entry n must be the URL drawn at
     * grid position n.
     */
    private final ArrayList<String> gridUrls;
    /**
     * Holds exactly four header URLs after fillUrls. Indexes 0 to 3 serve both as the Glide
     * sources and as the start positions passed on tap.
     */
    private final ArrayList<String> topUrls;
    private StringImageAdapter adapter;

    /**
     * Both lists live as long as the fragment instance and outlast view recreation, which is why
     * fillUrls clears them rather than relying on fresh ones.
     */
    public StaticWallpaperFragment() {
        gridUrls = new ArrayList<>();
        topUrls = new ArrayList<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        super.initViews();


        ((QMUITopBarLayout) getViewById(ViewIds.topBar)).s("静态壁纸");
        adapter = new StringImageAdapter();
        // Like every lookup in initViews, this relies on the root view already existing, since
        // getViewById returns null before then.
        RecyclerView list = (RecyclerView) getViewById(ViewIds.list);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The first argument is 3 here, matching the grid's span count; the one-column guide list
        // passes 1.
        list.addItemDecoration(new SpacesItemDecoration(3, d.g.a.o.e_2.a(getActivity(), 14), d.g.a.o.e_2.a(getActivity(), 14)));
        adapter.M((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field. The position is forwarded
            // unchanged, so tapping the fifth cell passes 4 with the whole gridUrls list, pointing
            // at gridUrls.get(4).
            ImgDetailActivity.start(requireContext(), position, gridUrls);
            refreshAfterClick();
        });

        list.setAdapter(adapter);
        // This must run before the loader loop, because it clears gridUrls and would otherwise
        // drop the loaded entries. It also fills topUrls, which must happen before the get(0) to
        // get(3) calls below.
        fillUrls();
        // Loaded images are appended after the 70 fixed URLs. The first loaded image therefore
        // lands at position 70, which is 70 / 3 = row 23, remainder 1 = second column, counting
        // from zero.
        for (ImgBean imgBean : ImageBeanLoader.loadImages(requireContext())) {
            gridUrls.add(imgBean.img);
        }
        // The list goes to the adapter only once both fixed and loaded entries are in it, so
        // displayed positions line up with the list passed on a tap.
        adapter.I(gridUrls);

        //顶部的图片
        Glide.with(requireContext())
                .load(topUrls.get(0))
                .into(((ImageView) getViewById(ViewIds.topImage1)));

        // Each header image is bound by a fixed topUrls index. topUrls.get throws
        // IndexOutOfBoundsException if fillUrls leaves fewer than four entries.
        Glide.with(requireContext())
                .load(topUrls.get(1))
                .into(((ImageView) getViewById(ViewIds.topImage2)));
        Glide.with(requireContext())
                .load(topUrls.get(2))
                .into(((ImageView) getViewById(ViewIds.topImage3)));
        Glide.with(requireContext())
                .load(topUrls.get(3))
                .into(((ImageView) getViewById(ViewIds.topImage4)));

        //top
        getViewById(ViewIds.topImage1)
                .setOnClickListener(view -> {
                    // Header taps pass topUrls, not gridUrls, so index 0 here means the first
                    // header URL, not the first grid cell.
                    ImgDetailActivity.start(requireContext(), 0, topUrls);
                    refreshAfterClick();
                });
        getViewById(ViewIds.topImage2)
                .setOnClickListener(view -> {
                    ImgDetailActivity.start(requireContext(), 1, topUrls);
                    refreshAfterClick();
                });
        getViewById(ViewIds.topImage3)
                .setOnClickListener(view -> {
                    ImgDetailActivity.start(requireContext(), 2, topUrls);
                    refreshAfterClick();
                });
        getViewById(ViewIds.topImage4)
                .setOnClickListener(view -> {
                    // The fourth header maps to index 3, the last valid index of topUrls.
                    ImgDetailActivity.start(requireContext(), 3, topUrls);
                    refreshAfterClick();
                });
    }

    @Override
    protected void onPageShown() {

    }

    @Override
    protected void onPageHidden() {

    }

    /**
     * Clears both lists first, so a recreated view does not duplicate entries or shift grid
     * positions.
     */
    private void fillUrls() {
        topUrls.clear();
        gridUrls.clear();
        // Insertion order fixes the header indexes 0 to 3 that initViews uses both for the Glide
        // loads and for the tap handlers.
        topUrls.add("https://pic3.zhimg.com/v2-6b050ab26b1142497e78671554c3c7c2_b.jpg");
        topUrls.add("https://pic3.zhimg.com/v2-142b4915af367bd26dd28ecba41e5192_b.jpg");
        topUrls.add("https://pic4.zhimg.com/v2-6a80ad0f2a7dfd4d3680b32c5163e6c3_b.jpg");
        topUrls.add("https://pic2.zhimg.com/v2-5a52f8476066a483a74f29bb876a77a9_b.jpg");

        // Seventy grid URLs follow in groups of ten. Their order is the grid order, so inserting
        // or removing one shifts every later cell and the index that a tap on it passes on.
        gridUrls.add("https://pic3.zhimg.com/v2-1413985442d4aa391557200c1383a876_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-66c5abd06c5117e15b90b5a66dfecfd1_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-161eaeea331870740c41a05b47be62b0_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-3a15cebdf7761a99a6458c0d0e8763de_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-af5ea8a6705252376eda7dab57193c10_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-723b2e08238e133dca463eab57cdaecd_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-aec958e5346d91c5790f0561e6383a93_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-caee8133c6af095d5f5f18ac4467265d_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-a477ff1eff3863462feb720aabd53875_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-aa8dded8653179475df59503e3c29c92_b.jpg");

        gridUrls.add("https://pic4.zhimg.com/v2-5fc73d76801c1c2d1d2141fac67bbbaf_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-9762f8468d2371cfc00a10a376dd6828_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-1b8475277570426c3e0d5a003861e327_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-e9fd711c2dc585c1fdc6eeeb6caa7047_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-7e5d7becbe3aec92080d19df38836923_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-aaa93985808c8258343a41b0337b7163_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-a40fad169d3a70106f3d465e8da363fb_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-b8db064048e4490398db2e5b33356b62_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-3941a0ff45681e22db6a7dddb25bcd38_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-e4334c931adfc23651a0619268394c6d_b.jpg");

        gridUrls.add("https://pic4.zhimg.com/v2-b384f29b675deb3f7cabf801573e8c1b_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-6f8e6c450b2b08cd2a686dfc9a95573a_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-5fa54f24beb3763138e2f80de248879b_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-9a2e176947f5521eb990343a1e2721b9_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-7651528fdde00d3942416bdb23f3ada2_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-f52b561c2cd57abbf89421a4b6fb3a26_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-c83856d56fec6c06a783ed281ae7efc0_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-570a66bc2703484a62b98fff1b68043a_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-580df4498d8c74c215b00408b259b2db_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-76ffafd02ad0100e5286b89625bc34c7_b.jpg");

        gridUrls.add("https://pic4.zhimg.com/v2-a1fb5513e28ebf73589af005c4e4e877_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-d84b66c091cb1d0b2651d88c7303bb4b_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-d5d624a4cfec90930f5e7282533146d4_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-9d6d9967e07d9cc87143a46d5959f942_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-56b9b64c330084f3697b43a54a36e98f_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-7b41088c0e1e5a8f54e90877a08c2843_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-1aedbd35321bd9b8bfc643cf80649cf3_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-2bb1a3d1547236eabdfb356e5e2e21eb_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-9c1433e8a0ef6f7162be86dd98047c64_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-ae4a54ebb5c5ff5560c61b3bb080e004_b.jpg");

        gridUrls.add("https://pic4.zhimg.com/v2-e4d76676db170600a2f58b861f0f3bcf_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-5f3ea8ea8c8563474729555c38798197_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-0175724e70abbb091f26a90431a51cb4_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-00ec0da4b26bd8c9d35faf61afcdd08f_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-2bc242e5df9fc82104aef74409dfcbfb_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-a6e7c8c22505e738fba7bdb99d011c89_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-c0f57643fdafe831652348b02b00752d_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-11af2df254b7bd77349fa253ddb055c5_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-11bfe3bbcd54b2769c332a728f6d0624_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-d116fea31715bef661d783e73a0940ca_b.jpg");

        gridUrls.add("https://pic1.zhimg.com/v2-15fc62fad74872475a9a4fc2ac394068_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-19fbbfe191a6f903403daf8e9a2bae10_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-820581a5d3047f2edd93741b5c128079_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-f6134d6736fc471594932bfcbba265b5_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-326d8de9e68c6edd2719a6978a6874b0_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-2fdaf02f5b7cc5ffe307b0ae86af848c_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-0d58523b92f31730bcbbc040474708ec_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-3a7d9033cd4eeb430502790a63cd6212_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-c75c77a15b53312558b76a8631196618_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-6b49db9a6cfa73ba28a28f2a149f60fb_b.jpg");

        gridUrls.add("https://pic3.zhimg.com/v2-e8678675d24fbb6b6165dbb217024fc6_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-2f90aecdf4b2293f5e989fb1b79e74f5_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-6a199b3d7dee9589cc8c87b78280f721_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-d6aac5e2396f4cf80492bda66db051ca_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-23b469fecd9bcfe9acc4f0c97b87719f_b.jpg");
        gridUrls.add("https://pic4.zhimg.com/v2-b711c915f9c25858f0791d07357990d3_b.jpg");
        gridUrls.add("https://pic2.zhimg.com/v2-5f5dbc629c7b002f3e62d2c24feb5d25_b.jpg");
        gridUrls.add("https://pic1.zhimg.com/v2-2f36be92ca255116d8c3851f9abec690_b.jpg");
        gridUrls.add("https://pic3.zhimg.com/v2-3908380359c2d0d0ea005dd2f0219a1e_b.jpg");
        // The last fixed URL sits at index 69. Anything ImageBeanLoader supplies starts at 70.
        gridUrls.add("https://pic1.zhimg.com/v2-62777f0781ca46598a9b130d14c9fdf8_b.jpg");

    }

    /**
     * Per-id view cache tied to the current root view, created on first lookup and cleared in
     * onDestroyView.
     */
    private HashMap<Integer, View> viewCache;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up a view by id once and keeps it until the view is destroyed.
    public View getViewById(int id) {
        // The map is only built on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // When getView() is null, the method returns without storing anything, so a call made
            // before the view exists does not block a later successful lookup.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null from findViewById is stored as well. Since get then yields null again, the
            // lookup is simply repeated on the next call.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the cache from handing back views from the destroyed hierarchy once
        // initViews runs again on a recreated view.
        clearViewCache();
    }
}
