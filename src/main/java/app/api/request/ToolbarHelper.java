package app.api.request;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.ViewIds;

/**
 * 工具栏辅助类
 * <p>
 * 提供Activity中Toolbar标题栏的统一配置，
 * 以及导航返回按钮的点击事件绑定。
 * </p>
 *
 * @Description 封装Activity标题栏的创建和配置逻辑
 */
public class ToolbarHelper {

    /**
     * Toolbar 标题初始化
     * <p>
     * 设置Toolbar上的标题文本，
     * 并按需绑定导航返回按钮的点击事件。
     * </p>
     *
     * @param activity Activity实例
     * @param titleResId 标题资源ID
     * @param showBackButton 是否显示返回按钮
     */
    public static void setupToolbar(final AppCompatActivity activity, @StringRes int titleResId, boolean showBackButton) {
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        TextView tv = activity.findViewById(ViewIds.toolbar_title);
        
        tv.setText(titleResId);
        
        configureToolbarViews(activity, toolbar, tv);
        
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        if (showBackButton) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Toolbar 标题初始化（默认显示返回按钮）
     *
     * @param activity Activity实例
     * @param titleResId 标题资源ID
     */
    public static void setupToolbar(AppCompatActivity activity, @StringRes int titleResId) {
        setupToolbar(activity, titleResId, true);
    }

    /**
     * Toolbar 标题初始化（根据参数决定是否显示返回按钮）
     *
     * @param activity Activity实例
     * @param titleText 标题文本
     * @param showBackButton 是否显示返回按钮
     */
    public static void setupToolbar(final AppCompatActivity activity, String titleText, boolean showBackButton) {
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        TextView tv = activity.findViewById(ViewIds.toolbar_title);
        
        tv.setText(titleText);
        
        configureToolbarViews(activity, toolbar, tv);
        
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        if (showBackButton) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Toolbar 标题初始化（默认显示返回按钮）
     *
     * @param activity Activity实例
     * @param titleText 标题文本
     */
    public static void setupToolbar(AppCompatActivity activity, String titleText) {
        setupToolbar(activity, titleText, true);
    }

    /**
     * 配置Toolbar内部视图的额外处理（当前为空实现）
     *
     * @param activity Activity实例
     * @param toolbar Toolbar实例
     * @param primaryTitleView 主标题文本视图
     */
    public static void configureToolbarViews(final AppCompatActivity activity, Toolbar toolbar, TextView primaryTitleView) {
    }

    /**
     * 设置标题（显示返回按钮），即 {@link #setupToolbar(AppCompatActivity, String)}
     *
     * @param activity Activity实例
     * @param titleText 标题文本
     */
    public static void setTitle(AppCompatActivity activity, String titleText) {
        setupToolbar(activity, titleText);
    }

    /**
     * 设置标题（显示返回按钮），即 {@link #setupToolbar(AppCompatActivity, int)}
     *
     * @param activity Activity实例
     * @param titleResId 标题资源ID
     */
    public static void setTitle(AppCompatActivity activity, @StringRes int titleResId) {
        setupToolbar(activity, titleResId);
    }

    /** 同 {@link #setTitle(AppCompatActivity, String)} */
    public static void initTitle(AppCompatActivity activity, String titleText) {
        setupToolbar(activity, titleText);
    }

    /** 同 {@link #setTitle(AppCompatActivity, int)} */
    public static void initTitle(AppCompatActivity activity, @StringRes int titleResId) {
        setupToolbar(activity, titleResId);
    }

    /** 同 {@link #setTitle(AppCompatActivity, String)} */
    public static void initTitleBar(AppCompatActivity activity, String titleText) {
        setupToolbar(activity, titleText);
    }

    /** 同 {@link #setTitle(AppCompatActivity, int)} */
    public static void initTitleBar(AppCompatActivity activity, @StringRes int titleResId) {
        setupToolbar(activity, titleResId);
    }

    /** 同 {@link #setTitle(AppCompatActivity, int)} */
    public static void initToolbar(AppCompatActivity activity, @StringRes int titleResId) {
        setupToolbar(activity, titleResId);
    }

    /** 同 {@link #setTitle(AppCompatActivity, String)} */
    public static void setup(AppCompatActivity activity, String titleText) {
        setupToolbar(activity, titleText);
    }

    /** 同 {@link #setTitle(AppCompatActivity, String)} */
    public static void init(AppCompatActivity activity, String titleText) {
        setupToolbar(activity, titleText);
    }

}
