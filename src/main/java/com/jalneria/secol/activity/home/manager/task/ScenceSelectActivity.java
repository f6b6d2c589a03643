/*
 * Lets the user search scenes by keyword, pick pictures from them and return the picks to the
 * caller. A search action on the search field calls notifyStartSearching. That method requests
 * matching scenes and, for each scene, inflates a row showing its name and a picture grid. Tapping
 * a grid item toggles its selected flag and adds or removes it in mSelectedPicIds, keyed by its
 * scene data id. The next button packs the map's values into the result intent and finishes. Both
 * paths read fields that initData creates.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.TaskPlaceSceneSearchAdapter;
import com.jalneria.secol.model.AppManage.TaskPlaceSceneSearchBean;
import com.jalneria.secol.model.Parcelable.SelectedPic;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;

public class ScenceSelectActivity extends BaseActivity {

  @BindView(R.id.sv_ll)
  LinearLayout mSvLinearLayout;
  @BindView(R.id.et_search)
  EditText mEtSearch;

  /**
   * Keyed by the string form of each picture's scene data id, so one id is held at most once. The
   * map is not cleared by a new search, so picks from earlier results still end up in the result.
   */
  HashMap<String, SelectedPic> mSelectedPicIds;
  private LayoutInflater mLayoutInflater;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData() {
    showBack();
    setTitleText("路线图选择");
    mLayoutInflater = LayoutInflater.from(this);
    // Created here rather than at declaration; the search and result code use this map and the
    // inflater without null checks.
    mSelectedPicIds = new HashMap<>();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_location_img;
  }

  @OnEditorAction(R.id.et_search)
  public boolean onSeach(TextView v, int actionId, KeyEvent evt) {
    // Only the search action starts a query; other editor actions are ignored.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      notifyStartSearching(mEtSearch.getText().toString());
    }
    // Returning false leaves the event unconsumed, so the editor's default handling still runs.
    return false;
  }

  private void notifyStartSearching(String key) {

    hideKeyboard(mEtSearch);
    AppServiceManager.getInstance()
        .TaskPlaceSceneSearch(
            "" + key.trim(), "0", "1000")
        .subscribe(
            new BaseObserver<TaskPlaceSceneSearchBean>(this, "") {
              @Override
              protected void onHandleSuccess(
                  TaskPlaceSceneSearchBean searchBean, String msg) {
                // A null scene list leaves the previous rows on screen; otherwise old rows are
                // removed first so results from successive searches do not pile up.
                if (searchBean.getSceneList() != null) {
                  mSvLinearLayout.removeAllViewsInLayout();
                  for (TaskPlaceSceneSearchBean.SceneList sceneList : searchBean.getSceneList()) {
                    // Inflated with no parent, so the item root's layout parameters are not
                    // applied when it is added below.
                    View view = mLayoutInflater.inflate(R.layout.item_locationimg_cell, null);
                    mSvLinearLayout.addView(view);
                    ((TextView) view.findViewById(R.id.tv_scence_name)).setText(sceneList.getSceneName());
                    GridView gridView = (GridView) view.findViewById(R.id.gv_pic);
                    // Each scene gets its own adapter over that scene's files.
                    TaskPlaceSceneSearchAdapter adapter = new TaskPlaceSceneSearchAdapter(sceneList.getFileList(), ScenceSelectActivity.this);
                    gridView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    gridView.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                          @Override
                          public void onItemClick(
                              AdapterView<?> parent, View view, int position, long id) {
                            // Reads the item from the tapped grid's own adapter, so a tap only
                            // affects files of that scene.
                            TaskPlaceSceneSearchBean.FileList item = ((TaskPlaceSceneSearchAdapter) parent.getAdapter()).getItem(position);
                            // Example: an unselected item flips to true and is put in the map;
                            // tapping it again flips it to false and its id is removed.
                            boolean b = !item.isSelected();

                            item.setSelected(b);
                            if (b) {
                              SelectedPic selectedPic = new SelectedPic(item.getSceneDataID(), item.getFileThumbPath(), item.getFilePath());

                              mSelectedPicIds.put(String.valueOf(item.getSceneDataID()), selectedPic);
                            } else {
                              mSelectedPicIds.remove(String.valueOf(item.getSceneDataID()));
                            }

                            ((TaskPlaceSceneSearchAdapter) parent.getAdapter())
                                .updateView(position, gridView, item.isSelected());
                          }
                        });
                  }
                }
              }
            });
  }

  @OnClick({R.id.btn_next})
  public void onClick(View v) {

    ArrayList<SelectedPic> selectedPics = new ArrayList<>();

    // An empty map leaves the list empty, so the caller still receives RESULT_OK with an empty
    // list under the key.
    if (mSelectedPicIds.size() > 0 ) {
      selectedPics.addAll(mSelectedPicIds.values());
    }

    Intent intent = new Intent();
    // The list order follows HashMap iteration over the values, not the order in which pictures
    // were tapped.
    intent.putParcelableArrayListExtra("SELECTED_PICS", selectedPics);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
