/*
 * Fragment that shows one message passed in its arguments and tells the server the message was
 * read. onCreateView inflates the layout, binds the views and, only when arguments exist, fills
 * the title, time and content from the serialized Message. Without arguments it logs and returns
 * null, so the fragment has no view. For an unread message doBusiness sends the stored user's ID
 * and the message ID on a background task without showing a wait dialog.
 */
package com.fendavan.tongle.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.Message;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

public class MessageDetailActivity extends Fragment {
    @Bind(R.id.tv_buid_time)
    TextView tv_buid_time;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private Context mContext;
    private Message mMessage;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.actvity_message_info_detail, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Expects a Serializable stored under the key "Message"; initView and doBusiness run
            // only after it is read.
            mMessage = (Message) bundle.getSerializable("Message");
            initView();
            doBusiness();
            return view;
        } else
            LogUtil.e("ryan", "bundle空");
        return null;
    }

    public void initView() {
        title.setText("消息详情");
    }

    public void doBusiness() {
        tv_title.setText(mMessage.getTitle());
        tv_buid_time.setText("时间:" + mMessage.getBuildTime());
        tv_content.setText(mMessage.getDes());
        // Parsed from the user JSON saved at login, to supply the user ID for the read request.
        Users users = null;
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        if (!userStr.equals("")) {
            users = GsonTools.changeGsonToBean(userStr, Users.class);
        }
        // Messages already marked as read send no request; the local Message object's flag is not
        // changed in either case.
        if (!mMessage.isIsRead()) {
            String[] params = new String[]{users.getResult().getID() + "", mMessage.getID() + ""};
            new MyHttpTask<String, String>(mContext) {
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected String doInBackground(String... args) {
                    String response = null;
                    try {
                        response = HttpEngine.SetReadedByUserID(mContext, args[0], args[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    // The returned boolean is ignored, so the screen looks the same whether or not
                    // the read mark was accepted.
                    CodeUtils.ResultIsCommen(mContext, result);
                }
            }.executeProxy(params);
        }
    }

    /**
     * Goes back through MainActivity's static backToFragment; this fragment does nothing else on
     * back.
     */
    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }
}
