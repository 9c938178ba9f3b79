/*
 * Gives the port style detail screen typed, non-null handles to its views that have ids. These are
 * a video view, a floating action button, a container layout with fifteen numbered layouts (00 to
 * 14), a scroll view and a mask text view. Because nothing is bound, these fields are the only
 * thing the binding offers its users, and nothing here changes them after construction.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding base of the port style detail screen: the views with ids, in the order the Impl passes
 * them. It declares no variables.
 */
public abstract class ActivityPortStyleDetailBinding extends ViewDataBinding {

    @NonNull
    public final VideoView activityPortStyleDetailVideoview;

    @NonNull
    public final FloatingActionButton activityPortStyleFloatingActionButton;

    @NonNull
    public final LinearLayout layPortStyle;

    @NonNull
    public final LinearLayout layPortStyle00;

    @NonNull
    public final LinearLayout layPortStyle01;

    @NonNull
    public final LinearLayout layPortStyle02;

    @NonNull
    public final LinearLayout layPortStyle03;

    @NonNull
    public final LinearLayout layPortStyle04;

    @NonNull
    public final LinearLayout layPortStyle05;

    @NonNull
    public final LinearLayout layPortStyle06;

    @NonNull
    public final LinearLayout layPortStyle07;

    @NonNull
    public final LinearLayout layPortStyle08;

    @NonNull
    public final LinearLayout layPortStyle09;

    @NonNull
    public final LinearLayout layPortStyle10;

    @NonNull
    public final LinearLayout layPortStyle11;

    @NonNull
    public final LinearLayout layPortStyle12;

    @NonNull
    public final LinearLayout layPortStyle13;

    @NonNull
    public final LinearLayout layPortStyle14;

    @NonNull
    public final ScrollView svPortStyle;

    @NonNull
    public final TextView tvMaskView;

    /**
     * Each parameter is stored in the field of the same name. _localFieldCount goes to
     * ViewDataBinding as the number of observable objects a subclass may watch. Sixteen parameters
     * share the LinearLayout type, so swapping two of them would compile yet attach the wrong
     * views. Callers must therefore keep this exact parameter order.
     */
    public ActivityPortStyleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VideoView activityPortStyleDetailVideoview,
            FloatingActionButton activityPortStyleFloatingActionButton,
            LinearLayout layPortStyle,
            LinearLayout layPortStyle00,
            LinearLayout layPortStyle01,
            LinearLayout layPortStyle02,
            LinearLayout layPortStyle03,
            LinearLayout layPortStyle04,
            LinearLayout layPortStyle05,
            LinearLayout layPortStyle06,
            LinearLayout layPortStyle07,
            LinearLayout layPortStyle08,
            LinearLayout layPortStyle09,
            LinearLayout layPortStyle10,
            LinearLayout layPortStyle11,
            LinearLayout layPortStyle12,
            LinearLayout layPortStyle13,
            LinearLayout layPortStyle14,
            ScrollView svPortStyle,
            TextView tvMaskView) {
        // The base ViewDataBinding is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityPortStyleDetailVideoview = activityPortStyleDetailVideoview;
        this.activityPortStyleFloatingActionButton = activityPortStyleFloatingActionButton;
        this.layPortStyle = layPortStyle;
        this.layPortStyle00 = layPortStyle00;
        this.layPortStyle01 = layPortStyle01;
        this.layPortStyle02 = layPortStyle02;
        this.layPortStyle03 = layPortStyle03;
        this.layPortStyle04 = layPortStyle04;
        this.layPortStyle05 = layPortStyle05;
        this.layPortStyle06 = layPortStyle06;
        this.layPortStyle07 = layPortStyle07;
        this.layPortStyle08 = layPortStyle08;
        this.layPortStyle09 = layPortStyle09;
        this.layPortStyle10 = layPortStyle10;
        this.layPortStyle11 = layPortStyle11;
        this.layPortStyle12 = layPortStyle12;
        this.layPortStyle13 = layPortStyle13;
        this.layPortStyle14 = layPortStyle14;
        this.svPortStyle = svPortStyle;
        this.tvMaskView = tvMaskView;
    }
}
