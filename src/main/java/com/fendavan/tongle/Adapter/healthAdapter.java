/*
 * Lists health services with an image, name, member and non-member prices and a submit button, and
 * reports taps on the button through MyClickListener. getView recycles rows via a tagged holder
 * and loads each image at 180 by 180. When the optional ServiceItem is named 康复理疗, it switches to
 * a single-price layout with a description. The position is stored on the submit view's tag, so
 * the click handler reads back the entry for that row.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.Health;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.R;

import java.util.List;

public class healthAdapter extends BaseAdapter{
    private Context context;
    private List<Health> mHealths;
    /**
     * Optional: the two-argument constructor leaves it null, which keeps the two-price layout.
     */
    ServiceItem serviceItem;
    public healthAdapter(Context context, List<Health> mHealths,ServiceItem serviceItem) {
        this.context = context;
        this.mHealths = mHealths;
        this.serviceItem=serviceItem;
    }
public healthAdapter(Context context, List<Health> mHealths) {
        this.context = context;
        this.mHealths = mHealths;
    }

    public void notifice(List<Health> health) {
        this.mHealths = health;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHealths.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        Health health = mHealths.get(position);
        String uri = health.getImageURL();
        // resize makes Picasso scale the image to 180 by 180 pixels before it is shown.
        Picasso.with(context).load(uri).resize(180, 180).into(holder.iv_logo);
        holder.tv_name.setText(health.getName());
        // Both prices show amount, currency and unit, so a price of 50 with unit u reads ￥50元/u.
        holder.tv_membersPrice.setText("￥"+health.getMembersPrice()+"元/"+ health.getUnit());
        holder.tv_uNMembersPrice.setText("￥"+health.getUNMembersPrice()+"元/"+ health.getUnit());
        // For this service the non-member price row is hidden, the member price loses its unit
        // suffix and the description is shown.
        if (serviceItem != null && serviceItem.getName().equals("康复理疗")){
            holder.tv_des.setVisibility(View.VISIBLE);
            holder.ll_uNMembersPrice.setVisibility(View.GONE);
            holder.tv_membersPrice.setText("￥"+health.getMembersPrice()+"元");
           holder.tv_des.setText(health.getDes());

        }
        // Tagging the view with the current position lets the click handler find the right entry
        // after the row is reused for another position.
        holder.tv_submit.setTag(position);
        // The click handler is attached only when a listener is already set at the time the row is
        // drawn.
        if (listener != null) {
            holder.tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is resolved against mHealths at click time, so it refers to the
                    // list passed by the latest notifice.
                    listener.Onclick(mHealths.get((Integer) v.getTag()));

                }
            });
        }
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.tv_des) TextView tv_des;
        @Bind(R.id.iv_logo) ImageView iv_logo;
        @Bind(R.id.ll_uNMembersPrice) LinearLayout ll_uNMembersPrice;
        @Bind(R.id.tv_name) TextView tv_name;
        @Bind(R.id.tv_uNMembersPrice) TextView tv_uNMembersPrice;
        @Bind(R.id.tv_membersPrice) TextView tv_membersPrice;
        @Bind(R.id.tv_submit) TextView tv_submit;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private MyClickListener listener = null;

    public void setListener(MyClickListener listener) {
        this.listener = listener;
    }
    /**
     * Callback that receives the Health entry whose submit view was tapped.
     */
    public interface MyClickListener {
        public void Onclick(Health mHealth);
    }
}
