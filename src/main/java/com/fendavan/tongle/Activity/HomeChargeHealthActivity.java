/*
 * Shows the rehabilitation service screen. onCreateView reads the cached service list from shared
 * preferences, picks the entry whose name matches the screen title, fills the title and
 * description, then starts an asynchronous request for the available items. When the request
 * succeeds, the parsed list goes to the list view. Tapping a row copies that item's image, prices
 * and name into the shared serviceItem before switching to HomeChargeActivity. serviceItem must be
 * set before initTitle and initView run, because both read it.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.ChooseAdapter;
import com.fendavan.tongle.Adapter.healthAdapter;
import com.fendavan.tongle.Bean.Health;
import com.fendavan.tongle.Bean.Healths;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.ServiceItems;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.List;

public class HomeChargeHealthActivity extends Fragment {

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.lv_instrument)
    ListView lv_instrument;
    /**
     * Set from the server response in onPostExecute and read by the row click handler to get the
     * tapped entry's name.
     */
    protected List<Health> mHealthList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.actvity_home_rent, container, false);
        ButterKnife.bind(this, view);

        mContext = getActivity();

         String result = SharePrefUtil.getString(mContext, "services", "");
        ServiceItems mServiceItems = GsonTools.changeGsonToBean(result, ServiceItems.class);
        // The loop scans every entry without breaking, so if several entries share the name, the
        // last one wins.
        for (int i=0;i<mServiceItems.getResult().size();i++){
            if (mServiceItems.getResult().get(i).getName().equals("康复理疗")){
                serviceItem=mServiceItems.getResult().get(i);
            }
        }

        // Returning null leaves the fragment without a view; the toast tells the user no matching
        // service was found in the cached data.
        if (serviceItem == null) {
            Toast.makeText(mContext, "未正确获取数据", Toast.LENGTH_SHORT).show();
            return null;
        }
        initTitle();
        initView();
        return view;
    }

    /**
     * title
     */
    private void initTitle() {
        title.setText("康复理疗");
        // Each '*' becomes a line break and indent before the asterisk, so "a*b" turns into
        // "a\n\t\t *b". The reformatted text is written back into serviceItem, which carries it
        // onward.
        serviceItem.setDes(serviceItem.getDes().replace("*", "\n\t\t *"));
        tv_desc.setText("\t\t" + serviceItem.getDes());
    }


    private void initView() {

        // The request runs in doInBackground, which prints any exception and returns null.
        // onPostExecute leaves it to CodeUtils.ResultIsCommen to decide whether the result is
        // usable before parsing it.
        MyHttpTask<String, String> getHttpTask = new MyHttpTask<String, String>(mContext) {

            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");

            }

            @Override
            protected String doInBackground(String... values) {
                String string = null;
                try {

                    string = HttpEngine.GetAllRehabilitationMedical(mContext);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                return string;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    Healths mHealths = GsonTools.changeGsonToBean(result, Healths.class);
                    // mHealthList and the adapter hold the same list, so a clicked position refers to
                    // the same entry in both.
                    mHealthList = mHealths.getResult();
                    initListview(mHealths.getResult());
                }

            }
        };
        // The request takes no arguments, so an empty array is passed.
        String[] params = {};
        getHttpTask.executeProxy(params);

    }
    private healthAdapter adapter;
    private View mPopView;
    private PopupWindow popWindow;
    private Context mContext;
    /**
     * The service entry chosen in onCreateView. It is shared with the adapter and changed on each
     * row click before being handed to the next fragment.
     */
    ServiceItem serviceItem;
    private ChooseAdapter chooseHealthPopAdapter;
    protected void initListview( final List<Health> list) {
        adapter = new healthAdapter(mContext, list, serviceItem);
        lv_instrument.setAdapter(adapter);
        lv_instrument.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's fields overwrite the shared serviceItem, so the next screen
                // sees that item's image, prices and name; each later tap replaces them again.
                Health health = list.get(position);
                serviceItem.setIconURL(health.getImageURL());
                serviceItem.setMembersPrice(health.getMembersPrice());
                serviceItem.setUNMembersPrice(health.getUNMembersPrice());
                serviceItem.setItemName(health.getName());
                MainActivity.intentToFragment(new HomeChargeActivity(), serviceItem, mHealthList.get(position).getName());
            }
        });
        // The adapter's per-item callback gets an empty handler; row taps are handled only by the
        // item click listener above.
        adapter.setListener(new healthAdapter.MyClickListener() {
            @Override
            public void Onclick(Health health) {

            }
        });

    }

    @OnClick(R.id.tv_contact_service)
    public void contact_service() {
        // ACTION_CALL places the call directly instead of opening the dialer, which Android allows
        // only when the app holds the CALL_PHONE permission.
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:12345678"));
        mContext.startActivity(i);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Navigation goes through MainActivity's fragment switching, because this screen is a
        // Fragment and not an activity.
        MainActivity.backToFragment();
    }
}
