/*
 * Keeps one fragment visible in a container, chosen by the checked button of a RadioGroup whose
 * i-th child maps to the i-th fragment. The constructor adds fragment 0 and then registers itself
 * as the group's listener. Each later check runs one transaction: it adds the chosen fragment on
 * first use, hides the current one and shows the new one. It then reports the index to an optional
 * extra listener. Fragments are hidden, never removed, so an added fragment stays in the manager.
 */
package com.calranix.www.calranix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows one fragment of the list in the container at a time, following the checked RadioButton of
 * the RadioGroup (the button's position among the group's children is the fragment's index).
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private List<Fragment> fragments;
    private RadioGroup rgs;
    private FragmentActivity fragmentActivity;
    private int fragmentContentId;
    /**
     * The index of the visible fragment. It starts at 0 to match the fragment the constructor
     * adds.
     */
    private int currentTab;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;

        // fragments must hold at least one entry, or get(0) throws. The listener is set after
        // this, so a button already checked before construction is not reported.
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        ft.add(fragmentContentId, fragments.get(0));
        ft.commit();

        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Example: checking the group's third child gives i = 2, and fragments.get(2) is shown.
        // Every child counts toward the index, buttons or not.
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // Adding a fragment that is already added makes the FragmentManager throw, so it
                // is added only on first selection.
                if (!fragment.isAdded()) {
                    ft.add(fragmentContentId, fragment);
                }
                // When the checked button is the current tab, hide is skipped so the fragment is
                // not hidden and shown in one transaction.
                if (i != currentTab) {
                    ft.hide(fragments.get(currentTab));
                }
                ft.show(fragment);
                ft.commit();
                // commit is asynchronous, so currentTab is updated before the switch appears on
                // screen.
                currentTab = i;

                if (onRgsExtraCheckedChangedListener != null) {
                    onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
                }
            }
        }
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
