/*
 * Extends the base fragment so that initData runs once the view exists, right after the inherited
 * initView has returned.
 */
package com.jalneria.secol.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFragmentV2 extends BaseFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }


    public abstract void initData();
}
