/*
 * Shows a list of live items in a RecyclerView, inflating item_live rows and filling each with the
 * item's name, viewer count and avatar loaded by Glide. The adapter keeps the caller's list
 * reference; setData swaps it and redraws every row.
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

import wss.www.ycode.cn.rxandroidlib.bean.LiveData;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    private List<LiveData.ResultBean.ItemsBean> list ;

    private Context context;

    public LiveAdapter(Context context, List<LiveData.ResultBean.ItemsBean> list) {
        this.context = context;
        // Kept by reference and must not be null, since getItemCount reads its size.
        this.list = list;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveData.ResultBean.ItemsBean itemsBean = list.get(position);
        // The same avatar URL is loaded twice: cropped to fill the large live image here, then
        // cropped and made circular for the small icon below, with a placeholder while it loads;
        // DiskCacheStrategy.ALL keeps both the source and transformed copies on disk.
        Glide.with(context).load(itemsBean.getAvatar()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageLive);
        holder.textViewName.setText(itemsBean.getName());
        // Appending an empty string turns the count into text, so setText does not take a number
        // as a string resource id.
        holder.textViewWatch.setText(itemsBean.getViewers_count()+"");
        Glide.with(context).load(itemsBean.getAvatar()).centerCrop().transform(new GlideCircleTransform(context)).placeholder(R.mipmap.set_touxaing).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageViewIcon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<LiveData.ResultBean.ItemsBean> data) {
        // Replaces the reference rather than copying it, then notifyDataSetChanged rebinds every
        // row.
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four child views once per inflated row so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView imageViewIcon;
        private TextView textViewName;
        private TextView textViewWatch;
        private ImageView imageLive;

        public ViewHolder(View itemView) {

            super(itemView);
            this.imageViewIcon = itemView.findViewById(R.id.image_icon_live);
            this.textViewName = itemView.findViewById(R.id.textview_name_live);
            this.textViewWatch = itemView.findViewById(R.id.textview_watch_live2);
            this.imageLive = itemView.findViewById(R.id.image_live);
        }
    }
}
