/*
 * Dialog that lists organizations in a RecyclerView through ChooseCompanyAdapter and reports the
 * tapped row's position to the caller's listener. The window is centered and 275 dp wide. With
 * more than five entries it is fixed at 311 dp tall so the list scrolls inside; otherwise it wraps
 * its content. Every row after the first gets a 29 dp top gap from SpaceItemDecoration.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneria.secol.R;
import com.jalneria.secol.adapter.ChooseCompanyAdapter;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.thirdLibs.util.DensityUtil;
import com.jalneria.secol.util.LogUtil;

import java.util.List;

/*
*  选择公司弹窗
* */

public class ChooseCompanyDialog extends Dialog {
    private ChooseCompanyAdapter chooseCompanyAdapter;
    /**
     * The same list goes to the adapter, and its size decides the window height in initView.
     */
    private List<UserInfoBean.OrganizationList> mOrganizationList;

    public interface OnClickListener {
        void choose(int position);
    }

    private Context context;
    private OnClickListener mOnClickListener;

    public ChooseCompanyDialog(Context context, List<UserInfoBean.OrganizationList> OrganizationList, OnClickListener onClickListener) {
        super(context, R.style.normalDialog);
        this.context = context;
        this.mOrganizationList = OrganizationList;
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_choose_company, null);
        setContentView(layout);
        RecyclerView recyclerView = layout.findViewById(R.id.rv_company_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 29)));
        chooseCompanyAdapter = new ChooseCompanyAdapter(context, mOrganizationList);

        /********************* 加入点击响应 *********************/
        chooseCompanyAdapter.setOnItemClickListener(new ChooseCompanyAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                // All rows are refreshed before the position is reported. The dialog stays open,
                // so the listener has to dismiss it if needed.
                chooseCompanyAdapter.notifyDataSetChanged();
                mOnClickListener.choose(position);
            }
        });

        recyclerView.setAdapter(chooseCompanyAdapter);


        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            context.getResources().getDisplayMetrics();
            lp.width = DensityUtil.dip2px(context,275);

            // For example, six organizations give a fixed 311 dp height, while five or fewer let
            // the window wrap the list.
            if (mOrganizationList.size() > 5) {
                lp.height = DensityUtil.dip2px(context, 311);
            }else {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            LogUtil.LogI("ChooseCompanyDialog", "width="+ lp.width+"    height="+lp.height);
            window.setAttributes(lp);
        }
    }

    /**
     * Adds a top offset in pixels to every row except position 0; the constructor takes the value
     * already converted from dp.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int top = 0;

        public SpaceItemDecoration(int top){
            this.top = top;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        /**
         * RecyclerView hands outRect in zeroed, so the first row keeps no gap without an else
         * branch.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 除第一项外，每项顶部留出间距
            if (parent.getChildPosition(view) != 0){
                outRect.top = this.top;
            }
        }
    }
}
