/*
 * Full-screen company picker with two ways in. Tapping an organization in the list reports its
 * position. Typing a company code first checks it with the server through CompanyInfoByCode; on
 * success, an AlertDialog prefilled with the default name asks for a name, and a non-empty name is
 * passed with the trimmed code to enterCompany. Both callbacks receive this dialog so the caller
 * can close it, and the back icon is the only control that dismisses it directly.
 */
package com.jalneria.secol.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneria.secol.R;
import com.jalneria.secol.adapter.ChooseCompanyAdapter;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.DensityUtil;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.util.LogUtil;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

/*
 * 选择上班班多公司
 * */

public class ChooseCompanyShangbanbanDialog extends Dialog {
    private ChooseCompanyAdapter chooseCompanyAdapter;
    private List<UserInfoBean.OrganizationList> mOrganizationList;
    /**
     * Stays "" when the constructor gets a null or empty name, so the name prompt then opens
     * blank.
     */
    private String mDefaultUserName = "";

    public interface OnClickListener {
        void choose(Dialog dialog, int position);
        void enterCompany(Dialog dialog, String companyCode,String UserName);
    }

    private Context context;
    private OnClickListener mOnClickListener;

    /**
     * Carries the confirmed name from the name prompt back into the company-code flow.
     */
    public interface InputNameOnClickListener {
        void enterName(String userName);
    }
    public ChooseCompanyShangbanbanDialog(Context context,String mDefaultName, List<UserInfoBean.OrganizationList> OrganizationList, OnClickListener onClickListener) {
        super(context, R.style.normalDialog);
        this.context = context;
        this.mOrganizationList = OrganizationList;
        this.mOnClickListener = onClickListener;
        if(!TextUtils.isEmpty(mDefaultName)){
            mDefaultUserName = mDefaultName;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Builds and shows the prompt immediately. The parameter shadows the outer mOnClickListener
     * field, so the confirm button calls this listener and not the dialog's own.
     */
    private AlertDialog showInputDialog(InputNameOnClickListener mOnClickListener) {
        final View view =
                LayoutInflater.from(context).inflate(R.layout.dialog_editext, null);
        final EditText etName = view.findViewById(R.id.et_name);
        etName.setText(mDefaultUserName);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog =
                builder.setTitle("请输入姓名").setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // The empty check uses the untrimmed text: "   " passes and is delivered as ""
                    // after trim. AlertDialog buttons dismiss their dialog, so the prompt closes
                    // after the toast as well.
                    public void onClick(DialogInterface dialog, int which) {
                        //按下确定键后的事件
                        if(TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtil toastUtil = new ToastUtil(context, context.getResources().getString(R.string.name_notnull));
                            toastUtil.show();
                        }else{
                            if (mOnClickListener != null) {
                                mOnClickListener.enterName(etName.getText().toString().trim());
                            }
                        }

                    }
                })
                        .show();
        return dialog;
    }
    private void initView() {
        // Casts the constructor's context to Activity, so this dialog must be built with an
        // Activity or a ClassCastException is thrown here.
        StatusBarCompat.setStatusBarColor((Activity) context, context.getResources().getColor(R.color.main_title_back_color), false);

        // No dimming and a transparent background, so only the inflated layout is visible across
        // the full-screen window.
        this.getWindow().setDimAmount(0.0f);
        this.getWindow().getDecorView().setBackground(null);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_choose_shangbanban_company, null);
        setContentView(layout);
        RecyclerView recyclerView = layout.findViewById(R.id.rv_company_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(context, 29)));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Looked up on the dialog, so this has to come after setContentView or the view would not
        // be found.
        View tv_back = findViewById(R.id.common_back_iv);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        chooseCompanyAdapter = new ChooseCompanyAdapter(context, mOrganizationList);

        /********************* 加入点击响应 *********************/
        chooseCompanyAdapter.setOnItemClickListener(new ChooseCompanyAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                chooseCompanyAdapter.notifyDataSetChanged();
                mOnClickListener.choose(ChooseCompanyShangbanbanDialog.this, position);
            }
        });
        final View btn_enter = layout.findViewById(R.id.btn_enter);
        final EditText et_company_code = layout.findViewById(R.id.et_company_code);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the name prompt, emptiness is tested before trimming, so a code of only
                // spaces is sent as "".
                if(TextUtils.isEmpty(et_company_code.getText().toString())) {
                    ToastUtil toastUtil = new ToastUtil(context, context.getResources().getString(R.string.company_name_notnull));
                    toastUtil.show();
                    return;
                }
                // Only the success callback is overridden; the name prompt opens only after the
                // server accepts the code.
                AppServiceManager.getInstance().CompanyInfoByCode(et_company_code.getText().toString().trim())
                        .subscribe(new BaseObserver<BaseBean>(context) {
                            @Override
                            protected void onHandleSuccess(BaseBean baseBean, String msg) {
                                showInputDialog(new InputNameOnClickListener() {
                                    @Override
                                    public void enterName(String userName) {
                                        // The code field is read again when the name is confirmed,
                                        // instead of reusing the string that was sent to the
                                        // server.
                                        mOnClickListener.enterCompany(ChooseCompanyShangbanbanDialog.this,et_company_code.getText().toString().trim(),userName);
                                    }
                                });
                            }
                        });
            }
        });
        recyclerView.setAdapter(chooseCompanyAdapter);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The window takes the whole screen in pixels, for example 1080 by 2340.
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;

            LogUtil.LogI("ChooseCompanyDialog", "width="+ lp.width+"    height="+lp.height);
            window.setAttributes(lp);
        }
    }

    /**
     * Same spacing rule as in ChooseCompanyDialog; RecyclerView passes outRect zeroed, so row 0
     * keeps no gap.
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

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 除第一项外，每项顶部留出间距
            if (parent.getChildPosition(view) != 0){
                outRect.top = this.top;
            }
        }
    }
}
