/*
 * Shows guide entries from GuideRepository in a one-column list. Tapping a row passes that entry's
 * title and content, under the keys "title" and "content", toward ZixunDetailActivity. Every view
 * is fetched through getViewById, which caches lookups against the current root view;
 * onDestroyView empties that cache.
 */
package cat.yushang.yous.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.yushang.yous.R;
import cat.yushang.yous.ViewIds;
import cat.yushang.yous.activty.ZixunDetailActivity;
import cat.yushang.yous.adapter.GonglueAdapter;
import cat.yushang.yous.base.BaseFragment;
import cat.yushang.yous.data.GuideRepository;
import cat.yushang.yous.decoration.SpacesItemDecoration;
import cat.yushang.yous.entity.GonglueEntity;

import f.i;
import f.m;

import java.util.HashMap;

public final class GuideListFragment extends BaseFragment {
    private GonglueAdapter adapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tab3;
    }


    @Override
    protected void initViews() {
        super.initViews();
        adapter = new GonglueAdapter();
        // getViewById returns null while the fragment has no root view, so initViews depends on
        // the layout already being inflated.
        RecyclerView list = (RecyclerView) getViewById(ViewIds.list);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new SpacesItemDecoration(1, d.g.a.o.e_2.a(getActivity(), 14), d.g.a.o.e_2.a(getActivity(), 14)));
        adapter.M((clickedAdapter, view, position) -> {
            GonglueEntity gonglueBean = adapter.w(position);
            i<String, String>[] pairs = new i[]{m.a("title", gonglueBean.getTitle()), m.a("content", gonglueBean.getContent())};
            org.jetbrains.anko.b.a.c(requireActivity(), ZixunDetailActivity.class, pairs);
            refreshAfterClick();
        });
        list.setAdapter(adapter);
        adapter.I(GuideRepository.getGuideList());

    }

    @Override
    protected void onPageShown() {

    }

    @Override
    protected void onPageHidden() {

    }

    public GuideListFragment() {
    }

    /**
     * Maps view ids to views found under the current root view. It is created on first lookup and
     * emptied, not dropped, when the view is destroyed.
     */
    private HashMap<Integer, View> viewCache;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up a view by id once and keeps it until the view is destroyed.
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Nothing is cached on this path, so a later call can still find the view once it
            // exists.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, views from the destroyed hierarchy would be returned after the view is
        // recreated.
        clearViewCache();
    }
}
