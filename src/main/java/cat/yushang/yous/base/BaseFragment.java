/*
 * Subclasses supply a layout and may override initViews and the page hooks. The hooks follow real
 * visibility: resume and pause report only while the page is not hidden, and hide or show
 * transactions report through onHiddenChanged. A tab hidden behind another therefore gets no calls
 * when the activity pauses or resumes.
 */
package cat.yushang.yous.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cat.yushang.yous.ViewIds;

/**
 * A tab page: inflates its layout, sets it up once the view exists and is told when it is shown
 * or hidden.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutRes();

    protected void initViews() {
    }

    protected void onPageShown() {
    }

    protected void onPageHidden() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every new view, including after a detach and attach, so initViews must not add
        // data twice.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onPageShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onPageHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPageHidden();
        } else {
            onPageShown();
        }
    }

    protected void refreshAfterClick() {
        // Needs a RecyclerView with id ViewIds.list that has an adapter set, otherwise this
        // throws; it rebinds every row.
        RecyclerView list = requireView().findViewById(ViewIds.list);
        list.getAdapter().notifyDataSetChanged();
    }
}
