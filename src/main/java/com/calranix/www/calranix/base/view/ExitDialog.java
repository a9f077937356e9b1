/*
 * Builds and shows a bottom-anchored exit-confirmation dialog in its constructor, inflated from
 * dialog_exit, on a transparent background with a custom window animation. Its width is the screen
 * width divided by 1.05. It closes on an outside touch or a tap on the cancel text. Showing
 * happens during construction, so callers need not keep the object.
 */
package com.calranix.www.calranix.base.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calranix.www.calranix.R;

/**
 * Desc:是否确定退出
 */


public class ExitDialog {

    private TextView tvExit, tvCancel;
    private Dialog dialog;

    public ExitDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);

        tvExit = view.findViewById(R.id.textview_exit_dialog);
        tvCancel = view.findViewById(R.id.tv_sendContentDialogFragment_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);

        tvExit.setAlpha(0.85f);
        tvCancel.setAlpha(0.85f);
        dialog.show();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // For example, 1080 px / 1.05 = 1028.57, which the int cast truncates to 1028.
        lp.width = (int) (dm.widthPixels / 1.05);//宽度略小于屏幕宽度
        dialog.getWindow().setAttributes(lp);
        // The inflated view becomes the content only after show(), so the width set above applies
        // to the window that holds it.
        dialog.setContentView(view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
