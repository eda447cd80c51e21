/*
 * Shows a help screen of questions and answers in an expandable list, where each question is a
 * group with one child row holding its answer. onActivityCreated fills two parallel lists from
 * string array resources and gives them to the inner adapter. It then adds two listeners that
 * share lastExpandPosition and LastView. The click listener turns each row's arrow image between 0
 * and 180 degrees. The expand listener collapses the group opened before, so opening one question
 * closes the previous one.
 */
package com.soltavex.router.app.activity.Anew.CommonQuestion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.Bean.CommonQuestionBean;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.network.net.CommonKeyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonQuestionFragment extends BaseFragment {

    @BindView(R.id.help_feedback_expandable_list_view)
    ExpandableListView mQuestionLv;
    /**
     * Index of the group expanded most recently, or -1 before any expansion; the expand listener
     * writes it and both listeners read it.
     */
    private int lastExpandPosition=-1;
    private List<String> mListQ;
    private List<String> mListA;
    /**
     * Group row clicked most recently; its tag holds a QuestionHolder, so its arrow can be reset
     * when a different group is clicked.
     */
    private View LastView;
    private boolean isMesh;
    private String json="";

    private void getQuestions() {
        mListQ = new ArrayList<>();
        mListA = new ArrayList<>();
        json= SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.JSON_OF_QUESTION_DIR,CommonKeyValue.QUESTION_KEY);
        CommonQuestionBean bean=new Gson().fromJson(json,CommonQuestionBean.class);
        if(null==bean){
            return;
        }
        List<CommonQuestionBean.CommonBean.EnBean> en= bean.getCommon().getEn();
        if(null!=en&&en.size()>0){
            for(CommonQuestionBean.CommonBean.EnBean eb:en){
                mListQ.add(eb.getQuestion());
                mListA.add(eb.getAnswer());
            }
        }


    }

    @Override
    public int getLayoutID() {
        return R.layout.new_layout_common_question;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With the default indicator removed, the rotated arrow image in each row is the only open
        // or closed cue.
        mQuestionLv.setGroupIndicator(null);
        //问题答案
        mListQ = new ArrayList<>();
        mListA = new ArrayList<>();

        // The two arrays are paired by index: answer i belongs to question i. The group count
        // comes from the question list, so the answer array needs at least as many entries or
        // showing a late group's answer throws IndexOutOfBoundsException.
        mListQ.addAll(Arrays.asList(getResources().getStringArray(R.array.nova_question)));
        mListA.addAll(Arrays.asList (getResources().getStringArray(R.array.nova_answer)));
        CommonQuestionAdapter adapter = new CommonQuestionAdapter(mListQ, mListA);
        mQuestionLv.setAdapter(adapter);

        mQuestionLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Null on the first click, when no row has been clicked yet.
                if(null!=LastView) {
                    // Only a click on a different group resets the old arrow; a second click on
                    // the same group is handled by the toggle below.
                    if ((lastExpandPosition >= 0) && lastExpandPosition != groupPosition) {
                        CommonQuestionAdapter.QuestionHolder lastHolder = (CommonQuestionAdapter.QuestionHolder) LastView.getTag();
                        // An exact float comparison is enough here because the code only ever sets
                        // the rotation to 0 or 180.
                        if (lastHolder.arrowView.getRotation() == 180) {
                            lastHolder.arrowView.setRotation(0);
                        }
                    }
                }
                CommonQuestionAdapter.QuestionHolder holder = (CommonQuestionAdapter.QuestionHolder) v.getTag();
                if (holder.arrowView.getRotation() == 180) {
                    holder.arrowView.setRotation(0);
                } else {
                    holder.arrowView.setRotation(180);
                }
                LastView=v;
                // Returning false lets the list do its own expand or collapse. For example, with
                // group 2 open, a click on group 5 sets row 2's arrow to 0 and row 5's to 180; the
                // list expands 5, and onGroupExpand then collapses 2 and stores 5.
                return false;
            }
        });
        // 在点击group组item后回调，当展开时
        mQuestionLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Skipped on the first expansion, while the position is still -1.
                if (lastExpandPosition >= 0) {
                    //如果上次展开与这次展开不同
                    if (mQuestionLv.isGroupExpanded(lastExpandPosition) && lastExpandPosition != groupPosition) {
                        LogUtil.e("lastExpandPosition",""+lastExpandPosition);
                        mQuestionLv.collapseGroup(lastExpandPosition);
                    }
                }
                // Stored even when the same group opens again, so the next expansion compares
                // against the latest group.
                lastExpandPosition = groupPosition;
                LogUtil.e("last",""+lastExpandPosition);
            }
        });

    }

    /**
     * Holds the same list objects the fragment passed in, not copies, and serves one answer row
     * under each question row.
     */
    private class CommonQuestionAdapter extends BaseExpandableListAdapter {

        private List<String> mListQ;
        private List<String> mListA;

        private CommonQuestionAdapter(List<String> mListQ, List<String> mListA) {
            this.mListQ = mListQ;
            this.mListA = mListA;
        }

        @Override
        public int getGroupCount() {
            return mListQ.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each question has exactly one child, its answer, so childPosition is always 0.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mListQ.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mListA.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are the positions themselves, which stay fixed because the lists are not changed
            // after the adapter is built.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            CommonQuestionAdapter.QuestionHolder holder;
            if (null == convertView) {
                holder = new CommonQuestionAdapter.QuestionHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.new_item_common_question, null);
                holder.questionView = convertView.findViewById(R.id.item_common_question_tv_Q);
                holder.arrowView = convertView.findViewById(R.id.item_common_question_iv_arrow);
                // The holder is kept as the row's tag; the group click listener reads it back
                // through v.getTag() to rotate the arrow.
                convertView.setTag(holder);
            } else {
                holder = (CommonQuestionAdapter.QuestionHolder) convertView.getTag();
            }
            holder.questionView.setText(mListQ.get(groupPosition));
            // A recycled row takes the arrow of the group it now shows.
            holder.arrowView.setRotation(isExpanded ? 180 : 0);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // Answer rows keep no holder, so the TextView is looked up on every bind, whether
                // the row is new or recycled.
                convertView = LayoutInflater.from(activity).inflate(R.layout.new_item_common_answer, null);
            }
            TextView ansTv = convertView.findViewById(R.id.item_common_question_tv_A);
            ansTv.setText(mListA.get(groupPosition));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Caches a question row's text and arrow views so recycled rows skip findViewById.
         */
        public class QuestionHolder {
            TextView questionView;
            ImageView arrowView;
        }
    }



}
