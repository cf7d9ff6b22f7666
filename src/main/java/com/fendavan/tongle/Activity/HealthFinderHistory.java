/*
 * Shows a list of past health readings for the stored user inside a fragment. onCreateView
 * inflates the layout, binds the views and runs initView. initView reads the user JSON from shared
 * preferences, fetches the readings on a background task and hands the parsed list to
 * initListview. initListview switches between the empty-state text and the ListView, and either
 * creates the adapter or swaps its data. The adapter renders each reading into a recycled row
 * through a ButterKnife-bound ViewHolder.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.HealthFinder;
import com.fendavan.tongle.Bean.HealthFinders;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.List;

public class HealthFinderHistory extends Fragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.lv_serviceRecord)
    ListView lv_serviceRecord;
    private Context mContext;
    private HealthHistoryAdapter adapter;
    private Users users;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.actvity_health_record,container,false);
        // Binding must happen before initTitle and initView, which both touch the bound fields.
        // mContext must be set before initView, because the preferences lookup and the task both
        // use it.
        ButterKnife.bind(this, view);
        mContext=getActivity();
        initTitle();
        initView();
        return view;
    }
    private void initTitle(){
        title.setText("健康历史");
    }
    @OnClick(R.id.rl_back)
    public void back(){
        MainActivity.backToFragment();
    }
    private void initView() {
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        users = GsonTools.changeGsonToBean(userStr, Users.class);
        // The user's ID is turned into a string and sent together with the fixed value "100";
        // these arrive as args[0] and args[1] in doInBackground.
        String[] params={users.getResult().getID()+"","100"};
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
            }

            @Override
            protected String doInBackground(String... args) {
                // Any exception from the request is printed and null is returned, so onPostExecute
                // still runs and hides the dialog. ResultIsCommen then receives the null result.
                String result=null;
                try {
                    result = HttpEngine.getHealthFinderRecord(mContext,args[0],args[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();

                // Parsing and list updates happen only when ResultIsCommen returns true. Otherwise
                // the dialog is closed and the views stay as they were.
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    HealthFinders re= GsonTools.changeGsonToBean(result, HealthFinders.class);
                    initListview(re.getResult());

                }
            }
        }.executeProxy(params);
    }
    /**
     * Runs on the main thread from onPostExecute. For example, a first call with 3 readings
     * creates and attaches the adapter, and a later call with 5 reuses it through notifice, so the
     * list redraws 5 rows. An empty list hides the ListView and shows tv_nodata with a no-data
     * message.
     */
    protected void initListview(List<HealthFinder> list){
        if(list.size()>0){
            tv_nodata.setVisibility(View.GONE);
            lv_serviceRecord.setVisibility(View.VISIBLE);
            Log.v("vv","档案条数："+list.size());
            if(adapter==null){
                adapter=new HealthHistoryAdapter(mContext,list);
                lv_serviceRecord.setAdapter(adapter);
            }else{
                adapter.notifice(list);
            }
        }else{
            tv_nodata.setVisibility(View.VISIBLE);
            lv_serviceRecord.setVisibility(View.GONE);
            tv_nodata.setText("您没有任何健康数据哦~");
        }
    }
    class HealthHistoryAdapter extends BaseAdapter{
        private  Context context;
        private List<HealthFinder> strs;
        public HealthHistoryAdapter(Context context,List<HealthFinder> strs){
            this.context=context; this.strs=strs;
        }

        /**
         * Keeps the caller's list by reference rather than copying it, then has the ListView
         * re-query getCount and getView.
         */
        public void notifice(List<HealthFinder> strs){
            this.strs=strs;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return strs.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A null view means no recycled row is offered, so a row is inflated and its holder is
            // stored in the tag. Recycled rows reuse that tag and skip the view lookups.
            if(view==null){
                view= LayoutInflater.from(context).inflate(R.layout.item_healthfinder_history,null);
                holder=new ViewHolder(view);
                view.setTag(holder);
            }else{
                holder=(ViewHolder)view.getTag();
            }
            // Each line joins a label, the reading and its unit; for example, a systolic value of
            // 120 yields 收缩压：120mmHg.
            holder.tv_systolicpre.setText("收缩压："+strs.get(i).getSystolicPre()+"mmHg");
            holder.tv_diastolicpre.setText("舒张压："+strs.get(i).getDiastolicPre()+"mmHg");
            holder.tv_bloodsugar.setText("血糖："+strs.get(i).getBloodSugar()+"mmol/L");
            holder.tv_heartrate.setText("心率："+strs.get(i).getHeartRate()+"bpm");
            holder.tv_measurtime.setText("测量时间："+strs.get(i).getMeasurTime());
            return view;
        }
        class ViewHolder {
            @Bind(R.id.tv_systolicpre)
            TextView tv_systolicpre;
            @Bind(R.id.tv_diastolicpre)
            TextView tv_diastolicpre;
            @Bind(R.id.tv_bloodsugar)
            TextView tv_bloodsugar;
            @Bind(R.id.tv_heartrate)
            TextView tv_heartrate;
            @Bind(R.id.tv_measurtime)
            TextView tv_measurtime;
            public ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }

    }
}
