/*
 * Shows and edits the signed-in user's profile inside a support Fragment. onCreateView inflates
 * and binds the layout, fills the form from the user JSON stored under the "user" preference, and
 * builds a popup used to pick sex. submit validates the form, packs ten strings in a fixed order
 * and sends them through HttpEngine.UpdateUserInfo on a background task. When CodeUtils accepts
 * the response, the raw response replaces the stored user JSON. mUsers, set by initView, supplies
 * the PSID and the original phone, so initView must have parsed a user before submit runs.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.ChooseAdapter;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends Fragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.et_newphone)
    EditText et_newphone;
    @Bind(R.id.tv_level)
    TextView et_level;
    @Bind(R.id.et_age)
    EditText et_age;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_gentle)
    TextView et_gentle;
    @Bind(R.id.et_idcard)
    EditText et_idcard;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    private Context mContext;
    /**
     * Parsed stored user. It is reset to null at each onCreateView and then set by initView.
     */
    private Users mUsers;

    /**
     * Created once per view creation and reused by gentle for every pick. mPopView is its content,
     * which UiUtils.getChooseAdapter fills.
     */
    private PopupWindow popWindow;
    private View mPopView;

    /**
     * Root of the inflated layout. gentle looks up the submit button in it to anchor the popup.
     */
    private View view;
    private ChooseAdapter chooseAdapter;
    /**
     * Options shown in the sex popup. gentle clears and refills the list so that repeated opens
     * don't duplicate entries, and item clicks index into it by position.
     */
    List<String> mList=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.actvity_my_info, container,
                false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Cleared before initView so that a recreated view does not keep an earlier parse.
        mUsers=null;
        initTitle();
        initView();
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pup_register, null);
        // The popup spans the full width and is 350 pixels tall. The focusable argument lets it
        // take touch and key input.
        popWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, 350, true);
        popWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bantouming)));
        popWindow.setAnimationStyle(R.style.app_pop);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.update();
        return view;
    }

    private void initTitle() {
        title.setText("我的基本信息");
    }
    /**
     * Copies the stored user into the form. The sex flag is shown as 男 when true and 女 when false.
     * Age and level are turned into text by concatenating them with an empty string.
     */
    private void initView(){
        String usersInfo=SharePrefUtil.getString(mContext, "user", "");
        Log.v("JJ","客户的基本信息：");
        if(usersInfo!=""){
            mUsers= GsonTools.changeGsonToBean(usersInfo,Users.class);
            et_name.setText(mUsers.getResult().getRealName());
            tv_phone.setText(mUsers.getResult().getPhone());
            et_newphone.setText(mUsers.getResult().getPhone());
            et_pwd.setText(mUsers.getResult().getPassWord());
            et_gentle.setText(mUsers.getResult().isGentle()?"男":"女");
            et_age.setText(mUsers.getResult().getAge()+"");
            et_idcard.setText(mUsers.getResult().getIDcard());
            et_address.setText(mUsers.getResult().getAddress());
            et_level.setText(mUsers.getResult().getLevels()+"");
        }

    }
    @OnClick(R.id.tv_submit)
    public void submit(){
        if(et_name.getText().toString().trim().equals("")){
            Toast.makeText(mContext,"姓名不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(et_gentle.getText().toString().trim().equals("")){
            Toast.makeText(mContext,"性别不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        String newPhone=et_newphone.getText().toString().trim();
        if(!CodeUtils.checkMobileNumber(newPhone)){
            Toast.makeText(mContext,"请正确填写电话号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(et_age.getText().toString().trim().equals("")){
            Toast.makeText(mContext,"年龄不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(et_address.getText().toString().trim().equals("")){
            Toast.makeText(mContext,"地址不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // Order matters because UpdateUserInfo receives values[0] to values[9] by position: name,
        // level, ID card, sex flag, age, address, PSID, old phone from the stored user, new phone,
        // password. The sex flag is "true" only for 男; for example, 女 sends "false".
        String[] params = { et_name.getText().toString().trim(), et_level.getText().toString().trim(),et_idcard.getText().toString().trim(),
                et_gentle.getText().toString().trim().equals("男")?"true":"false",et_age.getText().toString().trim(),et_address.getText().toString().trim(),
                mUsers.getResult().getPSID()+"",mUsers.getResult().getPhone(),et_newphone.getText().toString().trim(),et_pwd.getText().toString().trim()};
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在登录......");
            }
            @Override
            protected String doInBackground(String... values) {
                String response = null;
                try {
                    // Any exception is printed and swallowed, which leaves response null for
                    // onPostExecute.
                    response = HttpEngine.UpdateUserInfo(mContext,values[0],values[1],values[2],values[3],values[4],values[5],values[6],values[7],values[8],values[9]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                // CodeUtils.ResultIsCommen decides success from the response, and only then is the
                // response saved.
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    Toast.makeText(mContext, "上传数据成功!", Toast.LENGTH_SHORT)
                            .show();
                    // The whole response becomes the stored user, which initView and
                    // MyOrderActivity.getData parse as Users the next time they run.
                    SharePrefUtil.saveString(mContext, "user", result);
                }
            }
        }.executeProxy(params);
    }



    private void getpersonInfo(){
        String[] params = { };
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在登录......");
            }

            @Override
            protected String doInBackground(String... values) {
                String response = null;
                try {
                    response = HttpEngine.UpdateUserInfo(mContext,values[0],values[1],values[2],values[3],values[4],values[5],values[6],values[7],values[8],values[9]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    Toast.makeText(mContext, "上传数据成功!", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }.executeProxy(params);
    }






    @OnClick(R.id.et_gentle)
    public void gentle(){
        mList.clear();
        mList.add("男");
        mList.add("女");
        chooseAdapter = UiUtils.getChooseAdapter(mContext, mPopView,mList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popWindow.isShowing()){
                    popWindow.dismiss();
                }
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_gentle.setText(mList.get(position));
                if(popWindow.isShowing()){
                    popWindow.dismiss();
                }
            }
        });
        ((TextView)mPopView.findViewById(R.id.tv_choosetitle)).setText("选择性别");
        UiUtils.showPopupWindwShow(popWindow, view.findViewById(R.id.tv_submit));
    }


    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();

    }

}
