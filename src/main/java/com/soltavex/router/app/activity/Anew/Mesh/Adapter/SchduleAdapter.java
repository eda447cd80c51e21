/*
 * Lists Family.TimeRule entries, each row showing the rule's description and a line built from its
 * start minute, end minute and weekday string. formateString builds that line and leaves it in the
 * field mSchduleRule, and onBindViewHolder reads the field right after. Those two steps therefore
 * must stay in that order. Day names come from choicWeek, times come from minuteToString, and row
 * taps go to the listener set by setItemClickListener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

public class SchduleAdapter extends RecyclerView.Adapter<SchduleAdapter.SchduleHolder> {
    private Context context;
    private List<Family.TimeRule> rules;
    private ItemClickListener itemClickListener;
    /**
     * Holds the result of the last formateString call. It is valid only until the next row is
     * bound.
     */
    private String mSchduleRule;
    /**
     * maxDay and minDay are reset before each scan to 0 and 8, both outside the day range 1 to 7,
     * so the first real day replaces each of them.
     */
    private int maxDay=0;
    private int minDay=8;

    @Override
    public SchduleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ms_time_rule_item, viewGroup, false);
        return new SchduleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SchduleHolder holder, int i) {
        Family.TimeRule timeRule = rules.get(i);
        String name = timeRule.getDesc();
        int beginInMin = timeRule.getBeginInMin();
        int endInMin = timeRule.getEndInMin();
        String week = timeRule.getWeek();
        // Must run before the setText that reads mSchduleRule, or the row would show the previous
        // row's line.
        formateString(beginInMin,endInMin,week);
        holder.timeRuleName.setText(name);
        holder.tvBedTime.setText(mSchduleRule);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return rules==null?0:rules.size();
    }

    public class SchduleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_rule_name)
        TextView timeRuleName;
        @BindView(R.id.tv_bed_time)
        TextView tvBedTime;
        public SchduleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SchduleAdapter(List<Family.TimeRule> rules, Context context) {
        this.rules = rules;
        this.context = context;

    }

    /**
     * Maps 1 to 7 onto the add_schdule_m through add_schdule_su strings. Any other number gives an
     * empty string.
     */
    private String choicWeek(int i){
        switch (i) {
            case 1:
                return context.getString(R.string.add_schdule_m);

            case 2:
                return context.getString(R.string.add_schdule_tu);

            case 3:
                return context.getString(R.string.add_schdule_w);

            case 4:
                return context.getString(R.string.add_schdule_th);

            case 5:
                return context.getString(R.string.add_schdule_f);

            case 6:
                return context.getString(R.string.add_schdule_sa);

            case 7:
                return context.getString(R.string.add_schdule_su);

        }
      return "";
    }

    /**
     * The week string is read in three forms. An empty string means no day limit. One character is
     * a single day number. Anything longer is day numbers joined by '#'. Integer.valueOf throws
     * NumberFormatException on any part that is not a number.
     */
    private void formateString(int beginInMin,int endInMin,String week){
        String timeStr="";
        if (week.equals("")){
            timeStr=context.getString(R.string.schdule_item_time,minuteToString(beginInMin),minuteToString(endInMin),context.getString(R.string.add_scdule_unlimte));
        }else {
            List<Integer> days=new ArrayList<>();
            // For example, "3" gives the single name from choicWeek(3).
            if (week.length()<=1){
                timeStr=context.getString(R.string.schdule_item_time,minuteToString(beginInMin),minuteToString(endInMin),choicWeek(Integer.valueOf(week)));
            }else {
                String[] split = week.split("#");
                for (int i = 0; i < split.length; i++) {
                    days.add(Integer.valueOf(split[i]));
                }
                maxDay = 0;
                minDay = 8;
                for (int i = 0; i <days.size() ; i++) {
                    Integer integer = days.get(i);
                    if (maxDay<integer){
                        maxDay = integer;
                    }
                    if (minDay>integer){
                        minDay =integer;
                    }
                }
               LogUtil.i("-----天数","Max="+maxDay+"--Min="+minDay);
               // When there are no repeated days, max minus min equals count minus one only for a
               // run of consecutive days. For example, "1#2#3#4#5" gives 5-1 == 5-1 and shows the
               // work-day text, while "1#2#3#4#5#6#7" shows the every-day text. Any other run,
               // such as "2#3#4", lists each day separated by spaces.
               if (maxDay-minDay==days.size()-1){
                   if (maxDay==5&&minDay==1){
                    timeStr = context.getString(R.string.schdule_item_time,minuteToString(beginInMin),minuteToString(endInMin),context.getString(R.string.add_scdule_work_day));

                   }else if (maxDay==7&&minDay==1){
                    timeStr = context.getString(R.string.schdule_item_time,minuteToString(beginInMin),minuteToString(endInMin),context.getString(R.string.add_scdule_every_day));

                   }else {
                       StringBuffer buffer = new StringBuffer();
                       for (int i = 0; i < days.size() ; i++) {
                           Integer integer = days.get(i);
                           if (i == days.size()-1 ){
                               buffer.append(choicWeek(integer));
                           }else {
                               buffer.append(choicWeek(integer));
                               buffer.append(" ");
                           }

                       }
                       timeStr = context.getString(R.string.schdule_item_time,minuteToString(beginInMin),minuteToString(endInMin),buffer.toString());
                   }
               }else {
                   // For days that are not consecutive, this lists days from index 1 onward in the
                   // given order, then places the first day. If the first day is 7 it goes at the
                   // end, otherwise at the front. For example, "7#1#3" gives names 1, 3, 7, and
                   // "1#3#5" gives 1, 3, 5.
                   StringBuffer buffer = new StringBuffer();
                   for (int i = 1; i < days.size() ; i++) {
                       Integer integer = days.get(i);
                       if (i == days.size()-1 ){
                           buffer.append(choicWeek(integer));

                       }else {
                           buffer.append(choicWeek(integer));
                           buffer.append(" ");
                       }
                   }
                   Integer weekNum = days.get(0);
                   if (weekNum==7){
                       buffer.append(" "+choicWeek(weekNum));
                   }else {
                       buffer.insert(0,choicWeek(weekNum)+" ");

                   }
                   timeStr = context.getString(R.string.schdule_item_time,minuteToString(beginInMin),minuteToString(endInMin),buffer.toString());

               }
            }
        }
        mSchduleRule = timeStr;
    }

    /**
     * Splits the minutes into hours and minutes and zero-pads each to two digits. For example, 605
     * gives "10:05" and 75 gives "01:15". Hours are not wrapped, so 1440 gives "24:00".
     */
    private String minuteToString(int beginInMin) {
        int hour = beginInMin/60;
        int min = beginInMin % 60;
        StringBuffer buffer = new StringBuffer();
        if (hour<10){
            buffer.append("0"+hour);
        }else {
            buffer.append(hour);

        }
        buffer.append(":");
        if (min<10){
            buffer.append("0"+min);
        }else {
            buffer.append(min);

        }

        return buffer.toString();
    }

    /**
     * Replaces the rule list and redraws every row.
     */
    public void upData(List<Family.TimeRule> rules){
        this.rules = rules;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onClick(View view,int position);
    }
}
