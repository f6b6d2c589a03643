/*
 * Shows the "Mine" web page, building its address from a stored ad preference, and reloads it
 * whenever the activity's shared MapDataViewModel reports true from getmIsChangProject.
 */
package com.jalneria.secol.fragment.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.WebViewBaseFragment;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.viewModel.MapDataViewModel;

public class MineFragmentV3 extends WebViewBaseFragment {

    private static final String ARG_PARAM1 = "param1";



    public MineFragmentV3() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observed with this fragment as owner, so the observer is removed when the fragment is
        // destroyed and only receives values while the fragment is started.
        ViewModelProviders.of(getActivity()).get(MapDataViewModel.class).getmIsChangProject().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A value of false is ignored, so only true triggers a reload.
                if (aBoolean){
                    reload();
                }

            }
        });
    }

    @Override
    public String getUrl() {
        // CLOSE_AD defaults to false when it is not stored. True gives
        // "...Mine_Index.html?showVip=1&showAd=0", and false gives the same address with showAd=1.
        if (PrefUtil.getBoolean(getContext(),"CLOSE_AD",false)){
            return ApiConfig.WEB_URL + "Mine_Index.html?showVip=1&showAd=0";
        }else{
            return ApiConfig.WEB_URL + "Mine_Index.html?showVip=1&showAd=1";

        }
    }

    /**
     * The argument is stored in the fragment's arguments Bundle, which the framework restores when
     * it recreates the fragment.
     */
    public static MineFragmentV3 newInstance(String param1) {
        MineFragmentV3 fragment = new MineFragmentV3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_minev3;
    }
}
