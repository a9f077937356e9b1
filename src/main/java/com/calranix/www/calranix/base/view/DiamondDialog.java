/*
 * Builds and immediately shows a full-width, centred dialog with three diamond price rows and a
 * cancel row, and forwards the picked row to an OnDiamondItemListener. Each row reports its index
 * (0, 1 or 2) together with an amount parsed from a string resource. Only the cancel row dismisses
 * the dialog, and touches outside it are ignored. The dialog is already visible when the
 * constructor returns, so callers attach the listener right afterwards. It must be set before any
 * row is tapped, because onClick calls it without a null check.
 */
package com.calranix.www.calranix.base.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calranix.www.calranix.R;

/**
 * Desc:选择钻石数目
 */


public class DiamondDialog implements View.OnClickListener {

    private Context context;
    /**
     * Receives row picks; it stays null until setOnDiamondItemListener is called.
     */
    private OnDiamondItemListener onDiamondItemListener;
    private AlertDialog dialog;
    private LinearLayout textviewCancelDiamond;
    private RelativeLayout rll1;
    private RelativeLayout rll2;
    private RelativeLayout rll3;
    private DiamondDialogVIew diamondDialogVIew;

    public void setOnDiamondItemListener(OnDiamondItemListener onDiamondItemListener) {
        this.onDiamondItemListener = onDiamondItemListener;
    }

    public DiamondDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();//创建AlertDialog对象
        // The dialog is shown first, so the width change and the replaced content below apply to a
        // window that is already on screen.
        dialog.show();
        //下面是修改对话框的大小
        WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowmanager.getDefaultDisplay(); // 获取屏幕宽、高
//2.得到当前窗口的对象
        Window window = dialog.getWindow();
// 3.得到当前窗口的LayoutParams
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
// 4.修改宽
        p.width = d.getWidth();
//5.把修改后的LayoutParams设置给window
        dialog.getWindow().setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);//（这里false表示点击对话框外部不消失，这里true反之）
        window.setGravity(Gravity.CENTER);//对话框居中显示
        window.setContentView(R.layout.dialog_diamond);//设置对话框的布局

        // These lookups only find the rows after setContentView above, because the ids belong to
        // dialog_diamond.
        textviewCancelDiamond = window.findViewById(R.id.textview_cancel_diamond);
        textviewCancelDiamond.setOnClickListener(this);
        rll1 = window.findViewById(R.id.rll_one_diamond);
        rll1.setOnClickListener(this);
        rll2 = window.findViewById(R.id.rll_two_diamond);
        rll2.setOnClickListener(this);
        rll3 = window.findViewById(R.id.rll_three_diamond);
        rll3.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rll_one_diamond:
                // Integer.valueOf needs the resource to hold a plain decimal integer; any other
                // text throws NumberFormatException.
                onDiamondItemListener.onItemListener(0, Integer.valueOf(context.getString(R.string.one_diamond_money)));
                break;
            case R.id.rll_two_diamond:
                onDiamondItemListener.onItemListener(1,Integer.valueOf(context.getString(R.string.two_diamond_menoy)));
                break;
            case R.id.rll_three_diamond:
                onDiamondItemListener.onItemListener(2,Integer.valueOf(context.getString(R.string.three_diamond_menoy)));
                break;
            case R.id.textview_cancel_diamond:
                // Row taps leave the dialog open; only this branch closes it.
                dialog.dismiss();
                break;
        }
    }

    public void wxPay() {

    }

    /**
     * i is the row index from 0 to 2, and menoy is the amount parsed for that row.
     */
    public interface OnDiamondItemListener {
        void onItemListener(int i, int menoy);
    }
}
