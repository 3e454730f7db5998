/*
 * Builds the Wi-Fi screen binding from an inflated view tree and runs its rebind cycle. The public
 * constructor asks mapBindings to walk the tree and put each view whose id appears in
 * sViewsWithIds into the matching slot of an Object array, with the root in slot 0. The second
 * constructor casts each slot and passes it to the parent in field order. Rebind state lives in
 * mDirtyFlags, guarded by the binding's own lock: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it. No variables or observed fields are bound, so a rebind only
 * clears the flags.
 */
package com.welveno.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddx.wifijsq.R;

public class FragmentWifiBindingImpl extends FragmentWifiBinding {

    /**
     * No included layouts are listed, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
     * take slots 1 to 42. The tv_top and scrollView ids come from other modules' R classes and are
     * resolved there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.welveno.base.R.id.tv_top, 1);
        sViewsWithIds.put(R.id.cl_balance, 2);
        sViewsWithIds.put(R.id.tv_txt_balance, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.cl_main, 5);
        sViewsWithIds.put(R.id.group_ad_show, 6);
        sViewsWithIds.put(R.id.iv_lottie_main, 7);
        sViewsWithIds.put(R.id.lottie_main, 8);
        sViewsWithIds.put(R.id.viewCenterLine, 9);
        sViewsWithIds.put(R.id.iv_main, 10);
        sViewsWithIds.put(R.id.tv_wifi_state, 11);
        sViewsWithIds.put(R.id.tv_wifi_name, 12);
        sViewsWithIds.put(R.id.pb_gold, 13);
        sViewsWithIds.put(R.id.tv_gold_progress, 14);
        sViewsWithIds.put(R.id.tv_gold_max, 15);
        sViewsWithIds.put(R.id.lottie_gold, 16);
        sViewsWithIds.put(R.id.tv_gold_speed, 17);
        sViewsWithIds.put(R.id.tv_Action, 18);
        sViewsWithIds.put(R.id.tv_gold_increase_sign, 19);
        sViewsWithIds.put(R.id.fl_float_package, 20);
        sViewsWithIds.put(R.id.ll_function, 21);
        sViewsWithIds.put(R.id.ll_check_security, 22);
        sViewsWithIds.put(R.id.tv_check_security, 23);
        // Id ll_tvSpeedTest fills slot 24, which becomes the llSpeedTest field; ids and field
        // names differ, so find a view here by its id, not by its field name.
        sViewsWithIds.put(R.id.ll_tvSpeedTest, 24);
        sViewsWithIds.put(R.id.tvSpeedTest, 25);
        sViewsWithIds.put(R.id.ll_signal_enhance, 26);
        sViewsWithIds.put(R.id.tv_signal_enhance, 27);
        sViewsWithIds.put(R.id.cl_clock_in, 28);
        sViewsWithIds.put(R.id.tv_sign_in, 29);
        sViewsWithIds.put(R.id.ll_function2, 30);
        sViewsWithIds.put(R.id.ll_gold_a, 31);
        sViewsWithIds.put(R.id.cl_wifi_speed, 32);
        sViewsWithIds.put(R.id.ll_gold_d, 33);
        sViewsWithIds.put(R.id.ll_increase_gold, 34);
        sViewsWithIds.put(R.id.ll_gold_c, 35);
        sViewsWithIds.put(com.welveno.ad.R.id.scrollView, 36);
        sViewsWithIds.put(R.id.ll_wifi_list, 37);
        sViewsWithIds.put(R.id.ll_wifi_list_top, 38);
        sViewsWithIds.put(R.id.rv_wifi, 39);
        sViewsWithIds.put(R.id.fc_history_today, 40);
        sViewsWithIds.put(R.id.lottie_reward, 41);
        sViewsWithIds.put(R.id.ll_home_video, 42);
    }

    public FragmentWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array size: 42 mapped ids plus the root in slot 0. Mapping a new id to slot 43
        // needs this count raised to 44, or the slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes one slot: bindings[2], the view with id cl_balance, becomes clBalance, and
     * bindings[0], the root, becomes swipeRefresh. A view of another class at a mapped id throws
     * ClassCastException here. The 0 passed first is the local field count, since no observable
     * fields are tracked.
     */
    public FragmentWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Runs after super returns and after the field initializer has set mDirtyFlags to all
        // ones; it clears any plain tag on the root view.
        this.swipeRefresh.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind; until that
        // rebind runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty. The flag is set under the lock before requestRebind, so a
     * rebind that starts at once still sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while mDirtyFlags is nonzero, that is, after invalidateAll and before executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing, so no value reaches a view through this
     * method.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is no change to react to; returning false
     * requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate: a rebind only resets the flags to 0, which turns
     * hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
