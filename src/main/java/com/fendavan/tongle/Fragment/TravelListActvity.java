/*
 * Shows a list of travel items inside the main screen. onCreateView binds the layout, reads the
 * serviceItem argument and starts a background fetch. When the response passes
 * CodeUtils.ResultIsCommen, it is parsed into Travels, copied into mList and shown through
 * TravelsAdapter. Tapping a row bundles that item, the same serviceItem and the item's name, then
 * asks MainActivity to switch to HomeChargeTravelActivity.
 */
package com.fendavan.tongle.Fragment;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Activity.HomeChargeTravelActivity;
import com.fendavan.tongle.Adapter.TravelsAdapter;
import com.fendavan.tongle.Bean.ActivityItems;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Travel;
import com.fendavan.tongle.Bean.Travels;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelListActvity extends Fragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_right)
    RelativeLayout rl_right;
    @Bind(R.id.lv_activity)
    ListView lv_activity;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    private String activityResult;
    private Context mContext;
    private View view;
    private List<Travel> mList;
    private TravelsAdapter adapter;
    private ActivityItems activityItems;
    ServiceItem serviceItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_integral2, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Without arguments the fragment returns no view at all, and both the title setup and the
        // fetch are skipped. Callers therefore have to supply a bundle.
        Bundle bundle = getArguments();
        if (bundle == null) {
            LogUtil.e("devtag", "bundle空");
            return null;
        } else {
            serviceItem = bundle.getParcelable("serviceItem");
            initTitleView();
            GetAllTravel();
        }
        return view;
    }

    private void initTitleView() {
        title.setText("休闲旅游");
        rl_right.setVisibility(View.GONE);
        // The view with id head is looked up by hand because it is not one of the bound fields.
        view.findViewById(R.id.head).setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

    @OnClick(R.id.rl_right)
    public void right() {
        Toast.makeText(mContext, "右边消息弹框", Toast.LENGTH_SHORT).show();
    }

    private void GetAllTravel() {
        // mList is replaced on every call, so rows from an earlier fetch never mix with the new
        // ones.
        mList = new ArrayList<Travel>();
        mList.clear();
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
            }

            @Override
            protected String doInBackground(String... args) {
                String data = null;
                try {
                    data = HttpEngine.GetAllTourismProject(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return data;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                // When the check fails nothing is parsed, and the list keeps whatever adapter it
                // had before.
                if (res) {
                    Travels mTravels = GsonTools.changeGsonToBean(result, Travels.class);
                    // The loop fills mList with the same items that are passed to initListview.
                    // This keeps positions in mList and in result aligned for the click handler.
                    for (int i = 0; i < mTravels.getResult().size(); i++) {
                        Travel mTravel = mTravels.getResult().get(i);
                        mList.add(mTravel);
                    }
                    initListview(mTravels.getResult());
                }
            }
        }.executeProxy();
    }

    protected void initListview(final List<Travel> result) {
        adapter = new TravelsAdapter(mContext, result);
        lv_activity.setAdapter(adapter);
        lv_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes result directly, so it matches the tapped row only while
                // TravelsAdapter shows the list in the same order. The cast also requires each
                // Travel to be Serializable, or the tap throws.
                bundle.putSerializable("travel", (Serializable) result.get(position));
                bundle.putParcelable("serviceItem", serviceItem);
                bundle.putString("content", mList.get(position).getName());
                // serviceItem is passed on unchanged, so the next screen receives the same
                // argument this one got.
                MainActivity.changeFragment(new HomeChargeTravelActivity(), bundle);
            }
        });
    }
}
