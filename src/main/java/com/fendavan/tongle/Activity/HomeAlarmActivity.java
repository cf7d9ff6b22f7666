/*
 * Lists the current user's timed reminders in a Fragment. onCreateView binds the views and calls
 * getAlertByUserID through initView, and onResume calls it again. On first show the list is
 * therefore requested twice, and it is requested again on each later resume. Each fetch reads the
 * saved user from shared preferences, loads that user's alerts in a MyHttpTask, copies them into
 * alarms and rebuilds the list adapter. Tapping a row passes the matching AlarmItem to the edit
 * fragment through MainActivity.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.alarmListAdapter;
import com.fendavan.tongle.Bean.AlarmItem;
import com.fendavan.tongle.Bean.AlarmItems;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeAlarmActivity extends Fragment {
    @Bind(R.id.lv_alarm)
    ListView lv_alarm;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.title)
    TextView title;

    private Context mContext;
alarmListAdapter adapter;
    /**
     * Holds the last successful result and is cleared and refilled on each reply. Row clicks index
     * into it by position.
     */
    private ArrayList<AlarmItem> alarms=new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.actvity_home_alarm, container, false);
        ButterKnife.bind(this, view);//绑定
        mContext=this.getActivity();
        initTitle();
        initView();
        return view;
    }

    private void initTitle() {
            title.setText("定时提醒");
    }

    private void initView() {
        getAlertByUserID();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAlertByUserID();
    }

    public void getAlertByUserID(){
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        Users users = null;
        String userID;
        if (!userStr.equals("")){
            users = GsonTools.changeGsonToBean(userStr, Users.class);
        }
        // The id is taken from the stored user's result and sent to the server as text.
        userID = users.getResult().getID()+"";

            String[] params = {userID};
            new MyHttpTask<String, String>(mContext) {
                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
                }

                @Override
                protected String doInBackground(String... value) {
                    String mString = null;
                    try {
                        mString = HttpEngine.getAlertByUserID(mContext, value[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return mString;
                }

                @Override
                protected void onPostExecute(final String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    // ResultIsCommen decides whether the reply can be used. When it returns false,
                    // the list, alarms and tv_desc keep their previous state.
                    boolean res = CodeUtils.ResultIsCommen(mContext, result);

                    if (res) {
                        AlarmItems mAlarmItems = GsonTools.changeGsonToBean(result, AlarmItems.class);
                        // tv_desc is shown only for an empty result. For example, zero alerts make
                        // it visible, while three alerts hide it.
                        if (mAlarmItems.getResult().size() != 0) {
                            tv_desc.setVisibility(View.GONE);
                        } else {
                            tv_desc.setVisibility(View.VISIBLE);
                        }
                        // Clearing first stops repeated fetches from onResume from stacking
                        // duplicate entries in alarms.
                        alarms.clear();
                        for (int i = 0; i < mAlarmItems.getResult().size(); i++) {
                            alarms.add(mAlarmItems.getResult().get(i));
                        }
                        // The adapter receives the parsed list itself, while alarms holds the same
                        // elements in the same order, so positions line up.
                        initListview(mAlarmItems.getResult());
                    }
                }
            }.executeProxy(params);

    }

    private void initListview(List<AlarmItem> list){

        // A fresh adapter and click listener replace the old ones on every successful fetch.
        adapter=new alarmListAdapter(mContext,list);
        lv_alarm.setAdapter(adapter);
        lv_alarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter and indexes alarms, which matches because both
                // were filled from the same result. For example, tapping the third row opens
                // alarms.get(2).
                AlarmItem alarmItem=alarms.get(position);
                Bundle bundle=new Bundle();
                // The item goes in as a Parcelable under the key alarmItem, which the edit
                // fragment reads back.
                bundle.putParcelable("alarmItem",alarmItem);
                MainActivity.changeFragment(new HomeAlarmReviseActivity(),bundle);
            }
        });
    }


    @OnClick(R.id.tv_addAlarm)
    public void addAlarm(){
        // Unlike a row click, this goes through intentToFragment with both extra arguments null,
        // so no AlarmItem reaches the setting fragment.
        MainActivity.intentToFragment(new HomeAlarmSettingActivity(),null,null);
    }

    @OnClick(R.id.rl_back)
    public void back(){
        MainActivity.backToFragment();
    }


}
