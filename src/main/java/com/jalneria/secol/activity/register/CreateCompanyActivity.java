/*
 * Collects a company name and a real name, creates the company on the server, and then hands the
 * matching organization from the user's info to LoginUtil.processUserInfoData. A click on the next
 * button checks both fields and then calls createCompany. That method chains three steps: the
 * create request, a filter that shows the server message and drops failed results, and a flatMap
 * to UserInfoGet. Because of this chain, user info is only fetched after a create succeeds.
 * initData attaches an EditTextUtil that ties the two clear icons to the two fields.
 */
package com.jalneria.secol.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.EditTextUtil;
import com.jalneria.secol.util.LoginUtil;

import rx.Observable;
import rx.functions.Func1;

public class CreateCompanyActivity extends BaseActivity {

    @BindView(R.id.ed_company_name)
    EditText mEtCompanyName;

    @BindView(R.id.ed_real_name)
    EditText mEtRealName;

    @BindView(R.id.iv_cancel_company_name)
    ImageView mIvCancelCompanyName;

    @BindView(R.id.iv_cancel_real_name)
    ImageView mIvCancelRealName;

    public boolean mPwdSame = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarWhiteBackBlackFont();

    }

    @Override
    public void initData() {

        showBack();

        //监听EditText输入动态控制清除图标显示隐藏
        editTextChangeListener();
    }

    @OnClick(R.id.btn_next)
    public void onClickNext(View view) {
        // Both clear icons are hidden as soon as the button is pressed, even when the validation
        // below then rejects the input.
        mIvCancelCompanyName.setVisibility(View.GONE);
        mIvCancelRealName.setVisibility(View.GONE);
        String realName = mEtRealName.getText().toString();
        String companyName = mEtCompanyName.getText().toString();
        // If either field is empty, the method stops here with a toast, so createCompany never
        // receives an empty name.
        if(CommonUtil.isEmpty(companyName) || CommonUtil.isEmpty(realName)){
            showToast("公司名称或者真实姓名不能为空");
            return;
        }
        createCompany(companyName,realName);
    }

    private void createCompany(final String companyName, String realName) {
        // The account id saved under ACCOUNT_ID goes with the request; if none was saved, the
        // empty-string default is sent.
        String accountId = PrefUtil.getString(this,"ACCOUNT_ID","");
        // companyName fills both of the first two parameters, and three empty strings fill the
        // next three before realName and accountId.
        AppServiceManager.getInstance().createCompany(companyName,companyName,"","","",realName,accountId)
                .filter(new Func1<BaseBean, Boolean>() {
                    @Override
                    public Boolean call(BaseBean baseBean) {
                        // Returning false ends the chain for this result, so on failure only this
                        // toast appears and the UserInfoGet request below is never made.
                        if(!baseBean.isSuccess()){
                            showToast(baseBean.getMessage());
                        }
                        return baseBean.isSuccess();
                    }
                })
                .flatMap(new Func1<BaseBean, Observable<UserInfoBean>>() {
                    @Override
                    public Observable<UserInfoBean> call(BaseBean createResult) {
                        return AppServiceManager.getInstance().UserInfoGet();
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(this,"正在创建公司...") {
                    @Override
                    protected void onHandleSuccess(UserInfoBean bean, String message) {
                        showToast(message);

                        // Each organization whose name equals the typed companyName exactly
                        // triggers processUserInfoData with its own index. If two entries share
                        // that name, the call runs once for each of them. If no entry matches,
                        // nothing happens after the toast.
                        if (bean.getOrganizationList().size() > 0){

                            for(int i = 0 ; i < bean.getOrganizationList().size() ; i ++){
                                if(bean.getOrganizationList().get(i).getOrganizationName().equals(companyName)){
                                    LoginUtil.processUserInfoData(CreateCompanyActivity.this,bean,i,bean.getUserInfo().getIsFinish());
                                }
                            }
                        }
                    }
                });
    }

    private void editTextChangeListener() {
        EditTextUtil editTextUtil = new EditTextUtil(mEtCompanyName,mEtRealName,mIvCancelCompanyName,mIvCancelRealName);
        editTextUtil.phonePwdEditTextChangeListener();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_company;
    }
}
