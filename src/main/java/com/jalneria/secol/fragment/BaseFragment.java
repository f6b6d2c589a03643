/*
 * Gives screens a base fragment that inflates the layout a subclass names, binds the shared
 * title-bar views with ButterKnife, and then calls the subclass's initView. The lifecycle order
 * is: onCreate stores the context, onCreateView inflates and binds, onViewCreated calls initView,
 * and onDestroyView unbinds. The bound title-bar views can be absent from a layout, so the helpers
 * that use them check for null first.
 */
package com.jalneria.secol.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseFragment extends Fragment {

    protected Context mCtx;

    @BindView(R.id.common_back_iv)
    public View mBackIv;

    @BindView(R.id.common_title_tv)
    public TextView mTitleTv;

    @BindView(R.id.common_right_tv)
    public TextView mRightTv;

    @BindView(R.id.common_tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.common_right_iv)
    public ImageButton mRightIv;

    @BindView(R.id.common_line)
    public View mTitleLine;

    public View mRootView;
    private String mParam1;
    private String mParam2;

    private Unbinder mUnBinder;

    public BaseFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only here, so mCtx is null before onCreate has run.
        mCtx = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
        // Binding must come after inflation because it looks up the ids inside mRootView; the
        // returned Unbinder is kept so that onDestroyView can clear the view fields.
        mUnBinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after binding, so subclasses can use the bound fields there.
        initView();
    }

    @Override
    public void onDestroyView() {
        // mUnBinder is still null if onCreateView never reached bind.
        if (mUnBinder !=null){
            mUnBinder.unbind();
        }
        super.onDestroyView();
    }

    public abstract void initView();

    @LayoutRes
    public abstract int getFragmentLayoutId();

    public void showToast(String msg) {
        ToastUtil toastUtil = new ToastUtil(getActivity(), msg);
        toastUtil.show();
    }

    public void forceRefresh() {

    }


    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setTitleText(String titleTxt) {
        // The field is null when the layout has no common_title_tv or after unbind, and the call
        // is then skipped.
        if (mTitleTv != null) {
            mTitleTv.setText(titleTxt);
        }
    }

    public void showBack() {
        if (mBackIv != null) {
            mBackIv.setVisibility(View.VISIBLE);
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
