package com.calranix.www.calranix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A LinearLayout that a GridView in multiple choice mode can check. A checked cell is drawn
 * half transparent, and each change of state is told to the OncheckedChangeListener.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    public interface OncheckedChangeListener {
        void onCheckedChange(boolean isChecked);
    }

    private boolean mChecked;
    private OncheckedChangeListener mOncheckedChangeListener;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOncheckedChangeListener(OncheckedChangeListener oncheckedChangeListener) {
        mOncheckedChangeListener = oncheckedChangeListener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            setAlpha(checked ? 0.5f : 1f);
            if (mOncheckedChangeListener != null) {
                mOncheckedChangeListener.onCheckedChange(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
