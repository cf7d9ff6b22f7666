/*
 * Shows a page with a fixed title and body text taken from a ServiceItem passed in the fragment's
 * arguments. The back control hands navigation to MainActivity.backToFragment().
 */
package com.fendavan.tongle.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.LogUtil;

public class HomeTogetherActivity extends Fragment {
    @Bind(R.id.tv_contact_service)
    TextView tv_contact_service;                //联系客服

    @Bind(R.id.title)
    TextView title;                             //标题

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;                     //返回按钮

    @Bind(R.id.tv_text1)
    TextView tv_text1;

    private Context mContext;
    private ServiceItem serviceItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.actvity_home_together, container, false);
        // Binding has to come before initTitle and initView, because both write to bound views.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initTitle();
        initView();
        return view;
    }

    private void initTitle() {
        title.setText("综合咨询");
    }

    private void initView() {
        Bundle data = getArguments();
        if (data == null) {
            // Without arguments the text view keeps its layout default, and only a log line is
            // written.
            LogUtil.e("dev", "bundle空");
        } else {
            serviceItem = data.getParcelable("serviceItem");
            String des = serviceItem.getDes();
            // Each '*' starts a new indented line. For example, "a*b" becomes "a\n\t\t *b" and is
            // shown as "\t\ta\n\t\t *b".
            des = des.replace("*", "\n\t\t *");
            // The reformatted text is written back into serviceItem, so the object itself now
            // holds the changed description.
            serviceItem.setDes(des);
            //初始化界面
            tv_text1.setText("\t\t" + serviceItem.getDes());
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }
}
