/*
 * Holds typed references to the views of the Wi-Fi screen layout, so callers reach them as fields
 * instead of looking each one up by id. A concrete subclass finds the views, casts them, and
 * passes them to the constructor in one fixed positional order. The constructor stores each view
 * in a public final field, so the set of views is fixed for the life of the binding. The base
 * ViewDataBinding keeps the root view and the rebind machinery; this type adds only the view
 * references.
 */
package com.welveno.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Declared abstract, so instances come from a subclass that supplies the views; code that only
 * reads views can depend on this type alone.
 */
public abstract class FragmentWifiBinding extends ViewDataBinding {
    /**
     * clBalance and the other fields are marked non-null, but the constructor checks nothing, so
     * that promise rests on the subclass finding each view.
     */
    @NonNull
    public final ConstraintLayout clBalance;

    @NonNull
    public final ConstraintLayout clClockIn;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clWifiSpeed;

    @NonNull
    public final FrameLayout fcHistoryToday;

    @NonNull
    public final FrameLayout flFloatPackage;

    @NonNull
    public final Group groupAdShow;

    @NonNull
    public final ImageView ivLottieMain;

    @NonNull
    public final ImageView ivMain;

    /**
     * Typed as ConstraintLayout despite its ll prefix, as are llSignalEnhance and llSpeedTest;
     * casting any of these to LinearLayout throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llCheckSecurity;

    @NonNull
    public final LinearLayout llFunction;

    @NonNull
    public final LinearLayout llFunction2;

    /**
     * llGoldA, llGoldC, llGoldD and llIncreaseGold are TextViews, not layouts, so text setters
     * apply to them directly.
     */
    @NonNull
    public final TextView llGoldA;

    @NonNull
    public final TextView llGoldC;

    @NonNull
    public final TextView llGoldD;

    @NonNull
    public final LinearLayout llHomeVideo;

    @NonNull
    public final TextView llIncreaseGold;

    @NonNull
    public final ConstraintLayout llSignalEnhance;

    @NonNull
    public final ConstraintLayout llSpeedTest;

    @NonNull
    public final LinearLayout llWifiList;

    @NonNull
    public final LinearLayout llWifiListTop;

    @NonNull
    public final LottieAnimationView lottieGold;

    @NonNull
    public final LottieAnimationView lottieMain;

    @NonNull
    public final LottieAnimationView lottieReward;

    @NonNull
    public final ProgressBar pbGold;

    @NonNull
    public final RecyclerView rvWifi;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * FragmentWifiBindingImpl passes its root view, slot 0 of its bindings array, into this field.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCheckSecurity;

    @NonNull
    public final TextView tvGoldIncreaseSign;

    @NonNull
    public final TextView tvGoldMax;

    @NonNull
    public final TextView tvGoldProgress;

    @NonNull
    public final TextView tvGoldSpeed;

    @NonNull
    public final TextView tvSignIn;

    @NonNull
    public final TextView tvSignalEnhance;

    @NonNull
    public final TextView tvSpeedTest;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvTxtBalance;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final TextView tvWifiState;

    /**
     * A plain View, so only View-level methods are reachable without a cast.
     */
    @NonNull
    public final View viewCenterLine;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews at the call still
     * compiles yet binds each field to the wrong view; any change here must be mirrored in the
     * subclass call. _localFieldCount tells the base class how many observable fields to track,
     * and the subclass passes 0.
     */
    public FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBalance, ConstraintLayout clClockIn, ConstraintLayout clMain,
            ConstraintLayout clWifiSpeed, FrameLayout fcHistoryToday, FrameLayout flFloatPackage,
            Group groupAdShow, ImageView ivLottieMain, ImageView ivMain,
            ConstraintLayout llCheckSecurity, LinearLayout llFunction, LinearLayout llFunction2,
            TextView llGoldA, TextView llGoldC, TextView llGoldD, LinearLayout llHomeVideo,
            TextView llIncreaseGold,
            ConstraintLayout llSignalEnhance, ConstraintLayout llSpeedTest,
            LinearLayout llWifiList, LinearLayout llWifiListTop, LottieAnimationView lottieGold,
            LottieAnimationView lottieMain, LottieAnimationView lottieReward, ProgressBar pbGold,
            RecyclerView rvWifi, NestedScrollView scrollView,
            SwipeRefreshLayout swipeRefresh, TextView tvAction, TextView tvBalance,
            TextView tvCheckSecurity, TextView tvGoldIncreaseSign, TextView tvGoldMax,
            TextView tvGoldProgress, TextView tvGoldSpeed, TextView tvSignIn,
            TextView tvSignalEnhance, TextView tvSpeedTest, TextView tvTop, TextView tvTxtBalance,
            TextView tvWifiName, TextView tvWifiState, View viewCenterLine) {
        // Must come first, as Java requires; it records the root and the binding component before
        // the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, with no copy or null check, in the same order as the
        // parameter list.
        this.clBalance = clBalance;
        this.clClockIn = clClockIn;
        this.clMain = clMain;
        this.clWifiSpeed = clWifiSpeed;
        this.fcHistoryToday = fcHistoryToday;
        this.flFloatPackage = flFloatPackage;
        this.groupAdShow = groupAdShow;
        this.ivLottieMain = ivLottieMain;
        this.ivMain = ivMain;
        this.llCheckSecurity = llCheckSecurity;
        this.llFunction = llFunction;
        this.llFunction2 = llFunction2;
        this.llGoldA = llGoldA;
        this.llGoldC = llGoldC;
        this.llGoldD = llGoldD;
        this.llHomeVideo = llHomeVideo;
        this.llIncreaseGold = llIncreaseGold;
        this.llSignalEnhance = llSignalEnhance;
        this.llSpeedTest = llSpeedTest;
        this.llWifiList = llWifiList;
        this.llWifiListTop = llWifiListTop;
        this.lottieGold = lottieGold;
        this.lottieMain = lottieMain;
        this.lottieReward = lottieReward;
        this.pbGold = pbGold;
        this.rvWifi = rvWifi;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.tvAction = tvAction;
        this.tvBalance = tvBalance;
        this.tvCheckSecurity = tvCheckSecurity;
        this.tvGoldIncreaseSign = tvGoldIncreaseSign;
        this.tvGoldMax = tvGoldMax;
        this.tvGoldProgress = tvGoldProgress;
        this.tvGoldSpeed = tvGoldSpeed;
        this.tvSignIn = tvSignIn;
        this.tvSignalEnhance = tvSignalEnhance;
        this.tvSpeedTest = tvSpeedTest;
        this.tvTop = tvTop;
        this.tvTxtBalance = tvTxtBalance;
        this.tvWifiName = tvWifiName;
        this.tvWifiState = tvWifiState;
        this.viewCenterLine = viewCenterLine;
    }
}
