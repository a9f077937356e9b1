/*
 * Feeds a RecyclerView from a list of SelectBean items, one item_select row each.
 * onCreateViewHolder inflates a row, and its ViewHolder caches the avatar, name and content views.
 * onBindViewHolder loads the avatar through Glide as a circle and sets the two texts. setData
 * swaps in a new list and redraws every row.
 */
package com.calranix.www.calranix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calranix.www.calranix.R;
import com.calranix.www.calranix.utils.GlideCircleTransform;

import java.util.List;

import wss.www.ycode.cn.rxandroidlib.bean.SelectBean;

/**
 * Binds moments to rows showing a round avatar, a name and the content.
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given. Changes made to it elsewhere appear only after a
     * notify call, and it must not be null since getItemCount calls size on it.
     */
    private List<SelectBean.ResultBean.ItemsBean> list;

    private Context context;

    public SelectAdapter(Context context, List<SelectBean.ResultBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets layout params from parent without being added to
        // it. The RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectBean.ResultBean.ItemsBean itemsBean = list.get(position);
        // into() on a recycled row replaces that row's earlier load, and the placeholder shows
        // until the new avatar arrives. DiskCacheStrategy.ALL caches both the downloaded image and
        // the transformed result.
        Glide.with(context).load(itemsBean.getAvatar()).centerCrop().transform(new GlideCircleTransform(context)).placeholder(R.mipmap.set_touxaing).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageViewIcon);
        holder.textViewName.setText(itemsBean.getName());
        holder.textViewContent.setText(itemsBean.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<SelectBean.ResultBean.ItemsBean> data) {
        list = data;
        // notifyDataSetChanged rebinds every visible row because it carries no record of which
        // items changed.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewIcon;
        private TextView textViewName;
        private TextView textViewContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // These are looked up once per row, so each bind skips the findViewById search.
            this.imageViewIcon = itemView.findViewById(R.id.image_icon_select);
            this.textViewName = itemView.findViewById(R.id.textview_name_select);
            this.textViewContent = itemView.findViewById(R.id.textview_content_select);
        }
    }
}
