/*
 * Lists three guardian phone numbers taken from the stored contact settings and lets the user edit
 * each one in WarningSetNumber. openNumberEditor starts the editor for a row, passing the row's
 * data and its position. When the editor finishes, onActivityResult treats the result code as the
 * row index, writes the returned number into that row and refreshes the list. Results arrive here
 * because the editor is started from the fragment rather than from its activity.
 */
package com.ralvalix.jkezt.hwarning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.warning.WarningSetNumber;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SgNumberFragment extends Fragment {

    private ListView numberListView;
    private MonitorNumberAdapter adapter;
    /**
     * Three rows at index 0..2 for guardians 1 to 3. onActivityResult addresses them by index, so
     * this order must match the positions sent to the editor.
     */
    List numbers;

    // 打开监护人号码编辑页面
    static void openNumberEditor(SgNumberFragment fragment, WarningSetListData data, int position) {
        Intent intent = new Intent(fragment.getActivity(), WarningSetNumber.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(WarningSetNumber.tag, data);
        // The row position travels under reqCodeKey, while the request code itself is always 1.
        bundle.putInt(WarningSetNumber.reqCodeKey, position);
        intent.putExtras(bundle);
        // Starting from the fragment routes the result back to this fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1);
        ActivityUtils.openTransition(fragment.getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // When no Intent comes back, nothing changes. Otherwise the result code, not the request
        // code, picks the row: code 2 writes the returned string into numbers.get(2), the third
        // guardian. Codes outside 0..2 change nothing.
        if (data != null) {
            Bundle extras = data.getExtras();
            switch (resultCode) {
                case 0:
                    String tag0 = extras.getString(WarningSetNumber.tag);
                    ((WarningSetListData) numbers.get(0)).setNumber(tag0);
                    // Refreshes the list so the new number shows at once.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    String tag1 = extras.getString(WarningSetNumber.tag);
                    ((WarningSetListData) numbers.get(1)).setNumber(tag1);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    String tag2 = extras.getString(WarningSetNumber.tag);
                    ((WarningSetListData) numbers.get(2)).setNumber(tag2);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {      // 与该fragment建立关联关系时回调本方法。
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ls_jkez_sg_number_fragment, container, false);

        numberListView = (ListView) view.findViewById(R.id.listview);
        // The rows are rebuilt every time the view is created. They must be filled before the
        // adapter, which receives the fragment, is attached.
        numbers = new ArrayList<>();
        numbers.add(new WarningSetListData("监护人1:", AppConfig.AppThresholds.ContactSettings.getDoctorTel(),
                WarningSetListData.WARNINGSETTYPE.TYPE_BPNUM1));
        numbers.add(new WarningSetListData("监护人2:", AppConfig.AppThresholds.ContactSettings.getFamilyTel(),
                WarningSetListData.WARNINGSETTYPE.TYPE_BPNUM2));
        numbers.add(new WarningSetListData("监护人3:", AppConfig.AppThresholds.ContactSettings.getFriendTel(),
                WarningSetListData.WARNINGSETTYPE.TYPE_BPNUM3));

        adapter = new MonitorNumberAdapter(this, getActivity());

        numberListView.setAdapter(adapter);
        numberListView.setOnItemClickListener(new MonitorNumberClickListener(this));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("SgNumberFragment");//统计页面
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("SgNumberFragment");
        }
    }


}
