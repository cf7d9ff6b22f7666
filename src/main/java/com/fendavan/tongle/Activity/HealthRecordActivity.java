/*
 * Shows the stored user's health records in a fragment. onCreateView binds the views and calls
 * initView. Only when a saved user JSON exists, initView parses it, requests the records for that
 * user ID on a background task behind a wait dialog, and passes the parsed list to initListview.
 * initListview chooses between the empty-state text and the ListView, creating the adapter once
 * and refreshing it afterwards. The adapter fills recycled rows through a ButterKnife-bound
 * ViewHolder.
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

import com.fendavan.tongle.Bean.HealthRecord;
import com.fendavan.tongle.Bean.HealthRecords;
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

import java.util.List;

public class HealthRecordActivity extends Fragment{
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.lv_serviceRecord)
    ListView lv_serviceRecord;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    private Context mContext;
    private HealthRecordAdapter adapter;
    private Users users;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.actvity_health_record,container,false);
        ButterKnife.bind(this, view);
        mContext=getActivity();
        initTitle();
        initView();
        return view;
    }
    private void initTitle(){
        title.setText("健康档案");
    }
    @OnClick(R.id.rl_back)
    public void back(){
        MainActivity.backToFragment();
    }
    private void initView(){
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        // With no saved user string, no request is made and no dialog appears. Both tv_nodata and
        // the list then keep whatever visibility the layout gives them.
        if (!userStr.equals("")) {
            users = GsonTools.changeGsonToBean(userStr, Users.class);
            String userID = users.getResult().getID()+"";
            String[] params={userID};
            new MyHttpTask<String, String>(mContext) {
                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
                }

                @Override
                protected String doInBackground(String... args) {
                    String result=null;
                    try {
                        result = HttpEngine.GetHealthImage(mContext,args[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();

                    // The raw response is logged and parsed only when ResultIsCommen accepts it; a
                    // rejected result leaves the views unchanged.
                    boolean res = CodeUtils.ResultIsCommen(mContext, result);
                    if (res) {
                        LogUtil.v("JJ","获取健康档案："+result);
                        HealthRecords mHealthRecords = GsonTools.changeGsonToBean(result, HealthRecords.class);
                        initListview(mHealthRecords.getResult());

                    }
                }
            }.executeProxy(params);
        }
    }
    /**
     * Called from onPostExecute on the main thread. For example, 2 records on the first load
     * create and attach the adapter, and a later load of 4 goes through notifice. Unlike the
     * history screen, the empty branch sets no text, so tv_nodata shows its layout text.
     */
    protected void initListview(List<HealthRecord> list){
        if(list.size()>0){
            tv_nodata.setVisibility(View.GONE);
            lv_serviceRecord.setVisibility(View.VISIBLE);
            Log.v("vv","档案条数："+list.size());
            if(adapter==null){
                adapter=new HealthRecordAdapter(mContext,list);
                lv_serviceRecord.setAdapter(adapter);
            }else{
                adapter.notifice(list);
            }
        }else{
            tv_nodata.setVisibility(View.VISIBLE);
            lv_serviceRecord.setVisibility(View.GONE);
        }
    }
    class HealthRecordAdapter extends BaseAdapter{
        private  Context context;
        private List<HealthRecord> strs;
        public HealthRecordAdapter(Context context,List<HealthRecord> strs){
            this.context=context; this.strs=strs;
        }

        /**
         * Replaces the held list reference and asks the ListView to redraw, so getCount then
         * reflects the new size.
         */
        public void notifice(List<HealthRecord> strs){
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
            // A row is inflated, with a null parent, only when no recycled view is offered. The
            // holder kept in the tag lets recycled rows skip the view lookups.
            if(view==null){
                view= LayoutInflater.from(context).inflate(R.layout.item_health_record,null);
                holder=new ViewHolder(view);
                view.setTag(holder);
            }else{
                holder=(ViewHolder)view.getTag();
            }
            holder.tv_time.setText("存档时间："+strs.get(i).getBuildTime());
            holder.tv_name.setText("档案名称："+strs.get(i).getName());
            // The content line repeats the record name as its label; for example, name X and value
            // Y give X：Y.
            holder.tv_what.setText(strs.get(i).getName()+"："+strs.get(i).getWhat());
            return view;
        }
        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_what)
            TextView tv_what;
            public ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }

    }
}
