/*
 * Shows a page titled 收费服务. onCreateView inflates fg_mall, lets ButterKnife fill the @Bind fields,
 * stores the host activity as mContext and then sets up the title bar, hiding the back area and
 * showing the right one. Tapping the right area shows a short toast.
 */
package com.fendavan.tongle.Fragment;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.R;

public class MallFragment extends Fragment {

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.rl_right)
    RelativeLayout rl_right;
    @Bind(R.id.title)
    TextView title;

    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fg_mall, container, false);
        // Must run before initTitleView, which uses the fields filled in here.
        ButterKnife.bind(this, view);
        // right() needs mContext for its toast.
        mContext = this.getActivity();
        initTitleView();
        return view;
    }

    private void initTitleView() {
        title.setText("收费服务");
        rl_back.setVisibility(View.GONE);
        rl_right.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.rl_right)
    public void right() {

        Toast.makeText(mContext, "右边消息弹框", Toast.LENGTH_SHORT).show();
    }
}
