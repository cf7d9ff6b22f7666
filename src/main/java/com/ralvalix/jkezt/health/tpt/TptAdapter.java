/*
 * Binds a list of TptData temperature records to list rows. getView inflates a row only when no
 * recycled view is passed in, keeps its child views in a TptViewHolder stored as the view's tag,
 * and on every call refills the row. The refill sets the value, the date and time from the parsed
 * creation time, a label and icon chosen by temperature level, and a row height chosen by the
 * selected flag. Callers swap the data through setItems, which makes the list redraw.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 体温测量列表适配器
 */
public final class TptAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to resolve the grey color resource.
     */
    private Context context;
    /**
     * Raw list in which every element must be a TptData, because getView casts each one. getCount
     * and getItem read it directly, so it must not be null.
     */
    private List items;
    /**
     * Base row height in pixels, truncated to int when applied. Selected rows get 30 more.
     */
    private float itemHeight;

    public TptAdapter(Context context, List items, float itemHeight) {
        this.context = context;
        this.items = items;
        this.itemHeight = itemHeight;
    }

    /**
     * Gives the value and the label the same size. Levels 3 and 5 skip this and make the label
     * smaller than the value.
     */
    private static void setTextSizes(TptViewHolder holder, float size) {
        holder.resultView.setTextSize(size);
        holder.stateView.setTextSize(size);
    }

    private static void setTextColors(TptViewHolder holder, int color) {
        holder.resultView.setTextColor(color);
        holder.stateView.setTextColor(color);
    }

    /**
     * Keeps the given list reference instead of copying it, then notifies so the list asks again
     * for counts and views.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is the position itself, so ids shift when items are inserted or removed.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Defers to BaseAdapter, which enables every row.
        return super.isEnabled(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TptViewHolder holder;
        // Only a fresh row is inflated and searched with findViewById. A recycled convertView
        // already carries its holder in the tag.
        if (convertView == null) {
            holder = new TptViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ls_jkez_bs_list_item, null);

            holder.itemLayout = (LinearLayout) convertView
                    .findViewById(R.id.llItem);

            holder.stateView = (TextView) convertView
                    .findViewById(R.id.tv_state);

            holder.stateIcon = (ImageView) convertView
                    .findViewById(R.id.iv_state);

            holder.bigStateIcon = (ImageView) convertView
                    .findViewById(R.id.iv_big_state);

            holder.resultView = (TextView) convertView
                    .findViewById(R.id.tv_bsres);

            holder.unitView = (TextView) convertView.findViewById(R.id.tv_unit);

            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);

            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);

            // The unit text and the base height are set once per inflated row. Later binds only
            // change the unit's visibility, never its text.
            holder.unitView.setText("℃");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.itemLayout
                    .getLayoutParams();
            layoutParams.height = (int) itemHeight;
            holder.itemLayout.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (TptViewHolder) convertView.getTag();
        }

        // Each bind rewrites every field that the level switch and the selected flag touch,
        // because a recycled row still shows the previous item's state.
        TptData tptData = (TptData) items.get(position);
        holder.resultView.setText(tptData.getTemperature());

        // The date and the time shown both come from this one parsed creation time.
        Date date = DateUtils.parseDate(tptData.getCreateTime());
        holder.dateView.setText(DateUtils.formatDate(date));
        holder.timeView.setText(DateUtils.formatTime(date));

        // The level picks the label and icon pair. A selected value of 1 picks the large icon,
        // size 18 black text and a taller row; any other value picks the small icon and size 15
        // grey text.
        int status = tptData.getTempLevel();
        int emergency = tptData.getSelected();
        // Looked up from resources again on every bind.
        int greyColor = context.getResources().getColor(R.color.ls_jkez_LightGrey3);
        // A level outside 0 to 5 matches no case, so the label, sizes, colors and icon stay as the
        // recycled row last had them.
        switch (status) {
            case 0: {
                // Level 0 shows a single space as its label.
                holder.stateView.setText(" ");
                if (1 == emergency) {
                    setTextSizes(holder, 18);
                    setTextColors(holder, Color.BLACK);
                    holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvnofd);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, greyColor);
                    holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpv_no);
                }
                break;
            }
            case 1: {
                holder.stateView.setText("正常");
                if (1 == emergency) {
                    setTextSizes(holder, 18);
                    setTextColors(holder, Color.BLACK);
                    holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvifd);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, greyColor);
                    holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvi);
                }
                break;
            }
            case 2: {
                holder.stateView.setText("低烧");
                if (1 == emergency) {
                    setTextSizes(holder, 18);
                    setTextColors(holder, Color.BLACK);
                    holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvofd);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, greyColor);
                    holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvo);
                }
                break;
            }
            case 3: {
                holder.stateView.setText("中度发烧");
                if (1 == emergency) {
                    // At levels 3 and 5 the label gets 14 when selected, or 13 otherwise, instead
                    // of 18 or 15, while the value keeps the usual sizes.
                    holder.resultView.setTextSize(18);
                    holder.stateView.setTextSize(14);
                    setTextColors(holder, Color.BLACK);
                    holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvhfd);
                } else {
                    holder.resultView.setTextSize(15);
                    holder.stateView.setTextSize(13);
                    setTextColors(holder, greyColor);
                    holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvh);
                }
                break;
            }
            case 4: {
                holder.stateView.setText("高烧");
                if (1 == emergency) {
                    setTextSizes(holder, 18);
                    setTextColors(holder, Color.BLACK);
                    holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvsfd);
                } else {
                    setTextSizes(holder, 15);
                    setTextColors(holder, greyColor);
                    holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvs);
                }
                break;
            }
            case 5: {
                holder.stateView.setText("重度高烧");
                if (1 == emergency) {
                    holder.resultView.setTextSize(18);
                    holder.stateView.setTextSize(14);
                    setTextColors(holder, Color.BLACK);
                    holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvcfd);
                } else {
                    holder.resultView.setTextSize(15);
                    holder.stateView.setTextSize(13);
                    setTextColors(holder, greyColor);
                    holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvc);
                }
                break;
            }
        }

        LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) holder.itemLayout
                .getLayoutParams();
        // Example: an itemHeight of 120.7 truncates to 120, so a selected row is 150 pixels high
        // and any other row 120. Only one of the two state icons is visible at a time.
        if (1 == emergency) {
            itemLayoutParams.height = (int) itemHeight + 30;
            holder.unitView.setVisibility(View.VISIBLE);
            holder.bigStateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setVisibility(View.GONE);
        } else {
            // The height is reset here because a recycled row may have been made taller by an
            // earlier selected item.
            itemLayoutParams.height = (int) itemHeight;
            holder.unitView.setVisibility(View.VISIBLE);
            holder.bigStateIcon.setVisibility(View.GONE);
            holder.stateIcon.setVisibility(View.VISIBLE);
        }

        // Setting the params again makes the row request a new layout with the changed height.
        holder.itemLayout.setLayoutParams(itemLayoutParams);
        return convertView;
    }

}
