package com.jalneria.secol.viewModel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State shared by MainActivity, its tabs and the web pages: commands for the main screen
 * (MAP_RETURN, HIDE_TAB, SHOW_TAB), the sentry mask, a project change and the user's abnormal
 * status on the duty map. The web bridge sets values from its own thread, so those are posted.
 */
public class MapDataViewModel extends ViewModel {

    private final MutableLiveData<String> mMainActivityStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mShowSentry = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsChangProject = new MutableLiveData<>();
    private final MutableLiveData<String> mAbnormalStatus = new MutableLiveData<>();

    public MutableLiveData<String> getmMainActivityStatus() {
        return mMainActivityStatus;
    }

    public void setmMainActivityStatus(String status) {
        set(mMainActivityStatus, status);
    }

    /**
     * There is no setter. Writers set the returned MutableLiveData directly, and so must be on the
     * main thread to use setValue.
     */
    public MutableLiveData<Boolean> getShowSentry() {
        return mShowSentry;
    }

    public MutableLiveData<Boolean> getmIsChangProject() {
        return mIsChangProject;
    }

    public void setmIsChangProject(boolean isChangProject) {
        set(mIsChangProject, isChangProject);
    }

    /**
     * "NORMAL" or "ABNORMAL".
     */
    public void setAbnormalStatus(String status) {
        set(mAbnormalStatus, status);
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        // setValue throws off the main thread. postValue delivers later, and several posts before
        // it runs keep only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
