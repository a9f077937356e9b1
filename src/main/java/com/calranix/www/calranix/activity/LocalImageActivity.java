/*
 * Lets the user pick one local jpg or png image and hands its URI back to the caller. onInitData
 * attaches the grid adapter to mUirs and then fills that list from the media store. Each grid
 * cell's checkable layout adds or removes its URI in mUriSends. The send button returns mUriSends
 * under SEND_IMAGE_URIS with RESULT_OK only when it holds exactly one entry.
 */
package com.calranix.www.calranix.activity;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseActivity;
import com.calranix.www.calranix.base.view.CheckableLinearLayout;
import com.calranix.www.calranix.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public class LocalImageActivity extends BaseActivity {
    @BindView(R.id.gridViewImageAcitivty)
    GridView mGridView;
    @BindView(R.id.btn_imageActivity_send)
    Button mBtnSend;
    private ImageAdapter imageAdapter;
    private ArrayList<String> mUirs = new ArrayList<>();
    public static final String SEND_IMAGE_URIS = "send_image_uris";
    /**
     * URIs currently checked in the grid, without duplicates. It may briefly hold several, but
     * only a single entry can be sent.
     */
    private ArrayList<String> mUriSends = new ArrayList<>();
    private String photoPath;
    private int listsize, maxsize;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void onInitView() {
        title.setText("选择图片");
        back.setVisibility(View.VISIBLE);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send needs exactly one checked image: two or more gives a warning, none asks the
                // user to pick one, and only the single case finishes with a result.
                if(mUriSends.size()>1){
                    ToastUtil.showShort(LocalImageActivity.this,"不能选择多张");
                }else if(mUriSends.size()<1){
                    ToastUtil.showShort(LocalImageActivity.this,"请选择图片");
                }else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(SEND_IMAGE_URIS, mUriSends);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        imageAdapter = new ImageAdapter(mUirs);
        mGridView.setAdapter(imageAdapter);
        loadImages();
    }

    private void loadImages() {
        Cursor cursor;
        // Above API 10 the query runs through CursorLoader.loadInBackground, called directly and
        // so on this thread; older releases use managedQuery. Both ask for the file path and _ID,
        // ordered by _ID ascending.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1) {
            CursorLoader cursorLoader = new CursorLoader(LocalImageActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media._ID);
            cursor = cursorLoader.loadInBackground();
        }else{
            cursor = managedQuery(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media._ID);
        }
        try {
            // If the query returned null, this call throws and the catch below shows the error
            // toast and finishes. An empty cursor ends the loop at once and leaves the grid empty.
            cursor.moveToFirst();
            for(;;){
                if(cursor.isBeforeFirst() || cursor.isAfterLast()){
                    break;
                }
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String filename = cursor.getString(index);
                // 图片格式为jpg或者png
                if (filename.endsWith("png") || filename.endsWith("jpg")) {
                    mUirs.add("file://" + filename);
                }
                cursor.moveToNext();
            }
            // The cursor came in ascending _ID order, so reversing puts the highest _ID first; for
            // example, ids 3, 7, 9 show as 9, 7, 3.
            Collections.reverse(mUirs);
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(LocalImageActivity.this, "加载图片出错，请检测是否插入内存卡");
            finish();
        } finally {
            // Runs on every path, including after finish, so the cursor is closed even when
            // reading fails.
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class ImageAdapter extends ArrayAdapter<String> {
        public ImageAdapter(List<String> strings){
            super(LocalImageActivity.this, 0, strings);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.list_item_show_image, null);
            }
            final ImageView mImv = CommonViewHolder.get(convertView, R.id.imv_picture);
            final CheckableLinearLayout checkableLinearLayout = CommonViewHolder.get(convertView,R.id.checkableLinearLayout);
            final String uri = getItem(position);
            Glide.with(LocalImageActivity.this).load(uri).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_default)
                    .into(mImv);
            // Set anew on each getView so that a recycled cell reports the URI of the position it
            // now shows, not the old one.
            checkableLinearLayout.setOncheckedChangeListener(new CheckableLinearLayout.OncheckedChangeListener() {
                @Override
                public void onCheckedChange(boolean isChecked) {
                    if (isChecked) {
                        // The contains check keeps mUriSends free of duplicates if the same cell
                        // reports checked twice.
                        if(!mUriSends.contains(uri)) {
                            mUriSends.add(uri);
                        }
                        photoPath = uri;
                        // A second checked image still stays in the list. This only warns, and the
                        // send button refuses until one is unchecked.
                        if(mUriSends.size()>1){
                            Toast.makeText(LocalImageActivity.this,"不能选择多张",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mUriSends.remove(uri);
                        photoPath = null;
                    }
                }
            });
            return convertView;
        }
    }
}
