/*
 * Serves as the base for list adapters that keep their rows in an owned in-memory list, inflate
 * every normal row from one layout id and leave filling a row to the subclass's convert. Optional
 * header and footer views get view types 0 and 1 and normal rows get type 2. onBindViewHolder
 * shifts the data index by one when a header is present. BaseRecyclerViewHolder caches child views
 * by id and forwards row clicks to the listener. Subclasses supply getItemCount, and so decide how
 * header and footer rows are counted.
 */
package com.belnotix.go.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.belnotix.go.ui.CashGoApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<M> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseRecyclerViewHolder> {

    public OnItemClickListener onItemClickListener;
    public ArrayList<M> data = new ArrayList<M>();
    public int layoutId;

    public View headerView;
    public View footerView;

    public BaseRecyclerViewAdapter(int layoutId){
        // Stable ids are turned on, and getItemId below supplies the position as each row's id.
        setHasStableIds(true);
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list's contents are replaced by copying into the adapter's own list, so later changes to
     * the caller's list are not seen.
     */
    public void setData(List<M> data) {
        this.data.clear();
        this.data.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        //判断如果没有头和尾就默认情况
        if(headerView == null && footerView == null) {
            return 2;
        }

        //如果头部存在且position为0
        if(headerView != null && position == 0) {
            return 0;
        }

        //如果尾部存在切position为最后一个
        if(footerView != null && position == getItemCount() - 1) {
            return 1;
        }

        return 2;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        this.notifyItemInserted(0);//加入第一个头
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        //是否存在头部，如果存在并且类型为部门 那就返回头部的holdeer
        if(headerView != null && viewType == 0) {
            return new BaseRecyclerViewAdapter.BaseRecyclerViewHolder(headerView, null);
        }
        //是否尾部，如果存在并且类型为尾部 那就返回尾部的holdeer
        if(footerView != null && viewType == 1) {
            return new  BaseRecyclerViewAdapter.BaseRecyclerViewHolder(footerView, null);
        }

        // Rows are inflated with the application context and a null parent, so the row root's
        // layout_ attributes from the XML are not applied.
        View inflate = View.inflate(CashGoApplication.instance, layoutId, null);
        inflate.setFocusable(true);
        BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(inflate, onItemClickListener);
        // The holder is stored as the view's tag so code holding only the view can reach it.
        inflate.setTag(holder);
        return holder;
    }

    /**
     * New rows are appended and the whole list is redrawn, rather than only the inserted range
     * being notified.
     */
    public void addData(List<M> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * This returns the live backing list, so changes made through it need a notify call to show.
     */
    public ArrayList<M> getData(){
        return data;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        if(getItemViewType(position) == 2) {//不是头 也不是尾
            int index = position;
            //因为 RecyclerView.Adapter可以有头部 也可以没有 需要处理一下index

            if(headerView != null) {
                // For example, with a header, position 1 maps to data index 0.
                index = position - 1;
            }

            //不是头的 就可以抽象出来 对北面进行转化就好了，转化那一块就交给其他类实现帮我们填写

            //因为requerview没有头部尾部所以实现的转化是默认 0.1.2.... 而实际我们是0,0.1,0.1.2 对应
            convert(holder, data.get(index));

        } else if(getItemViewType(position) == 0) {//如果为头

        } else {//如果为尾

        }
    }

    public abstract void convert(BaseRecyclerViewAdapter.BaseRecyclerViewHolder holder, M data);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SparseArray<View> views;
        public OnItemClickListener itemClickListener;
        public View itemView;
        public BaseRecyclerViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            views = new SparseArray<>();
            this.itemClickListener = onItemClickListener;
            this.itemView = itemView;
            this.itemView.setOnClickListener(this);
        }
        public <V extends View> V getView(int viewId) {
            // The first lookup for an id runs findViewById and stores the result; later calls for
            // the same id reuse the stored view.
            View v = views.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (V) v;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position reported is the layout position, which counts a header row if one
                // is shown.
                itemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * 自定义的Item点击的监听器接口
     */
    public interface OnItemClickListener {

        //当点击条目会触发的方法
        void onItemClick(View view, int position);

    }
}
