/*
 * Shows a list of tasks in a RecyclerView, each row with an icon, a name, an optional alias, demo
 * text and a corner tip, and reports taps to one listener. onBindViewHolder stores the row
 * position as a tag on the row layout. The adapter itself is that layout's click listener, so
 * onClick reads the tag back and passes the view and position on. The list is kept as the
 * reference passed in, not copied.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalneria.secol.R;
import com.jalneria.secol.viewModel.TaskListModel;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> implements View.OnClickListener {
    private List<TaskListModel> mTaskList;
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    //定义一个ViewHolder类，继承自RecyclerView.ViewHolder。
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlayoutTaskList;   //条目布局
        ImageView mIvTaskIcon;             //任务ICON
        TextView mTvTaskName;              //任务名
        TextView mTvTaskDemo;              //功能展示文字
        TextView mTvTip;                   //任务右上角文字提示
        TextView mTvAliasName;             //任务别名

        public ViewHolder(View itemView) {
            super(itemView);

            mIvTaskIcon = (ImageView) itemView.findViewById(R.id.iv_task_icon);
            mTvTaskDemo = (TextView) itemView.findViewById(R.id.tv_task_demo);
            mTvAliasName = (TextView) itemView.findViewById(R.id.tv_task_alias_name);
            mTvTaskName = (TextView) itemView.findViewById(R.id.tv_task_name);
            mRlayoutTaskList = (RelativeLayout) itemView.findViewById(R.id.rlayout_task_list);
            mTvTip = (TextView) itemView.findViewById(R.id.tv_tip);

            // Every holder shares the adapter as its listener, so the tapped row is known only
            // from the tag that onBindViewHolder sets.
            mRlayoutTaskList.setOnClickListener(TaskListAdapter.this);
        }
    }

    //定义一个构造函数
    public TaskListAdapter(Context context, List<TaskListModel> data) {
        this.mContext = context;
        this.mTaskList = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public TaskListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout's size params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_task_list, parent, false);//加载条目布局
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    //用于对RecyclerView中的每个item中的数据进行赋值的，在每个子项被滚动到屏幕内的时候执行，这里我们根据position参数得到当前项的实例，然后将这些数据设置到TextView和ImageView中就OK了。
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.mIvTaskIcon.setImageResource(mTaskList.get(i).TaskIcon);
        viewHolder.mTvTaskName.setText(mTaskList.get(i).TaskName);
        // The alias is set VISIBLE or GONE on every bind, because a reused holder may still carry
        // the previous row's visibility.
        if (!TextUtils.isEmpty(mTaskList.get(i).TaskAliasName)) {
            viewHolder.mTvAliasName.setVisibility(View.VISIBLE);
            viewHolder.mTvAliasName.setText(mTaskList.get(i).TaskAliasName);
        } else {
            viewHolder.mTvAliasName.setVisibility(View.GONE);
        }
        viewHolder.mRlayoutTaskList.setTag(i);
        // INVISIBLE rather than GONE keeps the demo text's space when it is hidden.
        viewHolder.mTvTaskDemo.setVisibility(mTaskList.get(i).ShowDemoText ? View.VISIBLE : View.INVISIBLE);

        String tipText = mTaskList.get(i).TipText;
        // The tip is hidden when its text is null or ShowTip is false. Empty but non-null text
        // draws a 5dp dot, and any other text gets a 15dp badge. For example, TipText "" with
        // ShowTip true shows a 5dp tip with no text.
        if (tipText == null || !mTaskList.get(i).ShowTip) {
            viewHolder.mTvTip.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = viewHolder.mTvTip.getLayoutParams();

            if (TextUtils.isEmpty(tipText)) {
                layoutParams.width = DisplayUtil.dip2px(mContext, 5);
                layoutParams.height = DisplayUtil.dip2px(mContext, 5);

                viewHolder.mTvTip.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = DisplayUtil.dip2px(mContext, 15);
                layoutParams.height = DisplayUtil.dip2px(mContext, 15);
            }
            viewHolder.mTvTip.setLayoutParams(layoutParams);

            viewHolder.mTvTip.setText(tipText);
            viewHolder.mTvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mTaskList != null ? mTaskList.size() : 0; //这里利用到了三目运算。
    }

    @Override
    public void onClick(View view) {
        // The tag was stored as a boxed Integer in onBindViewHolder, and the cast unboxes it; a
        // view without that tag would fail here.
        int position = (int) view.getTag(); //getTag()获取数据
        if (null != mOnItemClickListener) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onClick(view, position);
        }
    }

    /**
     * Receives the tapped row layout and the position that was tagged on it.
     */
    public interface OnRecyclerViewItemClickListener {
        void onClick(View view, int position);
    }
}
